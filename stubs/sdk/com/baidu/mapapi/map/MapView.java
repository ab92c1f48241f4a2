// Stand-in for the Baidu map SDK's map view: a plain view holding its controller and overlays; a drag
// moves the centre, a tap near a marker reaches its overlay's onTap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

	private final MapController controller = new MapController(this);

	private final List<Overlay> overlays = new ArrayList<Overlay>();

	private float lastX, lastY;

	private boolean dragged;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE8E4D8);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragged = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			dragged = true;
			controller.setCenter(getProjection().fromPixels(getWidth() / 2 - (int) (event.getX() - lastX),
					getHeight() / 2 - (int) (event.getY() - lastY)));
		} else if (event.getAction() == MotionEvent.ACTION_UP && !dragged) {
			tap((int) event.getX(), (int) event.getY());
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	private void tap(int x, int y) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			if (overlay instanceof ItemizedOverlay) {
				ItemizedOverlay itemized = (ItemizedOverlay) overlay;
				for (int i = 0; i < itemized.items.size(); i++) {
					Point p = getProjection().toPixels(itemized.items.get(i).point);
					if (Math.abs(p.x - x) < 48 && Math.abs(p.y - y) < 48) {
						itemized.onTap(i);
						return;
					}
				}
			}
		}
	}
}
