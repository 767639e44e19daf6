/*
 * Supplies the three fragments of a ticket's tabbed screen, all built for the ticket number given
 * to the constructor, with the ticket date passed only to the update tab.
 */
package com.torvirel.customerconnect.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torvirel.customerconnect.fragment.TicketDetails;
import com.torvirel.customerconnect.fragment.TicketHistory;
import com.torvirel.customerconnect.fragment.TicketUpdate;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	private String ticketnumber = null;
    private String ticketDate =null;
	public TabsPagerAdapter(FragmentManager fm, String ticketno, String ticketDate) {
		super(fm);
		this.ticketnumber = ticketno;
        this.ticketDate = ticketDate;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		switch (index) {
		case 0:
			fragment = TicketDetails.newInstance(ticketnumber);
			break;
		case 1:
			fragment = TicketHistory.newInstance(ticketnumber);
			break;
		case 2:
			fragment = TicketUpdate.newInstance(ticketnumber, ticketDate);
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 3;
	}
}
