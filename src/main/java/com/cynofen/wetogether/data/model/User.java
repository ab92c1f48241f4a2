/*
 * Holds a user profile as string fields that default to empty, with getters that parse the numeric
 * ones and return fixed defaults when the text is empty or not a number. One identity value fills
 * uid, userid and username together, and getDisplayName falls back to that uid when no nickname is
 * set. getDifference derives coins minus score and stores it, and toString lists the identity
 * fields for debugging.
 */
package com.cynofen.wetogether.data.model;

import com.cynofen.wetogether.common.StringUtil;

public class User extends DataRecord {

	/**
	 * In the shown code, uid, userid and username are written only together by setIdentity, so
	 * they hold the same value.
	 */
	protected String uid = "";
	protected String userid = "";
	protected String username = "";
	protected String phone = "";
	protected String address = "";
	protected String avatar = "";
	protected String nickname = "";
	protected String balance = "";
	protected String rating = "";
	protected String city = "";
	protected String birthday = "";
	protected String coins = "";
	protected String difference = "";
	protected String score = "";
	protected String friendCount = "";
	protected String followCount = "";
	protected String lastLogin = "";
	protected String sex = "";
	protected String vipLevel = "";
	protected String company = "";
	protected String school = "";
	protected String job = "";
	protected String hobby = "";
	protected String height = "";
	protected String signature = "";
	protected String weight = "";
	protected String region = "";
	/**
	 * The only numeric field, so it starts at 0 rather than as an empty string.
	 */
	protected int userLevel;
	protected String email = "";
	protected String userType = "";
	protected String userDistance = "";
	protected String activityCount = "";
	protected String cityName = "";
	protected String device = "";
	protected String photos = "";
	protected String banFlag = "";
	protected String authenticated = "";

	
	public String getBirthday() {
		return birthday;
	}
	
	public void setCompany(String company) {
		this.company = company;
	}
	
	public String getCompany() {
		return this.company;
	}
	
	public void setSchool(String school) {
		this.school = school;
	}
	
	public String getSchool() {
		return this.school;
	}
	
	public void setJob(String job) {
		this.job = job;
	}
	
	public String getJob() {
		return this.job;
	}
	
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	
	public String getHobby() {
		return this.hobby;
	}
	
	public void setHeight(String height) {
		this.height = height;
	}
	
	public String getHeight() {
		return this.height;
	}
	
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	public String getWeight() {
		return this.weight;
	}
	
	public void setUserLevel(int level){
		this.userLevel = level;
	}

	public String getIdentity() {
		return uid;
	}

	/**
	 * Every identity field gets the same value; getIdentity, getUid and getLoginUid all read it
	 * back through uid.
	 */
	public void setIdentity(String identity) {
		uid = identity;
		userid = identity;
		username = identity;
	}

	public String getUid() {
		return uid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getDisplayName() {
		// An empty nickname falls back to the uid, so a user with nickname "" and uid "u1" shows
		// as "u1".
		return StringUtil.isEmpty(nickname) ? getLoginUid() : nickname;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public Integer getSex() {

		// An empty or non-numeric sex reads as 1; any other integer passes through unchanged.
		if (StringUtil.isEmpty(sex)) {
			return 1;
		}

		try {
			return Integer.valueOf(sex);
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getVipLevel() {
		return this.vipLevel;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public Integer getScore() {

		// An empty or non-numeric score reads as 0.
		if (StringUtil.isEmpty(score)) {
			return 0;
		}

		try {
			return Integer.valueOf(score);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}

	public Integer getCoins() {
		// Empty or non-numeric coins read as 0.
		if (StringUtil.isEmpty(coins)) {
			return 0;
		}

		try {
			return Integer.valueOf(coins);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public Double getBalance() {
		// An empty or unparsable balance reads as 0.0; Double.valueOf accepts decimals such as
		// "12.5".
		if (StringUtil.isEmpty(balance)) {
			return 0.0;
		}

		try {
			return Double.valueOf(balance);
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public Double getRating() {
		// An empty or unparsable rating reads as 0.0.
		if (StringUtil.isEmpty(rating)) {
			return 0.0;
		}

		try {
			return Double.valueOf(rating);
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	public void setFriendCount(String count) {
		friendCount = count;
	}

	public Integer getFriendCount() {
		// An empty or non-numeric count reads as 0.
		if (StringUtil.isEmpty(friendCount)) {
			return 0;
		}

		try {
			return Integer.valueOf(friendCount);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setFollowCount(String count) {
		followCount = count;
	}

	public String getFollowCount() {
		// Unlike getFriendCount, this returns the raw string with no parsing or default.
		return followCount;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public void setDifference(String diff) {
		// A value set here is replaced by the next getDifference call whenever both score and
		// coins parse.
		difference = diff;
	}

	public String getDifference() {

		// Computes coins minus score; for example, coins "50" and score "20" store and return
		// "30". If either is empty or not an integer, it returns "" and leaves difference
		// unchanged, whereas getScore and getCoins would read that input as 0.
		String diffValue = "";
		try {
			// The local score and coins shadow the fields, so this. is needed to read the stored
			// strings.
			int score = Integer.valueOf(this.score).intValue();
			int coins = Integer.valueOf(this.coins).intValue();

			this.difference = String.valueOf(coins - score);
		} catch (Exception e) {
			return diffValue;
		}

		return this.difference;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSignature() {
		return signature;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return this.city;
	}

	public void setIdentityAlias(String identity) {
		// Has the same effect as setIdentity.
		setIdentity(identity);
	}

	public String getLoginUid() {
		// Reads uid, the same value that getIdentity and getUid return.
		return uid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return this.address;
	}

	public void setBirthday(String bd) {
		birthday = bd;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserDistance() {
		return userDistance;
	}

	public void setUserDistance(String userDistance) {
		this.userDistance = userDistance;
	}

	public String getActivityCount() {
		return activityCount;
	}

	public void setActivityCount(String activityCount) {
		this.activityCount = activityCount;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

	public String getBanFlag() {
		return banFlag;
	}

	public void setBanFlag(String banFlag) {
		this.banFlag = banFlag;
	}

	public String getAuthenticated() {
		return authenticated;
	}

	public void setAuthenticated(String authenticated) {
		this.authenticated = authenticated;
	}

	@Override
	public String toString() {

		// Lists only uid, username, nickname, userid, sex and avatar, in that order, as text of
		// the form "uid:... username:...".
		StringBuilder debug = new StringBuilder();

		debug.append("uid:");
		debug.append(uid);
		debug.append(" username:");
		debug.append(username);
		debug.append(" nickname:");
		debug.append(nickname);
		debug.append(" userid:");
		debug.append(userid);
		debug.append(" sex:");
		debug.append(sex);
		debug.append(" avatar:");
		debug.append(avatar);

		return debug.toString();
	}
}
