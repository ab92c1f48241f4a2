/*
 * Close button handler for the profile editor; finishing without setResult leaves the caller with
 * the default canceled result.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class EditProfileCloseListener implements View.OnClickListener {

    final EditProfileActivity activity;

    EditProfileCloseListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
