/*
 * Backs CityChooseActivity's list with one list of SimpleItem that holds either provinces or
 * cities, and setCities swaps that list and redraws. Rows are recycled through a CityViewHolder
 * kept in the view tag. Each row gets a grouped-cell background by its position and shows the
 * item's description while the activity's firstLoad flag is set, or its name otherwise.
 */
package com.cynofen.wetogether.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.SimpleItem;

import java.util.List;

class CityAdapter extends BaseAdapter {
    final CityChooseActivity activity;
    private List cities;
    private LayoutInflater inflater;

    public CityAdapter(CityChooseActivity activity, List cities) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.cities = cities;
    }

    public void setCities(List cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the element; the click listener reads items from the
        // activity's lists instead.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        CityViewHolder holder;
        if(convertView == null) {
            // Inflated without a parent, so layout params on the row XML's root are not applied.
            itemView = (LinearLayout)this.inflater.inflate(R.layout.list_item_city, (ViewGroup)null);
            holder = new CityViewHolder(this.activity);
            holder.cityName = (TextView)itemView.findViewById(R.id.tvCity);
            holder.layout = (LinearLayout)itemView;
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (CityViewHolder)convertView.getTag();
        }

        // Pick the background by position so the list looks like a grouped block
        int count = this.cities.size();
        // For 3 items, position 0 gets the top cell, 1 the middle and 2 the bottom; with 2 items
        // there is no middle cell, and a single item takes the single cell.
        if(count == 1) {
            holder.layout.setBackgroundResource(R.drawable.cell_single_selector);
        } else if(position == 0) {
            holder.layout.setBackgroundResource(R.drawable.cell_top_selector);
        } else if(count - 1 == position) {
            holder.layout.setBackgroundResource(R.drawable.cell_bottom_selector);
        } else {
            holder.layout.setBackgroundResource(R.drawable.cell_middle_selector);
        }

        SimpleItem item = (SimpleItem)this.cities.get(position);
        // firstLoad is true while provinces are shown.
        if(this.activity.firstLoad) {
            holder.cityName.setText(item.description);
        } else {
            holder.cityName.setText(item.name);
        }

        return itemView;
    }
}
