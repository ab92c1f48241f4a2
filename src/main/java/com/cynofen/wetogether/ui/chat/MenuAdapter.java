/*
 * Supplies the send-more menu grid from three parallel arrays holding an id, a title string
 * resource and an icon for each entry; there is one location entry. getCount reads menuIds, so all
 * three arrays must have the same length, or getView indexes past the shorter ones.
 */
package com.cynofen.wetogether.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;

public class MenuAdapter extends BaseAdapter {
	
	/**
	 * Each value is set as the id of its item's root view, so a click on that item can be
	 * identified through getId().
	 */
	private int[] menuIds = {4};
	private int[] menuTitles = {R.string.Location};
	private int[] menuIcons = {R.drawable.send_more_location};
	private Context context;
	private LayoutInflater inflater;
	
	public MenuAdapter(Context context) {
		this.context = context;
		this.inflater =  LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.menuIds.length;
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
		ViewGroup menuView = null;
		MenuViewHolder holder = null;
		if(convertView == null){
			menuView = (ViewGroup)this.inflater.inflate(R.layout.grid_item_sendmore, null);
			holder = new MenuViewHolder(this);
			holder.root = menuView;
			holder.icon = (ImageView)menuView.findViewById(R.id.ivImage);
			holder.title= (TextView)menuView.findViewById(R.id.menu_title);
			menuView.setTag(holder);
			convertView = menuView;
		}else {
			holder = (MenuViewHolder)convertView.getTag();
		}
		
		
		holder.icon.setImageResource(menuIcons[position]);
		holder.title.setText(this.context.getString(menuTitles[position]));
		holder.root.setId(menuIds[position]);
		
		return convertView;
	}

}
