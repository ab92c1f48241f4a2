package com.cynofen.wetogether.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cynofen.wetogether.R;

/**
 * A small round count, e.g. the unread messages of a conversation; hidden until show().
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.badge_bg);
		setTextColor(0xFFFFFFFF);
		setGravity(Gravity.CENTER);
		// Starts gone so a badge with no count takes no room until show() is called.
		setVisibility(View.GONE);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
