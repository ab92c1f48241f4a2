/*
 * Caches the root, icon and title views of one MenuAdapter grid item.
 */
package com.cynofen.wetogether.ui.chat;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
	public ViewGroup root;
	public ImageView icon;
	public TextView title;

	/**
	 * owner
	 */
	final MenuAdapter owner;

	MenuViewHolder(MenuAdapter owner) {
		this.owner = owner;
	}
}
