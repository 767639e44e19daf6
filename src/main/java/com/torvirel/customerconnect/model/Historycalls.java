/*
 * Serializable record of one history entry for a call: job number, complaint description, last
 * update time and author, last remarks and current status.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class Historycalls implements Serializable {
	/**
	 * These fields are package-private and have no getters, so only code in this package can read
	 * them.
	 */
	String jobno;
	String complaindesc;
	String lastupdatedon;
	String lastupdatedby;
	String lastrecordsremarks;
	String currentstatus;

	public Historycalls(String jobno, String complaindesc,
			String lastupdatedon, String lastupdatedby,
			String lastrecordsremarks, String currentstatus) {
		super();

		this.jobno = jobno;
		this.complaindesc = complaindesc;
		this.lastupdatedon = lastupdatedon;
		this.lastupdatedby = lastupdatedby;
		this.lastrecordsremarks = lastrecordsremarks;
		this.currentstatus = currentstatus;
	}
}
