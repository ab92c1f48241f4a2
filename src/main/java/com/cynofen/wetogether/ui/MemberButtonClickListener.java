package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.UserExtra;

/**
 * Handles clicks on the member action button.
 *
 * <p>Retrieves the member at the tagged position and triggers
 * {@link DeleteMemberTask}.</p>
 */
class MemberButtonClickListener implements View.OnClickListener {

    private static final String TAG = "JoinMemberActivity";

    final JoinMemberActivity activity;

    MemberButtonClickListener(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /** Starts {@link DeleteMemberTask} for the member at the event's tag. */
    @Override
    public void onClick(View view) {
        // MemberListAdapter sets this tag to the row position on the Left tab; a view without a
        // tag fails on unboxing.
        int position = (int) view.getTag();
        Logger.info(TAG, "\u6309\u94ae\u70b9\u51fb\uff0c\u4f4d\u7f6e:" + position);
        UserExtra userExtra = activity.members.get(position);
        // The order {position, uid, login uid} must match how DeleteMemberTask parses its params.
        new DeleteMemberTask(activity).execute(
                new String[]{String.valueOf(position), userExtra.getUid(), userExtra.getLoginUid()});
    }
}
