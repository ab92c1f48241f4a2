/*
 * Builds a profile from a User for the account model, adding avatar, level, login uid, nickname,
 * region, sex and last login to UserAccount's uid and score.
 */
package com.cynofen.wetogether.data.model;

public class UserProfile extends UserAccount {

	/**
	 * Separate from the inherited avatarUrl; the User constructor fills only this field.
	 */
	protected String avatar = "";
	protected String level = "";
	protected String loginUid = "";
	protected String nickname = "";
	protected String region = "";
	protected String sex = "";
	protected String lastLogin = "";

	public UserProfile() {
	}

	public UserProfile(User user) {

		// Score and level start at "0", and the nickname comes from getDisplayName, so it falls
		// back to the uid. Sex is the parsed value turned back into text, so an empty sex becomes
		// "1". Region is not copied and stays "".
		uid = user.getIdentity();
		score = "0";
		avatar = user.getAvatar();
		level = "0";
		loginUid = user.getLoginUid();
		nickname = user.getDisplayName();
		sex = String.valueOf(user.getSex());
		lastLogin = user.getLastLogin();
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * Another name for the inherited uid.
	 */
	public String getAccountUid() {
		return uid;
	}

	public void setAccountUid(String accountUid) {
		this.uid = accountUid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getLoginUid() {
		return loginUid;
	}

	public void setLoginUid(String loginUid) {
		this.loginUid = loginUid;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public Integer getSex() {
		// Unlike User.getSex, there is no empty check, but empty or null text still fails to parse
		// and reads as 1.
		try {
			return Integer.valueOf(sex);
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}
}
