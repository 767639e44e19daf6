/*
 * Alert button listener; BaseActivity.showMessage calls only onAlertOKClick.
 */
package com.torvirel.customerconnect.base;

public abstract class AlertCallBack {
	public abstract void onAlertYESClick();
	public abstract void onAlertNOClick();
	public abstract void onAlertOKClick();
}
