/*
 * Callback that receives a raw response string from a network task.
 */
package com.torvirel.customerconnect.network;

public interface INetworkResCallBack
{
	/**
	 * NetworkDownloader passes the response body here, or null when the request failed.
	 */
	public void networkResCallBack(String result);
}
