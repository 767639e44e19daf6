/*
 * Receives the reply line from TicketHistoryAsyncTask, or null on failure.
 */
package com.torvirel.customerconnect.asyncrequests;

public interface TickitHistoryAsyncTaskCallback {
	void onAsyncTaskComplete(String m_response);
}
