/*
 * Back button handler for the about screen: if the web view is showing (0 is View.VISIBLE) it
 * hides it (8 is View.GONE), otherwise the screen finishes.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class AboutBackListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (this.activity.webView.getVisibility() == 0)
        {
            this.activity.webView.setVisibility(8);
            return;
        }
        this.activity.finish();
    }
}
