/*
 * Posts and clears chat-message notifications through the system NotificationManager, held by one
 * lazily created instance. showNotification builds a notification from a ChatRecord's sender and
 * content and always uses id 1, so each new message replaces the previous one. clearAll cancels
 * that same id. cancelNotification removes any id the caller passes.
 */
package com.cynofen.wetogether.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.ui.HomeActivity;

public class NotificationHelper {
	
	static private NotificationHelper instance;
	private NotificationManager manager;
	
	private NotificationHelper() {
		this.manager=(NotificationManager)CrashApplication.getInstance().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * Created on the first call using the application's notification service. Later calls return
	 * the same object.
	 */
	public static NotificationHelper getInstance() {
		if (instance==null) {
			instance=new NotificationHelper();
		}
		return instance;
	}

	private void notify(int id, Notification notify) {
		manager.notify(id,notify);
	}

	public void cancelNotification(int id){
		manager.cancel(id);
	}
	
	public void showNotification(Context context, ChatRecord chatRecord, boolean enableSound, boolean enableVibration, boolean enableLightSignal){
		//调用Notification
		Notification n = new Notification();
		//下面需要设置通知的各种属性：
		n.icon = R.drawable.ic_lancher;//设置通知的图标
		n.when = System.currentTimeMillis();//设置通知的时间
		n.tickerText = "新消息";
		// AUTO_CANCEL removes the notification when the user taps it.
		n.flags = Notification.FLAG_AUTO_CANCEL;
		// Sound, vibration and lights are OR-ed into defaults one by one, so any mix of the three
		// switches works.
		if (enableSound) n.defaults |= Notification.DEFAULT_SOUND;
		if (enableVibration) n.defaults |= Notification.DEFAULT_VIBRATE;
		if (enableLightSignal) {
			n.defaults |= Notification.DEFAULT_LIGHTS;
			n.ledARGB = 1000;
			n.ledOnMS = 1000;//闪光时间，毫秒
		}
		String title=chatRecord.getSenderNickname();
		String content=chatRecord.getContent();
		// The sender nickname and the message content fill the two placeholders of the
		// NotificationMessageContent string.
		String text = String.format(context.getString(R.string.NotificationMessageContent), title,content);
		Logger.debug("NotificationHelper","新消息通知:"+title+" content:"+text);
		Intent intent = new Intent(context, HomeActivity.class);
		// Tapping the notification fires this intent, which opens HomeActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent,0);
		n.setLatestEventInfo(CrashApplication.getInstance(),context.getString(R.string.NotificationNewMessage),text,pendingIntent);
		//发送该通知
		notify(1,n);
		Logger.debug("NotificationHelper", "通知完成");
	}

	//清除通知栏
	public void clearAll() {
		Logger.debug("NotificationHelper", "清空通知栏");
		manager.cancel(1);
	}
}
