/*
 * Serializable record of one ticket history line: job card number, complaint details, last update
 * time and author, last remarks and current status.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class TicketHistoryInfo implements Serializable {

	/**
	 * Stores the six strings as given and checks or trims none of them, so nulls are kept.
	 */
	public TicketHistoryInfo(String jobcardno, String complaintDets,
			String lastupdateon, String lastupdatedby,
			String lastrecordedremars, String currentstatus) {
		super();
		this.jobcardno = jobcardno;
		this.complaintDets = complaintDets;
		this.lastupdateon = lastupdateon;
		this.lastupdatedby = lastupdatedby;
		this.lastrecordedremars = lastrecordedremars;
		this.currentstatus = currentstatus;
	}

	
	public String jobcardno ;
	public String complaintDets ;
	public String lastupdateon ;
	public String lastupdatedby ;
	public String lastrecordedremars ;
	public String currentstatus ;

}
