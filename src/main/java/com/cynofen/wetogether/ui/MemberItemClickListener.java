package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.data.model.UserExtra;

/**
 * Handles list-item clicks in the join-member grid depending on the
 * current filter tab.
 *
 * <ul>
 *   <li><strong>All tab (0):</strong> opens the member's detail view.</li>
 *   <li><strong>Join tab (2):</strong> opens the rating dialog, unless the
 *       member is the current user or is not allowed to be rated.</li>
 * </ul>
 */
class MemberItemClickListener implements AdapterView.OnItemClickListener {

    final JoinMemberActivity activity;

    MemberItemClickListener(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /** Opens the detail screen on the all tab or the rating flow on the join tab. */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clicks on the Left tab (1) do nothing here; removal goes through the row's button
        // instead.
        if (activity.selectedPosition == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 10);
            bundle.putString("username", activity.members.get(i).getLoginUid());
            AppState.INSTANCE.startActivity(15, bundle);
        }
        // Rating flow on the "joined" tab.
        else if (activity.selectedPosition == 2) {
            UserExtra userExtra = activity.members.get(i);

            // This check comes first, so no one, host included, reaches the rating dialog from
            // their own row.
            if (userExtra.getUid().equals(activity.currentUser.getUid())) {
                // Users cannot rate themselves.
                activity.showMessage("不能评价自己");
            } else {
                // The host and member branches mirror each other: the same comparison blocks one
                // and allows the other.
                if (activity.isHost) {
                    // The host may only rate members.
                    if (activity.event.getStartTime().equals(userExtra.getUid())) {
                        activity.showMessage("只能评价活动成员");
                    } else {
                        activity.showConfirmDialog(i);
                    }
                } else {
                    // Members may only rate the host.
                    if (activity.event.getStartTime().equals(userExtra.getUid())) {
                        activity.showConfirmDialog(i);
                    } else {
                        activity.showMessage("只能评价发起人");
                    }
                }
            }
        }
    }
}
