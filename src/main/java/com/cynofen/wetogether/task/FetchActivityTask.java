/*
 * Fetches one activity's detail through the shared ServerApi, sending the activity id and the
 * user's latitude and longitude as string parameters.
 */
package com.cynofen.wetogether.task;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.HuoDong;

import java.util.HashMap;

/**
 * Loads one activity's detail for the given id and the user's position, returning a HuoDong.
 */
public class FetchActivityTask extends BackgroundTask{

    private String activityId;
    private String longitude;
    private String latitude;

    public FetchActivityTask(String activityId, String longitude, String latitude) {
        this.activityId = activityId;
        this.longitude = longitude;
        this.latitude = latitude;
    }
    
    /**
     * The Void parameters are unused: every request value comes from the constructor, and
     * runInBackground ignores the params passed to execute.
     */
    protected HuoDong fetchActivityDetail(Void... params) {
    	HashMap<String, String> mp = new HashMap<String, String>();
		mp.put("activityid", activityId);
		mp.put("ulatitude", latitude);
		mp.put("ulongitude", longitude);
		Logger.log("GetHDDetailTask","id:" + activityId + " ulongitude:"+ longitude + " ulatitude:" + latitude);
		HuoDong act = getApi().getActivityDetail(mp);
		Logger.log("GetHDDetailTask","获取活动完成");
		return act;
	}
    
    @Override
    protected Object runInBackground(Object... params) {
        return fetchActivityDetail();
    }
}
