package com.cynofen.wetogether.common;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener implements com.a.a.b.a.d {

	@Override
	public void a(String imageUri, View view) {

	}

	/**
	 * Only this success override does work: it saves each loaded bitmap into
	 * AppState.INSTANCE.imageDir.
	 */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		FileCacheManager.getInstance().saveBitmap(imageUri,
				AppState.INSTANCE.imageDir, loadedImage);
	}

	@Override
	public void a(String imageUri, View view, com.a.a.b.a.a_2 failReason) {

	}

	@Override
	public void b(String imageUri, View view) {

	}

}
