package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens the shared editor screen 18 with the current work. The "request" extra and the result
 * code are both 15 so the result can be told apart.
 */
class ProfileWorkEditListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putInt("request", 15);
        // The current work is sent under "data" so the editor starts from it. The interests editor
        // uses the same keys with 16.
        data.putString("data", this.activity.user.getWork());
        AppState.INSTANCE.startActivityForResult(18, data, 15);
    }
    
    ProfileWorkEditListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
