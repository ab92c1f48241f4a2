package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

class PostCategoryClickListener implements DialogInterface.OnClickListener {
    final PostActivity host;

    PostCategoryClickListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(DialogInterface dialogInterface, int whichButton) {
        host.selectedTypeIndex = whichButton;
        host.typeText.setText(host.typeItems[host.selectedTypeIndex]);
        dialogInterface.dismiss();
    }
}
