/*
 * Serializable values for one ticket update: ticket id, response and new status, with closure date
 * and closure time kept as separate strings.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class TicketUpdateInfo implements Serializable {

	/**
	 * Each argument is copied straight into the public field of the same name.
	 */
	public TicketUpdateInfo(String ticketid, String resp, String updatestatus,
			String updateClosureDate, String updateClosureTime) {
		super();
		this.ticketid = ticketid;
		this.resp = resp;
		this.updatestatus = updatestatus;
		this.updateClosureDate = updateClosureDate;
		this.updateClosureTime = updateClosureTime;

	}

	public String ticketid ;
	public String resp ;
	public String updatestatus ;
	public String updateClosureDate ;
	public String updateClosureTime ;


}
