/*
 * Mutable dashboard row whose fields start as empty strings and a count of "0".
 */
package com.torvirel.customerconnect.model;

public class DashboardItem {
	public String tehsilName = "";
	public String villageName = "";
	public String count = "0";
	public String villageCode = "";
}
