/*
 * Reacts to message 1 by reading the latest location from LocationHelper and storing it in
 * HomeActivity's static cachedLocation. When that location is not null, it copies longitude and
 * latitude into queryParams, saves a Location to AppState, and starts an ActivityListLoadTask with
 * those params. A null location is only logged, and other message codes are ignored.
 */
package com.cynofen.wetogether.ui;

import android.os.Handler;
import android.os.Message;

import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;

class LocationMessageHandler extends Handler
{
    final HomeActivity activity;
    LocationMessageHandler(HomeActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == 1)
        {
            boolean isFresh=false;

            // cachedLocation is overwritten even with null, so a failed fix clears the previous
            // value.
            HomeActivity.cachedLocation = LocationHelper.getInstance().location;

            if (HomeActivity.cachedLocation == null)
            {
                Logger.error("HomeActivity","handlemessage:MSG_FRESH_ADDRESS location failure");
            }
            else
            {
                Logger.info("HomeActivity","handlemessage:MSG_FRESH_ADDRESS location not null");
                isFresh=true;
            }

            if(isFresh)
            {
                activity.queryParams.longitude = HomeActivity.cachedLocation.getLongitude();
                activity.queryParams.latitude = HomeActivity.cachedLocation.getLatitude();
                Logger.info("HomeActivity", "定位(lon,lat):" + activity.queryParams.latitude + "/" +
                        activity.queryParams.longitude);
                AppState.INSTANCE.setLocation(new Location(HomeActivity.cachedLocation));
                // A new task is created for each message because an AsyncTask instance can execute
                // only once.
                new ActivityListLoadTask(activity).execute(activity.queryParams);
            }
        }

    }
}
