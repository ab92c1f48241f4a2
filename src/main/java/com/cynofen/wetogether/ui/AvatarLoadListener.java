package com.cynofen.wetogether.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;

/**
 * Only the completed-load callback does anything; the other callbacks are empty.
 */
class AvatarLoadListener implements com.a.a.b.a.d {
    final ConversationActivity activity;

    AvatarLoadListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public void a(String imageUri, View view) {
    }

    public void b(String imageUri, View view) {
    }

    public void a(String imageUri, View view, com.a.a.b.a.a_2 reason) {
    }

    // Caches the loaded avatar bitmap on disk
    public void a(String imageUri, View view, Bitmap bitmap) {
        FileCacheManager.getInstance().saveBitmap(imageUri, AppState.INSTANCE.imageDir, bitmap);
    }
}
