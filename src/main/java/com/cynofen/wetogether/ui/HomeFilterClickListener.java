/*
 * Packs the current query's type, acid and date range into a bundle and starts screen 10 through
 * AppState with request code 1, so that screen can begin from the active values.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

class HomeFilterClickListener implements View.OnClickListener
{
    final HomeActivity activity;
    HomeFilterClickListener(HomeActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();

        bundle.putInt("type", activity.queryParams.type);
        bundle.putInt("acid", activity.queryParams.acid);
        // lastId goes under the activityStartDate key, the same key ActivityListLoadTask uses when
        // sending it to the server.
        bundle.putString("activityStartDate", activity.queryParams.lastId);
        bundle.putString("activityEndDate", activity.queryParams.endDate);

        AppState.INSTANCE.startActivityForResult(10, bundle,1);
        return;
    }
}
