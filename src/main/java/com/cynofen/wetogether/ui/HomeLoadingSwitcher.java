/*
 * Hides the launcher layout and shows the content layout. Because it touches views, it must run on
 * the UI thread, for example when posted through a Handler.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class HomeLoadingSwitcher implements Runnable
{
    final HomeActivity activity;
    HomeLoadingSwitcher(HomeActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void run() {

        activity.launcherLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
