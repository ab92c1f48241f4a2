/*
 * Shows CategoryItem display names as one grouped block with a single highlighted row. Each row's
 * background depends on where the row sits (first, last or middle) and on whether it is the
 * selected index. setSelected redraws the list after changing that index.
 */
package com.cynofen.wetogether.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.CategoryItem;

import java.util.List;

public class SelectionAdapter extends BaseAdapter {
	/**
	 * 选择的序号
	 */
	private int selected;
	
	/**
	 * 最大序号
	 */
	private int lastIndex;
	
	/**
	 * listItems
	 */
	private List items;
	
	/**
	 * context
	 */
	private Context context;

	public SelectionAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		// Computed once from the list size at construction, so a list that later changes size
		// keeps the old last index.
		this.lastIndex = this.items.size() - 1;
		this.selected = 0;
	}
	
	/**
	 * 设置选中的序号
	 * @param index
	 */
	public void setSelected(int index){
		// No range check is made: an index outside 0 to size-1 leaves every row unhighlighted.
		this.selected = index;
		notifyDataSetChanged();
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
		SelectionViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_huodong_filter,null);
			TextView label = (TextView)convertView.findViewById(R.id.tvText);
			View root = convertView;
			
			holder = new SelectionViewHolder(this);
			holder.root = root;
			holder.label = label;
			
			convertView.setTag(holder);
		}else {
			holder = (SelectionViewHolder)convertView.getTag();
		}
		
		// The first-row check wins, so a one-item list draws position 0 with the top background.
		// With three items and selected 1, row 0 gets cell_top, row 1 gets cell_middle_c and row 2
		// gets cell_bottom.
		if(position == 0){
			if(selected == position){
				holder.root.setBackgroundResource(R.drawable.cell_top_c);
			}else {
				holder.root.setBackgroundResource(R.drawable.cell_top);
			}
		}else if(position == lastIndex) {
			if(selected == position){
				holder.root.setBackgroundResource(R.drawable.cell_bottom_c);
			}else {
				holder.root.setBackgroundResource(R.drawable.cell_bottom);
			}
		}else {
			if(selected == position){
				holder.root.setBackgroundResource(R.drawable.cell_middle_c);
			}else {
				holder.root.setBackgroundResource(R.drawable.cell_middle);
			}
		}
		
		CategoryItem item = (CategoryItem)items.get(position);
		holder.label.setText(item.getDisplayName());
		
		return convertView;
	}

	
}
