/*
 * Hides the profile screen's avatar preview when clicked, undoing ProfileAvatarShowListener, which
 * makes the same view visible.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class ProfileAvatarHideListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.previewView.setVisibility(View.GONE);
    }
    
    ProfileAvatarHideListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
