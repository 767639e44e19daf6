/*
 * Starts a GreenMail SMTP server on a free local port and points the sender at it through the
 * customerconnect.smtp properties, then calls the default uncaught-exception handler directly. The
 * test expects the dashboard to finish and an intent for SendEmailActivity; once that screen is
 * started and settled, exactly one mail must arrive at the support address with the stack trace in
 * its body.
 */
package com.torvirel.customerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.torvirel.customerconnect.base.SendEmailActivity;

import java.net.ServerSocket;
import java.security.Permission;

import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** An uncaught exception on a screen is mailed through a local SMTP server. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest extends AppHarness {

	/** Keeps the JVM alive where the handler ends the process. */
	static class NoExit extends SecurityManager {
		/**
		 * Turning exit into an exception lets the handler's process exit be caught below instead
		 * of ending the test JVM; the empty checkPermission refuses nothing else.
		 */
		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}

		@Override
		public void checkPermission(Permission perm) {
		}
	}

	@Test
	public void uncaughtExceptionOpensTheReportScreenWhichMailsTheStackTrace() throws Exception {
		int port;
		// Binding port 0 and closing the socket yields a free port number for GreenMail.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		// With authentication disabled, GreenMail accepts the login the app's sender makes.
		smtp.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		smtp.start();
		System.setProperty("customerconnect.smtp.host", "127.0.0.1");
		System.setProperty("customerconnect.smtp.port", String.valueOf(port));
		try {
			Activity dashboard = DashboardTest.dashboard();
			System.setSecurityManager(new NoExit());
			try {
				// Called on this thread, the stack trace carries this test's frames, which the
				// last assertion looks for.
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
						new IllegalStateException("tile crashed"));
			} catch (SecurityException expected) {
			} finally {
				System.setSecurityManager(null);
			}
			assertTrue(dashboard.isFinishing());
			Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(SendEmailActivity.class.getName(), report.getComponent().getClassName());

			start(report);
			settle();
			assertTrue(smtp.waitForIncomingEmail(10000, 1));
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("support.team@mail.example", mails[0].getAllRecipients()[0].toString());
			String body = GreenMailUtil.getBody(mails[0]);
			assertTrue(body.contains("java.lang.IllegalStateException: tile crashed"));
			assertTrue(body.contains("at com.torvirel.customerconnect.CrashReportTest"));
		} finally {
			smtp.stop();
		}
	}
}
