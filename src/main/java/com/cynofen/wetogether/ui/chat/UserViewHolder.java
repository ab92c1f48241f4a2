package com.cynofen.wetogether.ui.chat;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of a recycled user row.
 */
class UserViewHolder {
	ImageView avatar;
	TextView name;
	ImageView genderIcon;
	TextView distance;
	TextView region;
	TextView signature;
	ImageView levelIcon;
	TextView tagline;
	TextView remark;
	TextView category;
	TextView emptyText;
	TextView ratio;

	/**
	 * owner
	 */
	final UserListAdapter owner;

	UserViewHolder(UserListAdapter owner) {
		this.owner = owner;
	}
}
