/*
 * Finishes MineProfileActivity whenever the view it is attached to is clicked, closing the profile
 * screen.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class ProfileCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
    
    ProfileCloseListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
