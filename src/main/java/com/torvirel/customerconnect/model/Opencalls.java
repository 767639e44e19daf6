/*
 * Serializable record of one open ticket: number, customer, ticket date, dealer and last update
 * date, all as strings.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class Opencalls implements Serializable {

	/**
	 * The fifth argument, lastupdated, is stored in the field lastudatedDate, which is declared
	 * below.
	 */
	public Opencalls(String ticketno, String customername, String ticketdate,
			String dealername, String lastupdated) {
		super();
		this.customername = customername;
		this.ticketno = ticketno;
		this.dealername = dealername;
		this.ticketdate = ticketdate;
		this.lastudatedDate = lastupdated;
	}

	public String ticketno;
	public String customername;
	public String ticketdate;
	public String dealername;
	public String lastudatedDate;
}
