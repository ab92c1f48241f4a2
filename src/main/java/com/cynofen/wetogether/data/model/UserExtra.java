/*
 * Extends User with a label, a note, an enabled flag, and a count and total kept as text.
 */
package com.cynofen.wetogether.data.model;

import com.cynofen.wetogether.common.StringUtil;

public class UserExtra extends User {

	protected String label = "";
	protected String note = "";
	protected String enabledFlag = "";
	protected String count = "";
	protected String total = "";

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setEnabledFlag(String enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public boolean isEnabled() {
		// Only the exact string "1" means enabled, so the default empty flag reads as disabled.
		return enabledFlag.equals("1");
	}

	public int getCount() {
		// An empty count reads as 0; non-numeric text throws NumberFormatException.
		return StringUtil.isEmpty(count) ? 0 : Integer.valueOf(count);
	}
	
	public void setCount(String count) {
		this.count = count;
	}
	
	public int getTotal() {
		// Follows the same rule as getCount.
		return StringUtil.isEmpty(total) ? 0 : Integer.valueOf(total);
	}
	
	public void setTotal(String total) {
		this.total = total;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
