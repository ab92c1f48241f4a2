package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen {@code 19} with {@code isblack = 1} through
 * {@link AppState} when the blocked-users item is clicked.
 */
class MineBlockedListClickListener implements View.OnClickListener {

    final MineActivity activity;

    MineBlockedListClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Opens the same screen 19 as the friend list; only isblack differs (1 here, 0 there).
        bundle.putInt("isblack", 1);
        AppState.INSTANCE.startActivity(19, bundle);
    }
}
