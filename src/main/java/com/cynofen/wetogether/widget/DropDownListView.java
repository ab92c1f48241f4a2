package com.cynofen.wetogether.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list whose top is watched: the listener hears when the top comes into view by scrolling, and
 * again when the user pulls down on a list already at its top (once per pull).
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener, Runnable {

	private VisibilityListener dropDownListener;

	private boolean topVisible;

	private boolean pulled;

	private float downY;

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnDropDownListener(VisibilityListener listener) {
		this.dropDownListener = listener;
	}

	/**
	 * Top means item 0 is first and its top is not above the list padding; a list with no children
	 * counts as at its top.
	 */
	private boolean isTopShown() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// An empty adapter never counts as showing its top, so an empty list does not report true.
		boolean shown = totalItemCount > 0 && isTopShown();
		if (shown != topVisible) {
			topVisible = shown;
			// Told after the layout that scrolled, as the listener may change the list.
			removeCallbacks(this);
			post(this);
		}
	}

	public void run() {
		if (dropDownListener != null) {
			dropDownListener.onVisibilityChanged(topVisible);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each new press clears the flag, so a pull reports at most once per gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulled = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !pulled && event.getY() - downY > 50
				&& isTopShown() && dropDownListener != null) {
			pulled = true;
			// topVisible is left as it was, so a pull can report true while the top was already
			// shown.
			dropDownListener.onVisibilityChanged(true);
		}
		return super.onTouchEvent(event);
	}
}
