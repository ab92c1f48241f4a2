/*
 * Fetches the current user's friend list in the background and installs it in MineFriendsActivity.
 * A loading dialog appears only while friends is still empty, and onFriendsLoaded dismisses it
 * under the same check before any new list is installed. Result kind 1 replaces friends and
 * refreshes the adapter. Kind 10 and kind 0 only log, and a null result does nothing.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.CategoryList;

import java.util.HashMap;

import org.json.JSONException;

class MineFriendsLoadTask extends AsyncTask {
    protected CategoryList loadFriends(String... tips) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userID", this.activity.currentUser.getUid());
        params.put("isBlack", String.valueOf(this.activity.blackListMode));
        params.put("password", this.activity.currentUser.getPassword());
        
        ServerApi api = new ServerApi();
        CategoryList categories = null;
        try {
            // A JSON parse failure is printed and the task yields null, which onFriendsLoaded
            // passes over.
            categories = api.getFriendList(params, this.activity.currentUser.getUid());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return categories;
    }
    
    protected void onFriendsLoaded(CategoryList categories) {
        // Checked before friends is replaced, matching the onPreExecute check that decided whether
        // the dialog was shown.
        if (this.activity.friends.isEmpty()) {
            LoadingDialog.dismissLoading();
        }
        
        if (categories != null) {
            if (categories.kind == 10) {                
                Logger.info("MineFriendsActivity", "该用户没有好友");
            } else if (categories.kind == 0) { // 加载好友列表失败
                Logger.info("MineFriendsActivity", "获取好友列表失败");
            } else if (categories.kind == 1){
                Logger.info("MineFriendsActivity", "获取好友列表成功:" + categories.title);
                // A success with a null list leaves the current friends untouched.
                if (categories.categories != null) {
                    this.activity.friends = categories.categories;
                    this.activity.friendsAdapter.notifyDataSetChanged();
                }
            }
        }
        
        super.onPostExecute(categories);
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        // Execute arguments are ignored; the request reads everything from the activity's current
        // user.
        return loadFriends();
    }
    
    @Override
    protected void onPostExecute(Object result) {
        onFriendsLoaded((CategoryList)result);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.activity.friends.isEmpty()) {
            LoadingDialog.showLoading(this.activity, this.activity.getString(R.string.Loading));
        }
    }
    
    MineFriendsLoadTask(MineFriendsActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineFriendsActivity activity;
}
