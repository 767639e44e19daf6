/*
 * Plain entry for a drop-down list.
 */
package com.torvirel.customerconnect.model;

public class DropDownItem {
	public String code;
	public String text;
	public boolean checked;
	public int id;

	@Override
	public String toString() {
		return text;
	}
}
