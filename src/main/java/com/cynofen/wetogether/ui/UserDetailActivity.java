/*
 * Shows a user's profile, looked up by uid when the intent carries one and otherwise by username,
 * through UserProfileLoadTask. initView reads the extras, sets isUid and isSelf, and prepares the
 * image loader. initData inflates the layout, blanks the text fields and, for the viewer's own
 * profile, shows the avatar and hides the action row. initListeners wires the back button, three
 * action rows, the avatar and a full-screen overlay, and the back key closes that overlay first
 * when it is visible.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserProfile;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;

/**
 * 用户资料展示界面
 * 
 */
public class UserDetailActivity extends BaseInputActivity {

	private ImageView row2Icon;
	private ViewGroup row3;
	TextView row3Text;
	ImageView row3Icon;

	boolean isFriend;
	boolean isBlacklisted;

	ImageView overlayView;

	UserProfile geoInfo;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	/*
	 * 以下为用户信息控件
	 */
	ImageView avatarView;
	TextView nameView;
	ImageView genderView;
	TextView ageView;
	TextView idView;
	private TextView signView;
	TextView signatureView;
	TextView joinCountView;
	TextView noShowCountView;
	private LinearLayout infoRow;
	TextView areaView;
	TextView workView;
	TextView interestView;
	LinearLayout tagRow;
	User userInfo;
	/**
	 * True when the lookup goes by uid, false when it goes by username.
	 */
	boolean isUid;

	private Button backButton;
	ViewGroup row1;
	TextView row1Text;
	ImageView row1Icon;

	ViewGroup row2;

	private TextView row2Text;

	SessionUser currentUser;

	int friendAction;
	/**
	 * True when the looked-up uid or username equals the logged-in session's.
	 */
	boolean isSelf;

	ServerApi serverApi;

	/**
	 * For the own profile, copies identity, alias and a few other session values into userInfo,
	 * and sets the nickname from userInfo's own display name.
	 */
	private void fillUserInfo() {
		userInfo.setIdentity(currentUser.getUid());
		userInfo.setIdentityAlias(currentUser.getUidValue());
		// 设置成用户名
		userInfo.setNickname(userInfo.getDisplayName());
		userInfo.setSignature(currentUser.getWork());
		userInfo.setFriendCount(String.valueOf(currentUser.getCityId()));
		userInfo.setCity(currentUser.getSignature());
	}

	@Override
	public void initView() {
		Bundle bundle = getIntent().getExtras();
		// Both extras are optional; when both are empty, no lookup starts and isUid and isSelf
		// keep their default false.
		String uidValue = bundle.getString("username");
		String uid = bundle.getString("uid");
		isFriend = false;
		isBlacklisted = false;
		currentUser = AppState.INSTANCE.querySession();
		serverApi = new ServerApi();

		/*
		 *判断跳入的用户信息类型 
		 */
		userInfo = new User();
		userInfo.setIdentity(uid);
		userInfo.setIdentityAlias(uidValue);
		Logger.debug("UserDetailActivity", "用户名:" + uidValue + " 用户ID:" + uid);
		// The uid wins over the username. With uid "42" and username "u1", only the uid lookup
		// runs and isSelf compares against the session uid.
		if (!StringUtil.isEmpty(uid)) {
			// 按uid查找
			isUid = true;
			new UserProfileLoadTask(this).execute(new String[] { uid });
			// initData reads isSelf to choose the own-profile layout, so it has to be settled here
			// first.
			if (!uid.equals(currentUser.getUid())) {
				isSelf = false;
			} else {
				fillUserInfo();
				isSelf = true;
			}
		} else if(!StringUtil.isEmpty(uidValue)) {
			//按用户名查找
			isUid = false;
			new UserProfileLoadTask(this).execute(new String[] { uidValue });
			if (!uidValue.equals(currentUser.getUidValue())) {
				isSelf = false;
			} else {
				fillUserInfo();
				isSelf = true;
			}
		}
		// The options use the default avatar for all three image slots.
		imageLoader = FileCacheManager.getInstance().getImageLoader();
		displayOptions = FileCacheManager.getInstance().buildDisplayOptions(
				R.drawable.user_avatar,
				R.drawable.user_avatar,
				R.drawable.user_avatar,
				true, true);
	}

