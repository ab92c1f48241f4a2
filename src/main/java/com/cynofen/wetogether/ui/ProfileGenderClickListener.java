/*
 * Opens the single-choice gender dialog built from the SexMenu array. Sex 1 preselects index 0 and
 * any other value index 1. That index is stored in selectedGender, which
 * ProfileGenderChoiceListener compares with the tapped index, so it must be set before the dialog
 * shows.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.view.View;

import com.cynofen.wetogether.R;

class ProfileGenderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (this.activity.user.getSex() == 1) {
            this.selectedGender = 0;
        } else {
            this.selectedGender = 1;
        }
        
        new AlertDialog.Builder(this.activity)
          .setSingleChoiceItems(
            this.activity.getResources().getStringArray(R.array.SexMenu), 
            this.selectedGender,
            new ProfileGenderChoiceListener(this))
          .show();
    }
    
    ProfileGenderClickListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    int selectedGender;
    final MineProfileActivity activity;
}
