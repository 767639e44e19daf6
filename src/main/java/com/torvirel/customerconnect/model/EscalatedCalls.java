/*
 * Serializable record of one escalated ticket: number, customer, ticket date, dealer and
 * escalation date, all as strings.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class EscalatedCalls implements Serializable {

	public String ticketno;
	public String customername;
	public String ticketdate;
	public String dealername;
	public String escalatedDate;

	/**
	 * The fifth argument, EscalatedDate, is stored in the field escalatedDate.
	 */
	public EscalatedCalls(String ticketno, String customername,
			String ticketdate, String dealername, String EscalatedDate) {
		super();
		this.customername = customername;
		this.ticketno = ticketno;
		this.dealername = dealername;
		this.ticketdate = ticketdate;
		this.escalatedDate = EscalatedDate;
	}
}
