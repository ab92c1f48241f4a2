package com.cynofen.wetogether.ui;

import android.os.Handler;
import android.os.Message;

import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.QueryParams;

/**
 * On message 1, copies the current location into the page request and starts a new load; other
 * message codes are ignored.
 */
class HuoDongLocationHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Location location = LocationHelper.getInstance().service;
            if (location != null) {
                Logger.info("MineHuoDongActivity", "handlemessage:MSG_FRESH_ADDRESS location not null");
                // Latitude goes into the longitude field and longitude into the latitude field.
                // HuoDongLoadTask swaps them back when it builds the request, so the two must be
                // changed together.
                this.activity.pageRequest.longitude = location.getLatitude();
                this.activity.pageRequest.latitude = location.getLongitude();
                HuoDongLoadTask task = new HuoDongLoadTask(this.activity);
                task.execute(new QueryParams[] {this.activity.pageRequest});
            } else {
                Logger.error("MineHuoDongActivity", "handlemessage:MSG_FRESH_ADDRESS location failure");
            }
        }
    }
    
    HuoDongLocationHandler(MineHuoDongActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineHuoDongActivity activity;
}
