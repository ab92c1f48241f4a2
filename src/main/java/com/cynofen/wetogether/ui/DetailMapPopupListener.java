package com.cynofen.wetogether.ui;

import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import com.cynofen.wetogether.common.Logger;

/**
 * Searches a driving route when the popup is clicked
 */
class DetailMapPopupListener implements PopupClickListener {

    final DetailMapActivity activity;

    DetailMapPopupListener(DetailMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedPopup(int index) {
        Logger.debug("DetailMapActivity", "onclick popup");
        MKPlanNode start = new MKPlanNode();
        // The GeoPoint constructor takes latitude then longitude; these Locations keep the
        // longitude in latitude (see LocationReceiver), so the getters are passed crosswise.
        start.pt = new GeoPoint(activity.userLocation.getLongitudeE6(), activity.userLocation.getLatitudeE6());
        MKPlanNode end = new MKPlanNode();
        end.pt = new GeoPoint(activity.activityLocation.getLongitudeE6(), activity.activityLocation.getLatitudeE6());
        // Driving policy 0 is set on each click before the search.
        activity.searchManager.setDrivingPolicy(0);
        activity.searchManager.drivingSearch(null, start, null, end);
        activity.showProgress();
    }

}
