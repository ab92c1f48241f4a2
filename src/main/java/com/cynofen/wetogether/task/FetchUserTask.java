/*
 * Loads a user profile either by username or by user id; the choice is fixed in the constructor.
 */
package com.cynofen.wetogether.task;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.User;

import java.util.HashMap;

import org.json.JSONException;

public class FetchUserTask extends BackgroundTask{

    private String userId = null;
    private String username = null;
    private boolean byUsername = false;
    
    public FetchUserTask(String identifier, boolean byUsername) {
        // Only the field for the chosen mode is set; the other stays null and is never sent.
        if(byUsername){
            this.username = identifier;
            this.byUsername = true;
        }else{
            this.userId = identifier;
            this.byUsername = false;
        }
    }

    protected User fetchUserProfile(Void... params) {
		HashMap<String, String> mp = new HashMap<String, String>();
		User user = null;
        try {
            // The mode picks both the request key (username or userID) and the ServerApi method. A
            // JSON failure is printed and null is returned.
            if (byUsername){
                mp.put("username", username);
                Logger.log("GetUserProfileTask", "获取用户信息:" + username);
                user = getApi().getUserProfileByUsername(mp);
            } else {
                mp.put("userID", userId);
                Logger.log("GetUserProfileTask", "获取用户信息:" + userId);
                user = getApi().getUserProfile(mp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
	}

    @Override
    protected Object runInBackground(Object... params) {
        return fetchUserProfile();
    }
}
