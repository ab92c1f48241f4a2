/*
 * When a finger lifts off the map and the activity's type is not 2, computes the centre of the map
 * view in its parent's coordinates and passes it to locateByPixel.
 */
package com.cynofen.wetogether.ui;

import android.view.MotionEvent;
import android.view.View;

import com.cynofen.wetogether.common.Logger;

class HDMapTouchListener implements View.OnTouchListener
{
    final HDMapActivity activity;
    HDMapTouchListener(HDMapActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            //屏幕固定，所以移动地图来确定当前位置
            if (activity.type!=2)
            {
                Logger.info("HDMapActivity","更新位置");
                // For example, left 0 and width 720 give x 360, and bottom 1000 and height 800
                // give y 600.
                int x= activity.mapView.getLeft() + activity.mapView.getWidth()/2;
                int y= activity.mapView.getBottom() - activity.mapView.getHeight()/2;
                Logger.info("HDMapActivity","x:" + x + " y:" + y);
                activity.locateByPixel(x, y);
            }
        }
        // Returning false leaves the event unconsumed, so the map view still receives the touch.
        return false;
    }
}
