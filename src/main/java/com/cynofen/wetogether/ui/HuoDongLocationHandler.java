/*
 * Waits for message 1 on the main thread. When LocationHelper has a location, it copies the
 * coordinates into the activity's pageRequest and starts a HuoDongLoadTask with that request.
 * Other message codes are ignored. A missing location only logs an error, so no load starts.
 */
package com.cynofen.wetogether.ui;

import android.os.Handler;
import android.os.Message;

import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.QueryParams;

class HuoDongLocationHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Location location = LocationHelper.getInstance().location;
            if (location != null) {
                Logger.info("MineHuoDongActivity", "handlemessage:MSG_FRESH_ADDRESS location not null");
                // Copied field to field, as Home's LocationMessageHandler does; HuoDongLoadTask
                // sends the latitude field as "ulongitude" and the longitude field as "ulatitude".
                this.activity.pageRequest.longitude = location.getLongitude();
                this.activity.pageRequest.latitude = location.getLatitude();
                HuoDongLoadTask task = new HuoDongLoadTask(this.activity);
                // The shared pageRequest object is passed as is, so the task reads the coordinates
                // just set together with the activity's current paging fields.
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
