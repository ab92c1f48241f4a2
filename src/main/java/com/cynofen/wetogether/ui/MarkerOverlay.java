/*
 * Marker overlay for the detail map: tapping any item shows the screen's popup with the activity
 * location's name at its point, then lets the library's default tap handling run and return its
 * result.
 */
package com.cynofen.wetogether.ui;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;

class MarkerOverlay extends ItemizedOverlay
{
	final DetailMapActivity activity;

	public MarkerOverlay(DetailMapActivity activity, Drawable drawable, MapView mapview)
	{
		super(drawable, mapview);
		this.activity = activity;
	}

	@Override
	protected boolean onTap(final int i)
	{
		activity.showPopup(activity.activityLocation.name, activity.activityLocation.toGeoPoint());

		return super.onTap(i);
	}
}
