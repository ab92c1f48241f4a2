/*
 * Binds MineHuoDongActivity's items list of HuoDong records to list rows. Each row reuses a
 * recycled view and its HuoDongViewHolder, then fills the title, status icon, category, dates,
 * member text and distance from the record. The category name comes from the activity's
 * activityList and the text before it from the activity's cacheMap. A missing category or cacheMap
 * entry leaves that text empty. The adapter reads the activity's lists directly on every call, so
 * callers replace or extend items and then call notifyDataSetChanged.
 */
package com.cynofen.wetogether.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.CategoryItem;

import java.text.DecimalFormat;

class HuoDongAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private DecimalFormat distanceFormat;
    
    public HuoDongAdapter(MineHuoDongActivity activity) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Pattern "#.00" always prints two decimals, so 1.5 km is shown as "1.50".
        this.distanceFormat = new DecimalFormat("#.00");
    }
    
    @Override
    public int getCount() {
        // A null items list yields zero rows instead of throwing.
        return this.activity.items == null ? 0 : this.activity.items.size();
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
    public View getView(int position, View contentView, ViewGroup parent) {
        HuoDongViewHolder holder = null;
        // A null view means there is nothing to recycle, so the row is inflated, its views are
        // looked up once, and they are kept in the tag for later reuse.
        if (contentView == null) {
            contentView = this.inflater.inflate(R.layout.list_item_minehuodong, null);
            holder = new HuoDongViewHolder(this.activity);
            holder.titleView = (TextView)contentView.findViewById(R.id.tvSubject);
            holder.iconView = (ImageView)contentView.findViewById(R.id.ivActivityStatus);
            holder.dateView = (TextView)contentView.findViewById(R.id.tvHuoDongDate);
            holder.categoryView = (TextView)contentView.findViewById(R.id.tvCategory);
            holder.contentView = (TextView)contentView.findViewById(R.id.tvContent);
            holder.peopleView = (TextView)contentView.findViewById(R.id.tvMemberCount);
            holder.distanceView = (TextView)contentView.findViewById(R.id.tvDistance);
            contentView.setTag(holder);
        } else {
            holder = (HuoDongViewHolder)contentView.getTag();
        }
        
        HuoDong activityInfo = (HuoDong)this.activity.items.get(position);
        holder.titleView.setText(activityInfo.getDetail());
        holder.iconView.setVisibility(View.VISIBLE);
        switch (activityInfo.refreshStatus()) {
            case 0:
                holder.iconView.setImageResource(R.drawable.activity_status_notstart);
                break;
            case 1:
                holder.iconView.setImageResource(R.drawable.activity_status_starting);
                break;
            case 2:
                holder.iconView.setImageResource(R.drawable.activity_status_complete);
                break;
            default:
                // Hidden for unknown statuses; every row is made visible again above.
                holder.iconView.setVisibility(View.GONE);
                break;
        }
        
        String categoryName = "";
        if (this.activity.activityList != null) {
            try {
                // The fee field is parsed as a 1-based index into activityList, so fee "3" selects
                // index 2. A non-numeric fee or an out-of-range index throws; the error is logged
                // and the category stays empty.
                CategoryItem item = (CategoryItem)this.activity.activityList.get(Integer.valueOf(activityInfo.fee).intValue() - 1);
                categoryName = item.getDisplayName();
            } catch (Exception e) {
                Logger.error("MineHuoDongActivity", "分类不存在:" + activityInfo.fee + "\nmessage:" + e.getMessage());
            }
        }
        // The likeCount value, as a string, is the cacheMap key. With no entry and no category,
        // the text is a single space.
        String dateStr = (String)this.activity.cacheMap.get(String.valueOf(activityInfo.getLikeCount()));
        if (dateStr == null) dateStr = "";
        holder.categoryView.setText(dateStr + " " + categoryName);
        holder.dateView.setText(activityInfo.getPublishDate());
        holder.contentView.setText(activityInfo.getEndTimeText());
        
        holder.peopleView.setText(activityInfo.getCreatorId() + "/" + activityInfo.getCreatorNick());
        holder.distanceView.setText(activityInfo.getCreatorAvatar());
        // Replaces the raw text set above. Values under 100 show "100m", values under 1000 show
        // the double as it is (250 gives "250.0m"), and larger values show kilometres (1534 gives
        // "1.53km"). Text that cannot be parsed also shows "100m".
        try {
            double distance = Double.valueOf(activityInfo.creatorAvatar).doubleValue();
            if (distance < 100) {
                holder.distanceView.setText("100m");
            } else if (distance < 1000) {
                holder.distanceView.setText(distance + "m");
            } else {
                holder.distanceView.setText(this.distanceFormat.format(distance / 1000) + "km");
            }
        } catch (NumberFormatException e) {
            holder.distanceView.setText("100m");
        }
        
        Logger.info("xb", "标题:" + activityInfo.getDetail());
        Logger.info("xb", "日期:" + activityInfo.getStartTimeText());
        Logger.info("xb", "内容:" + activityInfo.getPublishDate());
        
        return contentView;
    }
    
    final MineHuoDongActivity activity;
}
