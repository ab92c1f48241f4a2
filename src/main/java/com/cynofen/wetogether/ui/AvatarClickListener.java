/*
 * Shows an enlarged copy of the viewed user's avatar on UserDetailActivity. It reveals the overlay
 * view, works out the image URL, and hands a locally resolved path to the activity's image loader.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.Logger;

class AvatarClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	AvatarClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 显示需要查看的大头像
		activity.overlayView.setVisibility(View.VISIBLE);
		// 如果图片url结尾是.jpgs,改为原图.jpg显示
		String fileUrl = activity.userInfo.getAvatar();
		// A URL ending in ".jpgs" loses its last character before display, e.g. "p/a.jpgs" becomes
		// "p/a.jpg"; any other ending is used unchanged.
		if (activity.userInfo.getAvatar().matches(".*\\.jpgs$")) {
			fileUrl = fileUrl.substring(0,
					fileUrl.length() - 1);
			Logger.debug("UserDetailActivity", "用户显示大头像:" + fileUrl);
		}
		// The URL is resolved against AppState's image directory, the same way UserProfileLoadTask
		// resolves the small avatar.
		String uri = FileCacheManager.getInstance().getLocalImagePath(fileUrl,
				AppState.INSTANCE.imageDir);
		activity.imageLoader.displayImage(uri, activity.overlayView,
				activity.displayOptions);
	}
}
