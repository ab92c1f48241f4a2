/*
 * Holds app-wide state in a single enum instance: storage paths, the logged-in session, the
 * current location, and a fixed table of activity class names with a matching list of live
 * activity instances. Activities register themselves, which sets currentIndex. Navigation, toasts,
 * preferences, bottom-bar setup and handler messages all act on the activity in that slot, so an
 * activity must register before those calls. The tab listener classes read currentIndex so they
 * don't reopen the tab already shown. LocationReceiver and MapSearchListener post location results
 * through the refresh methods.
 */
package com.cynofen.wetogether.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.AboutActivity;
import com.cynofen.wetogether.ui.BaseActivity;
import com.cynofen.wetogether.ui.BaseInputActivity;
import com.cynofen.wetogether.ui.ChatActivity;
import com.cynofen.wetogether.ui.CityChooseActivity;
import com.cynofen.wetogether.ui.ConversationActivity;
import com.cynofen.wetogether.ui.DetailMapActivity;
import com.cynofen.wetogether.ui.EditProfileActivity;
import com.cynofen.wetogether.ui.FeedBackActivity;
import com.cynofen.wetogether.ui.ForgetPasswordActivity;
import com.cynofen.wetogether.ui.GuideActivity;
import com.cynofen.wetogether.ui.HDDetailActivity;
import com.cynofen.wetogether.ui.HDFilterActivity;
import com.cynofen.wetogether.ui.HDMapActivity;
import com.cynofen.wetogether.ui.HelpActivity;
import com.cynofen.wetogether.ui.HomeActivity;
import com.cynofen.wetogether.ui.ImproveProfileActivity;
import com.cynofen.wetogether.ui.JoinMemberActivity;
import com.cynofen.wetogether.ui.LoginActivity;
import com.cynofen.wetogether.ui.MineActivity;
import com.cynofen.wetogether.ui.MineFriendsActivity;
import com.cynofen.wetogether.ui.MineHuoDongActivity;
import com.cynofen.wetogether.ui.MineProfileActivity;
import com.cynofen.wetogether.ui.NotificationSettingActivity;
import com.cynofen.wetogether.ui.PostActivity;
import com.cynofen.wetogether.ui.RegisterActivity;
import com.cynofen.wetogether.ui.SettingActivity;
import com.cynofen.wetogether.ui.UserDetailActivity;
import com.cynofen.wetogether.widget.BottomBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public enum AppState {

	/**
	 * The only constant, so the enum gives exactly one instance, built the first time the class is
	 * used.
	 */
	INSTANCE;
	//缓存文件存放处
	public String cacheDir;
	//图片缓存目录
	public String imageDir;
	//上传文件目录
	public String uploadDir;
	//用户登录信息
	public SessionUser session;
	//存放程序中所有需要使用的类名
	public List activityClassNames;
	//存放程序中所有需要使用的Activity实例
	public List activityInstances;
	//当前Activity在列表中的下标
	public int currentIndex;
	//进程号
	public static int processId;
	//程序当前位置
	public Location location;
	
	/**
	 * Builds the class-name table in a fixed order. Each position is the index passed to
	 * startActivity and compared with currentIndex elsewhere, e.g. 0 home, 4 login, 11 and 13 the
	 * map screens, 15 user detail. Reordering the entries changes what every hard-coded index
	 * opens.
	 */
	private AppState() {
		// These paths start relative and get the external storage directory prefixed at the end of
		// the constructor.
		this.imageDir = "/wetogether/IMAGE";
		this.uploadDir="/wetogether/UPLOAD";
		this.cacheDir="/wetogether/CACHE";
		this.activityClassNames=new ArrayList();
		this.activityClassNames.add(0, HomeActivity.class.getName());
		this.activityClassNames.add(1, ConversationActivity.class.getName());
		this.activityClassNames.add(2, MineActivity.class.getName());
		this.activityClassNames.add(3, SettingActivity.class.getName());
		this.activityClassNames.add(4, LoginActivity.class.getName());
		this.activityClassNames.add(5,RegisterActivity.class.getName());
		this.activityClassNames.add(6,ImproveProfileActivity.class.getName());
		this.activityClassNames.add(7,GuideActivity.class.getName());
		this.activityClassNames.add(8,ForgetPasswordActivity.class.getName());
		this.activityClassNames.add(9,PostActivity.class.getName());
		this.activityClassNames.add(10,HDFilterActivity.class.getName());
		this.activityClassNames.add(11,HDMapActivity.class.getName());
		this.activityClassNames.add(12,HDDetailActivity.class.getName());
		this.activityClassNames.add(13,DetailMapActivity.class.getName());
		this.activityClassNames.add(14,JoinMemberActivity.class.getName());
		this.activityClassNames.add(15, UserDetailActivity.class.getName());
		this.activityClassNames.add(16,MineHuoDongActivity.class.getName());
		this.activityClassNames.add(17,MineProfileActivity.class.getName());
		this.activityClassNames.add(18, EditProfileActivity.class.getName());
		this.activityClassNames.add(19, MineFriendsActivity.class.getName());
		this.activityClassNames.add(20, CityChooseActivity.class.getName());
		this.activityClassNames.add(21, ChatActivity.class.getName());
		this.activityClassNames.add(22,NotificationSettingActivity.class.getName());
		this.activityClassNames.add(23,FeedBackActivity.class.getName());
		this.activityClassNames.add(24,AboutActivity.class.getName());
		this.activityClassNames.add(25,HelpActivity.class.getName());
		// activityInstances gets one null per class name. ArrayList(len) only sets capacity, so
		// without these adds every get or set by index would throw IndexOutOfBoundsException.
		int len = activityClassNames.size();
		this.activityInstances = new ArrayList(len);
		for (int i = 0; i < len; i++) {
			activityInstances.add(i, null);
		}
		// Read once at construction, so the three directories keep the storage root seen when the
		// enum was first used.
		String extDir=Environment.getExternalStorageDirectory().getAbsolutePath();
		this.imageDir =extDir+imageDir; 
		this.uploadDir =extDir+uploadDir; 
		this.cacheDir =extDir+cacheDir; 
	}
	
	public void markProcessStart(){
		if(AppState.processId==0){
			exitApp();
		}
		AppState.processId=android.os.Process.myPid();
	}
	
	/**
	 * 按返回键的处理：主页面和登录页退出程序，完善资料页回到首页
	 */
	public boolean handleBack(){
		// Indices 0 to 4 (the four tab pages and login) exit the whole app, 6 (improve profile)
		// opens home, and any other index does nothing. The method returns false in every case.
		switch(this.currentIndex){
			case 0:
			case 1:
			case 2:
			case 3:
				exitApp();
				break;
			case 4:
				exitApp();
				break;
			case 6:
				startActivity(0,null);
				break;
			default:
				break;
		}
		return false;
	}
	
	/**
	 * 重绘底部的TAB按钮背景，设置按钮监听器
	 */
	public void setupBottomBar(){
		// The current activity must be a BaseActivity whose layout contains R.id.bottomBarView, or
		// this throws.
		final BaseActivity activity=(BaseActivity)this.getCurrentActivity();
		final BottomBarView bottomBar=(BottomBarView)activity.findViewById(R.id.bottomBarView);
		final ImageView homeBg=(ImageView)bottomBar.findViewById(R.id.btnTab1);
		final ImageView conversationBg=(ImageView)bottomBar.findViewById(R.id.btnTab2);
		final ImageView mineBg=(ImageView)bottomBar.findViewById(R.id.btnTab3);
		final ImageView settingBg=(ImageView)bottomBar.findViewById(R.id.btnTab4);
		
		final TextView homeLabel=(TextView)bottomBar.findViewById(R.id.tvTab1);
		final TextView conversationLabel=(TextView)bottomBar.findViewById(R.id.tvTab2);
		final TextView mineLabel=(TextView)bottomBar.findViewById(R.id.tvTab3);
		final TextView settingLabel=(TextView)bottomBar.findViewById(R.id.tvTab4);
		
		final ImageView homeIcon=(ImageView)bottomBar.findViewById(R.id.ivTab1);
		final ImageView conversationIcon=(ImageView)bottomBar.findViewById(R.id.ivTab2);
		final ImageView mineIcon=(ImageView)bottomBar.findViewById(R.id.ivTab3);
		final ImageView settingIcon=(ImageView)bottomBar.findViewById(R.id.ivTab4);
		
		// Only the current tab gets its selected background, orange label and highlighted icon.
		// The other tabs keep what the layout set, and any index above 3 highlights none.
		switch(this.currentIndex){
			case 0://首页
				homeBg.setBackgroundResource(R.drawable.tabbar_select_left);
				homeLabel.setTextColor(activity.getResources().getColor(R.color.orange_0));
				homeIcon.setImageResource(R.drawable.tabbar_activity_c);
				break;
			case 1://会话
				conversationBg.setBackgroundResource(R.drawable.tabbar_select_middle);
				conversationLabel.setTextColor(activity.getResources().getColor(R.color.orange_0));
				conversationIcon.setImageResource(R.drawable.tabbar_talk_c);
				break;
			case 2://我的
				mineBg.setBackgroundResource(R.drawable.tabbar_select_middle);
				mineLabel.setTextColor(activity.getResources().getColor(R.color.orange_0));
				mineIcon.setImageResource(R.drawable.tabbar_contact_c);
				break;
			case 3://设置
				settingBg.setBackgroundResource(R.drawable.tabbar_select_right);
				settingLabel.setTextColor(activity.getResources().getColor(R.color.orange_0));
				settingIcon.setImageResource(R.drawable.tabbar_settings_c);
				break;
			default:
				break;
		}
		// Listeners are attached on every call and replace the previous ones on the same views.
		homeBg.setOnClickListener(new HomeTabListener(this));
		conversationBg.setOnClickListener(new ConversationTabListener(this));
		mineBg.setOnClickListener(new MineTabListener(this));
		settingBg.setOnClickListener(new SettingTabListener(this));
		// Touch listeners get the label, activity and icon so they can recolour the pressed tab.
		homeBg.setOnTouchListener(new HomeTabTouchListener(this,homeLabel,activity,homeIcon));
		conversationBg.setOnTouchListener(new ConversationTabTouchListener(this,conversationLabel,activity,conversationIcon));
		mineBg.setOnTouchListener(new MineTabTouchListener(this,mineLabel,activity,mineIcon));
		settingBg.setOnTouchListener(new SettingTabTouchListener(this,settingLabel,activity,settingIcon));
	}

	//判断是否显示了引导页
	public boolean isGuideShown(){
		Activity activity=this.getCurrentActivity();
		// Reads the isGuide flag from the private "system" preferences file, which is false if it
		// was never written.
		SharedPreferences pre = activity.getSharedPreferences("system", Context.MODE_PRIVATE);
		boolean isGuide=pre.getBoolean("isGuide",false);
		return isGuide;
	}
	
	public void setGuideShown(boolean shown){
		Activity activity=this.getCurrentActivity();
		SharedPreferences pre = activity.getSharedPreferences("system", Context.MODE_PRIVATE); 
		// commit writes synchronously, so a following isGuideShown call sees the new value.
		pre.edit().putBoolean("isGuide",shown).commit();
	}
	
	public void setSession(SessionUser aUser){
		this.session=aUser;
	}
	
	/**
	 * 获取当前Activity
	 */
	public Activity getCurrentActivity(){
		// Returns null when the slot for currentIndex was never registered or was unregistered.
		// Callers here dereference the result, so they need a registered current activity.
		return (Activity)this.activityInstances.get(this.currentIndex);
	}
	
	/**
	 * 将某个Activity实例放入Activity实例列表中，并设为当前Activity
	 */
	public void registerActivity(Activity activity) {
		// An unlisted class gives the list size (26), and the get below then throws
		// IndexOutOfBoundsException, so every registering activity must appear in the table.
		// currentIndex moves even when the instance is already stored.
		this.currentIndex = indexOfActivity(activity.getClass().getName());
		Activity currInstances = (Activity) this.activityInstances.get(this.currentIndex);
		if (currInstances == activity)
			return; // initialized already
		this.activityInstances.set(this.currentIndex, activity);
	}

	/**
	 * 根据类名得到该类的下标索引值
	 * 
	 * @param className
	 * @return 类名的下标索引值，找不到时为列表长度
	 */
	public int indexOfActivity(String className) {
		// Linear scan over the names. When none matches, idx has run up to len and that value is
		// returned.
		int len = this.activityClassNames.size();
		int idx = 0;
		for (; idx < len; idx++) {
			String current = (String) this.activityClassNames.get(idx);
			if (current.equals(className))
				return idx;
		}
		return idx;
	}
	
	public SessionUser getSession(Context context){
		// Loads from AppDatabase only while the cached session is null, so a null query result is
		// queried again on the next call.
		if(this.session==null){
			AppDatabase db=new AppDatabase(context);
			this.session=db.querySession();
		}
		return this.session;
	}
	
	public SessionUser querySession(){
		if(this.session==null){
			Logger.debug("UiCommon", "getSession:query db");
			// Same lazy load as getSession, but uses the current activity as the database context.
			AppDatabase db=new AppDatabase(this.getCurrentActivity());
			this.session=db.querySession();
		}
		return this.session;
	}
	
	/**
	 * 废弃Activity的某个实例
	 */
	public void unregisterActivity(Activity activity) {
		int idx = indexOfActivity(activity.getClass().getName());
		// Clears the slot only if it still holds this very instance, so an older instance going
		// away does not erase a newer one registered under the same class.
		Activity currInstances = (Activity) this.activityInstances.get(idx);
		if (currInstances == activity)
			this.activityInstances.set(idx, null);
	}

	/**
	 * 启动某个Activity
	 * @param idx
	 * @param data
	 */
	public void startActivity(int idx, Bundle data) {
		Activity currentActivity = getCurrentActivity();
		Intent intent = new Intent();
		// For index 15 only, logs whether the current activity or its package name is null before
		// they are used.
		if(idx==15){
			if(currentActivity==null) Logger.debug("UiCommon","currActivity是空的");
			else if(currentActivity.getPackageName()==null) Logger.debug("UiCommon","packeage 是空的");
		}
		intent .setClassName(currentActivity.getPackageName(),(String) this.activityClassNames.get(idx));
		if (data != null){
			intent.putExtras(data);
		}
		//底部TAB的页面：已存在的实例移到前台
		if(idx==0 || idx ==1 || idx ==2 || idx ==3){
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		currentActivity.startActivity(intent);
	}

	public void startActivityForResult(int idx, Bundle data, int requestCode) {
		Activity currentActivity = getCurrentActivity();
		Intent intent = new Intent();
		intent.setClassName(currentActivity.getPackageName(),(String) this.activityClassNames.get(idx));
		if (data != null){
			intent.putExtras(data);
		}
		// setFlags replaces all flags with CLEAR_TOP, which finishes the activities above the
		// target if it is already in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		currentActivity.startActivityForResult(intent, requestCode);
	}
	
	public void setLocation(Location aLoc){
		this.location=aLoc;
	}
	
	public Location getLocation(){
		return this.location;
	}
	
	/**
	 * 显示提示
	 */
	public void showToast(String msg){
		// Uses the current activity as context, so a registered current activity is required.
		Toast.makeText(this.getCurrentActivity(), msg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 程序退出：结束所有Activity并杀掉本进程
	 */
	public void exitApp() {
		// Finishes every registered instance and skips empty slots, then kills this process.
		// Nothing after killProcess runs.
		for(Object activity:this.activityInstances){
			if(activity==null) continue;
			((Activity)activity).finish();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	/**
	 * 提交刷新地址消息到指定的activity的handler
	 */
	public void refreshAddress() {
		// Posts message what=1 only when the current screen is one of four: 0 (home, cast to
		// BaseActivity), or 11, 13 and 16 (cast to BaseInputActivity). Any other index drops the
		// refresh.
		if(this.currentIndex==0){
			Logger.debug("UiCommon", "freshAddress ACTIVITY_IDX_HOME");
			BaseActivity activity=(BaseActivity)this.getCurrentActivity();
			Message msg = activity.handler.obtainMessage();
	        msg.what = 1;
	        activity.handler.sendMessage(msg);
		}else if(this.currentIndex==11){
			Logger.debug("UiCommon", "freshAddress ACTIVITY_IDX_HDMAPACTIVITY");
			BaseInputActivity activity=(BaseInputActivity)this.getCurrentActivity();
			Message msg = activity.handler.obtainMessage();
	        msg.what = 1;
	        activity.handler.sendMessage(msg);
		}else if(this.currentIndex==13){
			Logger.debug("UiCommon", "freshAddress ACTIVITY_IDX_DETAILMAPACTIVITY");
			BaseInputActivity activity=(BaseInputActivity)this.getCurrentActivity();
			Message msg = activity.handler.obtainMessage();
	        msg.what = 1;
	        activity.handler.sendMessage(msg);
		}else if(this.currentIndex==16){
			Logger.debug("UiCommon", "刷新地址 ACTIVITY_IDX_MINEHUODONG");
			BaseInputActivity activity=(BaseInputActivity)this.getCurrentActivity();
			Message msg = activity.handler.obtainMessage();
	        msg.what = 1;
	        activity.handler.sendMessage(msg);
		}
	}
	
	public void refreshMapAddress(){
		// Sends what=2 only while index 11 is current. Results that arrive while another screen is
		// shown are dropped.
		if(this.currentIndex==11){
			Logger.debug("UiCommon", "freshAddress ACTIVITY_IDX_HDMAPACTIVITY");
			BaseInputActivity activity=(BaseInputActivity)this.getCurrentActivity();
			Message msg = activity.handler.obtainMessage();
	        msg.what = 2;
	        activity.handler.sendMessage(msg);
		}
	}
	
	public void sendMessageToDetailMap(int msgId,Object aObj){
		// Delivers msgId and its payload only while index 13 is current. For example,
		// MapSearchListener sends driving routes here as msgId 3.
		if(this.currentIndex==13){
			Logger.debug("UiCommon", "fresh mksearch ACTIVITY_IDX_DETAILMAPACTIVITY");
			BaseInputActivity activity=(BaseInputActivity)this.getCurrentActivity();
			Message msg = activity.handler.obtainMessage();
	        msg.what = msgId;
	        msg.obj=aObj;
	        activity.handler.sendMessage(msg);
		}
	}
	
	public void startChatService(){
		Activity activity=this.getCurrentActivity();
		// The intent is built from the current activity but started through the application
		// object.
		Intent intent=new Intent(activity,TogetherService.class);
		CrashApplication.getInstance().startService(intent);
	}
	
	public void deleteFile(String filePath,boolean isAbsolute){
        File file=new File(filePath);
        // Deletes the path only if it exists, so a missing file is ignored.
        if(file.exists()) file.delete(); 	
	}
	
	/**
	 * 清除登录信息，显示登录页面，清除缓存，并停止位置提交服务
	 */
	public void logout() {
		//清空登录信息
		AppDatabase db=new AppDatabase(this.getCurrentActivity());
		// The stored session is cleared first and the cached copy nulled next, so a later
		// getSession reloads from the emptied database instead of returning the old user.
		db.clearSession();
		
		AppState.INSTANCE.setSession(null);
		// Login (index 4) is opened while the current activity is still registered, since
		// startActivity needs it.
		AppState.INSTANCE.startActivity(4,null);
		
		this.clearCache();
		//停止定位推送service
		Intent intent=new Intent(CrashApplication.getInstance(),TogetherService.class);
		// Stopped through the application object, the same way startChatService starts it.
		CrashApplication.getInstance().stopService(intent);
	}
	
	//判断SD卡是否挂载
	public boolean isSdCardMounted(){
		// True only when the external storage state equals MEDIA_MOUNTED, so a read-only mount
		// counts as not mounted.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
			return true;
		}
		return false;
	}
	
	//清除缓存目录
	public void clearCache() {
	    if(isSdCardMounted()){
	    	// Skipped entirely when storage is not mounted. Otherwise removes the huodong tree
	    	// under cacheDir and four named FileCache entries.
	    	File dir=new File(AppState.INSTANCE.cacheDir+"/"+"huodong");
	    	FileCache.deleteRecursive(dir);
	    	FileCache.deleteCacheFile("FriendList");
	    	FileCache.deleteCacheFile("CheckVersion");
	    	FileCache.deleteCacheFile("UserProfile");
	    	FileCache.deleteCacheFile("ActivityDetail");
	    }
	}
	
	/**
	 * lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels, and
	 * upperBound the largest that keeps both sides at least minSideLength; -1 turns either limit
	 * off. Example: 1000x800 with a cap of 100000 pixels and no side limit gives
	 * lowerBound=ceil(sqrt(8))=3 and upperBound=128, so the result is 3. With a side limit of 200
	 * and no pixel cap, lowerBound=1 and upperBound=min(5,4)=4, so the result is 4.
	 */
	private int computeInitialSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));
		// When the two limits conflict, the pixel cap wins because lowerBound is returned.
		if (upperBound < lowerBound)// return the larger one when there is no
			// overlapping zone.
			return lowerBound;
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
	/**
	 * 计算缩放大小
	 * @param options bitmap的参数
	 * @param minSideLength 最小裁剪的边，也就是按较小的边为标准进行缩放，使得不会缩小太多
	 * @param maxNumOfPixels 原图能容纳的bitmap最大的像素个数
	 */
	public int calculateSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength,
				maxNumOfPixels);
		int roundedSize;
		// Values up to 8 round up to a power of two (3 becomes 4, 5 becomes 8). Larger values
		// round up to a multiple of 8 (9 or 12 become 16).
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}
}
