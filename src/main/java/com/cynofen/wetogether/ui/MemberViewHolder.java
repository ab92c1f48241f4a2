package com.cynofen.wetogether.ui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a single row in the join-member grid.
 *
 * <p>Holds references to the avatar, name, distance, status icon, and
 * action button so that {@link MemberListAdapter#getView} can reuse
 * inflated views without repeated {@code findViewById} calls.</p>
 */
class MemberViewHolder {

    /**
     * The adapter fills these right after inflation, before storing the holder as the view's tag.
     */
    public ImageView avatar;
    /** The member's display name. */
    public TextView nameText;
    /** Distance from the current user (hidden on non-"all" tabs). */
    public TextView distanceText;
    /** Status icon (green / red / gray). */
    public ImageView statusIcon;
    /** The "remove member" action button (shown only on the "left" tab). */
    public ImageButton actionButton;

    final JoinMemberActivity activity;

    MemberViewHolder(JoinMemberActivity activity) {
        this.activity = activity;
    }
}
