package com.cynofen.wetogether.ui;

import android.view.View;

class PostPickerThreeClickListener implements View.OnClickListener {

	final PostActivity host;

	PostPickerThreeClickListener(PostActivity postActivity) {
		host = postActivity;
	}

	public void onClick(View view) {
		host.showDatePicker();
		host.hideSoftKeyboard();
	}
}
