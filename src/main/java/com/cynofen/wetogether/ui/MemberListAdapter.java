/*
 * Binds activity.members to rows of the join-member grid and shows different widgets according to
 * activity.selectedPosition. getView reuses rows through a MemberViewHolder stored as the view
 * tag. It fills in the name, distance and avatar, then sets the visibility of the distance, status
 * icon and action button for the active tab. Members and selectedPosition belong to
 * JoinMemberActivity, so changes to them show only after notifyDataSetChanged. The action button's
 * tag carries the row position to the shared activity.clickListener.
 */
package com.cynofen.wetogether.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.UserExtra;

/**
 * Adapter that populates the member grid view, adapting its layout
 * based on the active filter position.
 *
 * <ul>
 *   <li><strong>Position 0 (All):</strong> shows avatar, name, and distance.</li>
 *   <li><strong>Position 1 (Left):</strong> shows avatar, name, and
 *       a remove button.</li>
 *   <li><strong>Position 2 (Join):</strong> shows avatar, name, and
 *       a status icon.</li>
 * </ul>
 */
class MemberListAdapter extends BaseAdapter {

    LayoutInflater inflater;

    final JoinMemberActivity activity;

    public MemberListAdapter(JoinMemberActivity activity) {
        super();
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return activity.members.size();
    }

    /**
     * Returns the position, not the member, so callers that need the member must index
     * activity.members.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MemberViewHolder viewHolder;

        // Reuse or inflate the view and its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_joinmember, null);
            viewHolder = new MemberViewHolder(activity);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvUsername);
            viewHolder.distanceText = (TextView) convertView.findViewById(R.id.tvDistance);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.ivEvaluate);
            viewHolder.actionButton = (ImageButton) convertView.findViewById(R.id.btnManager);
            // The listener is attached only once, when the row is inflated; the row it acts on
            // comes from the button tag set in the tab 1 branch.
            viewHolder.actionButton.setOnClickListener(activity.clickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MemberViewHolder) convertView.getTag();
        }

        UserExtra member = activity.members.get(position);
        viewHolder.nameText.setText(member.getDisplayName());

        Location currentLocation = AppState.INSTANCE.getLocation();

        if (member.getUid().equals(activity.currentUser.getUid())) {
            // The current user always shows "0.0m", and location is not consulted.
            viewHolder.distanceText.setText("0.0m");
        } else {
            if (currentLocation != null) {
                // Passes the current location's longitude and latitude, followed by the member's
                // getRating() and getBalance() values, in that order.
                viewHolder.distanceText.setText(DateUtils.formatDistance(
                        currentLocation.longitude, currentLocation.latitude,
                        member.getRating(), member.getBalance()));
            } else {
                // Clearing the text matters because a recycled row would otherwise keep the
                // previous member's distance.
                viewHolder.distanceText.setText("");
            }
        }

        // The member's avatar value is mapped to a path under AppState's imageDir before the image
        // loader displays it.
        String avatarPath = FileCacheManager.getInstance()
                .getLocalImagePath(member.getAvatar(), AppState.INSTANCE.imageDir);
        activity.imageLoader.displayImage(avatarPath, viewHolder.avatar, activity.displayOptions);

        // Configure visibility based on the active filter tab.
        if (activity.selectedPosition == 0) {
            // "All" tab: hide status icon and remove button.
            viewHolder.actionButton.setVisibility(View.GONE);
            // Each tab branch sets all three widgets explicitly, because a recycled row may arrive
            // configured for another tab.
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.distanceText.setVisibility(View.VISIBLE);
        } else if (activity.selectedPosition == 2) {
            // "Join" tab: show the status icon for other members.
            viewHolder.distanceText.setVisibility(View.GONE);
            viewHolder.actionButton.setVisibility(View.GONE);

            if (member.getUid().equals(activity.currentUser.getUid())) {
                viewHolder.statusIcon.setVisibility(View.GONE);
            } else {
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                // An enabled member shows member_status_un whatever its count.
                if (member.isEnabled()) {
                    viewHolder.statusIcon.setImageResource(R.drawable.member_status_un);
                } else {
                    // A count of 1 maps to member_status_yes, 0 to member_status_un and anything
                    // else to member_status_no. For example, a count of 2, the status
                    // DisableMemberDialogListener submits, shows member_status_no.
                    int rating = member.getCount();
                    if (rating == 1) {
                        viewHolder.statusIcon.setImageResource(R.drawable.member_status_yes);
                    } else if (rating == 0) {
                        viewHolder.statusIcon.setImageResource(R.drawable.member_status_un);
                    } else {
                        viewHolder.statusIcon.setImageResource(R.drawable.member_status_no);
                    }
                }
            }
        } else if (activity.selectedPosition == 1) {
            // "Left" tab: show the remove button unless the member is enabled.
            viewHolder.distanceText.setVisibility(View.GONE);
            // The remove button appears only for members that are not enabled.
            if (!member.isEnabled()) {
                viewHolder.actionButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.actionButton.setVisibility(View.GONE);
            }
            // The tag is refreshed on every bind because holders are reused;
            // MemberButtonClickListener reads it to pick the member that DeleteMemberTask removes.
            viewHolder.actionButton.setTag(position);
            viewHolder.statusIcon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
