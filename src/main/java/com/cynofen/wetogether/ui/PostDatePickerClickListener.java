/*
 * Opens the host's date picker and hides the soft keyboard when the date field is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class PostDatePickerClickListener implements View.OnClickListener {

	final PostActivity host;

	PostDatePickerClickListener(PostActivity postActivity) {
		host = postActivity;
	}

	public void onClick(View view) {
		host.showDatePicker();
		host.hideSoftKeyboard();
	}
}
