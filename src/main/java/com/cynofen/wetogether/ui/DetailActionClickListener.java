/*
 * Handles the options dialog on the detail screen: btn1 cancels the activity and btn2 finishes it.
 * The dialog is then dismissed for every click, including clicks from views with other ids.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;

class DetailActionClickListener
	implements View.OnClickListener
{
	final HDDetailActivity activity;
	
	public DetailActionClickListener(HDDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn1:
			this.activity.cancelActivity();
			break;
		case R.id.btn2:
			this.activity.finishActivity();
			break;
		}
		activity.optionsDialog.dismiss();
	}
}
