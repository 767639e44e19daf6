/*
 * On an uncaught exception, builds a text report of the stack trace plus device and firmware
 * fields from Build. It hands the report to SendEmailActivity as the "error" extra, finishes the
 * activity captured when the handler was made, and ends the process. BaseActivity and
 * SendEmailActivity install a new handler in each onCreate, so the captured activity is the one
 * current at that moment.
 */
package com.torvirel.customerconnect.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Captured once at construction; a later change of current activity is not seen.
	 */
	private Activity m_currentactivity=null;
	private final String LINE_SEPARATOR = "\n";
	public ExceptionHandler()
	{
		
		if(CCApplication.getCurrentActivity()!=null)
		m_currentactivity=CCApplication.getCurrentActivity();
	}
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		StringWriter stackTrace = new StringWriter();
		// The full trace, with any causes, goes into the report text.
		ex.printStackTrace(new PrintWriter(stackTrace));
		StringBuilder errorReport = new StringBuilder();
		errorReport.append("************ CAUSE OF ERROR ************\n\n");
		errorReport.append(stackTrace.toString());

		errorReport.append("\n************ DEVICE INFORMATION ***********\n");
		errorReport.append("Brand: ");
		errorReport.append(Build.BRAND);
		errorReport.append("\n");
		errorReport.append("Device: ");
		errorReport.append(Build.DEVICE);
		errorReport.append("\n");
		errorReport.append("Model: ");
		errorReport.append(Build.MODEL);
		errorReport.append("\n");
		errorReport.append("Id: ");
		errorReport.append(Build.ID);
		errorReport.append("\n");
		errorReport.append("Product: ");
		errorReport.append(Build.PRODUCT);
		errorReport.append("\n");
		errorReport.append("\n************ FIRMWARE ************\n");
		errorReport.append("SDK: ");
		errorReport.append(Build.VERSION.SDK);
		errorReport.append("\n");
		errorReport.append("Release: ");
		errorReport.append(Build.VERSION.RELEASE);
		errorReport.append("\n");
		errorReport.append("Incremental: ");
		errorReport.append(Build.VERSION.INCREMENTAL);
		errorReport.append("\n");
		// Hand the crash report to SendEmailActivity, then end the crashed process
		Intent intent = new Intent(CCApplication.getCurrentContext(),SendEmailActivity.class);
		intent.putExtra("error",errorReport.toString());
		// A new task, as the context may be the application rather than an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		
		if(m_currentactivity!=null)m_currentactivity.finish();
		// The current activity registered through CCApplication.setCurrentActivity, else the
		// application.
		CCApplication.getCurrentContext().startActivity(intent);
		// The process kills itself only after startActivity has been issued; System.exit(10) then
		// ends the VM with status 10 if this thread still runs.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}

}
