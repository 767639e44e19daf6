/*
 * A static initialiser starts the Python server in stubs/server.py once per JVM, on a free port,
 * reading a JSON data file whose path sits in a system property, and publishes its address as
 * customerconnect.server.url. Before each test the screens' static flags and the database helper
 * singleton are reset and the data file emptied. The helpers then start activities one over
 * another, run the main looper and the AsyncTask pool until quiet, and read dialogs and view
 * texts.
 */
package com.torvirel.customerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvirel.customerconnect.activity.CallDetails;
import com.torvirel.customerconnect.activity.EscalatedListActivity;
import com.torvirel.customerconnect.activity.OpenListActivity;
import com.torvirel.customerconnect.activity.PartialListActivity;
import com.torvirel.customerconnect.database.DataBaseHelper;
import com.torvirel.customerconnect.fragment.Filter_Dialogue_fragment;
import com.torvirel.customerconnect.fragment.TicketUpdate;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does and drives it: the server stand-in (stubs/server.py) runs once per
 * JVM, and Constants.SERVER_URL points at it through its system property. Each test writes the
 * stand-in's data file and begins as a fresh process would.
 */
public abstract class AppHarness {
	protected static final String DATA = "customerconnect.test.data";

	static {
		startServer();
	}

	/**
	 * The data-file property doubles as the started flag: a second call in the same JVM returns at
	 * once, and synchronized keeps concurrent callers from starting two servers.
	 */
	static synchronized void startServer() {
		if (System.getProperty(DATA) != null)
			return;
		try {
			File data = File.createTempFile("customerconnect", ".json");
			// Set before the sample is copied, because useSampleData takes the file path from this
			// property.
			System.setProperty(DATA, data.getPath());
			useSampleData();
			// Port 0 lets the server choose a free port, and stderr is merged into stdout; the
			// code takes the first output line to end in a colon and the port, so a line ending
			// ":41235" gives port 41235.
			Process server = new ProcessBuilder("python3", "stubs/server.py", "--port", "0", "--data",
					data.getPath()).redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			// readLine blocks until the server prints; if the process ends first it returns null,
			// the substring call throws, and that surfaces as the IllegalStateException below.
			String first = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			String port = first.substring(first.lastIndexOf(':') + 1);
			System.setProperty("customerconnect.server.url", "http://127.0.0.1:" + port + "/CustomerConnect/rest/");
		} catch (Exception e) {
			throw new IllegalStateException("server stand-in did not start", e);
		}
	}

	/**
	 * Controller of the activity in front: start pauses it before building the next, and leave
	 * finishes and destroys it.
	 */
	private static ActivityController<? extends Activity> front;

	@Before
	public void freshProcess() throws Exception {
		// Every static that the screens set is cleared here so each test starts as a fresh process
		// would; a new static flag in the app needs a line here as well.
		front = null;
		DataBaseHelper.m_me = null;
		CallDetails.isCalledFromSync = false;
		CallDetails.istodayclicked = false;
		CallDetails.isyesterdayclicked = false;
		Filter_Dialogue_fragment.iscallfromfilter = false;
		OpenListActivity.iscallfromopenlist = false;
		PartialListActivity.iscallfrompartialopenlist = false;
		EscalatedListActivity.iscallfromescalatedlist = false;
		TicketUpdate.m_context = null;
		// Empty users and tickets mean the server knows no device until a test writes one.
		writeData(new JSONArray(), new JSONArray());
	}

