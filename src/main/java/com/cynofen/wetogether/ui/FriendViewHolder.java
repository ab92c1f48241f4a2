/*
 * Caches one friend row's views so MineFriendsAdapter can keep it in the row's tag and skip
 * repeated findViewById lookups when the row is reused.
 */
package com.cynofen.wetogether.ui;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    public FriendViewHolder(MineFriendsActivity activity) {
        this.activity = activity;
    }
    
    public ImageView avatarView;
    public ImageView statusIcon;
    public TextView nameView;
    public TextView subtitleView;
    public TextView countView;
    
    final MineFriendsActivity activity;
}
