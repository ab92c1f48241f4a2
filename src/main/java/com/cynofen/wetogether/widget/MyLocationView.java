package com.cynofen.wetogether.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

/**
 * The map of the map screens. The popup shown over a marker is kept here, shared by every screen,
 * and a touch on the map that ends closes it; a tap on a marker then opens it anew.
 */
public class MyLocationView extends MapView {

	/**
	 * Static so every map screen closes the same popup; it stays null until a screen sets it.
	 */
	public static PopupOverlay popupOverlay;

	public MyLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the end of a touch closes it, whether the touch was a tap or a drag.
		if (event.getAction() == MotionEvent.ACTION_UP && popupOverlay != null) {
			popupOverlay.hidePop();
		}
		return super.onTouchEvent(event);
	}
}
