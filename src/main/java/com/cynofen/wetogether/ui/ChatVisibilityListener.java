/*
 * Reacts to visibility changes reported by the widget. When it becomes visible and ChatActivity
 * still has older messages, it shows the loading view and asks the activity for the next history
 * page.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.widget.VisibilityListener;

class ChatVisibilityListener implements VisibilityListener {

	final ChatActivity activity;

	ChatVisibilityListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible && activity.hasMoreHistory) {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loadHistory(false);
		}
	}
}
