/*
 * Fixed values shared across the app: the REST server base URL, the local database name, location
 * and version, message text, a SharedPreferences key, and the status and result words.
 */
package com.torvirel.customerconnect.constants;

/**
 * This class holds the constants that are used in the project
 * 
 */
public class Constants {
	/**
	 * System.getProperty falls back to the built-in default only when the
	 * customerconnect.server.url property is unset, so the server can be changed at launch without
	 * editing code.
	 */
	public static final String SERVER_URL = System.getProperty("customerconnect.server.url", "http://203.0.113.10/CustomerConnect/rest/");

	public static final String DB_NAME = "customerConnect";
	/**
	 * Ends with a slash, so DB_NAME can be appended directly to form the full database file path.
	 */
	public static final String DB_PATH = "/data/data/com.torvirel.customerconnect/databases/";
	public static final Integer dbVersion = 1;

	/**
	 * This constnat is used to know the version of the application
	 */
	public static String VERSION_NAME = "1.0";

	/** error message : if server is not reachable or any server error occurs */
	public static String SERVER_CONNECTION_FAILURE_MSG = "Failed to connect to server ,Please check connection";

	/**
	 * This constant will be the keyword for the SharedPreferences
	 */
	public static final String TRACTOR_ENQUIRY_PREFERENCE = "TractorEnquiryPreference";

	public static final String ONLINE = "online";
	public static final String ACTIVE = "active";
	public static final String NOT_ACTIVE = "inactive";
	public static final String MATCHED = "Match";
	public static final String NOT_MATCHED = "NotMatch";
	/** represents sucess of the response */
	public static final String RESULT_SUCESS = "sucess";
	/** Failure of the response */
	public static final String RESULT_FAIL = "fail";

}
