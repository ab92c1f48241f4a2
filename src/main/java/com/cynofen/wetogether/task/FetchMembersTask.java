/*
 * Requests an activity's member list for the given activity id and username and returns a
 * CategoryList.
 */
package com.cynofen.wetogether.task;

import com.cynofen.wetogether.data.model.CategoryList;

import java.util.HashMap;

import org.json.JSONException;

public class FetchMembersTask extends BackgroundTask{
    private String activityId = null;
    private String username = null;
    
    public FetchMembersTask(String activityId, String username) {
        this.activityId = activityId;
        this.username = username;
    }
    
    protected CategoryList fetchActivityUser(Void... params) {
		HashMap<String, String> mp = new HashMap<String, String>();
		mp.put("activityID", activityId);
		mp.put("username", username);
		CategoryList users = null;
		try {
			users = getApi().getActivityMemberList(mp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return users;
	}
    
    @Override
    protected Object runInBackground(Object... params) {
        return fetchActivityUser();
    }
}
