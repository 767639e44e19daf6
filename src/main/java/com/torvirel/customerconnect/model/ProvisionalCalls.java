/*
 * Holds a customer name and a token number in package-private fields and, unlike the other call
 * records, does not implement Serializable.
 */
package com.torvirel.customerconnect.model;

public class ProvisionalCalls {
	String tokenno;
	String customername;

	/**
	 * Takes the customer name first, then the token number.
	 */
	public ProvisionalCalls(String customername, String tokenno) {

		this.customername = customername;
		this.tokenno = tokenno;
	}
}
