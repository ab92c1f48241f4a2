/*
 * Caches the root view and label of one SelectionAdapter row for reuse through the view tag.
 */
package com.cynofen.wetogether.ui.chat;

import android.view.View;
import android.widget.TextView;

class SelectionViewHolder {
	//root
	View root;
	
	TextView label;

	/**
	 * owner
	 */
	final SelectionAdapter owner;

	SelectionViewHolder(SelectionAdapter owner) {
		this.owner = owner;
	}
}
