/*
 * Holds a lazily created shared instance and keeps the context it was given in a static field.
 */
package com.torvirel.customerconnect.network;

import android.content.Context;

public class SoapResponseProcessor {

	private static final String TAG = "SOAPResponseProcessor";
	private static SoapResponseProcessor soapResponseProcessor = null;
	private static Context appContext;
	private static final int SUCESS_CODE = 200;

	/**
	 * The constructor is public, so instances can also be created directly, and each one replaces
	 * the stored static context.
	 */
	public SoapResponseProcessor(Context context) {
		appContext = context;

	}

	public static synchronized SoapResponseProcessor getInstance(Context context) {
		if (soapResponseProcessor == null) {
			soapResponseProcessor = new SoapResponseProcessor(context);

		}
		return soapResponseProcessor;
	}
	
}
