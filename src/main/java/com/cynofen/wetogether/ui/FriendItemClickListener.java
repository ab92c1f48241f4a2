/*
 * Turns a tap on a friend row into a request through AppState to open screen 15 with that friend's
 * account uid.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens the friend detail view when a friend list row is clicked.
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {

    final MineFriendsActivity activity;

    FriendItemClickListener(MineFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Row index i indexes activity.friends directly, and the uid travels under the key
        // "username".
        bundle.putString("username", activity.friends.get(i).getAccountUid());
        AppState.INSTANCE.startActivity(15, bundle);
    }
}
