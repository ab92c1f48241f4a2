/*
 * Shows a list dialog of the CameraMenu entries. The tapped index goes to the activity's shared
 * photoDialogListener, so the menu's order decides which photo source each entry starts.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.view.View;

import com.cynofen.wetogether.R;

class ProfilePhotoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        String[] types = this.activity.getResources().getStringArray(R.array.CameraMenu);
        
        new AlertDialog.Builder(this.activity)
          .setItems(types, this.activity.photoDialogListener)
          .show();
    }
    
    ProfilePhotoClickListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
