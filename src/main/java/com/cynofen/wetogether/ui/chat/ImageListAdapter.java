/*
 * Shows drawable resources in an AdapterView, one chat_face_grid_tem cell per entry. The list must
 * hold Integer resource ids and is kept as passed rather than copied. Each cell's ImageView is
 * found once and cached in an ImageViewHolder tag. getItem and getItemId both return the position.
 */
package com.cynofen.wetogether.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cynofen.wetogether.R;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {
	
	private List items;
	
	private LayoutInflater inflater;
	
	public ImageListAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.chat_face_grid_tem,null);
			ImageView imv = (ImageView)convertView.findViewById(R.id.image);
			holder = new ImageViewHolder();
			holder.imageView = imv;
			convertView.setTag(holder);
		}else {
			holder = (ImageViewHolder)convertView.getTag();
		}
		// A non-Integer entry throws ClassCastException here, and a null entry throws
		// NullPointerException.
		holder.imageView.setImageResource(((Integer)items.get(position)).intValue());
		return convertView;
	}
}
