package com.torvirel.customerconnect.asyncrequests;

/**
 * Gets the first response line, or null when the request failed.
 */
public interface MyAsyncTaskCallback {
	/**
	 * Called when the AsyncTask is finished.
	 * 
	 * @param output
	 *            output of the AsyncTask
	 */
	public void onAsyncTaskComplete(String output);
}
