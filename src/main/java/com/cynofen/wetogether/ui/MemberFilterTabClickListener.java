package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;

/**
 * Handles tab selection changes in the "All / Left / Joined" filter bar.
 *
 * <p>Each tab click updates {@link JoinMemberActivity#selectedPosition},
 * notifies the adapter to refresh the grid, and closes the action dialog.</p>
 */
class MemberFilterTabClickListener implements View.OnClickListener {

    final JoinMemberActivity activity;

    public MemberFilterTabClickListener(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /** Updates the active filter tab and dismisses the dialog. */
    @Override
    public void onClick(View view) {
        // The values 0, 1 and 2 are the tab codes that MemberListAdapter and
        // MemberItemClickListener switch on.
        switch (view.getId()) {
            case R.id.btn1:
                activity.selectedPosition = 0;
                activity.memberAdapter.notifyDataSetChanged();
                break;
            case R.id.btn2:
                activity.selectedPosition = 1;
                activity.memberAdapter.notifyDataSetChanged();
                break;
            case R.id.btn3:
                activity.selectedPosition = 2;
                activity.memberAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // Dismissed for every view, including unknown ids, which leave the filter unchanged.
        activity.actionDialog.dismiss();
    }
}
