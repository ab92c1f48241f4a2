/*
 * Flips userInfo's sex between 1 and 2 and then calls updateGender with the new value. Any value
 * other than 2, including an unset one, becomes 2.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class SexToggleListener implements View.OnClickListener
{
    final ImproveProfileActivity activity;
    SexToggleListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.userInfo.getSex() == 2)
        {
            activity.userInfo.setSex(1);
        }
        else
        {
            activity.userInfo.setSex(2);
        }
        activity.updateGender(activity.userInfo.getSex());
    }
}
