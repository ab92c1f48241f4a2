package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.Category;
import com.cynofen.wetogether.data.model.ListResult;
import com.cynofen.wetogether.common.Logger;

/**
 * Fetches activity categories off the UI thread and caches them for offline use.
 */
class CategoryLoadTask extends AsyncTask<Void,Void,ListResult>
{
    final HomeActivity activity;
    CategoryLoadTask(HomeActivity activity)
    {
        this.activity=activity;
    }

    protected ListResult loadCategories(Void... voids) {

        ServerApi api = new ServerApi();
        ListResult result= api.getActivityCategory();
        // Only status 1 responses are cached, so a failed request never overwrites an earlier good
        // copy.
        if (result!=null && result.status==1)
        {
            //缓存分类
            FileCache.writeCache(result.rawJson,Category.getCacheKey());
        }
        return result;
    }

    /**
     * Results are only logged here; null means the request failed outright.
     */
    protected void showCategories(ListResult result) {


        if (result!=null)
        {
            if (result.status==1)
            {

                Logger.info("HomeActivity","category:" +  result.describe());
            }
            else
            {
                if (result.message!=null)
                    Logger.error("HomeActivity",result.message);

            }
        }
        else
        {
            Logger.error("HomeActivity","获取分类失败");

        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    protected ListResult doInBackground(Void... voids) {
        return loadCategories(voids);
    }

    @Override
    protected void onPostExecute(ListResult result) {
        showCategories(result);
    }


}
