/*
 * Stores the chosen subtype position, shows its label and closes the dialog.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

class PostSubTypeSelectListener implements android.content.DialogInterface.OnClickListener {
    final PostActivity host;

    PostSubTypeSelectListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onClick(DialogInterface dialogInterface, int whichButton) {
        // whichButton is used as an index into subTypeItems; the submit listener later sends it
        // plus one.
        host.selectedSubTypeIndex = whichButton;
        host.subTypeText.setText(host.subTypeItems[host.selectedSubTypeIndex]);
        dialogInterface.dismiss();
    }
}
