/*
 * Each test builds a dashboard through DashboardTest, writes the device's id and a role with a set
 * of tickets into the data file, and syncs so the lists reach the database. A tap follows the list
 * activity it starts; search opens the filter from the options menu, fills names and boxes, and
 * reads the ticket numbers of the result rows. The fixtures vary status, category, dealer and
 * dates so each assertion admits exactly the tickets one rule allows, with TBM and ASM showing the
 * two filter behaviours.
 */
package com.torvirel.customerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvirel.customerconnect.database.DataBaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The call lists behind the dashboard tiles, and the filter dialog over them. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppHarness {

	/** A dashboard of a registered device whose lists a sync brought. */
	static Activity syncedDashboard(String role) throws Exception {
		// A and C are updated today, B, F and D earlier; A, B and F are Open, C is Partial and D
		// Escalated, with Sales and Services mixed so a category box splits them.
		return syncedDashboard(role, new JSONArray()
				.put(ticket("A", "Asha", "North Motors", "Open", "Sales", day(0)))
				.put(ticket("B", "Bala", "North Motors", "Open", "Services", day(-4)))
				.put(ticket("F", "Farah", "South Motors", "Open", "Sales", day(-5)))
				.put(ticket("C", "Chitra", "South Motors", "Partial", "Sales", day(0)))
				.put(ticket("D", "Dev", "South Motors", "Escalated", "Services", day(-2))));
	}

	static Activity syncedDashboard(String role, JSONArray tickets) throws Exception {
		Activity dashboard = DashboardTest.dashboard();
		// The role stored beside the device's id decides whether the filter shows the category
		// boxes: visible for TBM, gone for ASM in the tests below.
		writeData(users(DashboardTest.savedId(), role), tickets);
		DashboardTest.sync(dashboard);
		DashboardTest.sync(dashboard);
		return dashboard;
	}

	static Activity tap(Activity dashboard, int tile) throws Exception {
		return clickThrough(dashboard.findViewById(tile));
	}

	/** Clicks a view and opens the list that the click starts. */
	static Activity clickThrough(View view) throws Exception {
		view.performClick();
		// The list is started through start, so the dashboard behind it is paused rather than
		// destroyed and can be tapped again.
		Activity list = follow();
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** Ticket numbers of the rows that the list shows. */
	static List<String> rows(Activity list) {
		// Only rows the RecyclerView has laid out are children, so a list longer than the screen
		// gives just its visible part.
		RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rv.getChildCount(); i++)
			out.add(((TextView) rv.getChildAt(i).findViewById(R.id.ticketnumber)).getText().toString());
		return out;
	}

	@Test
	public void tilesOpenTodaysTicketsOrTheRestAndSayWhenThereAreNone() throws Exception {
		Activity dashboard = syncedDashboard("TBM");
		// Through the fixture: A is the only Open ticket updated today; B (four days back) and F
		// (five) fill the earlier list; C is today's partial; D, two days back, is the earlier
		// escalated.
		assertEquals(Arrays.asList("A"), rows(tap(dashboard, R.id.txttodayopencall)));
		assertEquals(Arrays.asList("B", "F"), rows(tap(dashboard, R.id.txtyesterdayopencall)));
		assertEquals(Arrays.asList("C"), rows(tap(dashboard, R.id.txttodaypartialopencall)));
		assertEquals(Arrays.asList("D"), rows(tap(dashboard, R.id.txtyesterdayescalatedcall)));

		// No ticket is escalated today, so this tile shows an alert rather than rows.
		tap(dashboard, R.id.txttodayescalatedcall);
		assertEquals("No Data found", alertMessage());
	}

	@Test
	public void partialListRefreshesTheCountsOnItsBroadcast() throws Exception {
		Activity dashboard = syncedDashboard("TBM");
		tap(dashboard, R.id.txttodaypartialopencall);
		JSONArray tickets = readData().getJSONArray("tickets");
		// Index 1 is ticket B; making it Partial and updated today should raise today's partial
		// count from 1 (C) to 2 once the refresh runs.
		tickets.getJSONObject(1).put("callStatus", "Partial").put("lastUpdatedDate", day(0));
		writeData(users(DashboardTest.savedId(), "TBM"), tickets);

		// The action string must match the one the partial list registers for; settle lets the
		// refresh request finish.
		app().sendBroadcast(new Intent("com.mgtech.ticket_history_update_partialpage"));
		settle();
		assertEquals("2", DataBaseHelper.getDatabaseHelperInstance(app()).getCountCalls().get(0).todayPartial);
	}

	@Test
	public void filterSearchesByCustomerWithSuggestionsFromTheList() throws Exception {
		Activity list = tap(syncedDashboard("ASM"), R.id.txtyesterdayopencall);
		Dialog filter = filterDialog(list);
		// With role ASM the category boxes are gone, leaving the name fields and day boxes.
		assertEquals(View.GONE, filter.findViewById(R.id.chksalesandservice).getVisibility());
		AutoCompleteTextView customer = (AutoCompleteTextView) filter.findViewById(R.id.customerAutoComplete);
		assertEquals(3, customer.getAdapter().getCount());

		customer.setText("bala");
		// The customer match ignores case: "bala" finds Bala's ticket B.
		assertEquals(Arrays.asList("B"), rows(clickThrough(filter.findViewById(R.id.btnsearchfilter))));
	}

	@Test
	public void filterOffersCategoriesToATbmAndAsksForACriterion() throws Exception {
		Activity list = tap(syncedDashboard("TBM"), R.id.txtyesterdayopencall);
		Dialog filter = filterDialog(list);
		assertEquals(View.VISIBLE, filter.findViewById(R.id.chksalesandservice).getVisibility());

		// An empty search shows a toast; clearing the started-activity queue makes sure the next
		// follow sees only the search's intent.
		filter.findViewById(R.id.btnsearchfilter).performClick();
		assertEquals("Please Select Search Criteria...", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		((CheckBox) filter.findViewById(R.id.chksales)).setChecked(true);
		Activity result = clickThrough(filter.findViewById(R.id.btnsearchfilter));
		// Sales alone gives A and F, so the search spans Open tickets of both days, not just the
		// earlier list's B and F.
		assertEquals(Arrays.asList("A", "F"), rows(result));

		// Adding the earlier box narrows it to F, five days back.
		assertEquals(Arrays.asList("F"), search(result, "", "", R.id.chkyesterday, R.id.chksales));
	}

	/** Open, partial and escalated tickets of two dealers, Sales and Services, today and earlier. */
	static Activity dashboardOfEveryList(String role) throws Exception {
		return syncedDashboard(role, new JSONArray()
				.put(ticket("O1", "Asha", "North Motors", "Open", "Sales", day(0)))
				.put(ticket("O2", "Bala", "South Motors", "Open", "Services", day(-2)))
				.put(ticket("P1", "Pia", "North Motors", "Partial", "Sales", day(0)).put("ticketDate", day(0)))
				.put(ticket("P2", "Pran", "South Motors", "Partial", "Services", day(0)).put("ticketDate", day(0)))
				.put(ticket("P3", "Pia", "South Motors", "Partial", "Sales", day(-2)))
				.put(ticket("P4", "Pran", "North Motors", "Partial", "Services", day(-2)))
				.put(ticket("E1", "Esha", "North Motors", "Escalated", "Sales", day(0)).put("escalatedDate", day(0)))
				.put(ticket("E2", "Eli", "South Motors", "Escalated", "Services", day(0)).put("escalatedDate", day(0)))
				.put(ticket("E3", "Esha", "South Motors", "Escalated", "Sales", day(-2)))
				.put(ticket("E4", "Eli", "North Motors", "Escalated", "Services", day(-2))));
	}

	/** Fills the filter dialog over a list, searches, and gives the rows of the result, sorted. */
	static List<String> search(Activity list, String customer, String dealer, int... boxes) throws Exception {
		// Each call reopens the filter over the same list and starts a new result activity, so
		// several searches can run from one list.
		Dialog filter = filterDialog(list);
		((AutoCompleteTextView) filter.findViewById(R.id.customerAutoComplete)).setText(customer);
		((AutoCompleteTextView) filter.findViewById(R.id.dealerAutoComplete)).setText(dealer);
		for (int box : boxes)
			((CheckBox) filter.findViewById(box)).setChecked(true);
		List<String> shown = rows(clickThrough(filter.findViewById(R.id.btnsearchfilter)));
		Collections.sort(shown);
		return shown;
	}

	@Test
	public void categorySearchesOfATbmShowTheirDayAndCategory() throws Exception {
		Activity dashboard = dashboardOfEveryList("TBM");
		assertEquals(Arrays.asList("O1"), search(tap(dashboard, R.id.txttodayopencall), "", "North Motors"));

		Activity partial = tap(dashboard, R.id.txttodaypartialopencall);
		// P1 and P2 carry today in both ticketDate and lastUpdatedDate, P3 and P4 are further
		// back; Sales then leaves P1, and earlier plus Services leaves P4.
		assertEquals(Arrays.asList("P1", "P2"), search(partial, "", "", R.id.chktoday));
		assertEquals(Arrays.asList("P1"), search(partial, "", "", R.id.chktoday, R.id.chksales));
		assertEquals(Arrays.asList("P4"), search(partial, "", "", R.id.chkyesterday, R.id.chkservice));

		Activity escalated = tap(dashboard, R.id.txttodayescalatedcall);
		// Escalated tickets split the same way, with E1 and E2 escalated today; Esha with earlier
		// and Sales leaves E3.
		assertEquals(Arrays.asList("E1"), search(escalated, "", "", R.id.chktoday, R.id.chksales));
		assertEquals(Arrays.asList("E4"), search(escalated, "", "", R.id.chkyesterday, R.id.chkservice));
		assertEquals(Arrays.asList("E3"), search(escalated, "Esha", "", R.id.chkyesterday, R.id.chksales));
	}

	@Test
	public void nameAndDaySearchesOfAPlainRoleShowThatNamesTickets() throws Exception {
		Activity dashboard = dashboardOfEveryList("ASM");
		// For ASM the day box combines with a name: Pia's earlier partial is P3, not today's P1.
		assertEquals(Arrays.asList("P3"), search(tap(dashboard, R.id.txttodaypartialopencall), "Pia", "", R.id.chkyesterday));

		Activity escalated = tap(dashboard, R.id.txttodayescalatedcall);
		assertEquals(Arrays.asList("E1"), search(escalated, "Esha", "", R.id.chktoday));
		assertEquals(Arrays.asList("E4"), search(escalated, "", "North Motors", R.id.chkyesterday));
	}

	/** Tickets of one customer and dealer today, yesterday and earlier, beside another's yesterday. */
	static Activity dashboardOfTwoDays(String role) throws Exception {
		// O1 and O2 share customer and dealer, one today and one yesterday, while O3 is another
		// pair yesterday; E4 is three days back and E5 has today's ticketDate.
		return syncedDashboard(role, new JSONArray()
				.put(ticket("O1", "Asha", "North Motors", "Open", "Sales", day(0)).put("ticketDate", day(0)))
				.put(ticket("O2", "Asha", "North Motors", "Open", "Sales", day(-1)).put("ticketDate", day(-1)))
				.put(ticket("O3", "Bala", "South Motors", "Open", "Services", day(-1)).put("ticketDate", day(-1)))
				.put(ticket("P1", "Pia", "North Motors", "Partial", "Sales", day(0)))
				.put(ticket("P2", "Pia", "North Motors", "Partial", "Sales", day(-1)))
				.put(ticket("P3", "Pran", "South Motors", "Partial", "Services", day(-1)))
				.put(ticket("E1", "Esha", "North Motors", "Escalated", "Sales", day(0)))
				.put(ticket("E2", "Esha", "North Motors", "Escalated", "Sales", day(-1)))
				.put(ticket("E3", "Eli", "South Motors", "Escalated", "Services", day(-1)))
				.put(ticket("E4", "Esha", "North Motors", "Escalated", "Sales", day(-3)))
				.put(ticket("E5", "Eli", "South Motors", "Escalated", "Services", day(0)).put("ticketDate", day(0))));
	}

	@Test
	public void searchesOfBothNamesKeepToThemOnEveryDayAsked() throws Exception {
		Activity dashboard = dashboardOfTwoDays("ASM");
		assertEquals(Arrays.asList("O1", "O2"),
				search(tap(dashboard, R.id.txttodayopencall), "Asha", "North Motors", R.id.chktoday, R.id.chkyesterday));
		assertEquals(Arrays.asList("P1", "P2"),
				search(tap(dashboard, R.id.txttodaypartialopencall), "Pia", "North Motors", R.id.chktoday, R.id.chkyesterday));

		Activity escalated = tap(dashboard, R.id.txttodayescalatedcall);
		// Both day boxes find Esha's E1 and E2 but not E4, three days back; with no box E4 comes
		// back too.
		assertEquals(Arrays.asList("E1", "E2"), search(escalated, "Esha", "North Motors", R.id.chktoday, R.id.chkyesterday));
		assertEquals(Arrays.asList("E1", "E2", "E4"), search(escalated, "Esha", "North Motors"));
	}

	@Test
	public void earlierDayAndCategorySearchesOfATbmMatchEachNameInItsOwnField() throws Exception {
		Activity dashboard = dashboardOfTwoDays("TBM");
		// For TBM an earlier search with a category matches each name in its own field: Bala as
		// customer and South Motors as dealer give O3 alone.
		assertEquals(Arrays.asList("O3"),
				search(tap(dashboard, R.id.txttodayopencall), "Bala", "South Motors", R.id.chkyesterday, R.id.chkservice));
		assertEquals(Arrays.asList("P3"),
				search(tap(dashboard, R.id.txttodaypartialopencall), "Pran", "South Motors", R.id.chkyesterday, R.id.chkservice));

		Activity escalated = tap(dashboard, R.id.txttodayescalatedcall);
		assertEquals(Arrays.asList("E3"), search(escalated, "Eli", "", R.id.chkyesterday, R.id.chkservice));
		// E5, updated today, is the only South Motors Services ticket on the today box.
		assertEquals(Arrays.asList("E5"), search(escalated, "", "South Motors", R.id.chktoday, R.id.chkservice));
	}

	@Test
	public void filterLeftWhileItsNamesLoadIsNoCrash() throws Exception {
		Activity list = tap(syncedDashboard("TBM"), R.id.txttodayopencall);
		// Holding the executor keeps the filter's name loading pending while the list is left and
		// destroyed; running it afterwards delivers results to a destroyed activity, which must
		// not throw.
		PausedExecutorService held = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(held);
		list.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
		shadowOf(Looper.getMainLooper()).idle();
		leave();

		held.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isDestroyed());
	}

	static Dialog filterDialog(Activity list) throws Exception {
		list.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
		settle();
		Dialog filter = null;
		// Dialogs from earlier searches stay in the shown list, so the last showing one with a
		// search button is taken.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && dialog.findViewById(R.id.btnsearchfilter) != null)
				filter = dialog;
		if (filter == null)
			throw new AssertionError("filter dialog not shown");
		return filter;
	}
}
