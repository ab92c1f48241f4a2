// Stand-in for the Baidu map SDK's popup: shows the bitmap above its point on the map; a click on it
// reaches the listener.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {

	private final MapView mapView;
	private final ImageView view;

	public PopupOverlay(MapView mapView, final PopupClickListener listener) {
		this.mapView = mapView;
		view = new ImageView(mapView.getContext());
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClickedPopup(0);
			}
		});
	}

	public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
		view.setImageBitmap(bitmap);
		Point p = mapView.getProjection().toPixels(point);
		view.setX(p.x - bitmap.getWidth() / 2);
		view.setY(p.y - yOffset - bitmap.getHeight());
		mapView.addView(view);
	}

	public void hidePop() {
		mapView.removeView(view);
	}
}
