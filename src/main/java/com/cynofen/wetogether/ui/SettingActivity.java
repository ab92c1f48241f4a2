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

	private LinearLayout shareItem;
	private LinearLayout rateItem;
	private LinearLayout updateItem;
	private LinearLayout clearCacheItem;
	private LinearLayout feedbackItem;
	private LinearLayout aboutItem;
	private LinearLayout notifyItem;
	private LinearLayout logoutItem;

	ServerApi settingsStore;

	LinearLayout accountItem;

	/**
	 * One share service per activity; its config gets the handlers in initShare and is queried
	 * again in onActivityResult.
	 */
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	/**
	 * initShare runs here, before any share item can be tapped.
	 */
	public void initData() {
		settingsStore = new ServerApi();

		initShare();
	}

	public void initShare() {
		// Each platform is registered on the same config; a platform left out here cannot be
		// picked for sharing.
		shareService.getConfig().setSinaSsoHandler(new SinaSsoHandler());
		// QQ空间
		shareService.getConfig().setSsoHandler(new QZoneSsoHandler(this));
		// 支持微信及微信朋友圈
		shareService.getConfig().supportWXPlatform(this, "YOUR_WECHAT_APP_ID", "http://app.example");
		shareService.getConfig().supportWXCirclePlatform(this, "YOUR_WECHAT_APP_ID", "http://app.example");
		// 添加QQ平台
		shareService.getConfig().supportQQPlatform(this, "http://app.example");
		shareService.setShareContent(getString(R.string.shareContent));
		shareService.setShareImage(new UMImage(this, R.drawable.share_image));
	}

	public void initViews() {
		this.setContentView(R.layout.setting);

		shareItem = (LinearLayout) this.findViewById(R.id.layoutLoginOut);
		rateItem = (LinearLayout) this.findViewById(R.id.layoutShare); // 给我评分
		updateItem = (LinearLayout) this.findViewById(R.id.layoutNotificationSetting); // 版本跟新
		clearCacheItem = (LinearLayout) this.findViewById(R.id.layoutHelp); // 清除缓存
		feedbackItem = (LinearLayout) this.findViewById(R.id.layoutFeedBack);
		aboutItem = (LinearLayout) this.findViewById(R.id.layoutRating);
		notifyItem = (LinearLayout) this.findViewById(R.id.layoutUpdate);
		logoutItem = (LinearLayout) this.findViewById(R.id.layoutAbout);
		accountItem = (LinearLayout) this.findViewById(R.id.layoutClearCache);
	}

	public void initListeners() {
		// 事件注册
		shareItem.setOnClickListener(new ExitClickListener(this));

		rateItem.setOnClickListener(new ShareClickListener(this));

		updateItem.setOnClickListener(new NotificationSettingClickListener(this));

		feedbackItem.setOnClickListener(new FeedBackClickListener(this));

		logoutItem.setOnClickListener(new AboutClickListener(this));

		aboutItem.setOnClickListener(new RateClickListener(this));

		clearCacheItem.setOnClickListener(new HelpClickListener(this));

		notifyItem.setOnClickListener(new VersionCheckClickListener(this));

		accountItem.setOnClickListener(new ClearDataClickListener(this));
	}

	/**
	 * 版本校验
	 * @param info
	 */
	final void checkVersion(VersionInfo info) {
		Logger.debug("SettingActivity", info.toString());
		Logger.debug("SettingActivity", "当前版本:1.0 vid:100");
		// && binds tighter than ||, so the dialog shows when both name and id differ from 1.0/100,
		// or whenever update flag is 1.
		if (!info.getVersion().equals("1.0") && !"100".equals(info.getVersionId())
				|| info.getUpdateFlag() == 1) {
			// Not cancelable: the user must choose one of the two buttons to close it.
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
		Uri uri = Uri.parse("market://search?q=WeTogether");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// 跳转到应用市场
		intent.setComponent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
		// Starts in a new task, apart from this activity's back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Single sign-on results come back here; a handler exists only for request codes the share
		// config registered.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initViews();
		initListeners();
	}

}
