/*
 * Pairs with AvatarClickListener: a click sets the enlarged avatar overlay on UserDetailActivity
 * to GONE, so it stops taking layout space.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class AvatarHideClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	AvatarHideClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 隐藏大头像，展示主背景
		activity.overlayView.setVisibility(View.GONE);
	}
}
