/*
 * Opens the subtype choice dialog and hides the soft keyboard when the subtype field is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class PostSubTypePickerClickListener implements View.OnClickListener {
    final PostActivity host;

    PostSubTypePickerClickListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(View view) {
        host.showSubTypeDialog();
        host.hideSoftKeyboard();
    }
}
