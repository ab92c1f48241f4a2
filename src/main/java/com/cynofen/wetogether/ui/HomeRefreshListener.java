package com.cynofen.wetogether.ui;

import com.cynofen.wetogether.widget.PullToRefreshListener;

/**
 * Pull-to-refresh handler: a pull down from the top makes a fresh request, a pull up from the end
 * loads the next page.
 */
class HomeRefreshListener implements PullToRefreshListener
{
    final HomeActivity activity;
    HomeRefreshListener(HomeActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onRefresh() {

        if (activity.activityListView.isAtTop())
        {
            // The end date is reset before the request so the query covers up to the current time.
            activity.queryParams.refreshEndDate();
            activity.requestActivityList();
        }
        else
        {
            // Any pull while the list is not at the top loads the next page instead of refreshing.
            activity.loadMore();
        }
    }
}
