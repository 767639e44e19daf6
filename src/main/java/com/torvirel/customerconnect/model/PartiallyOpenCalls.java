/*
 * Serializable record of one partially open ticket, with the same five public string fields as
 * Opencalls, set once by the constructor.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class PartiallyOpenCalls implements Serializable {
	public String ticketno;
	public String customername;
	public String ticketdate;
	public String dealername;
	public String lastudatedDate;

	/**
	 * Arguments are stored unchanged, without validation, so nulls pass through.
	 */
	public PartiallyOpenCalls(String ticketno, String customername,
			String ticketdate, String dealername, String lastudatedDate) {
		super();
		this.customername = customername;
		this.ticketno = ticketno;
		this.dealername = dealername;
		this.ticketdate = ticketdate;
		this.lastudatedDate = lastudatedDate;
	}
}
