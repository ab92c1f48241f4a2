/*
 * onInterceptTouchEvent takes a vertical drag away from the inner ListView once it passes 10
 * pixels at an end that mode allows. onTouchEvent then grows the header's top padding or the
 * footer's bottom padding by half the drag. The refreshing flag blocks new pulls and scroll-end
 * loads until onRefreshComplete clears it. atTop, set when a pull or load starts, picks which view
 * later touch events and isAtTop refer to.
 */
package com.cynofen.wetogether.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynofen.wetogether.R;

/**
 * A list with a header above and a footer below it. Pulling the list down at its top, or up at its
 * end, shows the header or footer; released far enough, it stays as "loading" and the listener's
 * onRefresh runs, with isAtTop() telling which end was pulled. Scrolling to the end also loads
 * more. onRefreshComplete() hides it again. The attribute mode (pullDownFromTop, pullUpFromBottom,
 * both; both when not given) says which ends can be pulled.
 */
public class PullToRefreshListView extends LinearLayout implements AbsListView.OnScrollListener {

	/**
	 * Bit flags tested with &, so the default 3 (1 | 2) enables both ends.
	 */
	private static final int PULL_DOWN_FROM_TOP = 1;
	private static final int PULL_UP_FROM_BOTTOM = 2;

	private final ListView listView;
	private final View header;
	private final View footer;
	private final int mode;
	/**
	 * 60 dp in pixels; the halved pull must exceed it. At density 2 that is 120 px, so the finger
	 * must travel more than 240 px.
	 */
	private final int releaseDistance;

	private PullToRefreshListener refreshListener;
	private boolean refreshing;
	/**
	 * Starts true, so before any pull isAtTop() reports the top.
	 */
	private boolean atTop = true;
	private float downY;
	/**
	 * Half the finger's travel since downY, never negative; reset to 0 after each release.
	 */
	private int pullDistance;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		releaseDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		footer = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		((ImageView) header.findViewById(R.id.pull_to_refresh_image)).setImageResource(R.drawable.pulltorefresh_down_arrow);
		((ImageView) footer.findViewById(R.id.pull_to_refresh_image)).setImageResource(R.drawable.pulltorefresh_up_arrow);
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		addView(header);
		// Height 0 with weight 1 gives the list all the room the header and footer leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		mode = a.getInt(R.styleable.PullToRefresh_mode, PULL_DOWN_FROM_TOP | PULL_UP_FROM_BOTTOM);
		if (a.hasValue(R.styleable.PullToRefresh_headerBackground)) {
			header.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_headerBackground));
			footer.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_headerBackground));
		}
		if (a.hasValue(R.styleable.PullToRefresh_headerTextColor)) {
			((TextView) header.findViewById(R.id.pull_to_refresh_text)).setTextColor(a.getColorStateList(R.styleable.PullToRefresh_headerTextColor));
			((TextView) footer.findViewById(R.id.pull_to_refresh_text)).setTextColor(a.getColorStateList(R.styleable.PullToRefresh_headerTextColor));
		}
		if (a.hasValue(R.styleable.PullToRefresh_adapterViewBackground)) {
			listView.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_adapterViewBackground));
		}
		a.recycle();
	}

	public ListView getRefreshableView() {
		return listView;
	}

	public void setOnRefreshListener(PullToRefreshListener listener) {
		this.refreshListener = listener;
	}

	/** Whether the last pull came down from the top (a refresh) rather than up from the end (more). */
	public boolean isAtTop() {
		return atTop;
	}

	/** Shows the header as loading, without calling the listener. */
	public void setRefreshing() {
		// The footer is hidden too, in case a load from the end was still showing.
		atTop = true;
		refreshing = true;
		footer.setVisibility(GONE);
		showState(header, R.string.pull_to_refresh_refreshing_label, true);
	}

	public void onRefreshComplete() {
		refreshing = false;
		pullDistance = 0;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	private void showState(View view, int label, boolean busy) {
		view.setVisibility(VISIBLE);
		// Clears the padding a pull left, so the loading state shows at its natural size.
		view.setPadding(0, 0, 0, 0);
		((TextView) view.findViewById(R.id.pull_to_refresh_text)).setText(label);
		view.findViewById(R.id.pull_to_refresh_progress).setVisibility(busy ? VISIBLE : GONE);
		view.findViewById(R.id.pull_to_refresh_image).setVisibility(busy ? GONE : VISIBLE);
	}

	private void startRefresh(boolean fromTop) {
		atTop = fromTop;
		refreshing = true;
		// The loading state is shown before the listener runs, so a listener that calls
		// onRefreshComplete at once hides it again.
		showState(fromTop ? header : footer, R.string.pull_to_refresh_refreshing_label, true);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private boolean isListAtTop() {
		// An empty list counts as at its top; otherwise the first item must be fully in view, its
		// top no higher than the top padding.
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	private boolean isListAtEnd() {
		// An empty list also counts as at its end, which is why onScrollStateChanged checks
		// getCount() > 0 before loading.
		int count = listView.getChildCount();
		return count == 0 || (listView.getLastVisiblePosition() == listView.getCount() - 1
				&& listView.getChildAt(count - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
			float dy = event.getY() - downY;
			// Returning true hands the rest of the gesture to onTouchEvent here instead of the
			// list, and atTop records which end is being pulled.
			if (dy > 10 && (mode & PULL_DOWN_FROM_TOP) != 0 && isListAtTop()) {
				atTop = true;
				return true;
			}
			if (dy < -10 && (mode & PULL_UP_FROM_BOTTOM) != 0 && isListAtEnd()) {
				atTop = false;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a load runs, the pull is ignored; the intercept step also skips moves then, so the
		// list keeps its gestures.
		if (refreshing) {
			return false;
		}
		View view = atTop ? header : footer;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Example: pulling from the top with downY 100 and the finger at 340 gives (340 - 100)
			// / 2 = 120. Pulling up flips the sign, so moving back past downY gives 0, not a
			// negative padding.
			pullDistance = (int) Math.max(0, (atTop ? 1 : -1) * (event.getY() - downY) / 2);
			if (atTop) {
				showState(header, pullDistance > releaseDistance ? R.string.pull_to_refresh_release_label
						: R.string.pull_to_refresh_pull_label, false);
				header.setPadding(0, pullDistance, 0, 0);
			} else {
				showState(footer, pullDistance > releaseDistance ? R.string.pull_to_refresh_release_up_lable
						: R.string.pull_to_refresh_pull_up_lable, false);
				footer.setPadding(0, 0, 0, pullDistance);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a release beyond releaseDistance starts a load; a shorter one hides the view
			// again, and a cancelled gesture counts as a release.
			if (pullDistance > releaseDistance) {
				startRefresh(atTop);
			} else {
				view.setVisibility(GONE);
			}
			pullDistance = 0;
			return true;
		}
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Reaching the end by scrolling starts a load from the end once scrolling stops, but only
		// with a non-empty list and no load running.
		if (scrollState == SCROLL_STATE_IDLE && !refreshing && (mode & PULL_UP_FROM_BOTTOM) != 0
				&& listView.getCount() > 0 && isListAtEnd()) {
			startRefresh(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
