/*
 * Opens the version history page when clicked. It picks the Chinese or English URL from the
 * activity's isChinese flag, loads that URL into the activity's WebView, then makes the WebView
 * visible.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class AboutVersionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        String url;
        if (this.activity.isChinese) {
            url = "http://updates.example/versions.html";
        } else {
            url = "http://updates.example/versions_en.html";
        }
        this.activity.webView.loadUrl(url);
        this.activity.webView.setVisibility(View.VISIBLE);
    }
    
    AboutVersionClickListener(AboutActivity activity) {
        super();
        this.activity = activity;
    }
    
    final AboutActivity activity;
}
