/*
 * Highlights the tapped category in the adapter and records its numeric id as selectedIndex.
 */
package com.cynofen.wetogether.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.data.model.CategoryItem;

class FilterItemClickListener
	implements AdapterView.OnItemClickListener
{			
	final HDFilterActivity activity;
	
	FilterItemClickListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Positions are one ahead of items indices, so position 1 maps to items index 0.
		CategoryItem category = (CategoryItem)this.activity.items.get(position - 1);
		this.activity.adapter.setSelected(position - 1);
		try {
			// An id that does not parse as an integer, such as "x", falls back to 0.
			activity.selectedIndex = Integer.valueOf(category.getId());
		} catch (NumberFormatException e) {
			activity.selectedIndex = 0;
		}
	}
}
