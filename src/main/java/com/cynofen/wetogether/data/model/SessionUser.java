/*
 * Holds the signed-in user's account and profile fields in memory. The JSON parser fills it
 * through setters, and screens read it back through getters. setUid copies one id into uid, userId
 * and username, so the display-name fallback and isProfileIncomplete depend on that call having
 * been made. Four getters derive a value instead of returning a field: getNetScore, getAge,
 * getDisplayName and getAvatar. setKind and setTitle, which the parser also calls, come from the
 * superclass.
 */
package com.cynofen.wetogether.data.model;

import com.cynofen.wetogether.common.DateUtils;

import java.io.Serializable;

public class SessionUser extends DataRecord implements Serializable
{
	private String uid = null;
	private String userId = null;
	private String username = null;
	private String email = null;
	private String password = null;
	private String loginPassword = null;
	private String nickname = null;
	private String avatar = null;//头像图片		
	private String birthday = null;
	private int cityId;            //用户所在地	
	private String cityName = null;
	private String work;//户工作信息
	private String interests;//用户兴趣爱好
	private int allActivityCount;//用户报名参加过的活动数量
	private int blowoffCount;//用户鸽子数量
	private double longitude; //经度
	private double latitude; //纬度
	private String signature; //个人签名
	/**
	 * Starts at 2 and keeps that value until setSex or parseUser replaces it.
	 */
	private int sex = 2; //性别

	public SessionUser()
	{
		// The default birthday gives getAge a value before any profile is loaded. nickname copies
		// username, which is still null at this point, so nickname starts out null.
		birthday = "1995-02-20";
		nickname = username;
	}
 
	public void setLongitude(double ulongitude) {
		this.longitude = ulongitude;
	}
	
	
	/**
	 * Gives allActivityCount minus blowoffCount. For example, 12 and 3 give 9, and 2 and 5 give
	 * -3. The result is not clamped at zero.
	 */
	public int getNetScore() {
		try{
			int  blowoffcount = Integer.valueOf(blowoffCount) ;
			int   allactivitycount = Integer.valueOf(allActivityCount) ;
			return allactivitycount - blowoffcount;//净评分
		}
		catch (Exception e){
		}
	
		return 0;
	}
	
	public void setLatitude(double ulatitude) {
		this.latitude = ulatitude;
	}
	
	public void setSex(int sex) {
		this.sex = sex;
	}
	
	/**
	 * All three ids take the same value, so getDisplayName's fallback and isProfileIncomplete only
	 * see a username after this call.
	 */
	public void setUid(String newUid) {
		uid = newUid;
		this.username = newUid;
		this.userId = newUid;
	}
	
	public int getAge() {
		int age = 0 ;
		// Falls back to the same date the constructor sets, so only an explicit setBirthday(null)
		// reaches this branch.
		if(birthday==null)
			age = DateUtils.getAge("1995-02-20");
		else
			age = DateUtils.getAge(birthday);
		
		return age;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void clearReservedA(String reserved) {		
	}

	public  String getUid() {
		return uid;
	}

	public void clearReservedB(String reserved) {
	}
	
	public void setAllActivityCount(int x ){
		this.allActivityCount = x ;
	}

	public String getUidText() {
		return uid;
	}

	public void setBlowoffCount(int x ){
		this.blowoffCount = x ;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUidValue() {
		return uid;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getEmail() {
		return email;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public String getPassword() {
		return password;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	// 如果没有昵称显示用户名
	public String getDisplayName() {
		// An empty nickname also falls back. The result is null when neither setNickname nor
		// setUid has given a usable value.
		if (this.nickname != null && ! this.nickname.equals("")) {
			return this.nickname;
		}
		else {
			return this.username;
		}
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAvatar() {
		// A null avatar becomes "", so callers always get a non-null string.
		if (this.avatar == null) {
			return "";
		}
		else {
			return this.avatar;
		}
	}

	public void setCityName(String areaName) {
		this.cityName = areaName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setWork(String miniblog) {
		this.work = miniblog;
	}

	public int getSex() {
		return sex;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public int getCityId() {
		return cityId;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCityName() {
		return cityName;
	}

	public boolean isProfileIncomplete() {
		// Incomplete when username or loginPassword is null or empty. username is set only through
		// setUid, and loginPassword only through setLoginPassword.
		if (username == null || loginPassword == null)
			 return true;
		if (username.equals("") || loginPassword.equals(""))
			return true;
		return false;
	}

	public String getWork() {
		return work;
	}
	public String getInterests() {
		return interests;
	}
	public int getAllActivityCount() {
		return allActivityCount;
	}
    public int getBlowoffCount() {
		return blowoffCount;
	}
	@Override
	public String toString() {
		// Only password is masked: it prints as "***" when set and as "null" when unset. Every
		// other field is printed as it is stored.
		String info = "";
		info += "uid" + uid;
		info += " userid:" + userId;
		info += " email:" + email;
		info += " username:" + username;
		info += " password:" + (password == null ? null : "***");
		info += " nickname:" + nickname;
		info += " work:" + work;
		info += "interests:"+ interests;
		info += " allactivitycount:" +allActivityCount;
		info += " blowoffcount:" + blowoffCount;
		info += " ulongitude:" + longitude;
		info += " ulatitude:" + latitude;
		info += " signature:" + signature;
		return info;
	}

	public double getLongitude() { return longitude;}
	
	public double getLatitude() { return latitude;}

	public String getSignature() { return signature;}
	
}