	@Override
	public void initData() {
		this.setContentView(R.layout.userdetail);

		// 注册个人信息析解控件
		avatarView = (ImageView) this.findViewById(R.id.ivAvatar);
		nameView = (TextView) this.findViewById(R.id.tvNickname);
		// Each text view is cleared here so no placeholder text from the layout shows before
		// profile data is set.
		nameView.setText("");
		genderView = (ImageView) this.findViewById(R.id.ivSex);

		ageView = (TextView) this.findViewById(R.id.tvUserInfo);
		ageView.setText("");

		idView = (TextView) this.findViewById(R.id.tvUserID);
		idView.setText("");

		signView = (TextView) this.findViewById(R.id.textView1);
		signView.setText("");

		signatureView = (TextView) this.findViewById(R.id.tvSignature);
		signatureView.setText("");

		joinCountView = (TextView) this.findViewById(R.id.tvHostJoin);
		joinCountView.setText("");
		noShowCountView = (TextView) this.findViewById(R.id.tvGezi);
		noShowCountView.setText("");
		infoRow = (LinearLayout) this.findViewById(R.id.layoutActivity);
		areaView = (TextView) this.findViewById(R.id.tvArea);
		areaView.setText("");
		workView = (TextView) this.findViewById(R.id.tvJob);
		workView.setText("");
		interestView = (TextView) this.findViewById(R.id.tvInterest);
		interestView.setText("");

		row1 = (ViewGroup) this.findViewById(R.id.layoutAddFriend);
		row2 = (ViewGroup) this.findViewById(R.id.layoutSayHi);
		row3 = (ViewGroup) this.findViewById(R.id.layoutPullBlack);

		row1Text = (TextView) this.findViewById(R.id.tvAddFriend);
		row2Text = (TextView) this.findViewById(R.id.tvSayHi);
		row3Text = (TextView) this.findViewById(R.id.tvPullBlack);

		row1Icon = (ImageView) this.findViewById(R.id.ivAddFriend);
		row2Icon = (ImageView) this.findViewById(R.id.ivSayHi);
		row3Icon = (ImageView) this.findViewById(R.id.ivPullBlack);

		tagRow = (LinearLayout) this
				.findViewById(R.id.layoutAction);

		backButton = (Button) this.findViewById(R.id.btnNavBack);

		overlayView = (ImageView) this.findViewById(R.id.ivFullScreenImage);
		// for the own profile, show the avatar and hide the photo row
		if (isSelf) {
			// The avatar key is resolved to a path in the app image directory before the loader
			// shows it.
			String imageUri = FileCacheManager.getInstance().getLocalImagePath(userInfo.getAvatar(),
					AppState.INSTANCE.imageDir);
			imageLoader.displayImage(imageUri, avatarView, displayOptions);
			tagRow.setVisibility(View.GONE);
		}
	}

	@Override
	public void initListeners() {
		// 关闭按钮
		backButton.setOnClickListener(new UserDetailCloseListener(this));

		row1.setOnClickListener(new FriendToggleClickListener(this));

		row3.setOnClickListener(new DefriendClickListener(this));

		row2.setOnClickListener(new OpenSessionClickListener(this));
		// The avatar and the overlay each get their own listener; onKeyDown also hides the overlay
		// when back is pressed.
		avatarView.setOnClickListener(new AvatarClickListener(this));
		overlayView.setOnClickListener(new AvatarHideClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while the full-screen overlay is visible only hides the overlay and consumes the
		// key; otherwise the key gets the normal activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& overlayView.getVisibility() == View.VISIBLE) {
			overlayView.setVisibility(View.GONE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
