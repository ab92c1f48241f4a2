/*
 * Close button handler that finishes the feedback screen without sending anything.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
