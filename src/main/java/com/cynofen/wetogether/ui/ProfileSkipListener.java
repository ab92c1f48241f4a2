/*
 * Sets HomeActivity's static needRefresh flag and then starts screen 0 through AppState, leaving
 * the profile unsaved. The flag is set first so the started screen can already read it.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

class ProfileSkipListener implements View.OnClickListener
{
    final ImproveProfileActivity activity;
    ProfileSkipListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        HomeActivity.needRefresh = true;
        AppState.INSTANCE.startActivity(0, null);
        return;
    }
}
