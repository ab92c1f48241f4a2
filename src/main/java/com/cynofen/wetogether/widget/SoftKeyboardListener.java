package com.cynofen.wetogether.widget;

/**
 * Told by KeyBoardDetectLayout when the soft keyboard shows or hides.
 */
public interface SoftKeyboardListener {
	/**
	 * Called when the height drops over 100 pixels at unchanged width.
	 */
	void onKeyboardShown();

	void onKeyboardHidden();
}
