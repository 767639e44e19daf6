/*
 * Walks through the app in one test and prints screens instead of asserting: launch the splash,
 * advance the clock two seconds, confirm its dialog and follow to the dashboard, sync before the
 * device is registered, add the saved id with role TBM to the data file, then confirm and sync
 * twice more and open the earlier-open-calls list.
 */
package com.torvirel.customerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, through the manifest's MAIN/LAUNCHER intent, against the server
 * stand-in with stubs/data.json, and prints each screen that it reaches: the activity and its texts.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHarness {

	static void show(Activity screen) {
		// Idling first lets posted layout and dialog work finish, so the printed texts match what
		// the screen shows.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== screen: " + screen.getClass().getName());
		for (String text : texts(screen.getWindow().getDecorView()))
			System.out.println("   " + text);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && alertMessage() != null)
			System.out.println("   [dialog] " + alertMessage());
	}

	@Test
	public void start() throws Exception {
		useSampleData();
		Activity splash = launch();
		show(splash);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		press(DialogInterface.BUTTON_POSITIVE);
		Activity dashboard = follow();
		show(dashboard);

		dashboard.findViewById(R.id.btnsync).performClick();
		settle();
		show(dashboard);

		// The id is read after the first sync, once the dashboard has stored it.
		String id = DashboardTest.savedId();
		System.out.println("-- the operator registers " + id + " in the stand-in's data file");
		JSONObject data = readData();
		data.getJSONArray("users").put(new JSONObject().put("uniqueId", id).put("role", "TBM"));
		writeData(data.getJSONArray("users"), data.getJSONArray("tickets"));
		// Each round first confirms the dialog left by the previous sync, then syncs again; two
		// rounds match the two syncs ListsTest.syncedDashboard makes after writing users.
		for (int i = 0; i < 2; i++) {
			press(DialogInterface.BUTTON_POSITIVE);
			dashboard.findViewById(R.id.btnsync).performClick();
			settle();
			show(dashboard);
		}

		dashboard.findViewById(R.id.txtyesterdayopencall).performClick();
		show(follow());
	}
}
