/*
 * Holds six dashboard counts as strings: open, partial and escalated calls for today and for
 * yesterday, in one serializable holder.
 */
package com.torvirel.customerconnect.model;

import java.io.Serializable;

public class CountCall implements Serializable {

	public String todayOpen;
	public String yesterdaOpen;
	public String todayPartial;
	public String yesterdayPartial;
	public String todayEscalated;
	public String yesterdayEscalated;

	/**
	 * Each argument is stored as given, in the same order, with no parsing or null check.
	 */
	public CountCall(String todayOpen, String yesterdaOpen,
			String todayPartial, String yesterdayPartial,
			String todayEscalated, String yesterdayEscalated) {
		super();
		this.todayOpen = todayOpen;
		this.yesterdaOpen = yesterdaOpen;
		this.todayPartial = todayPartial;
		this.yesterdayPartial = yesterdayPartial;
		this.todayEscalated = todayEscalated;
		this.yesterdayEscalated = yesterdayEscalated;
	}

}
