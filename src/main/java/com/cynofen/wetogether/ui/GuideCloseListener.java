/*
 * Close button for the guide: asks AppState to start screen 0 with no extras, then finishes the
 * guide so back does not return to it.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

class GuideCloseListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideCloseListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        AppState.INSTANCE.startActivity(0, null);
        activity.finish();
    }
}
