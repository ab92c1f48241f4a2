package com.cynofen.wetogether.widget;

/**
 * Told when the top of a DropDownListView comes into view (pulled or scrolled down to it) and when
 * it leaves.
 */
public interface VisibilityListener {
	/**
	 * A pull also sends true, with no later false to match it.
	 */
	void onVisibilityChanged(boolean visible);
}
