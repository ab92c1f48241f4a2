/*
 * Caches the single ImageView of an ImageListAdapter cell.
 */
package com.cynofen.wetogether.ui.chat;

import android.widget.ImageView;

class ImageViewHolder {
	ImageView imageView;
}
