package com.cynofen.wetogether.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cynofen.wetogether.R;

/**
 * A small spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	private final TextView messageText;

	public LoadingDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		// The content must be set before the lookup, or findViewById finds no message view.
		setContentView(R.layout.custom_dialog);
		messageText = (TextView) findViewById(R.id.tvProgressMessage);
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}
}
