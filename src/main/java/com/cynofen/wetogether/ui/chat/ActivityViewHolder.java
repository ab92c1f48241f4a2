package com.cynofen.wetogether.ui.chat;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of a recycled activity row.
 */
class ActivityViewHolder {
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
	final ActivityListAdapter owner;

	ActivityViewHolder(ActivityListAdapter owner) {
		this.owner = owner;
	}
}
