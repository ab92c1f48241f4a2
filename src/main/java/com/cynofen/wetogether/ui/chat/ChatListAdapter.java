/*
 * Turns chat messages into display rows for a chat list. Each message passes through
 * addMessageToList, which may first insert a time separator row. It then wraps the message in a
 * ChatItem with a side (received, sent or centered) and a display type derived from its content
 * type. addMessage appends one message, and setMessages puts a batch ahead of the current rows.
 * getView uses one chat_item_msg layout for every row, shows only its left, right or hint part,
 * and attaches click listeners that read view tags. lastMessage carries separator state between
 * calls, so the order of inserts matters.
 */
package com.cynofen.wetogether.ui.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserExtra;
import com.cynofen.wetogether.common.DateFormatter;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.model.ChatCommand;
import com.cynofen.wetogether.model.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * ChatItem rows in display order, time separators included.
	 */
	private List items;
	/**
	 * The message that most recently received a time separator. Later messages are compared with
	 * it, not with the message just before them.
	 */
	private ChatMessage lastMessage = null;
	private LayoutInflater inflater;
	
	private SessionUser currentUser;
	private DateFormatter timeFormatter;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions avatarOptions;
    private ImageLoader imageLoader;
    /**
     * Counts message rows only; separator rows are not included.
     */
    private int messageCount = 0;
    /**
     * Chooses how getView finds left-hand avatars; it is fixed at construction.
     */
    private int chatType = -1;
    private HashMap emojis;
    private ImageLoadingListener displayer;
    private User peer;
    /**
     * Group member records keyed by the value a message returns from getPlainAvatar(); they are
     * read only when chatType is 1.
     */
    private HashMap groupMembers;
    
    /**
     * One listener instance is shared by all rows and acts on whatever the clicked view's tag
     * holds at click time.
     */
    private View.OnClickListener avatarListener = new AvatarClickListener(this);
    
    private View.OnClickListener locationListener = new LocationClickListener(this);
    
	/**
	 * A null message is ignored. Otherwise a separator row goes in first unless the message falls
	 * within the same whole minute as lastMessage. The gap is divided by 60000 before abs, so
	 * 59,999 ms gives 0 and no separator, while 60,000 ms gives 1. lastMessage moves only when a
	 * separator is added, so messages at 0, 30 and 60 s get separators at 0 and 60 s only.
	 */
	private void addMessageToList(ChatMessage message, List list){
		if(null != message) {
			boolean omitTime = false;
			if(null != lastMessage){
				// 计算时间间隔
				long timeSpace = message.getCreateTime() - lastMessage.getCreateTime();
				long minutes = Math.abs(timeSpace / 60000);
				if(0 == minutes){
					omitTime = true;
				}
			}
			// 加上时间
			if(!omitTime){
				ChatItem item = new ChatItem();
				item.text = timeFormatter.formatRelativeTime(message.getCreateTime(),false);
				item.type = 3;
				list.add(item);
				lastMessage = message;
			}
			
			// 加上消息
			ChatItem item = new ChatItem();
			// ioType 0 goes left, 1 goes right and anything else is centered; hint content types
			// below override this to centered.
			if(message.getIoType() == 0) {
				item.layout = 1;
			}else if(message.getIoType() == 1) {
				item.layout = 2;
			}else {
				item.layout = 3;
			}
			
			// The parsed ChatCommand is cached on the message, so later calls and getView reuse it
			// instead of parsing the body again.
			ChatCommand command =  null;
			if(null == message.getCommand()){
				command = new ChatCommand(message.getBody());
				message.setCommand(command);
			}else {
				command = message.getCommand();
			}
			
			// 消息类型转换为显示类型
			switch (message.getContentType()) {
			case 1:
				item.type = 1;
				break;
			case 2:
				item.type = 6;
				break;
			case 3:
				item.type = 2;
				break;
			case 4:
				item.type = 4;
				item.layout = 3;
				item.text = command.getContent();
				break;
			case 5:
				item.type = 5;
				break;
			case 6:
				item.type = 4;
				item.layout = 3;
				item.text = "活动提示...";
				break;
			case 7:
				item.type = 4;
				item.layout = 3;
				item.text = "用户提示...";
				break;
			default:
				item.type = 1;
				break;
			}
			item.message = message;
			list.add(item);
			messageCount++;
		}
	}
	
	public int getMessageCount(){
		return this.messageCount;
	}
	
    /**
     * Every bracketed token that is a key in emojis is covered with an ImageSpan of its drawable,
     * and the characters stay underneath. The match is non-greedy, so "[a]x[b]" yields "[a]" and
     * "[b]" rather than one token. Tokens absent from the map stay as plain text. The pattern is
     * compiled on each call.
     */
    public CharSequence replaceEmoji(final CharSequence string) {
        final SpannableStringBuilder spannable = new SpannableStringBuilder(string);

        final Pattern pattern = Pattern.compile("(\\[.*?\\])");
        final Matcher matcher = pattern.matcher(string);

        while (matcher.find()) {
            final String emoticonString = matcher.group();
            final Integer resourceId = (Integer)emojis.get(emoticonString);

            if (resourceId == null) {
                continue;
            }

            spannable.setSpan(new ImageSpan(context, resourceId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }
    
    /**
     * The session user is read once here, so the right-hand avatar reflects the session at
     * construction time. Avatar and picture options are built with identical arguments.
     */
    public ChatListAdapter(Context context, HashMap emojis, int chatType) {
    	inflater = LayoutInflater.from(context);
    	items = new ArrayList();
    	this.emojis = emojis;
    	this.context = context;
    	this.chatType = chatType;
    	this.timeFormatter = new DateFormatter();
    	imageLoader = FileCacheManager.getInstance().getImageLoader();
    	avatarOptions = FileCacheManager.getInstance().buildDisplayOptions(R.drawable.user_avatar, R.drawable.user_avatar, R.drawable.user_avatar, true,true);
    	imageOptions = FileCacheManager.getInstance().buildDisplayOptions(R.drawable.user_avatar, R.drawable.user_avatar, R.drawable.user_avatar, true,true);
    	displayer = FileCacheManager.newLoadingListener();
    	this.currentUser = AppState.INSTANCE.getSession(this.context);
    	
    }
    
    public void setPeer(User user){
    	this.peer = user;
    }
    
    public void addMessage(ChatMessage messages) {
    	addMessageToList(messages, items);
    	notifyDataSetChanged();
    }
    
    public void setGroupMembers(HashMap members){
    	this.groupMembers = members;
    }

    /**
     * Builds rows for the batch in a fresh list and places them before the existing rows.
     * lastMessage is reset first, so the batch's first processed message always gets a separator;
     * the list is walked from its last element to its first. Afterwards lastMessage points into
     * the batch, and the next addMessage compares against it. A null or empty list changes
     * nothing.
     */
    public void setMessages(List messages) {
    	if(null != messages && !messages.isEmpty()) {
    		List tmp = new ArrayList();
    		lastMessage = null;
    		for(int i=messages.size()-1;i >= 0;i--) {
    			ChatMessage msg = (ChatMessage)messages.get(i);
    			addMessageToList(msg, tmp);
    		}
    		tmp.addAll(items);
    		items = tmp;
    		notifyDataSetChanged();
    	}
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the ChatItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder = null;
		ChatItem item = (ChatItem)items.get(position);
		// Listeners are attached once per inflated row; per-row data reaches them through view
		// tags set on every bind below.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.chat_item_msg,null);
			holder = new ChatViewHolder();
			holder.container = convertView.findViewById(R.id.layoutLeft);
			holder.contentView = convertView.findViewById(R.id.layoutRight);
			holder.leftText = (TextView)convertView.findViewById(R.id.tvMessageLeft);
			holder.leftAvatar = (ImageView)convertView.findViewById(R.id.ivAvatarLeft);
			holder.rightText = (TextView)convertView.findViewById(R.id.tvMessageRight);
			holder.rightAvatar = (ImageView)convertView.findViewById(R.id.ivAvatarRight);
			holder.timeText = (TextView)convertView.findViewById(R.id.tvHintMessage);
			holder.leftAvatar.setOnClickListener(this.avatarListener);
			holder.rightAvatar.setOnClickListener(this.avatarListener);
			
			holder.leftImage = (ImageView)convertView.findViewById(R.id.ivImageLeft);
			holder.rightImage = (ImageView)convertView.findViewById(R.id.ivImageRight);
			holder.leftImage.setOnClickListener(locationListener);
			holder.rightImage.setOnClickListener(locationListener);
			
			convertView.setTag(holder);
		}else {
			holder = (ChatViewHolder)convertView.getTag();
		}
		
		boolean isLeft = false;
		// The layout decides which part of the row is visible: left bubble (1), right bubble (2)
		// or centered hint text (3). Inside a bubble, image types 2 and 6 show the picture view
		// and hide the text.
		switch (item.layout) {
		case 1:
			isLeft = true;
			
			switch (item.type) {
			case 2:
			case 6:
				holder.leftImage.setVisibility(View.VISIBLE);
				holder.leftText.setVisibility(View.GONE);
				break;
				
			default:
				holder.leftImage.setVisibility(View.GONE);
				holder.leftText.setVisibility(View.VISIBLE);
			}
			
			holder.container.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			// AvatarClickListener passes this tag on as the username.
			holder.leftAvatar.setTag(item.message.getPlainAvatar());
			
			// Set once a loader request is made. Otherwise the default avatar is applied below,
			// which also replaces a stale image from a recycled row.
			boolean downLoaded = false;
			// In a single chat (0) the left avatar is the peer user's; in a group chat (1) it is
			// looked up per sender in groupMembers. Any other chat type always shows the default
			// avatar.
			switch (this.chatType) {
			case 0: // single chat
				if(null != this.peer) {
					Logger.debug("ChatListAdapter", "查询到目标用户");
					String uri = FileCacheManager.getInstance().getLocalImagePath(peer.getAvatar(), AppState.INSTANCE.imageDir);
					imageLoader.displayImage(uri, holder.leftAvatar, avatarOptions, displayer);
					downLoaded = true;
				}else {
					Logger.debug("ChatListAdapter", "目标用户为空");
				}
				break;

			case 1: // group chat
				if(null != this.groupMembers) {	
					// The sender is looked up by getPlainAvatar(), the same value stored as the
					// avatar tag.
					UserExtra grp = (UserExtra)this.groupMembers.get(item.message.getPlainAvatar());
					if(null != grp) {
						String uri = FileCacheManager.getInstance().getLocalImagePath(grp.getAvatar(), AppState.INSTANCE.imageDir);
						imageLoader.displayImage(uri, holder.leftAvatar, avatarOptions, displayer);
						downLoaded = true;
					}
				}else {
					Logger.debug("ChatListAdapter", "目标群组为空");
				}
				break;
			}
			
			// 没有找到头像时显示默认头像
			if(!downLoaded) {
				Logger.debug("ChatListAdapter", "图片没找到，设置默认头像");
				holder.leftAvatar.setImageResource(R.drawable.user_avatar);
			}
			
			break;
		case 2:
			switch (item.type) {
			case 2:
			case 6:
				holder.rightImage.setVisibility(View.VISIBLE);
				holder.rightText.setVisibility(View.GONE);
				break;
				
			default:
				holder.rightImage.setVisibility(View.GONE);
				holder.rightText.setVisibility(View.VISIBLE);
			}
			
			holder.container.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.timeText.setVisibility(View.GONE);
			holder.rightAvatar.setTag(item.message.getPlainAvatar());
			
			// A sent message shows the session user's avatar, or the default avatar when there is
			// no session.
			if(null != this.currentUser) {
				String uri = FileCacheManager.getInstance().getLocalImagePath(currentUser.getAvatar(), AppState.INSTANCE.imageDir);
				imageLoader.displayImage(uri, holder.rightAvatar, avatarOptions, displayer);
			}else {
				holder.rightAvatar.setImageResource(R.drawable.user_avatar);
			}
			
			break;
		case 3:
			holder.container.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.VISIBLE);
			break;
			
		default:
			break;
		} 
		
		// isLeft is true only for layout 1, so every other row, centered ones included, writes to
		// the right-hand views.
		switch (item.type) {
		case 1:
			if(isLeft) {
				holder.leftText.setText(replaceEmoji(item.message.getBody()));
			}else {
				holder.rightText.setText(replaceEmoji(item.message.getBody()));
			}
			break;
		case 5:
			if(isLeft) {
				holder.leftText.setText("语音");
			}else {
				holder.rightText.setText("语音");
			}
			break;
		// Pictures are resolved to a local path under AppState.INSTANCE.imageDir before loading;
		// only the left side passes the displayer listener.
		case 2:
			if(isLeft) {
				ChatCommand command = item.message.getCommand();
				Logger.debug("ChatListAdapter", "显示图片:" + command.getUrl());
				
				String uri = FileCacheManager.getInstance().getLocalImagePath(command.getUrl(), AppState.INSTANCE.imageDir);
				imageLoader.displayImage(uri, holder.leftImage, imageOptions, displayer);
			}else {
				ChatCommand command = item.message.getCommand();
				Logger.debug("ChatListAdapter", "显示图片:" + command.getUrl());
				
				String uri = FileCacheManager.getInstance().getLocalImagePath(command.getUrl(), AppState.INSTANCE.imageDir);
				imageLoader.displayImage(uri, holder.rightImage, imageOptions);
			}
			break;
		case 3:
			holder.timeText.setText(item.text);
			break;
		case 4:
			holder.timeText.setText(item.text);
			break;
		// The command is stored as the image tag so LocationClickListener can read its
		// coordinates, and a fixed location icon is shown instead of a picture.
		case 6:
			{
				ChatCommand command = item.message.getCommand();
				if(isLeft) {
					holder.leftImage.setTag(command);
					holder.leftImage.setImageResource(R.drawable.location_message);
				}else {
					holder.rightImage.setTag(command);
					holder.rightImage.setImageResource(R.drawable.location_message);
				}
			}
					
			break;
		default:
			break;
		} 
		
		return convertView;
	}
}