	@After
	public void dropCrashHandler() {
		// CrashReportTest relies on a default handler that the app installs; clearing it keeps one
		// test's handler from catching another test's failures.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Writes the stand-in's data file. */
	protected static void writeData(JSONArray users, JSONArray tickets) throws Exception {
		JSONObject data = new JSONObject().put("users", users).put("tickets", tickets);
		Files.write(new File(System.getProperty(DATA)).toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Puts the sample in stubs/data.json in the stand-in's data file. */
	protected static void useSampleData() throws Exception {
		Files.copy(new File("stubs/data.json").toPath(), new File(System.getProperty(DATA)).toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	protected static JSONObject readData() throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(System.getProperty(DATA)).toPath()),
				StandardCharsets.UTF_8));
	}

	protected static JSONArray users(String uniqueId, String role) throws Exception {
		return new JSONArray().put(new JSONObject().put("uniqueId", uniqueId).put("role", role));
	}

	protected static JSONObject ticket(String callId, String customer, String dealer, String status,
			String category, String lastUpdated) throws Exception {
		// Fixed values fill every field but those passed; callers override ticketDate or
		// escalatedDate by putting again on the returned object, since put replaces a key.
		return new JSONObject().put("callId", callId).put("custName", customer).put("ticketDate", day(-3))
				.put("dealerName", dealer).put("phone", "").put("tractorSrNo", "TR-" + callId)
				.put("priority", "High").put("subPriority", "P1").put("moduleName", "Engine")
				.put("callStatus", status).put("category", category).put("jobCardNo", "JC-" + callId)
				.put("complDesc", "Complaint of " + customer).put("callRemarks", "")
				.put("escalatedDate", day(-1)).put("lastUpdatedDate", lastUpdated)
				.put("history", new JSONArray().put(new JSONObject().put("lastUpdateOn", day(-3))
						.put("lastUpdateBy", "call centre").put("remarks", "Ticket opened").put("status", "Open")));
	}

	/** Today plus offset days, as dd/MM/yyyy. */
	protected static String day(int offset) {
		// Calendar.add rolls over months and years, so day(-1) on the first of a month gives the
		// last day of the month before.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, offset);
		return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
	}

	/** Starts the app through the manifest's MAIN/LAUNCHER intent. */
	protected static Activity launch() throws Exception {
		Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return start(launcher);
	}

	/** Starts an activity, pausing the one in front as Android does. */
	@SuppressWarnings("unchecked")
	protected static Activity start(Intent intent) throws Exception {
		// The intent must name its component; an implicit one has a null component and fails here.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		if (front != null && !front.get().isFinishing())
			front.pause();
		// setup runs create, start, post-create, resume and visible, so the returned activity is
		// resumed.
		front = Robolectric.buildActivity(type, intent).setup();
		return front.get();
	}

	/** Leaves the activity in front as back does: it finishes and is destroyed. */
	protected static void leave() {
		front.get().finish();
		// finish only marks the activity; the controller has to walk it through pause, stop and
		// destroy.
		front.pause().stop().destroy();
	}

	/** Starts the activity that the app asked for last. */
	protected static Activity follow() throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started activity is
		// followed only once.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null)
			throw new AssertionError("no activity was started");
		return start(next);
	}

	/** Runs the main looper and background tasks until both stay idle. */
	protected static void settle() throws Exception {
		// AsyncTask work runs on this real pool, not on the looper, so both have to be watched.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int quiet = 0;
		// Idle must hold for five polls in a row, about 100 ms with the 20 ms sleep, since a
		// finished task may post to the looper and the looper may start another task; after 30 s
		// it returns without failing.
		for (long end = System.currentTimeMillis() + 30000; quiet < 5 && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
					&& shadowOf(Looper.getMainLooper()).isIdle();
			quiet = idle ? quiet + 1 : 0;
			Thread.sleep(20);
		}
	}

	protected static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Presses a button of the latest dialog and runs what it posts. */
	protected static void press(int which) {
		latestAlert().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Message of the latest dialog, read from its views. */
	protected static String alertMessage() {
		AlertDialog dialog = latestAlert();
		// Null when no dialog was shown or it has no standard message view.
		TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
		return message == null ? null : message.getText().toString();
	}

	/** All texts that a view tree shows, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A hidden or gone view is skipped with its whole subtree, and empty texts are left out.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}
}
