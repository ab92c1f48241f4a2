package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen {@code 17} through {@link AppState} when the item in
 * the {@link MineActivity} list is clicked.
 */
class MineProfileClickListener implements View.OnClickListener {

    final MineActivity activity;

    MineProfileClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Started without a request code, so MineActivity receives no result from screen 17.
        AppState.INSTANCE.startActivity(17, null);
    }
}
