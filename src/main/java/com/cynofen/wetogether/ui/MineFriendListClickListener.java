package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen {@code 19} with {@code isblack = 0} through
 * {@link AppState} when the "My Friends" item is clicked.
 */
class MineFriendListClickListener implements View.OnClickListener {

    final MineActivity activity;

    MineFriendListClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Opens the same screen 19 as the blocked list; only isblack differs (0 here, 1 there).
        bundle.putInt("isblack", 0);
        AppState.INSTANCE.startActivity(19, bundle);
    }
}
