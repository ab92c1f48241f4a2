/*
 * Options button handler: shows the options dialog unless the activity's status is 2, in which
 * case the click does nothing.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class HDDetailOptionsListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailOptionsListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        if (this.activity.status != 2)
        {
            activity.showOptionsDialog();
        }
    }
}
