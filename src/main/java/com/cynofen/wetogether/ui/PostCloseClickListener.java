/*
 * Finishes the post screen without posting when its close view is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class PostCloseClickListener implements View.OnClickListener {
    final PostActivity host;

    PostCloseClickListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(View view) {
        host.finish();
    }
}
