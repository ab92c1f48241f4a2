package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the project website in a browser.
 */
class OpenWebsiteClickListener implements View.OnClickListener {

    final AboutActivity activity;

    OpenWebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    /** Launches a VIEW intent with the project URL. */
    @Override
    public void onClick(View view) {
        final Uri url = Uri.parse("http://site.example");
        final Intent intent = new Intent(Intent.ACTION_VIEW, url);
        // If no app can handle the VIEW intent, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        activity.startActivity(intent);
    }
}
