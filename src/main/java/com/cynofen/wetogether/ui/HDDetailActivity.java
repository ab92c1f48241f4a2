/*
 * Shows the details of one activity, passed as the "huodong" extra. initView reads the extra,
 * decides ownership, looks up type and category labels, formats the distance and starts
 * ActivityDetailTask. initData then binds the views, shows or hides the owner actions and fills
 * the views through updateViews, using the fields initView set. On resume the screen binds
 * TogetherService through the application context and registers a connection receiver. The service
 * supplies the Smack ChatManager that sends chat notices to the participant list or to the
 * activity's group address.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.ConnectionManager;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.TreatTypes;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserExtra;
import com.cynofen.wetogether.model.ChatCommand;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.widget.ActionDialog;

import java.text.DecimalFormat;
import java.util.List;

public class HDDetailActivity extends BaseInputActivity {
	private ViewGroup rootView;
	private TextView hostAgeView;
	private TextView hostDistanceView;
	private RelativeLayout hostLayout;
	private TextView titleView;
	private TextView contentView;
	private TextView categoryView;
	private TextView dateView;
	private LinearLayout positionLayout;
	private TextView positionView;
	private TextView distanceView;
	LinearLayout memberLayout;
	private TextView countView;
	private TextView phoneView;
	private ChatManager chatManager;
	private Chat chat = null;
	public ServerApi api;
	HuoDong activity;
	UserExtra hostInfo;
	SessionUser currentUser;
	ImageView avatarView;
	boolean isOwner = false;
	ViewGroup joinLayout;
	ViewGroup quitLayout;
	ViewGroup groupChatLayout;
	LinearLayout actionLayout;
	private TextView hostNameView;
	private TextView hostCreditView;
	private TextView hostJoinView;
	private TextView hostGeziView;
	private ImageView sexIcon;
	ImageLoader imageLoader;
	int status;
	Button optionsButton;
	private String typeName;
	private String subTypeName;
	private String distanceText;
	ActionDialog optionsDialog;
	private DecimalFormat priceFormat;
	private String senderName = "";
	private SessionUser localUser;
	DisplayImageOptions displayOptions;
	private Button backButton;
	private ConnectionReceiver connectionReceiver;
	/**
	 * Static, so every instance of this screen shares one list; broadcastToParticipants reads it
	 * as UserExtra entries.
	 */
	public static List participants;
	/**
	 * Starts null. getChat and createChat produce no chat while it is null, and the send methods
	 * call isConnected only when a chat exists.
	 */
	TogetherService service = null;
	private ServiceConnection serviceConnection = new HDDetailServiceConnection(this);
	private boolean isReceiverRegistered = false;
	/**
	 * bindTogetherService and unbindTogetherService only read this flag, to avoid binding twice or
	 * unbinding when not bound.
	 */
	boolean isBound = false;

	/**
	 * Copies the activity's fields into the views, so it needs both the views bound in initData
	 * and the labels and distance text from initView.
	 */
	final void updateViews() {
		this.phoneView
				.setText(this.activity.getCreator() == null ? "" : this.activity
						.getCreator());
		this.titleView.setText(this.activity.getDetail());
		this.contentView.setText(this.activity.getPublishDate());
		// A null label becomes empty text: type "Run" with no sub-type shows "Run", and no type
		// with sub-type "Tennis" shows " Tennis".
		this.categoryView
				.setText((this.typeName == null ? "" : this.typeName)
						+ (this.subTypeName == null ? "" : " "
								+ this.subTypeName));

		this.dateView.setText(this.activity.getEndTimeText());
		this.positionView.setText(this.activity.getCreatorRole());
		this.distanceView.setText(this.distanceText);
		// The two values appear as "(a/b)", e.g. 3 and 10 give "(3/10)".
		this.countView.setText("(" + this.activity.getCreatorId() + "/"
				+ this.activity.getCreatorNick() + ")");

		this.hostNameView.setText(this.activity.getPlace());

		// Each host line is a string resource, a colon and the value.
		this.hostCreditView.setText(getString(R.string.Credit) + ":"
				+ this.activity.getRemainingCount());
		this.hostJoinView.setText(getString(R.string.Members) + ":"
				+ this.activity.getMaxCount());
		this.hostGeziView.setText(getString(R.string.NoShowCount) + ":"
				+ this.activity.getJoinedCount());

		// A capacity of 1 selects one sex icon and any other value the other; a null capacity
		// throws on unboxing.
		if (1 == this.activity.getCapacity().intValue())
			this.sexIcon.setImageResource(R.drawable.sex_user_male);
		else {
			this.sexIcon.setImageResource(R.drawable.sex_user_female);
		}
		// The host distance field is always cleared; the activity distance goes into distanceView
		// instead.
		this.hostDistanceView.setText("");

		 // The value from getEndTime is loaded as the avatar image URI, with user_avatar as the
		 // drawable for all three placeholder slots.
		 this.imageLoader.displayImage(this.activity.getEndTime(),
				this.avatarView, this.displayOptions);
	}

	@Override
	public void initView() {
		Bundle extras = getIntent().getExtras();
		this.activity = ((HuoDong) extras.getSerializable("huodong"));
		// "#.00" always prints two decimals and no leading zero, so 0.5 becomes ".50".
		this.priceFormat = new DecimalFormat("#.00");
		this.currentUser = AppState.INSTANCE.querySession();
		// Ownership compares the session uid with the value from getStartTime; the same value
		// becomes the host identity below.
		if (this.currentUser.getUid().equals(this.activity.getStartTime())) {
			this.isOwner = true;
		}

		// The status decides the owner options: 2 hides the options button, and 0 or 1 enable two
		// dialog items.
		this.status = this.activity.refreshStatus();

		// The type label is keyed by likeCount as a string; an unknown key gives null, which shows
		// as empty text.
		this.typeName = ((String) TreatTypes.getLabelMap().get(
				String.valueOf(this.activity.getLikeCount())));
		
		Logger.info("HDDetailActivity", "活动类型:"+this.typeName+" typeID:"+this.activity.likeCount);

		CategoryAll categories = CategoryAll.loadCached();
		// Without cached categories the sub-type stays null and only the type label is shown.
		if (categories != null) {
			this.subTypeName = ((String) categories.getCategoryMap().get(
					String.valueOf(this.activity.getFee())));
		}
		this.hostInfo = new UserExtra();
		this.hostInfo.setIdentity(this.activity.getStartTime());
		this.hostInfo.setNickname(this.activity.getPlace());
		this.hostInfo.setSex(String.valueOf(this.activity.getCapacity()));

		this.localUser = AppState.INSTANCE.getSession(this);

		// Outgoing messages are sent from the local uid with the server domain appended.
		this.senderName = com.cynofen.wetogether.common.ConnectionManager
				.appendDomain(this.localUser.getUidValue());
		// The distance is parsed from getCreatorAvatar as metres. Below 100 it shows "100m", 350
		// shows "350.0m" because the double is concatenated, and 12340 shows "12.34km".
		// Non-numeric text gives "no", and a null string makes Double.valueOf throw
		// NullPointerException, which the second catch also turns into "no".
		try {
			double distance = Double.valueOf(
					this.activity.getCreatorAvatar()).doubleValue();

			if (distance < 100.0D)
				this.distanceText = "100m";
			else if (distance < 1000.0D) {
				this.distanceText = (distance + "m");
			} else {
				DecimalFormat df1 = new DecimalFormat("#.00");
				this.distanceText = (df1.format(distance / 1000.0D) + "km");
			}
		} catch (NumberFormatException e) {
			this.distanceText = "no";
			Logger.error("HDDetailActivity", "格式错误:" + e.getMessage());
		} catch (Exception e) {
			this.distanceText = "no";
			Logger.error("HDDetailActivity", "其他错误:" + e.getMessage());
		}

		this.api = new ServerApi();

		// ActivityDetailTask fetches further detail in the background and is given the activity as
		// its only argument.
		new ActivityDetailTask(this).execute(new HuoDong[] { this.activity });

		this.imageLoader = FileCacheManager.getInstance().getImageLoader();
		this.displayOptions = FileCacheManager.getInstance().buildDisplayOptions(
				R.drawable.user_avatar, R.drawable.user_avatar,
				R.drawable.user_avatar, true, true);
	}

	/**
	 * Sends through the given chat, or only logs when the chat is null or the service is not
	 * connected. Because && short-circuits, a null chat, which getChat returns when no service is
	 * set, never reaches service.isConnected. An XMPPException is printed and not rethrown, so
	 * callers cannot tell a failed send from a sent one.
	 */
	public void sendMessage(Chat chat, String to, String message) {
		Message request = new Message();
		request.setFrom(this.senderName);
		request.setTo(to);

		request.setBody(message);
		if ((chat != null) && (this.service.isConnected()))
			try {
				Logger.info("HDDetailActivity", "发送消息 to:" + to);
				Logger.info("HDDetailActivity", "内容：" + request.getBody());
				chat.sendMessage(request);
			} catch (XMPPException e) {
				e.printStackTrace();
			}
		else
			Logger.info("HDDetailActivity", "chat null");
	}

	/**
	 * Stores a chat to the broadcast-domain form of chatID in this.chat for sendMessageToChat.
	 * With no service or ChatManager, this.chat keeps its previous value. No message listener is
	 * attached.
	 */
	public void createChat(String chatID) {
		if (this.service != null) {
			this.chatManager = this.service.getChatManager();
			if (this.chatManager != null) {
				Logger.info("HDDetailActivity", "create chat to " + 
						ConnectionManager.appendBroadcastDomain(chatID));
				this.chat = this.chatManager.createChat(ConnectionManager
									.appendBroadcastDomain(chatID), null);
			}
		}
	}

	/**
	 * Works like sendMessage but uses the chat stored by createChat, so createChat has to succeed
	 * first or the send is only logged.
	 */
	public void sendMessageToChat(String to, String message) {
		Message request = new Message();
		
		request.setFrom(this.senderName);
		request.setTo(to);

		request.setBody(message);
		if ((this.chat != null) && (this.service.isConnected()))
			try {
				Logger.info("HDDetailActivity", "发送消息 to:" + to);
				Logger.info("HDDetailActivity", "内容：" + request.getBody());
				this.chat.sendMessage(request);
			} catch (XMPPException e) {
				e.printStackTrace();
			}
		else
			Logger.info("HDDetailActivity", "chat null");
	}

	/**
	 * Asks the ChatManager for a new chat on every call, with no caching, and returns null when no
	 * service is set.
	 */
	public Chat getChat(String id) {
		Chat chat = null;
		if (this.service != null) {
			this.chatManager = this.service.getChatManager();
			if (this.chatManager != null) {
				chat = this.chatManager.createChat(id, null);
			}
		}
		return chat;
	}

	public void bindTogetherService() {
		if (!this.isBound) {
			Intent serviceIntent = new Intent(this, TogetherService.class);
			// Binds through the application context, so unbinding must use that same context. Flag
			// 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
			getApplicationContext().bindService(serviceIntent,
					this.serviceConnection, 1);
		}
	}

	@Override
	public void initData() {
		 setContentView(R.layout.hddetail);
		this.rootView = ((ViewGroup) findViewById(R.id.layoutParent));
		this.backButton = ((Button) findViewById(R.id.btnNavBack));
		 this.joinLayout = ((ViewGroup) findViewById(R.id.btnLayoutJoin));
		this.quitLayout = ((ViewGroup) findViewById(R.id.btnLayoutQuit));
		this.groupChatLayout = ((ViewGroup) findViewById(R.id.btnLayoutJoinGroup));
		
		this.actionLayout = ((LinearLayout) findViewById(R.id.layoutJoin));
		this.avatarView = ((ImageView) findViewById(R.id.ivAvatar));
		this.hostNameView = ((TextView) findViewById(R.id.tvHostName));
		this.hostCreditView = ((TextView) findViewById(R.id.tvHostCredit));
		this.hostJoinView = ((TextView) findViewById(R.id.tvHostJoin));
		this.hostGeziView = ((TextView) findViewById(R.id.tvHostGezi));
		this.sexIcon = ((ImageView) findViewById(R.id.ivSex));

		this.hostAgeView = ((TextView) findViewById(R.id.tvHostAge));
		this.hostDistanceView = ((TextView) findViewById(R.id.tvHostDistance));
		this.hostLayout = ((RelativeLayout) findViewById(R.id.layoutHost));
		
		this.titleView = ((TextView) findViewById(R.id.tvActiSubject));
		this.contentView = ((TextView) findViewById(R.id.tvActiContent));
		this.categoryView = ((TextView) findViewById(R.id.tvActiCategory));
		this.dateView = ((TextView) findViewById(R.id.tvActiDate));
		
		this.positionLayout = ((LinearLayout) findViewById(R.id.layoutPosition));
		this.positionView = ((TextView) findViewById(R.id.tvActiPosition));
		this.distanceView = ((TextView) findViewById(R.id.tvActiDistance));
		this.memberLayout = ((LinearLayout) findViewById(R.id.layoutJoinMember));
		this.countView = ((TextView) findViewById(R.id.tvJoinCount));
		this.phoneView = ((TextView) findViewById(R.id.tvPhone));
		

		this.optionsButton = ((Button) findViewById(R.id.btnNavRight));

		// Owners see the action bar, and the options button unless status is 2; others see only the
		// base details.
		if (this.isOwner) {
			if (this.status != 2)
				this.optionsButton.setVisibility(View.VISIBLE);
			else {
				this.optionsButton.setVisibility(View.GONE);
			}
			this.actionLayout.setVisibility(View.VISIBLE);
			// setVisibility(8) is View.GONE. In the owner branch the group chat button keeps the
			// visibility its layout gives it.
			this.quitLayout.setVisibility(8);
			this.joinLayout.setVisibility(8);

		}else {
			this.actionLayout.setVisibility(View.GONE);
			this.quitLayout.setVisibility(8);
			this.joinLayout.setVisibility(8);
			this.groupChatLayout.setVisibility(8);
			this.optionsButton.setVisibility(View.GONE);
		}

		// The views are filled only after all of them are bound above.
		updateViews();
	}

	@Override
	public void initListeners() {
		 this.backButton.setOnClickListener(new HDDetailCloseListener(this));
		
		 this.joinLayout.setOnClickListener(new HDDetailAddListener(this));

		 this.groupChatLayout.setOnClickListener(new HDDetailChatListener(this));
		
		 this.quitLayout.setOnClickListener(new HDDetailDeleteListener(this));
		
		 this.positionLayout.setOnClickListener(new HDDetailMapListener(this));
		
		 this.hostLayout.setOnClickListener(new HDDetailHostListener(this));
		
		 this.memberLayout.setOnClickListener(new HDDetailManageListener(this));
		
		 this.optionsButton.setOnClickListener(new HDDetailOptionsListener(this));
	}

	public void unbindTogetherService() {
		if (this.isBound)
			getApplicationContext().unbindService(this.serviceConnection);
	}

	public void broadcastToParticipants() {
		String request = ChatCommand.buildTextCommand(this.localUser
				.getDisplayName()
				+ this.activity.getDetail());
		// Every participant except the local user, matched by uid, gets a separate chat addressed
		// to its loginUid with the domain appended. The text is the local display name followed by
		// the activity detail.
		for (UserExtra user : (List<UserExtra>) participants) {
			if (user.getUid().equals(this.localUser.getUid())) continue;
			String to = com.cynofen.wetogether.common.ConnectionManager
					.appendDomain(user.getLoginUid());
			sendMessage(getChat(to), to, request);
		}
	}

	public void notifyJoinRequest() {
		String request = ChatCommand.buildTextCommand(this.localUser
				.getDisplayName()
				+ getString(R.string.HintQuit));
		// Both notices go to the activity's group address, built from getExtraInfo with the
		// broadcast domain, through the chat stored by createChat.
		sendMessageToChat(ConnectionManager.appendBroadcastDomain(this.activity.getExtraInfo()), request);
	}

	public void notifyLeaveRequest() {
		String request = ChatCommand.buildTextCommand(this.localUser
				.getDisplayName()
				+ getString(R.string.HintJoin));
		
		sendMessageToChat(ConnectionManager.appendBroadcastDomain(this.activity.getExtraInfo()), request);
	}

	public void showOptionsDialog() {
		// The dialog is built once and reused; later calls only adjust item visibility for the
		// current status.
		if (this.optionsDialog == null) {
			this.optionsDialog = new ActionDialog(this);
			this.optionsDialog.firstButton.setText("取消活动");
			this.optionsDialog.secondButton.setText("设置活动结束");
			this.optionsDialog.cancelButton.setText("取消");

			this.optionsDialog.setItemVisible(5);
			// One listener serves all three buttons, and each click passes the clicked button to
			// its onClick.
			DetailActionClickListener optionsListener = new DetailActionClickListener(
					this);

			this.optionsDialog.firstButton
					.setOnClickListener(optionsListener);
			this.optionsDialog.secondButton
					.setOnClickListener(optionsListener);
			this.optionsDialog.cancelButton
					.setOnClickListener(optionsListener);
		}
		// Statuses other than 0 and 1 leave the items as they were set when the dialog was built.
		switch (this.status) {
		case 0:
			this.optionsDialog.setItemVisible(1);
			this.optionsDialog.setItemVisible(2);
			break;
		case 1:
			this.optionsDialog.setItemVisible(1);
			this.optionsDialog.setItemVisible(2);
		}

		this.optionsDialog.show(this.rootView);
	}

	public void cancelActivity() {
		Logger.info("HDDetailActivity", "设置取消活动");
		// Cancelling runs in the background through HDDetailCancelTask with no arguments.
		new HDDetailCancelTask(this).execute(new Void[0]);
	}

	public void finishActivity() {
		// Status 2 is the same value that hides the options button in initData.
		new SetStatusTask(this).execute(new Integer[] { Integer.valueOf(2) });
		Logger.info("HDDetailActivity", "设置活动状态结束");
	}

	public void registerConnectionReceiver() {
		// The flag keeps repeated resumes from registering the receiver twice. It listens for a
		// single action string.
		if (!this.isReceiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("con.xbcolcy.wetogether.connection_successful");
			
			if (this.connectionReceiver == null) {
				this.connectionReceiver = new ConnectionReceiver(this);
			}
			registerReceiver(this.connectionReceiver, filter);
			this.isReceiverRegistered = true;
		}
	}

	public void unregisterConnectionReceiver() {
		if (this.connectionReceiver != null) {
			// The flag is cleared so the next onResume registers again.
			this.isReceiverRegistered = false;
			unregisterReceiver(this.connectionReceiver);
		}
	}

	@Override
	protected void onDestroy() {
		// The service stays bound across pause and resume and is unbound only when the screen is
		// destroyed.
		unbindTogetherService();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		unregisterConnectionReceiver();
		super.onPause();
	}

	@Override
	protected void onResume() {
		bindTogetherService();
		registerConnectionReceiver();
		super.onResume();
	}
}
