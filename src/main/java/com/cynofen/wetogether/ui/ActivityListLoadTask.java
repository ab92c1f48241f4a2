/*
 * Runs on a background thread to fetch one page of activities for the home list, report the user's
 * position to the server, and cache the returned title text, then fills or extends the
 * HomeActivity list on the UI thread. doInBackground hands off to fetchActivities and
 * onPostExecute to showActivities, so the network and file work stay off the UI thread and all
 * view changes happen afterwards. The task reads and writes HomeActivity fields directly
 * (userInfo, queryParams, adapter, listView, activityListView), so the activity must have these
 * set before execute is called.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.QueryParams;
import com.cynofen.wetogether.ui.chat.ActivityListAdapter;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;

import java.util.HashMap;

class ActivityListLoadTask extends AsyncTask<QueryParams,Void,CategoryList>
{
    final HomeActivity activity;
    ActivityListLoadTask(HomeActivity activity)
    {
        this.activity=activity;
    }

    /**
     * Only the first element of params is used, so calling with no argument throws
     * ArrayIndexOutOfBoundsException. Numeric fields are turned into strings for the query map.
     * lastId and endDate go in unchanged and may be null.
     */
    protected CategoryList fetchActivities(QueryParams... params) {

        QueryParams param = params[0];
        HashMap<String,String> urlParams=new HashMap<String,String>();
        urlParams.put("ulongitude",String.valueOf(param.latitude));
        urlParams.put("ulatitude",String.valueOf(param.longitude));
        urlParams.put("type",String.valueOf(param.type));
        urlParams.put("acid",String.valueOf(param.acid));
        urlParams.put("start",String.valueOf(param.start));
        urlParams.put("rows",String.valueOf(param.row));
        urlParams.put("length",String.valueOf(param.length));
        urlParams.put("activityStartDate",param.lastId);
        urlParams.put("activityEndDate",param.endDate);


        ServerApi api = new ServerApi();

        CategoryList result=api.getActivityList(urlParams);

        // The list request and the location update are separate calls. A failed location update is
        // only logged and never changes the returned list.
        BaseResult baseResult=api.setUserLocation(String.valueOf(param.latitude),String.valueOf(param.longitude),activity.userInfo.getUid(),activity.userInfo.getLoginPassword());
        // A null response and code 0 both count as failure. Codes other than 0 and 1 are not
        // logged at all.
        if (baseResult==null || baseResult.code==0)
        {
            Logger.info("HomeActivity","更新位置失败");
        }
        else if (baseResult.code==1)
        {
            Logger.info("HomeActivity","更新位置成功");
        }


        // Caching needs kind 1 and a non-null category list. The key is built from
        // activity.queryParams rather than the param passed in, so both must describe the same
        // query.
        if (result!=null && result.kind==1 && result.categories!=null)
        {
            String cacheKey = activity.queryParams.buildQuery("hd");
            FileCache.writeCacheInDir(result.title,cacheKey,"huodong");
            // For the first page (start 0), the same text is also written under a fixed "back"
            // key, so that key always holds the latest first page.
            if (activity.queryParams.start == 0)
            {
                cacheKey=FileCache.buildCacheKey("back",new String[]{"hd"});
                FileCache.writeCacheInDir(result.title,cacheKey,"huodong");
            }
        }
        return result;
    }

    protected void showActivities(CategoryList result) {


        // The refresh indicator is stopped first so it ends on every outcome, including a null
        // result.
        activity.activityListView.onRefreshComplete();
        if (result!=null)
        {
            if (result.kind==1)
            {
                // There are three cases. With no adapter yet, one is created and attached. With
                // start 0, the items are replaced and the list scrolls to the top. With any other
                // start, the items are appended, as for a next page.
                if (activity.adapter==null)
                {
                    activity.adapter=new ActivityListAdapter(activity,result.categories);
                    activity.listView.setAdapter(activity.adapter);
                }
                else if (activity.queryParams.start == 0)
                {
                    activity.adapter.setItems(result.categories);
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setSelection(0);
                }
                else if (activity.queryParams.start != 0)
                {
                    activity.adapter.addItems(result.categories);
                    activity.adapter.notifyDataSetChanged();
                }


            }
            else
            {
                // A kind other than 1 is a server-side failure. Its title is shown and logged only
                // when present.
                if (result.title!=null)
                {
                    AppState.INSTANCE.showToast(result.title);
                    Logger.info("HomeActivity","获取活动失败:" + result.title);
                }

            }
        }
        else
        {
            // A null result is treated as a network error.
            AppState.INSTANCE.showToast(activity.getString(R.string.ErrorNetwork));
            Logger.info("HomeActivity","获取活动列表失败");

        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    protected CategoryList doInBackground(QueryParams... params) {
        return fetchActivities(params);
    }

    @Override
    protected void onPostExecute(CategoryList result) {
        showActivities(result);
    }

}
