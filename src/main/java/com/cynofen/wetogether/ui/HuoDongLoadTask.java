/*
 * Loads one page of the user's activities off the main thread and merges it into
 * MineHuoDongActivity. The background step turns the QueryParams into request fields, calls
 * ServerApi, and on success stamps each item with the current user's uid or an empty string. The
 * main-thread step ends the pull-to-refresh. It then replaces the list for the first page or
 * appends to it for later pages, refreshes the adapter, and turns failures into toasts.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.QueryParams;

import java.util.HashMap;

class HuoDongLoadTask extends AsyncTask {
    protected CategoryList requestActivities(QueryParams... queryParams) {
        QueryParams queryParam = queryParams[0];
        HashMap<String, String> params = new HashMap<String, String>();
        
        // The latitude field goes out as "ulongitude" and the longitude field as "ulatitude", as in
        // ActivityListLoadTask.
        params.put("ulongitude", String.valueOf(queryParam.latitude));
        params.put("ulatitude", String.valueOf(queryParam.longitude));
        // The keyword field is sent as userID and the city field as isMaster.
        params.put("userID", queryParam.keyword);
        params.put("isMaster", queryParam.city);
        params.put("order", String.valueOf(queryParam.sortOrder));
        // start and rows select the page; start 0 marks the first page, which onActivitiesLoaded
        // also checks.
        params.put("start", String.valueOf(queryParam.start));
        params.put("rows", String.valueOf(queryParam.row));
        
        ServerApi api = new ServerApi();
        CategoryList list = api.getActivityListByUserId(params);
        
        if (list != null && list.kind == 1) {
            if (list.categories != null) {
                int size = list.categories.size();
                for (int i = 0; i < size; i ++) {
                    HuoDong item = (HuoDong)list.categories.get(i);
                    // Items whose shareUrl is "1" get the current user's uid in both startTime and
                    // address; all other items get empty strings.
                    if (item.shareUrl.equals("1")) {
                        item.setStartTime(this.activity.user.getUid());
                        item.setAddress(this.activity.user.getUid());
                    } else {
                        item.setStartTime("");
                        item.setAddress("");
                    }
                }
            }
        }
        
        return list;
    }
    
    protected void onActivitiesLoaded(CategoryList result) {
        // Runs first so the refresh indicator stops on every outcome, failures included.
        this.activity.refreshListView.onRefreshComplete();
        if (result != null) {
            if (result.kind == 1) {                
                Logger.info("MineHuoDongActivity", "请求活动成功");
                this.activity.logResult(result);
                
                // Page start 0 replaces items with the new list. Any other start appends to the
                // current list, so items must already be set.
                if (this.activity.pageRequest.start == 0) { // 第一页
                    Logger.info("MineHuoDongActivity", "重置活动列表 长度=" + result.categories.size());
                    this.activity.items = result.categories;
                    this.activity.adapter.notifyDataSetChanged();
                } else if (this.activity.pageRequest.start != 0) { // 第一页以外的其它页
                    Logger.info("MineHuoDongActivity", "添加活动  长度=" + result.categories.size());
                    this.activity.items.addAll(result.categories);
                    this.activity.adapter.notifyDataSetChanged();
                }
            } else if (result.title != null) {
                AppState.INSTANCE.showToast(result.title);
            }
        } else {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.ErrorNetwork));
        }
        
        super.onPostExecute(result);
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because HuoDongLocationHandler passes a QueryParams array, and the
        // varargs call hands that array through unwrapped.
        return requestActivities((QueryParams[])params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        onActivitiesLoaded((CategoryList)result);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    
    HuoDongLoadTask(MineHuoDongActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineHuoDongActivity activity;
}
