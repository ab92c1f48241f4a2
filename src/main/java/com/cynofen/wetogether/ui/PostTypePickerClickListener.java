/*
 * Opens the type choice dialog and hides the soft keyboard when the type field is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class PostTypePickerClickListener implements View.OnClickListener {
    final PostActivity host;

    PostTypePickerClickListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(View view) {
        host.showTypeDialog();
        host.hideSoftKeyboard();
    }
}
