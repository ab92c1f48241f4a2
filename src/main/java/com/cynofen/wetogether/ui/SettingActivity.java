/*
 * Settings screen made of rows for logout, share, notifications, help, feedback, rating, update
 * check, about and clearing the cache, each wired to its own listener class that receives this
 * activity. onCreate runs initData first, which creates the ServerApi and sets up the Umeng share
 * service for several platforms with fixed text and image. initViews and initListeners follow.
 * checkVersion decides whether to prompt for an update, openMarket opens a market search, and
 * onActivityResult forwards SSO login results to the share service.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.common.Logger;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;

/**
 * 设置选项页面
 * 
 */
public class SettingActivity extends BaseActivity {

	private LinearLayout logoutItem;
	private LinearLayout shareItem;
	private LinearLayout notificationItem;
	private LinearLayout helpItem;
	private LinearLayout feedbackItem;
	private LinearLayout rateItem;
	private LinearLayout updateItem;
	private LinearLayout aboutItem;

	ServerApi serverApi;

	LinearLayout clearCacheItem;

	/**
	 * Built when the activity object is constructed, before onCreate, so initShare can configure
	 * it straight away.
	 */
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	public void initData() {
		serverApi = new ServerApi();

		initShare();
	}

	public void initShare() {
		// The SSO handlers registered here are the ones onActivityResult later looks up by request
		// code.
		shareService.getConfig().setSinaSsoHandler(new SinaSsoHandler());
		// QQ空间
		shareService.getConfig().setSsoHandler(new QZoneSsoHandler(this));
		// 支持微信及微信朋友圈
		shareService.getConfig().supportWXPlatform(this, "YOUR_WECHAT_APP_ID", "http://app.example");
		shareService.getConfig().supportWXCirclePlatform(this, "YOUR_WECHAT_APP_ID", "http://app.example");
		// 添加QQ平台
		shareService.getConfig().supportQQPlatform(this, "http://app.example");
		// Text and image come from resources, so every configured platform shares the same
		// content.
		shareService.setShareContent(getString(R.string.shareContent));
		shareService.setShareImage(new UMImage(this, R.drawable.share_image));
	}

	public void initViews() {
		// setContentView runs after the share setup in initData. initListeners must run after this
		// method, because it binds to the rows found here.
		this.setContentView(R.layout.setting);

		logoutItem = (LinearLayout) this.findViewById(R.id.layoutLoginOut);
		shareItem = (LinearLayout) this.findViewById(R.id.layoutShare);
		notificationItem = (LinearLayout) this.findViewById(R.id.layoutNotificationSetting);
		helpItem = (LinearLayout) this.findViewById(R.id.layoutHelp);
		feedbackItem = (LinearLayout) this.findViewById(R.id.layoutFeedBack);
		rateItem = (LinearLayout) this.findViewById(R.id.layoutRating);
		updateItem = (LinearLayout) this.findViewById(R.id.layoutUpdate);
		aboutItem = (LinearLayout) this.findViewById(R.id.layoutAbout);
		clearCacheItem = (LinearLayout) this.findViewById(R.id.layoutClearCache);
	}

	public void initListeners() {
		// 事件注册
		logoutItem.setOnClickListener(new ExitClickListener(this));

		shareItem.setOnClickListener(new ShareClickListener(this));

		notificationItem.setOnClickListener(new NotificationSettingClickListener(this));

		feedbackItem.setOnClickListener(new FeedBackClickListener(this));

		aboutItem.setOnClickListener(new AboutClickListener(this));

		rateItem.setOnClickListener(new RateClickListener(this));

		helpItem.setOnClickListener(new HelpClickListener(this));

		updateItem.setOnClickListener(new VersionCheckClickListener(this));

		clearCacheItem.setOnClickListener(new ClearDataClickListener(this));
	}

	/**
	 * 版本校验
	 * @param info
	 */
	final void checkVersion(VersionInfo info) {
		Logger.debug("SettingActivity", info.toString());
		Logger.debug("SettingActivity", "当前版本:1.0 vid:100");
		// Because && binds tighter than ||, the dialog shows when the version differs from "1.0"
		// and the id differs from "100", or when the update flag is 1. For example, version "1.1"
		// with id "100" and flag 0 shows nothing, while any version with flag 1 shows the dialog.
		if (!info.getVersion().equals("1.0") && !"100".equals(info.getVersionId())
				|| info.getUpdateFlag() == 1) {
			// Not cancelable, so it closes only through a button; both button listeners receive
			// the VersionInfo.
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.HintVersionTitle))
					.setMessage(getString(R.string.HintVersionMessage))
					.setCancelable(false)
					.setNegativeButton(getString(R.string.Cancel), new UpdateCancelListener(this, info))
					.setPositiveButton(getString(R.string.DoneUpdate), new SettingUpdateConfirmListener(this, info))
					.create()
					.show();
		}
	}

	public void openMarket() {
		// The market URI searches for the app by name, and the explicit component sends the intent
		// to the com.android.vending app.
		Uri uri = Uri.parse("market://search?q=WeTogether");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// 跳转到应用市场
		intent.setComponent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
		// FLAG_ACTIVITY_NEW_TASK starts the market in its own task instead of on top of this one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results whose request code matches a registered SSO handler are forwarded; any
		// other result gets the base handling alone.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData can run before initViews because the share setup touches no views.
		initData();
		initViews();
		initListeners();
	}

}
