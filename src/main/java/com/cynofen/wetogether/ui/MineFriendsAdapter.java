/*
 * Binds MineFriendsActivity's friends list of UserProfile records to rows showing a nickname, a
 * sex icon, an avatar and an info line. Rows are recycled through the FriendViewHolder kept in
 * each view's tag. Avatars load asynchronously through the activity's image loader, display
 * options and image cache. Their path is resolved by FileCacheManager under AppState's image
 * directory.
 */
package com.cynofen.wetogether.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.data.model.UserProfile;

class MineFriendsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    
    public MineFriendsAdapter(MineFriendsActivity activity) {
        super();
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }
    
    @Override
    public int getCount() {
        // There is no null check, so friends must be set, possibly to an empty list, before the
        // list asks for a count.
        return this.activity.friends.size();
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
        FriendViewHolder holder = null;
        if (contentView == null) {
            contentView = this.inflater.inflate(R.layout.list_item_minefriends, null);
            holder = new FriendViewHolder(this.activity);
            holder.avatarView = (ImageView)contentView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView)contentView.findViewById(R.id.tvUsername);
            holder.statusIcon = (ImageView)contentView.findViewById(R.id.ivSex);
            holder.subtitleView = (TextView)contentView.findViewById(R.id.tvDistance);
            holder.countView = (TextView)contentView.findViewById(R.id.tvUserInfo);
            contentView.setTag(holder);
        } else {
            holder = (FriendViewHolder)contentView.getTag();
        }
        
        UserProfile friend = (UserProfile)this.activity.friends.get(position);
        
        holder.nameView.setText(friend.getNickname());
        // Cleared on every bind so a recycled row never keeps earlier text.
        holder.subtitleView.setText("");
        
        // Sex 1 shows the male icon; any other value, including 0, shows the female one.
        if (friend.getSex().intValue() == 1) {
            holder.statusIcon.setImageResource(R.drawable.sex_user_male);
        } else {
            holder.statusIcon.setImageResource(R.drawable.sex_user_female);
        }
        
        // An empty avatar value falls back to the bundled default image without calling the
        // loader.
        if (StringUtil.isEmpty(friend.getAvatar())) {
            holder.avatarView.setImageResource(R.drawable.user_avatar);
        } else {
            String avatarURL = FileCacheManager.getInstance().getLocalImagePath(friend.getAvatar(), com.cynofen.wetogether.common.AppState.INSTANCE.imageDir);
            this.activity.imageLoader.displayImage(avatarURL, holder.avatarView, this.activity.displayOptions, this.activity.imageCache);
        }
        
        // Every row gets the same fixed values, 18 and "0", formatted into the
        // UserDetailUserInfoStr string.
        int count = 18;
        String str = this.activity.getString(R.string.UserDetailUserInfoStr);
        str = String.format(str, count, "0");
        holder.countView.setText(str);
        
        return contentView;
    }
    
    final MineFriendsActivity activity;
}
