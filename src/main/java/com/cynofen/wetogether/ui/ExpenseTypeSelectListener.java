package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.common.Logger;

/**
 * Saves the chosen row index as filterType and closes the dialog; the index points into
 * treatTypes.
 */
class ExpenseTypeSelectListener
	implements DialogInterface.OnClickListener
{
	final ExpenseTypeClickListener owner;
	
	ExpenseTypeSelectListener(ExpenseTypeClickListener listener)
	{
		owner = listener;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.filterType = which;
		Logger.debug("HDFilterActivity", "选择费用类型:" + this.owner.activity.filterType);
		dialog.dismiss();
	}
}
