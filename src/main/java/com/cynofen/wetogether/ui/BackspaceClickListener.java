/*
 * On each click, deletes from the end of ChatActivity's input text: a trailing emoticon tag of
 * letters in square brackets goes as one unit, and otherwise one character goes.
 */
package com.cynofen.wetogether.ui;

import android.text.Editable;
import android.view.View;

class BackspaceClickListener implements View.OnClickListener {
    final ChatActivity activity;

    BackspaceClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Editable editable = this.activity.inputText.getText();
        String text = editable.toString();
        if(text != null) {
            // A trailing emoticon tag such as [name] is removed as a whole
            if(text.matches(".*\\[[a-zA-Z]+\\]$")) {
                // For "hi[smile]", lastIndexOf finds '[' at index 2 and the delete spans 2 to 9,
                // leaving "hi"; a tag such as "[a1]" does not match and goes one character at a
                // time.
                int tagStart = text.lastIndexOf('[');
                editable.delete(tagStart, text.length());
            } else if(text.length() > 0) {
                // Empty input matches neither branch and is left as is.
                editable.delete(text.length() - 1, text.length());
            }
        }

    }
}
