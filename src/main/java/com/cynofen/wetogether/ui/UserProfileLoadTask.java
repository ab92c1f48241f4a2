/*
 * Loads the profile shown on UserDetailActivity: doInBackground requests it by uid or by username,
 * as activity.isUid selects, and onPostExecute fills the screen's views on the main thread. On
 * success the result is stored in activity.userInfo, which the avatar, chat and friend listeners
 * read later, and FriendStatusLoadTask starts unless the profile is the user's own. A loading
 * dialog spans the request. A null result shows a network-error toast, and a kind other than 1
 * shows the server title or logs an error.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONException;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.SimpleItem;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.CityDatabase;

class UserProfileLoadTask extends AsyncTask {

	final UserDetailActivity activity;

	protected User fetchUserProfile(String[] params) {

		HashMap<String, String> map = new HashMap<String, String>();

		// params[0] is a uid or a username depending on isUid; the same flag chooses both the key
		// here and the endpoint below, so the two always agree.
		if (activity.isUid) {
			map.put("userID", params[0]);
		} else {
			map.put("username", params[0]);
		}

		User User = null;
		try {
			if (activity.isUid) {
				User = activity.serverApi.getUserProfile(map);
			} else {
				User = activity.serverApi.getUserProfileByUsername(map);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return User;
	}

	protected void onProfileLoaded(User result) {

		LoadingDialog.dismissLoading();

		if (result != null) {
			// kind 1 means success; otherwise the server's title is shown as a toast when present.
			if (result.kind == 1) {
				// 赋值给成员变量
				activity.userInfo = result;
				// 获取对方和自己的关系状态
				if (!activity.isSelf) {
					// The friend check is launched only after userInfo is assigned above, so
					// FriendStatusLoadTask can compare uids against it.
					new FriendStatusLoadTask(activity)
							.execute(new String[] { activity.currentUser.getUid() });
				}
				Logger.debug("UserDetailActivity",
						"user profile:" + activity.userInfo.toString());

				// 渲染页面数据
				// 显示用户名
				activity.nameView.setText(result.getDisplayName());

				try {
					// The getFriendCount value is used as the city id for the area label; when no
					// city matches, the label shows only the area title and a colon.
					int fid = Integer.valueOf(result.getFriendCount().intValue());
					CityDatabase cityDb = new CityDatabase(activity);
					SimpleItem city = cityDb.queryCity(fid);
					// 省份
					if (city != null) {
						activity.areaView.setText(activity
								.getString(R.string.Area)
								+ ":" + city.getName());
					} else {
						activity.areaView.setText(activity
								.getString(R.string.Area)
								+ ":");
					}
				} catch (NumberFormatException ex) {
				}
				// 根据生日计算年龄
				// 年龄
				int age = 1;
				try {
					// The getVipLevel string is passed to DateUtils.getAge as the birth date; if
					// that throws anything, the age comes from the fixed date "1995-02-20"
					// instead.
					age = DateUtils.getAge(result.getVipLevel());
				} catch (Exception ex) {
					age = DateUtils.getAge("1995-02-20");
				}
				// The format string takes the age as an integer, followed by getDifference().
				activity.ageView.setText(String.format(
						activity.getString(R.string.UserDetailUserInfoStr), age,
						result.getDifference()));

				activity.idView.setText("CYNOFEN_ID:" + result.getUid());

				activity.signatureView.setText(activity.getString(R.string.Signature) + ":" + result.getCity());

				// 学校
				activity.joinCountView.setText(activity.getString(R.string.JoinCount) + ":" + result.getCoins());

				// 工作
				activity.noShowCountView.setText(activity.getString(R.string.NoShowCount) + ":" + result.getScore());

				activity.workView.setText(activity.getString(R.string.Work) + ":" + result.getSignature());

				activity.interestView.setText(activity
						.getString(R.string.Interest)
						+ ":" + result.getRegion());

				// 性别
				if (result.getSex() == 1) {
					// Sex 1 shows the male icon; every other value, including 0, shows the female
					// icon.
					activity.genderView.setImageResource(R.drawable.sex_user_male);
				} else {
					activity.genderView
							.setImageResource(R.drawable.sex_user_female);
				}

				// The avatar path is resolved the same way AvatarClickListener resolves the
				// enlarged image.
				String uri = FileCacheManager.getInstance().getLocalImagePath(
						activity.userInfo.getAvatar(),
						AppState.INSTANCE.imageDir);
				activity.imageLoader.displayImage(uri, activity.avatarView,
						activity.displayOptions);

			} else if (result.title != null) {
				AppState.INSTANCE.showToast(result.title);
			} else {
				Logger.error("UserDetailActivity", "解析出错了");
			}
		} else {
			AppState.INSTANCE.showToast(activity.getString(R.string.ErrorNetwork));
		}

	}

	UserProfileLoadTask(UserDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchUserProfile((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onProfileLoaded((User) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity, activity.getString(R.string.Loading));
	}

}
