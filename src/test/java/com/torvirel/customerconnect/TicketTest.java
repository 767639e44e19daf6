/*
 * Robolectric tests of the ticket screen that a dashboard list row opens after a sync, driving its
 * details, history and update tabs through the ViewPager. Each helper taps or clicks, then lets
 * the harness settle so background requests and main-looper work finish before views or data are
 * read. Server state is read with readData() and rewritten with writeData(users, tickets), so a
 * test can make the server reject ticket C by writing an empty tickets array and restore it later.
 * Connectivity is switched on the shadowed ConnectivityManager, and offline updates are checked in
 * the local DataBaseHelper tables.
 */
package com.torvirel.customerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvirel.customerconnect.activity.MahindraCommonActivity;
import com.torvirel.customerconnect.database.DataBaseHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The ticket screen's details, history and update tabs, and offline updates. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest extends AppHarness {

	/**
	 * Keeps the network that was active on the first call, so online(true) can restore it after
	 * online(false) has set the active network to null.
	 */
	static NetworkInfo network;

	static void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Captured only while still null, so a call made after the network was cleared never
		// stores null here.
		if (network == null)
			network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(on ? network : null);
	}

	/** Syncs, opens today's partial list and taps its first row, ticket C. */
	static Activity openTicket(boolean online) throws Exception {
		Activity list = ListsTest.tap(ListsTest.syncedDashboard("TBM"), R.id.txttodaypartialopencall);
		online(online);
		return openRow(list);
	}

	/** Taps the list's first row and waits for the ticket screen's requests. */
	static Activity openRow(Activity list) throws Exception {
		((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).performClick();
		// The ticket screen is taken before settling, so its own requests are the ones the settle
		// waits for.
		Activity ticket = follow();
		settle();
		return ticket;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void page(Activity ticket, int index) {
		((ViewPager) ticket.findViewById(R.id.pager)).setCurrentItem(index);
		// One second of main-looper time lets the pager switch pages and run work posted with a
		// delay of up to a second, so the tab's views can be read afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static JSONObject serverTicket(String callId) throws Exception {
		// Returns the first ticket whose callId matches, or null when none does; readData() is
		// called again on each access.
		for (int i = 0; i < readData().getJSONArray("tickets").length(); i++)
			if (readData().getJSONArray("tickets").getJSONObject(i).getString("callId").equals(callId))
				return readData().getJSONArray("tickets").getJSONObject(i);
		return null;
	}

	static void update(Activity ticket, int status, String remarks) throws Exception {
		// The form is reached through btnupdate's root view, so the spinner and remarks field are
		// looked up in the same view tree as the button.
		View form = ticket.findViewById(R.id.btnupdate).getRootView();
		((Spinner) form.findViewById(R.id.ddlstatus)).setSelection(status);
		// Idling lets the spinner's selection be delivered before the remarks are typed and the
		// button is tapped; in these tests position 1 leads to Closed.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) form.findViewById(R.id.edtres)).setText(remarks);
		form.findViewById(R.id.btnupdate).performClick();
		settle();
	}

	@Test
	public void rowOpensTheTicketWithItsDetailsFromTheLocalTable() throws Exception {
		Activity ticket = openTicket(true);
		assertTrue(ticket instanceof MahindraCommonActivity.TicketInfoActivity);
		assertEquals("C", text(ticket, R.id.ticketno));
		assertEquals("Chitra", text(ticket, R.id.custname));
		assertEquals("South Motors", text(ticket, R.id.txtdealername));
		assertEquals("NA", text(ticket, R.id.phoneno));
	}

	@Test
	public void historyTabReadsTheServerOnlineAndTheSyncedTableOffline() throws Exception {
		Activity dashboard = ListsTest.syncedDashboard("TBM");
		// Adds a Partial entry to C's server history; put(3, c) overwrites index 3, so this relies
		// on C being the fourth ticket in the data.
		JSONObject c = serverTicket("C");
		c.getJSONArray("history").put(new JSONObject().put("lastUpdateOn", day(0)).put("lastUpdateBy", "dealer")
				.put("remarks", "Visited").put("status", "Partial"));
		JSONArray tickets = readData().getJSONArray("tickets").put(3, c);
		writeData(readData().getJSONArray("users"), tickets);

		Activity list = ListsTest.tap(dashboard, R.id.txttodaypartialopencall);
		Activity ticket = openRow(list);
		page(ticket, 1);
		// Online, the tab shows the server's newest status and two history rows: the synced one
		// plus the entry added above.
		assertEquals("Partial", text(ticket, R.id.curentstatus));
		assertEquals("Complaint of Chitra", text(ticket, R.id.complaintdesc));
		assertEquals(2, ((RecyclerView) ticket.findViewById(R.id.rvhistory)).getAdapter().getItemCount());
		View complaint = ticket.findViewById(R.id.complaintDts);
		ticket.findViewById(R.id.btncomplaintdetails).performClick();
		assertEquals(View.VISIBLE, complaint.getVisibility());
		ticket.findViewById(R.id.btncomplaintdetails).performClick();
		assertEquals(View.GONE, complaint.getVisibility());

		// Offline, the tab falls back to the table filled at sync time, before the server change,
		// so it shows Open and one row.
		online(false);
		Activity offline = openRow(list);
		assertEquals("Open", text(offline, R.id.curentstatus));
		assertEquals(1, ((RecyclerView) offline.findViewById(R.id.rvhistory)).getAdapter().getItemCount());
	}

	@Test
	public void updateTabNeedsRemarksThenClosesTheTicketOnTheServer() throws Exception {
		Activity list = ListsTest.tap(ListsTest.syncedDashboard("TBM"), R.id.txttodaypartialopencall);
		online(true);
		Activity ticket = openRow(list);
		page(ticket, 2);
		// Empty remarks are rejected with an alert before anything is sent.
		update(ticket, 1, "");
		assertEquals("Response should not empty", alertMessage());

		JSONObject data = readData();
		// With no tickets on the server, the reply names C as unknown and the button stays
		// enabled, so the update can be sent again.
		writeData(data.getJSONArray("users"), new JSONArray());
		update(ticket, 1, "Replaced the pump");
		assertEquals("Unknown ticket C", alertMessage());
		assertTrue(ticket.findViewById(R.id.btnupdate).isEnabled());

		writeData(data.getJSONArray("users"), data.getJSONArray("tickets"));
		update(ticket, 1, "Replaced the pump");
		assertEquals("History updated successfully", alertMessage());
		// Confirming the dialog finishes the screen; the ticket leaves today's local partial list,
		// and the list shows no rows once settled.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Closed", serverTicket("C").getString("callStatus"));
		assertEquals("Replaced the pump", serverTicket("C").getString("callRemarks"));
		assertEquals(0, DataBaseHelper.getDatabaseHelperInstance(app()).getParialOpenCallstodaydt(day(0)).size());
		assertTrue(ticket.isFinishing());
		settle();
		assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
	}

	@Test
	public void offlineUpdateIsStoredAndUploadedWhenTheNetworkReturns() throws Exception {
		Activity ticket = openTicket(false);
		page(ticket, 2);
		// Status position 0 with the network off is stored as one pending history row; the
		// server's remarks stay empty.
		update(ticket, 0, "Customer not reachable");
		assertEquals("Data updated locally", alertMessage());
		DataBaseHelper db = DataBaseHelper.getDatabaseHelperInstance(app());
		assertEquals(1, db.getTicketHistoryUpdate().size());
		assertEquals("", serverTicket("C").getString("callRemarks"));

		JSONObject data = readData();
		// The network returns while the server has no tickets, so the upload fails and the pending
		// row is kept.
		writeData(data.getJSONArray("users"), new JSONArray());
		online(true);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		settle();
		assertEquals(1, db.getTicketHistoryUpdate().size());

		writeData(data.getJSONArray("users"), data.getJSONArray("tickets"));
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Each network is set DISCONNECTED and then CONNECTED, with a broadcast after each, so the
		// receiver sees a drop and a return; now that C exists again, the upload succeeds and the
		// pending row is removed.
		for (NetworkInfo.State state : new NetworkInfo.State[] { NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED }) {
			for (NetworkInfo info : cm.getAllNetworkInfo())
				shadowOf(info).setConnectionStatus(state);
			app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			settle();
		}
		assertEquals("Customer not reachable", serverTicket("C").getString("callRemarks"));
		assertEquals(0, db.getTicketHistoryUpdate().size());
	}

	@Test
	public void closingAnEscalatedTicketReloadsItsList() throws Exception {
		// Yesterday's escalated list must also reload to zero rows after its only ticket is
		// closed.
		Activity escalated = ListsTest.tap(ListsTest.syncedDashboard("TBM"), R.id.txtyesterdayescalatedcall);
		Activity ticket = openRow(escalated);
		page(ticket, 2);
		update(ticket, 1, "Replaced the gearbox");
		press(DialogInterface.BUTTON_POSITIVE);
		settle();
		assertEquals(0, ((RecyclerView) escalated.findViewById(R.id.rv)).getAdapter().getItemCount());
	}

	@Test
	public void aRestoredTicketScreenShowsItsOwnTicket() throws Exception {
		Activity dashboard = ListsTest.syncedDashboard("TBM");
		Activity first = openRow(ListsTest.tap(dashboard, R.id.txttodaypartialopencall));
		Bundle saved = new Bundle();
		// C's screen state is saved, then another ticket is opened from today's open list;
		// rebuilding from the first intent and bundle must still show C and its complaint, not the
		// ticket opened last.
		InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(first, saved);
		openRow(ListsTest.tap(dashboard, R.id.txttodayopencall));

		Activity restored = Robolectric.buildActivity(MahindraCommonActivity.TicketInfoActivity.class,
				first.getIntent()).setup(saved).get();
		settle();
		assertEquals("C", text(restored, R.id.ticketno));
		assertEquals("Complaint of Chitra", text(restored, R.id.complaintdesc));
	}

	@Test
	public void repliesThatComeAfterTheTicketScreenIsLeftAreDropped() throws Exception {
		Activity list = ListsTest.tap(ListsTest.syncedDashboard("TBM"), R.id.txttodaypartialopencall);
		// The paused executor holds AsyncTask background work, so the update's request has not run
		// when the screen is left.
		PausedExecutorService held = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(held);
		((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).performClick();
		Activity ticket = follow();
		page(ticket, 2);
		update(ticket, 1, "Replaced the pump");
		leave();

		// Running the held work after leave() delivers the reply to a screen that is gone; the
		// server must still record Closed.
		held.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Closed", serverTicket("C").getString("callStatus"));
	}
}
