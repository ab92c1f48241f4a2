/*
 * Close button handler that finishes the activity detail screen.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class HDDetailCloseListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailCloseListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
