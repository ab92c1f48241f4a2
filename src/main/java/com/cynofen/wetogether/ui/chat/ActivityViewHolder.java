/*
 * Holds the twelve views looked up once per inflated list_item_huodong row; ActivityListAdapter
 * stores it as the row's tag and refills it on every bind.
 */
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
	TextView age;
	TextView credit;
	TextView subject;
	ImageView statusIcon;
	TextView distance;
	TextView content;
	TextView category;
	TextView date;
	TextView memberCount;

	/**
	 * owner
	 */
	final ActivityListAdapter owner;

	ActivityViewHolder(ActivityListAdapter owner) {
		this.owner = owner;
	}
}
