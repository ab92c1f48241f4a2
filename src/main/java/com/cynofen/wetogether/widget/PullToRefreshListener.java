package com.cynofen.wetogether.widget;

/**
 * Told when the user releases a pull on a PullToRefreshListView; the view's isAtTop() says whether
 * the pull came down from the top (refresh) or up from the bottom (more).
 */
public interface PullToRefreshListener {
	/**
	 * Not called again until onRefreshComplete() ends the current load.
	 */
	void onRefresh();
}
