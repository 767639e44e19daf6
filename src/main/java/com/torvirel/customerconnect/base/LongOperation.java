/*
 * Mails the crash report from a background thread through GMailSender and returns a status string
 * that nothing here uses; the three UI-thread hooks are empty.
 */
package com.torvirel.customerconnect.base;

import android.os.AsyncTask;
import android.util.Log;

public  class LongOperation extends AsyncTask<Void, Void, String> {
	   @Override
	  protected String doInBackground(Void... params) {
	   try {
	                // The body comes from the static SendEmailActivity.m_msgbody, which must be
	                // set before execute.
	                // The mail account comes from settings, by default the built-in one.
	                GMailSender sender = new GMailSender(
	                        System.getProperty("customerconnect.smtp.user", "crash.reporter@mail.example"),
	                        System.getProperty("customerconnect.smtp.password", "YOUR_MAIL_PASSWORD"));
	                // The subject, sender and recipients are fixed strings; only the body varies.
	                sender.sendMail("CustomerConnect : Crash",
	                		SendEmailActivity.m_msgbody, "crash.reporter@mail.example",
	                		"support.team@mail.example");
	              

	                return "Email Sent";
	            } catch (Exception e) {
	                Log.e("error", e.getMessage(), e);
	                return "Email Not Sent";
	            }
	        }

	        @Override
	    protected void onPreExecute() {
	    }

	    @Override
	    protected void onPostExecute(String result) {

	    }

	    @Override
	    protected void onProgressUpdate(Void... values) {

	    }

}
