package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

/**
 * Submits status code {@code 1} for the member at the given position.
 *
 * <p>Triggers {@link UpdateMemberStatusTask} with status code {@code 1}.</p>
 */
class EnableMemberDialogListener implements DialogInterface.OnClickListener {

    final JoinMemberActivity activity;
    private final int position;

    EnableMemberDialogListener(JoinMemberActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /** Starts {@link UpdateMemberStatusTask} with status 1. */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Params are {position, status}, the order UpdateMemberStatusTask reads them in; the
        // dialog button index is ignored.
        new UpdateMemberStatusTask(activity).execute(
                new Integer[]{position, 1});
    }
}
