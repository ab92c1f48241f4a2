/*
 * Extends BaseResult with a title, a subtitle, an index and a second status code kept apart from
 * the inherited code.
 */
package com.cynofen.wetogether.data.model;

public class Status extends BaseResult {

	/**
	 * Written by setStatusCode and starts at 0, while index starts at -1 and title and subtitle
	 * start as empty strings.
	 */
	private int code2 = 0;
	private String title = "";
	private String subtitle = "";
	private int index = -1;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setStatusCode(int status) {
		code2 = status;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
