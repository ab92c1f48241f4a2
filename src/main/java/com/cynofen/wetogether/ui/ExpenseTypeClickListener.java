/*
 * Shows a single-choice dialog of the treatTypes entries with the current filterType row
 * preselected.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.view.View;

class ExpenseTypeClickListener
	implements View.OnClickListener
{
	final HDFilterActivity activity;
	
	ExpenseTypeClickListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		// The list is copied to an array in its current order, so each dialog row number matches
		// its index in treatTypes.
		CharSequence[] items = (CharSequence[])activity.treatTypes.toArray(new CharSequence[activity.treatTypes.size()]);
		new AlertDialog.Builder(activity).setSingleChoiceItems(items, activity.filterType, new ExpenseTypeSelectListener(this)).show();
	}
}
