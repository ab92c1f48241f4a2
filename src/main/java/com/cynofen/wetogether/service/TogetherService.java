/*
 * Android service that keeps the user logged in to the chat server and turns incoming messages
 * into stored sessions, stored messages, broadcasts and notifications. onCreate calls
 * scheduleLogin, which runs ConnectTask on a single-thread scheduler. After a successful connect,
 * KeepAliveTask and PingTimeoutTask alternate; any failure sets status to reconnecting, closes the
 * connection and calls scheduleLogin again, which stops after 10 attempts. The status field,
 * written by those tasks, gates both scheduling methods. onMessage sends each message to group or
 * personal handling, which keys sessions as *group* plus the group id or *person* plus the sender
 * id, and starts fetch tasks whose callbacks are the listener classes when the group, member or
 * user is not stored.
 */
package com.cynofen.wetogether.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.ConnectionManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.NotificationHelper;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserExtra;
import com.cynofen.wetogether.model.ChatCommand;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.model.GroupMessage;
import com.cynofen.wetogether.model.PersonalMessage;
import com.cynofen.wetogether.task.FetchActivityTask;
import com.cynofen.wetogether.task.FetchMembersTask;
import com.cynofen.wetogether.task.FetchUserTask;
import com.cynofen.wetogether.task.ResultCallback;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TogetherService extends Service {
	private final IBinder binder = new ServiceBinder(this);
	private SessionUser loginUser;
	static final String TAG = "TogetherService";
	private boolean connecting = false;
	private boolean stopped = false;
	/**
	 * Holds one of the STATUS_ values; written by the tasks on the scheduler thread and by the
	 * schedule and disconnect methods, and checked before any ping or login is scheduled.
	 */
	int status = STATUS_DISCONNECTED;
	/**
	 * Counts scheduleLogin calls that passed the status check; reset in onCreate, by
	 * PingTimeoutTask on a lost ping, and when the count passes 10.
	 */
	int retryCount = 0;
	//保持存活保持线程
	static volatile ScheduledExecutorService scheduler;
	private Runnable connectTask = new ConnectTask(this);
	private Handler mainHandler;
	private Runnable pingTask = new KeepAliveTask(this);
    private boolean active = true;

    /**
     * Holds whichever task was scheduled last, connect or ping, so cancelKeepAlive cancels the
     * pending one; the ping timeout check is not tracked here.
     */
    private volatile ScheduledFuture keepAliveFuture;
	/**
	 * Notification preferences read in onCreate, each defaulting to true when unset.
	 */
	public boolean notificationEnabled;
	public boolean soundEnabled;
	public boolean vibrateEnabled;

	
	/**
	 * Does nothing unless connected, so after a failure or disconnect no new ping is queued; it
	 * relies on the scheduler that scheduleLogin created.
	 */
	synchronized void schedulePing(long millis) {
		 if (status == STATUS_CONNECTED) {
			Logger.info(TAG,"开始发送ping消息 延时:"+millis/1000);
			keepAliveFuture = scheduler.schedule(pingTask, millis, TimeUnit.MILLISECONDS);
		}
	}
	
	/**
	 * Refused while a login is pending or the connection is up. Otherwise the attempt is counted:
	 * with retryCount at 10, the next call raises it to 11, resets it to 0 and schedules nothing,
	 * leaving status unchanged, so a later call starts a new count.
	 */
	synchronized void scheduleLogin(long millis) {
		if (status == STATUS_CONNECTING || status == STATUS_CONNECTED) {
			Logger.info(TAG, "不需要登录聊天服务器 status:"+status);
			return;
		}
		retryCount++;
		if(retryCount > 10) {
			Logger.info(TAG, "尝试超过10次，不再登录");
			retryCount = 0;
			return;
		}
		Logger.info(TAG,"登录聊天服务器...");
		// Set before scheduling so a second call arriving before connectTask runs is refused.
		status = STATUS_CONNECTING;
		ensureExecutor();
		keepAliveFuture = scheduler.schedule(connectTask, millis, TimeUnit.MILLISECONDS);
	}
	
	private synchronized void cancelKeepAlive() {
		if (keepAliveFuture != null) {
			// cancel(true) also interrupts the task if it is already running.
			keepAliveFuture.cancel(true);
			keepAliveFuture = null;
		}
	}
	
	private synchronized void ensureExecutor() {
		if (scheduler == null) {
			// One thread, so the connect, ping and timeout tasks run one at a time.
			scheduler = new ScheduledThreadPoolExecutor(1, new KeepAliveThreadFactory(this));
		}
	}

	/**
	 * Status goes to disconnected first so schedulePing queues nothing more; shutdownNow drops
	 * queued tasks and interrupts a running one, and clearing the field lets a later scheduleLogin
	 * build a new executor.
	 */
	public synchronized void disconnect() {
		status = STATUS_DISCONNECTED;
		cancelKeepAlive();
		if (scheduler != null) {
			scheduler.shutdownNow();
			scheduler = null;
		}
		
		closeConnection();
		Logger.info(TAG,"关闭连接");
	}

	/**
	 * Distinct values compared only for equality.
	 */
	public static final int STATUS_CONNECTING = 2;
	public static final int STATUS_CONNECTED = 3;
	public static final int STATUS_RECONNECTING = 4;
	public static final int STATUS_DISCONNECTED = 1;
	
	
	/**
	 * Drops messages with no sender; a non-empty subject is taken as the group id and
	 * routes to group handling.
	 */
	public void onMessage(Message message) {
		if(StringUtil.isEmpty(message.getFrom())){
			Logger.warn(TAG,"消息来源未知");
			return;
		}
		if(!StringUtil.isEmpty(message.getSubject())){
			Logger.info(TAG,"收到群聊消息");
			onGroupMessage(message,message.getSubject());
		}else{
			Logger.info(TAG,"收到私人消息");
			onPersonalMessage(message);
		}
	}

	public void onGroupMessage(Message message,String groupId){
		String source = message.getFrom();
		if(StringUtil.isEmpty(source))
			return ;

		String from ;
		// The sender id is the text before the @: alice@host/res gives alice, while a sender
		// without an @ makes indexOf return -1 and substring throw, so the message is dropped.
		try{
			from = source.substring(0,source.indexOf("@"));
		}catch (IndexOutOfBoundsException e){
			Logger.info(TAG,"群聊消息，来源不明");
			return;
		}

		// For group 17 the session key is *group*17, the same form ActivityListener builds from
		// extraInfo.
		String sname = "*group*" + groupId;

		Logger.info(TAG,"群聊消息  from:"+from+" sname:"+sname);
		Logger.info(TAG,"内容:"+message.getBody());

		// An empty body is dropped before anything is stored.
		if(StringUtil.isEmpty(message.getBody()))
		    return;

        ChatRecord session = MessageDbHelper.getInstance().getSession(sname);
		if(session == null){
			session = new ChatRecord(groupId,from);
		}else{
			// An existing session adds one to its status for each incoming message and records the
			// latest sender.
			session.setSenderNickname(from);
			session.setStatus(session.getStatus() + 1);
		}
        HuoDong act = MessageDbHelper.getInstance().getActivity(groupId);
		if(act != null){
			Logger.info(TAG,"活动已存在");
			session.setTitle(act.getEndTime());
			session.setGroupName(act.getDetail());
		}

		UserExtra ex = MessageDbHelper.getInstance().getActivityMember(groupId, from);

		GroupMessage contact = new GroupMessage(message);

		// With no stored member the sender id stays unset on this message; the fetch only affects
		// later ones.
		if(ex == null){
			Logger.info(TAG,"群成员不存在，获取群成员信息");
			// Uses sessionUser, read in onCreate, not loginUser, which is read on each connect.
			FetchMembersTask task = new FetchMembersTask(groupId, sessionUser.getUidValue());
			task.setCallback(groupListener);
			task.execute();
		}else{
			contact.setSenderId(ex.getUid());
		}

		contact.setGroupId(groupId);
		contact.setGroupTitle(session.getGroupName());
		// Name and nickname both carry the group id, while avatar carries the sender id.
		contact.setName(groupId);
		Logger.info(TAG,"3");
		contact.setNickname(groupId);
		contact.setAvatar(from);
		contact.setIoType(0);
		contact.setFlag(4);

		// The command parsed from the body decides the content type below; the session keeps the
		// raw body as its content.
		ChatCommand command = new ChatCommand(message.getBody());
		int type = command.getType();
		contact.setCommand(command);

		session.setContent(message.getBody());
		// Command types 1 to 7 are copied into the content type; any other type leaves it unset.
		switch (type) {
			case ChatCommand.TYPE_NORMAL:
				contact.setContentType(ChatCommand.TYPE_NORMAL);
				break;
			case ChatCommand.TYPE_LOCATION:
				contact.setContentType(ChatCommand.TYPE_LOCATION);
				break;
			case ChatCommand.TYPE_PICTURE:
				contact.setContentType(ChatCommand.TYPE_PICTURE);
				break;
			case ChatCommand.TYPE_SYSTEM:
				contact.setContentType(ChatCommand.TYPE_SYSTEM);
				break;
			case ChatCommand.TYPE_AUDIO:
				contact.setContentType(ChatCommand.TYPE_AUDIO);
				break;
			case ChatCommand.TYPE_ACTIVITY:
				contact.setContentType(ChatCommand.TYPE_ACTIVITY);
				break;
			case ChatCommand.TYPE_USER:
				contact.setContentType(ChatCommand.TYPE_USER);
				break;
		}

		contact.setBody(message.getBody());
		MessageDbHelper.getInstance().updateSession(session);
		// With no stored activity the fetch starts only once the session is saved, so that
		// ActivityListener's title and name are not overwritten by this session.
		if(act == null) {
			Logger.info(TAG, "活动不存在获取活动详情");
			FetchActivityTask task = new FetchActivityTask(groupId, String.valueOf(0.0), String.valueOf(0.0));
			task.setCallback(activityListener);
			task.execute();
		}
		// The message row is stored after the session, the reverse of the personal path.
		MessageDbHelper.getInstance().insertGroupMessage(contact);

		// Receivers get the session key under sname and the message object under cymessage.
		Intent intent = new Intent("com.xbcolcy.wetogether.new_message_in_coming");
		Bundle data = new Bundle();
		data.putString("sname", sname);
		data.putSerializable("cymessage", contact);
		intent.putExtras(data);
		Logger.info(TAG,"发送广播");
		sendBroadcast(intent);

		// Notifies only when notifications are enabled and AppState reports no current activity;
		// sound and vibration follow their own preferences.
		if (this.notificationEnabled
				&& AppState.INSTANCE.getCurrentActivity() == null) {
			NotificationHelper.getInstance().showNotification(this, session, soundEnabled, vibrateEnabled, true);

		}
	}
	
	/**
	 * Null unless the connection is open and authenticated.
	 */
	public ChatManager getChatManager() {
		return isLoggedIn()?connection.getChatManager():null;
	}
	
	/**
	 * Same sender parsing as the group path: bob@host gives bob and the key *person*bob, and a
	 * sender without an @ or an empty body is dropped.
	 */
	public void onPersonalMessage(Message message) {
		String source = message.getFrom();
		if(StringUtil.isEmpty(source))
			return ;
		String from;
		try{
			from = source.substring(0,source.indexOf("@"));
		}catch (IndexOutOfBoundsException e){
			Logger.info(TAG,"个人消息错误");
			return;
		}
		String sname = "*person*" + from;
		Logger.info(TAG,"个人消息  from:"+from+" sname:"+sname);
		Logger.info(TAG, "内容:" + message.getBody());
		if(StringUtil.isEmpty(message.getBody()))
			return;

        ChatRecord session = MessageDbHelper.getInstance().getSession(sname);
		if(session == null){
            Logger.info(TAG,"个人会话为空:" + sname);
			session = new ChatRecord(from);
		}else{
			session.setSenderNickname(from);
			session.setStatus(session.getStatus() + 1);
		}

        User user = MessageDbHelper.getInstance().getUser(from);
		PersonalMessage contact = new PersonalMessage(message);
		// Unknown sender: a user fetch starts, and this message is stored without name, sender id
		// or display name, and the session gets no extra.
		if(user == null){
			Logger.info(TAG,"个人用户为空");
			FetchUserTask task = new FetchUserTask(from,true);
			task.setCallback(userInfoListener);
			task.execute();
		}else{
			Logger.info(TAG,"用户不为为空");
			// The session's extra holds the sender's display name.
			session.setExtra(user.getDisplayName());
			contact.setName(user.getIdentity());
			contact.setSenderId(user.getIdentity());
			contact.setDisplayName(user.getDisplayName());
		}
		contact.setNickname(from);
		contact.setAvatar(from);
		contact.setIoType(0);
		// Flag is 5 here and 4 on the group path.
		contact.setFlag(5);
		ChatCommand command = new ChatCommand(message.getBody());
		int type = command.getType();
		contact.setCommand(command);
		session.setContent(message.getBody());
		switch (type) {
			case ChatCommand.TYPE_NORMAL:
				contact.setContentType(ChatCommand.TYPE_NORMAL);
				break;
			case ChatCommand.TYPE_LOCATION:
				contact.setContentType(ChatCommand.TYPE_LOCATION);
				break;
			case ChatCommand.TYPE_PICTURE:
				contact.setContentType(ChatCommand.TYPE_PICTURE);
				break;
			case ChatCommand.TYPE_SYSTEM:
				contact.setContentType(ChatCommand.TYPE_SYSTEM);
				break;
			case ChatCommand.TYPE_AUDIO:
				contact.setContentType(ChatCommand.TYPE_AUDIO);
				break;
			case ChatCommand.TYPE_ACTIVITY:
				contact.setContentType(ChatCommand.TYPE_ACTIVITY);
				break;
			case ChatCommand.TYPE_USER:
				contact.setContentType(ChatCommand.TYPE_USER);
				break;
		}
		contact.setBody(message.getBody());
		// The message is inserted before the session is updated.
		MessageDbHelper.getInstance().insertPersonalMessage(contact);
		MessageDbHelper.getInstance().updateSession(session);

		Intent intent = new Intent("com.xbcolcy.wetogether.new_message_in_coming");
		Bundle data = new Bundle();
		data.putString("sname", sname);
		data.putSerializable("cymessage", contact);
		intent.putExtras(data);
		Logger.info(TAG,"显示通知");
		Logger.info(TAG,"发送广播");
		sendBroadcast(intent);
		if (this.notificationEnabled
				&& AppState.INSTANCE.getCurrentActivity() == null) {
			NotificationHelper.getInstance().showNotification(this, session, soundEnabled, vibrateEnabled, true);

		}
	}
	
	/**
	 * Set by connect and cleared by closeConnection; KeepAliveTask uses it directly.
	 */
	XMPPConnection connection = null;

	public void closeConnection() {
		if (connection != null) {
			// Only calls disconnect() on a live connection; the field is cleared in either case so
			// isConnected reports false.
			if (connection.isConnected())
				connection.disconnect();
			connection = null;
		}
	}
	
	public boolean isConnected() {
		return connection == null ? false : connection.isConnected();
	}

	/**
	 * True only when the connection exists, is open and is authenticated; getChatManager depends
	 * on it.
	 */
	public boolean isLoggedIn() {
		return connection != null && connection.isConnected() && connection.isAuthenticated();
	}

	/**
	 * Read once in onCreate; onGroupMessage takes the member fetch uid from it.
	 */
	private SessionUser sessionUser;
	private final ResultCallback userInfoListener = new UserInfoListener(this);

	private final ResultCallback groupListener = new GroupMemberListener(this);

	private final ResultCallback activityListener = new ActivityListener(this);

	/**
	 * Returns true only after login and listener registration succeed; an incomplete profile
	 * returns false so ConnectTask retries.
	 */
	public boolean connect() {
		Logger.info(TAG,"开始连接");
		try {
			// Re-read on each attempt, so a profile completed after startup is used on the next
			// retry.
			loginUser = AppState.INSTANCE.getSession(this);
			if (loginUser.isProfileIncomplete()) {
				Logger.info(TAG, "登陆用户为空");
			}else{
				Logger.info(TAG,"用户不为空,连接聊天服务器...");
				connection = ConnectionManager.getInstance().createConnection();
				Logger.info("TogetherService","用户登录:"+loginUser.getUidValue());
				// If login throws, connection is already assigned; ConnectTask's failure path
				// closes it.
				connection.login(loginUser.getUidValue(),loginUser.getPassword());
				// A null filter passes every packet to the listener.
				connection.addPacketListener(new IncomingMessageListener(this), null);

				Intent intent = new Intent("con.xbcolcy.wetogether.connection_successful");
				sendBroadcast(intent);
				Logger.info(TAG,"连接成功-----------------广播");
				return true;
			}

		} catch (XMPPException e) {
			e.printStackTrace();
			Logger.warn(TAG,"开始连接失败:" + e.getMessage());
			return false;
		}
		// Reached when the profile is incomplete; ConnectTask then treats it like any failed
		// attempt.
		return false;
	}

	@Override
    public IBinder onBind(Intent intent) {
		return binder; 
    }
	
	
    @Override  
    public void onCreate() {
        super.onCreate();
		sessionUser = AppState.INSTANCE.getSession(this);
		mainHandler = new ServiceHandler(this,Looper.myLooper());
		// Clearing retryCount gives this service instance a full ten login attempts;
		// scheduleLogin(0) queues the first one at once on the scheduler thread, while the
		// preferences load here.
		retryCount = 0;
		scheduleLogin(0);
		SharedPreferences sp = getSharedPreferences("notification", MODE_PRIVATE);
		this.notificationEnabled = sp.getBoolean("key_notification", true);
		this.soundEnabled = sp.getBoolean("key_sound", true);
		this.vibrateEnabled = sp.getBoolean("key_viberate", true);
    }

    @Override  
    public void onDestroy() {
		// Shuts down the shared scheduler and closes the connection before the service goes.
		disconnect();
        super.onDestroy();
    }
    
    
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}


}
