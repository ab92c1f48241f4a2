/*
 * Sends one profile field change to the server and, on success, applies it to the screen and the
 * stored session. The host's requestCode chooses the field: 10 nickname, 11 signature, 12 sex, 13
 * birthday, 14 city, 15 work, 16 interests. updateProfile builds a map with the user id, the new
 * value and the login password, then calls the matching profileRequest method. showUpdateResult
 * reads requestCode again and applies the value kept in the value field.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.SimpleItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

class ProfileUpdateTask extends AsyncTask<Object, Void, BaseResult> {

	final MineProfileActivity host;

	/**
	 * Holds params[0] from the background step so the result step applies the same value. It is a
	 * SimpleItem for code 14 and a String otherwise.
	 */
	private Object value;

	ProfileUpdateTask(MineProfileActivity profileActivity) {
		super();
		host = profileActivity;
	}

	/**
	 * A requestCode outside 10 to 16 sends nothing and returns null. That shows the network error
	 * toast, as does a JSONException.
	 */
	private BaseResult updateProfile(Object... params) {
		String userID = null;
		userID = host.user.getUid();
		Map map = new HashMap();
		map.put("userID", userID);
		value = params[0];
		BaseResult baseResult = null;
		String str1 = null;
		String str2 = null;
		String str3 = null;
		String str4 = null;
		String str5 = null;
		try {
			// requestCode must not change while the task runs, because showUpdateResult switches
			// on it again.
			switch (host.requestCode) {
			case 10:
				map.put("nickname", (String) value);
				str1 = host.user.getLoginPassword();
				map.put("password", str1);
				baseResult = host.profileRequest.setUserNickname(map);
				break;

			case 11:
				map.put("signature", (String) value);
				str2 = host.user.getLoginPassword();
				map.put("password", str2);
				baseResult = host.profileRequest.setUserSignature(map);
				break;

			case 12:
				map.put("sex", (String) value);
				str3 = host.user.getLoginPassword();
				map.put("password", str3);
				baseResult = host.profileRequest.setUserSex(map);
				break;

			case 13:
				map.put("birthday", (String) value);
				str4 = host.user.getLoginPassword();
				map.put("password", str4);
				baseResult = host.profileRequest.setUserBirthday(map);
				break;

			case 14:
				Object obj = params[0];
				SimpleItem item = (SimpleItem) obj;
				map.put("city", item.getName());
				map.put("cityID", String.valueOf(item.getCode()));
				str5 = host.user.getLoginPassword();
				map.put("password", str5);
				baseResult = host.profileRequest.setUserCity(map);
				break;
			case 15:
				map.put("work", (String) value);
				str5 = host.user.getLoginPassword();
				map.put("password", str5);
				baseResult = host.profileRequest.setUserWork(map);
				break;
			case 16:
				map.put("interests", (String) value);
				str5 = host.user.getLoginPassword();
				map.put("password", str5);
				baseResult = host.profileRequest.setUserInterests(map);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return baseResult;
	}

	protected void showUpdateResult(BaseResult baseResult) {
		LoadingDialog.dismissLoading();
		if (baseResult == null) {
			AppState.INSTANCE.showToast(host.getString(R.string.ErrorNetwork));
		} else {
			// On any code other than 1, neither the views nor the session are changed.
			if (baseResult.code != 1) {
				AppState.INSTANCE.showToast(host.getString(R.string.ActionFailure));
			} else {
				Logger.log("MineProfileActivity", "更新成功");
				switch (host.requestCode) {
				default:
					break;
				case 10:
                    String nickname = (String) value;
                    host.nicknameView.setText(nickname);
					host.user.setNickname(nickname);
					break;
				case 11:
					String signature = (String) value;
					host.signatureView.setText(signature);
					host.user.setSignature(signature);
					break;
				case 12:
					// "1" sets male and sex 1. Any other number sets female and sex 2, so "2" and
					// "0" both show female.
					if (Integer.valueOf((String) value).intValue() == 1) {
						host.sexView.setText(host.getString(R.string.Male));
						host.user.setSex(1);
						break;
					}else{
						host.sexView.setText(host.getString(R.string.Female));
						host.user.setSex(2);
						break;
					}
				case 13:
					String birthday = (String) value;
					host.user.setBirthday(birthday);
					// The shown age is derived from the stored birthday string, not from the
					// calendar.
					int age = DateUtils.getAge(birthday);
					host.ageView.setText(String.valueOf(age));
					break;

				case 14:
					Object obj = value;
					SimpleItem item = (SimpleItem) obj;
					host.user.setCityId(item.getCode());
					host.user.setCityName(item.getName());
					host.areaView.setText(item.getName());
					break;
				case 15:
					host.user.setWork((String) value);
					host.workView.setText((String) value);
					break;
				case 16:
					host.user.setInterests((String) value);
					host.interestView.setText((String) value);
					break;
				}
				// Runs for every successful result, after the matching field has been set on
				// host.user.
				host.profileLoader.saveSession(host.user);
			}
		}
		super.onPostExecute(baseResult);
	}

	protected BaseResult doInBackground(Object... paramVarArgs) {
		return updateProfile(paramVarArgs);
	}

	protected void onPostExecute(BaseResult baseResult) {
		showUpdateResult(baseResult);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(host, host.getString(R.string.Loading));
	}
}
