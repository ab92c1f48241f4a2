/*
 * Acts only on a choice that differs from the preselected index. It sets the activity's
 * requestCode to 12, closes the dialog and starts a ProfileUpdateTask with "1" for index 0 or "2"
 * otherwise. For example, a user with sex 2 starts at index 1, so tapping index 0 sends "1".
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.common.Logger;

class ProfileGenderChoiceListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != this.owner.selectedGender) { // 与之前不一致才处理
            this.owner.activity.requestCode = 12;
            String value;
            if (which == 0) {
                value = String.valueOf(1);
                Logger.info("MineProfileActivity", "选择性别:男");
            } else {
                value = String.valueOf(2);
                Logger.info("MineProfileActivity", "选择性别:女");
            }
            dialog.dismiss();
            ProfileUpdateTask task = new ProfileUpdateTask(this.owner.activity);
            task.execute(value);
        }
    }
    
    ProfileGenderChoiceListener(ProfileGenderClickListener owner) {
        super();
        this.owner = owner;
    }
    
    final ProfileGenderClickListener owner;
}
