/*
 * Shows a progress dialog, calls AppState.startActivityForResult and hides the soft keyboard when
 * the location field is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

class PostLocationClickListener implements View.OnClickListener {

	final PostActivity host;

	PostLocationClickListener(PostActivity postActivity) {
		host = postActivity;
	}

	public void onClick(View view) {
		host.showProgress(null, "loadding");
		AppState.INSTANCE.startActivityForResult(11, null, 0);
		host.hideSoftKeyboard();
	}
}
