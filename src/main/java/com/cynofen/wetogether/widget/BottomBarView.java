package com.cynofen.wetogether.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cynofen.wetogether.R;

/**
 * The tab bar at the foot of the four tab screens: it lays out R.layout.bottombar, one cell per tab
 * with its background (btnTabN), label (tvTabN) and icon (ivTabN); AppState.setupBottomBar marks the
 * current tab and sets the listeners.
 */
public class BottomBarView extends LinearLayout {

	public BottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.tabbar_bg);
		// Attached to this bar, so the tab cells are found by id from the screen's own view tree.
		LayoutInflater.from(context).inflate(R.layout.bottombar, this, true);
	}
}
