/*
 * Serializable snapshot of one ticket's details: number, date, customer, dealer, phone, tractor
 * serial, model, priority and sub-priority.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class TicketDetailsInfo implements Serializable{
	
	
	/**
	 * These fields are package-private and have no accessors, so they are visible only inside this
	 * package.
	 */
	String ticketno ;
	String ticketDate ;
	String custname ;
	String dealerName ;
	String phNo ;
	String tractorSrNo ;
	String modelno ;
	String subPriority ;
	String priority ;

	/**
	 * The nine strings map one-to-one onto the fields, with subPriority passed before priority.
	 */
	public TicketDetailsInfo(String ticketno, String ticketDate,
			String custname, String dealerName, String phNo,
			String tractorSrNo, String modelno, String subPriority,
			String priority) {
		super();
		this.ticketno = ticketno;
		this.ticketDate = ticketDate;
		this.custname = custname;
		this.dealerName = dealerName;
		this.phNo = phNo;
		this.tractorSrNo = tractorSrNo;
		this.modelno = modelno;
		this.subPriority = subPriority;
		this.priority = priority;
	}

	
}
