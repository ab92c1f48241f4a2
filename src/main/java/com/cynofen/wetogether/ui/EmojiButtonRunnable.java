/*
 * Toggles ChatActivity's emoji bar and swaps the emotion button's image to match: while the bar
 * shows, the button shows a keyboard image, and otherwise an emotion image.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;

class EmojiButtonRunnable implements Runnable {
    final EmojiButtonClickListener listener;

    EmojiButtonRunnable(EmojiButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        // Only VISIBLE counts as showing, so INVISIBLE and GONE both make the bar visible.
        if(this.listener.activity.bottomBar.getVisibility() == View.VISIBLE) {
            this.listener.activity.emotionButton.setBackgroundResource(R.drawable.send_emotion_btn);
            this.listener.activity.bottomBar.setVisibility(View.GONE);
        } else {
            this.listener.activity.emotionButton.setBackgroundResource(R.drawable.send_keyboard_btn);
            this.listener.activity.bottomBar.setVisibility(View.VISIBLE);
        }

    }
}
