/*
 * Runs Generator, TimerHelper, Utils and the network tasks inside Robolectric, each test on the
 * fresh state AppHarness sets up. The network tests talk to the real local server:
 * NetworkDownloader gets its not-found reply, and the AsyncTask test holds all tasks on a paused
 * executor so four requests are pending together before any finishes.
 */
package com.torvirel.customerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torvirel.customerconnect.activity.FilterActivity;
import com.torvirel.customerconnect.asyncrequests.MyAsyncTask;
import com.torvirel.customerconnect.asyncrequests.TicketHistoryAsyncTask;
import com.torvirel.customerconnect.constants.Constants;
import com.torvirel.customerconnect.network.NetworkDownloader;
import com.torvirel.customerconnect.util.Generator;
import com.torvirel.customerconnect.util.TimerHelper;
import com.torvirel.customerconnect.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The helper and network classes, and the rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppHarness {

	@Test
	public void uniqueIdIsMadeOnceAndABlankOneIsMadeAgain() {
		String id = Generator.getUniqueId(app());
		// The pattern is yyyyMMddHHmmss with checked ranges: year starting 20, month 01 to 12, day
		// 01 to 31, hour 00 to 23, minutes and seconds 00 to 59.
		assertTrue(id.matches("20\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])([01]\\d|2[0-3])[0-5]\\d[0-5]\\d"));
		assertEquals(id, Generator.getUniqueId(app()));
		assertEquals("inactive", app().getSharedPreferences("TractorEnquiryPreference", Context.MODE_PRIVATE)
				.getString("status", null));

		// A blank stored UID counts as absent, so a new fourteen-digit id is made.
		app().getSharedPreferences("TractorEnquiryPreference", Context.MODE_PRIVATE).edit().putString("UID", "").commit();
		assertTrue(Generator.getUniqueId(app()).matches("\\d{14}"));
	}

	@Test
	public void referenceCodeStartsAt001ThenCountsOn() {
		// The first code is padded to three digits; later ones are plain counts.
		assertEquals("001", Generator.getNewRefCode(app()));
		assertEquals("2", Generator.getNewRefCode(app()));
		assertEquals("3", Generator.getNewRefCode(app()));
	}

	@Test
	public void datesAreFormattedAndUnreadableInputIsKept() {
		assertEquals(day(0), TimerHelper.getTodaysDate());
		// A timestamp in yyyy-MM-dd HH:mm:ss form comes back as dd/MM/yyyy; text that doesn't
		// parse comes back unchanged.
		assertEquals("16/12/2026", TimerHelper.getFormatedDate("2026-12-16 10:15:30"));
		assertEquals("16 Dec", TimerHelper.getFormatedDate("16 Dec"));
		assertEquals(2026, TimerHelper.getFormatedYear("16/12/2026"));
		// A string without the dd/MM/yyyy form gives year 0.
		assertEquals(0, TimerHelper.getFormatedYear("2026"));
	}

	@Test
	public void onlyStrictlyLaterDatesCount() {
		// Both helpers answer with strings; only a first date strictly after today, or after the
		// second date, passes, so equal dates and unreadable input give fail.
		assertEquals("sucess", TimerHelper.isFutureDate(day(1)));
		assertEquals("fail", TimerHelper.isFutureDate(day(0)));
		assertEquals("fail", TimerHelper.isFutureDate("soon"));
		assertEquals("sucess", TimerHelper.compareDate(day(0), day(-1)));
		assertEquals("fail", TimerHelper.compareDate(day(0), day(0)));
		assertEquals("fail", TimerHelper.compareDate(day(0), day(1)));
		assertEquals("fail", TimerHelper.compareDate("never", day(-1)));
	}

	@Test
	public void toastUsesTheCustomLayoutAndEmailsAreChecked() throws Exception {
		Activity screen = start(new Intent(app(), FilterActivity.class));
		Utils.showToast(screen, "Saved");
		assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText());
		assertTrue(Utils.isValidEmail("support.team@mail.example"));
		assertFalse(Utils.isValidEmail("support.team"));
		assertFalse(Utils.isValidEmail(null));
		// Robolectric reports a connected network by default, so this holds without setup.
		assertTrue(Utils.isConnectingToInternet(screen));
	}

	@Test
	public void downloaderPostsItsEnvelopeToTheServerSetting() throws Exception {
		Activity screen = start(new Intent(app(), FilterActivity.class));
		AtomicReference<String> reply = new AtomicReference<String>();
		new NetworkDownloader(screen, "<envelope/>", reply::set).execute();
		settle();
		// The base rest address has no route on the local server, so the reply is its not-found
		// line naming that path.
		assertEquals("Not found: /CustomerConnect/rest/\n", reply.get());
	}

	@Test
	public void overlappingRequestsEachAnswerAndCloseTheirOwnDialog() throws Exception {
		Activity screen = start(new Intent(app(), FilterActivity.class));
		// Every AsyncTask queues on this executor until runAll, so all four are pending at once.
		PausedExecutorService held = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(held);
		List<String> replies = new ArrayList<String>();
		JSONObject body = new JSONObject().put("uniqueId", "none");
		String url = Constants.SERVER_URL + "service/ccaAuth";
		MyAsyncTask first = new MyAsyncTask(replies::add, screen, "First", "normal", body);
		first.execute(url, "none");
		MyAsyncTask second = new MyAsyncTask(replies::add, screen, "Second", "normal", body);
		second.execute(url, "none");
		new MyAsyncTask(replies::add, screen, "", "background", body).execute(url, "none");
		new TicketHistoryAsyncTask(replies::add, screen, "", "background", body).execute(url, "none");

		// runAll runs the background work and idling delivers the results; each normal task must
		// then have closed its own dialog, not the other one's.
		held.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, replies.size());
		assertFalse(first.dialog.isShowing());
		assertFalse(second.dialog.isShowing());
	}
}
