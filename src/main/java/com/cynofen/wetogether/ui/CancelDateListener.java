/*
 * On the cancel button of the single-day date dialog, checks the filter screen's first radio
 * option, which it reaches through the owning listener's activity.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

class CancelDateListener
	implements DialogInterface.OnClickListener
{
	final SingleDayCheckedListener owner;
	
	CancelDateListener(SingleDayCheckedListener owner)
	{
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.radioFirst.setChecked(true);
	}
}
