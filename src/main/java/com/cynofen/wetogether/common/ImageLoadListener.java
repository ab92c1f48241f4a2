/*
 * Image-loading listener that acts only on success: each completed bitmap goes to
 * FileCacheManager.saveBitmap under AppState's image directory. Start, failure and cancel are
 * ignored.
 */
package com.cynofen.wetogether.common;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		FileCacheManager.getInstance().saveBitmap(imageUri,
				AppState.INSTANCE.imageDir, loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
