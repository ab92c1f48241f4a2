/*
 * Inserts the tapped emoticon into the chat input as its name text covered by an image span, so
 * the field shows the picture while its text stays the name.
 */
package com.cynofen.wetogether.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;

    EmojiItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String emotionName = (String)ChatActivity.emotionNames.get(position);
        // emotionNames and emotionIds are parallel lists indexed by the grid position.
        int emotionId = ((Integer)ChatActivity.emotionIds.get(position)).intValue();
        SpannableString spannable = new SpannableString(emotionName);
        Drawable drawable = this.activity.getResources().getDrawable(emotionId);
        // The bounds must be set, or the span's drawable has zero size and draws nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed right after the emoticon is not drawn as
        // part of it.
        spannable.setSpan(imageSpan, 0, emotionName.length(), 33);
        this.activity.inputText.append(spannable);
    }
}
