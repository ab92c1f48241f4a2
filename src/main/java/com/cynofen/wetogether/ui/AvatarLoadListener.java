/*
 * Saves each avatar that the image loader finishes loading for ConversationActivity to disk under
 * AppState's image directory, keyed by the image URI. The started, cancelled and failed callbacks
 * do nothing, so a failed or cancelled load leaves the disk cache untouched.
 */
package com.cynofen.wetogether.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;

class AvatarLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ConversationActivity activity;

    AvatarLoadListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public void onLoadingStarted(String imageUri, View view) {
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
    }

    // Caches the loaded avatar bitmap on disk
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        FileCacheManager.getInstance().saveBitmap(imageUri, AppState.INSTANCE.imageDir, bitmap);
    }
}
