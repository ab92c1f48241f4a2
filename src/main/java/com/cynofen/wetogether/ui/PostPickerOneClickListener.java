package com.cynofen.wetogether.ui;

import android.view.View;

class PostPickerOneClickListener implements View.OnClickListener {
    final PostActivity host;

    PostPickerOneClickListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(View view) {
        host.showTypeDialog();
        host.hideSoftKeyboard();
    }
}
