/*
 * Fetches the activity category list in the background, caches its raw JSON under CategoryAll's
 * key when kind is 1, and then logs the outcome on the UI thread. doInBackground hands off to
 * loadCategories and onPostExecute to showCategories. No view is changed.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.common.Logger;

class CategoryLoadTask extends AsyncTask<Void,Void,CategoryList>
{
    final HomeActivity activity;
    CategoryLoadTask(HomeActivity activity)
    {
        this.activity=activity;
    }

    protected CategoryList loadCategories(Void... voids) {

        ServerApi api = new ServerApi();
        CategoryList result= api.getActivityCategory();
        // Only a result with kind 1 is written, so a failed fetch never overwrites an earlier
        // cached copy.
        if (result!=null && result.kind==1)
        {
            //缓存分类
            FileCache.writeCache(result.rawJson,CategoryAll.getCacheKey());
        }
        return result;
    }

    protected void showCategories(CategoryList result) {


        if (result!=null)
        {
            if (result.kind==1)
            {

                Logger.info("HomeActivity","category:" +  result.toString());
            }
            else
            {
                // A failure whose title is null is not logged.
                if (result.title!=null)
                    Logger.error("HomeActivity",result.title);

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
    protected CategoryList doInBackground(Void... voids) {
        return loadCategories(voids);
    }

    @Override
    protected void onPostExecute(CategoryList result) {
        showCategories(result);
    }


}
