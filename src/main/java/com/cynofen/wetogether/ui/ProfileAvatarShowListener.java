/*
 * Shows the user's avatar in the preview view. It makes the view visible, resolves the avatar to
 * its local cache path under AppState's image directory, and has the activity's image loader draw
 * it with the activity's display options.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.FileCacheManager;

class ProfileAvatarShowListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.previewView.setVisibility(View.VISIBLE);
        String avatarURL = FileCacheManager.getInstance().getLocalImagePath(this.activity.user.getAvatar(), com.cynofen.wetogether.common.AppState.INSTANCE.imageDir);
        this.activity.imageLoader.displayImage(avatarURL, this.activity.previewView, this.activity.displayOptions);
    }
    
    ProfileAvatarShowListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
