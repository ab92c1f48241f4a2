// Stand-in for the Baidu map SDK's marker overlay; it keeps its items, and a tap on the map reaches onTap.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay extends Overlay {

	final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	protected boolean onTap(int index) {
		return true;
	}
}
