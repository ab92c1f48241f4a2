package com.cynofen.wetogether.ui;

import android.view.View;

class PostPickerTwoClickListener implements View.OnClickListener {
    final PostActivity host;

    PostPickerTwoClickListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(View view) {
        host.showSubTypeDialog();
        host.hideSoftKeyboard();
    }
}
