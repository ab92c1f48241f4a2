/*
 * Stores the chosen type position, shows its label from typeItems and closes the dialog. The
 * submit listener sends this index plus one.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

class PostTypeSelectListener implements DialogInterface.OnClickListener {
    final PostActivity host;

    PostTypeSelectListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(DialogInterface dialogInterface, int whichButton) {
        host.selectedTypeIndex = whichButton;
        host.typeText.setText(host.typeItems[host.selectedTypeIndex]);
        dialogInterface.dismiss();
    }
}
