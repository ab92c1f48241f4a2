package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

/**
 * Submits status code {@code 2} for the member at the given position.
 *
 * <p>Triggers {@link UpdateMemberStatusTask} with status code {@code 2}.</p>
 */
class DisableMemberDialogListener implements DialogInterface.OnClickListener {

    final JoinMemberActivity activity;
    private final int position;

    DisableMemberDialogListener(JoinMemberActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /** Starts {@link UpdateMemberStatusTask} with status 2. */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Params are {position, status}, the order UpdateMemberStatusTask reads them in; the
        // dialog button index is ignored.
        new UpdateMemberStatusTask(activity).execute(
                new Integer[]{position, 2});
    }
}
