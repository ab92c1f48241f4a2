package com.cynofen.wetogether.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not attached to a window (a popup layout) into a bitmap of its own size.
 */
public class BitmapUtils {

	public static Bitmap captureView(View view) {
		// UNSPECIFIED lets the view take its preferred size. A zero measured width or height makes
		// createBitmap throw.
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		// Layout must run before draw, or the children have no positions.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
				view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
