/*
 * Binds a list of HuoDong records to list_item_huodong rows, with an ActivityViewHolder caching
 * each row's views. Callers fill the list through the constructor, through setItems (replace) or
 * through addItems (append). Both setters copy each record with clone() and then call
 * notifyDataSetChanged. getView maps the fields of the record at a position onto the row. The
 * avatar goes through the shared image loader, icons are chosen from numeric codes, and two label
 * maps loaded once in the constructor turn codes into category text.
 */
package com.cynofen.wetogether.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.TreatTypes;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Lists HuoDong entries, each stored as a clone of the one passed in.
 */
public class ActivityListAdapter extends BaseAdapter {
	/**
	 * Used only as the initial capacity of new backing lists; the lists grow past it freely.
	 */
	public final int pageSize = 20;
	/**
	 * Labels keyed by a record's likeCount; getView reads this for the first half of the category
	 * text.
	 */
	private HashMap nameMap;
	/**
	 * Names keyed by a record's fee; getView reads this for the second half of the category text.
	 */
	private HashMap categoryNames;
	
	private List items;
	private Context context;
	private DecimalFormat decimalFormat;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;
	
	
	public ActivityListAdapter(Context context) {
		this(context,null);
	}

	/**
	 * A non-null list is kept as given rather than cloned, unlike setItems and addItems; null
	 * starts an empty list.
	 */
	public ActivityListAdapter(Context context, List newItems) {
		this.context = context;
		if(newItems == null){
			items = new ArrayList(pageSize);
		}else {
			items = newItems;
		}
		nameMap= TreatTypes.getLabelMap();
		// Falls back to a freshly constructed CategoryAll when loadCached returns null.
		CategoryAll ca = CategoryAll.loadCached();
		if(null == ca) {
			ca = new CategoryAll();
		}
		this.categoryNames = ca.getCategoryMap();
		this.decimalFormat = new DecimalFormat("#.00");
		
		imageLoader = FileCacheManager.getInstance().getImageLoader();
		avatarOptions = FileCacheManager.getInstance().buildDisplayOptions(R.drawable.user_avatar, R.drawable.user_avatar, R.drawable.user_avatar, true,true);
	}

	/**
	 * Replaces the whole list with clones of newItems. A record whose clone() throws
	 * CloneNotSupportedException is logged and left out, so the list can end up shorter than
	 * newItems. A null argument leaves the list unchanged and triggers no refresh.
	 */
	public void setItems(List newItems) {
		if(newItems != null){
			items = null;
			items = new ArrayList(pageSize);
			for (Iterator iterator = newItems.iterator(); iterator.hasNext();) {
				HuoDong tmp = (HuoDong) iterator.next();
				try {
					items.add((HuoDong)tmp.clone());
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends clones of newItems after the current entries, skipping failed clones and ignoring
	 * null just as setItems does.
	 */
	public void addItems(List newItems){
		if(newItems != null) {
			if(items == null){
				items = new ArrayList(pageSize);
			}
			for (Iterator iterator = newItems.iterator(); iterator.hasNext();) {
				HuoDong tmp = (HuoDong) iterator.next();
				try {
					items.add((HuoDong)tmp.clone());
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityViewHolder holder = null;
		// Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
		// stored in its tag.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_huodong,null);
			
			holder = new ActivityViewHolder(this);
			holder.avatar = (ImageView)convertView.findViewById(R.id.ivAvatar);
			holder.name = (TextView)convertView.findViewById(R.id.tvUsername);
			holder.genderIcon = (ImageView)convertView.findViewById(R.id.ivSex);
			holder.age = (TextView)convertView.findViewById(R.id.tvAge);
			holder.credit = (TextView)convertView.findViewById(R.id.tvCredit);
			holder.subject = (TextView)convertView.findViewById(R.id.tvSubject);
			holder.content = (TextView)convertView.findViewById(R.id.tvContent);
			holder.category = (TextView)convertView.findViewById(R.id.tvCategory);
			holder.date = (TextView)convertView.findViewById(R.id.tvDate);
			holder.memberCount = (TextView)convertView.findViewById(R.id.tvMemberCount);
			holder.statusIcon = (ImageView)convertView.findViewById(R.id.ivActivityStatus);
			holder.distance = (TextView)convertView.findViewById(R.id.tvDistance);
			
			convertView.setTag(holder);
		}else {
			holder = (ActivityViewHolder)convertView.getTag();
		}
		
		HuoDong user = (HuoDong)items.get(position);
		// An empty imageUrl sets the default avatar, which also replaces a picture left from a
		// recycled row.
		if(!StringUtil.isEmpty(user.imageUrl)) {
			imageLoader.displayImage(user.imageUrl,holder.avatar, avatarOptions);
		}else {
			holder.avatar.setImageResource(R.drawable.user_avatar);
		}
		
		holder.name.setText(user.getPlace());
		// Capacity 1 picks the male icon and any other value, including 0, picks the female one.
		// getCapacity() is unboxed here, so a null would throw.
		if(user.getCapacity().intValue() == 1) {
			holder.genderIcon.setImageResource(R.drawable.sex_user_male);
		}else {
			holder.genderIcon.setImageResource(R.drawable.sex_user_female);
		}
		holder.age.setText(user.getDayIndex() + context.getString(R.string.SuffixAge));
		holder.credit.setText(context.getString(R.string.Credit) + ":" + user.getRemainingCount());
		holder.subject.setText(user.getDetail());
		holder.content.setText(user.getPublishDate());
		holder.distance.setText(user.getCreatorAvatar());
		
		// level
		holder.statusIcon.setVisibility(View.VISIBLE);
		// The icon was made visible first because a recycled row may have been hidden by the
		// default case. Status 0, 1 and 2 pick the not-started, in-progress and complete icons;
		// any other value hides the icon.
		switch (user.refreshStatus()) {
		case 0:
			holder.statusIcon.setImageResource(R.drawable.activity_status_notstart);
			break;
			
		case 1:
			holder.statusIcon.setImageResource(R.drawable.activity_status_starting);
			break;
			
		case 2:
			holder.statusIcon.setImageResource(R.drawable.activity_status_complete);
			break;

		default:
			holder.statusIcon.setVisibility(View.GONE);
			break;
		}
		
		// A key missing from either map becomes an empty string. A record whose likeCount is found
		// but whose fee is not therefore shows the label followed by one trailing space.
		String categoryName = (String)nameMap.get(user.likeCount);
		if(null == categoryName) {
			categoryName = "";
		}
		String category = (String)categoryNames.get(user.fee);
		if(null == category) {
			category = "";
		}
		
		holder.category.setText(categoryName + " " + category);
		holder.date.setText("");
		// Joins the two fields with a slash; values 3 and 10 show as 3/10.
		holder.memberCount.setText(user.creatorId + "/" + user.creatorNick);
		return convertView;
	}
}
