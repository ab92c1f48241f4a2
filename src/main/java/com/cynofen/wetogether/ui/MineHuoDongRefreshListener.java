/*
 * Decides what a pull on the activity's refresh list means: at the top it reloads the first page,
 * and anywhere else it asks the activity to load more.
 */
package com.cynofen.wetogether.ui;

import com.cynofen.wetogether.widget.PullToRefreshListener;

class MineHuoDongRefreshListener implements PullToRefreshListener {
    @Override
    public void onRefresh() {
        if (this.activity.refreshListView.isAtTop()) {
            this.activity.loadFirstPage();
        } else {
            this.activity.loadMore();
        }
    }
    
    MineHuoDongRefreshListener(MineHuoDongActivity activity) {
        this.activity = activity;
    }
    
    final MineHuoDongActivity activity;
}
