/*
 * Each method names one server op and builds its parameter map, or takes the caller's map. It
 * passes both to ApiHttpManager's getJson or postJson and gives the returned JSONObject straight
 * to one JsonParser method. Apart from the shared ApiHttpManager, the class keeps no state, so a
 * fresh ServerApi per call behaves like a reused one. Methods built on result() give null where
 * parsing fails. The others return what their JsonParser method gives, and those declaring
 * JSONException may throw it.
 */
package com.cynofen.wetogether.api;

import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.TextResult;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.data.parser.JsonParser;
import com.cynofen.wetogether.http.ApiHttpManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's calls to the server: each builds its request, sends it through ApiHttpManager (which adds
 * the op and the auth parameters) and hands the answer to the JsonParser method its callers read.
 * Plain reads go by GET; anything carrying a password or typed text goes by POST.
 */
public class ServerApi {

	/**
	 * The process-wide instance, shared by every ServerApi object.
	 */
	private ApiHttpManager http = ApiHttpManager.getInstance();

	/**
	 * Builds a map from alternating key and value arguments: params("a", "1", "b", "2") gives
	 * {a=1, b=2}. No arguments give an empty map, a repeated key keeps its last value, and an odd
	 * count throws ArrayIndexOutOfBoundsException when reading the last key's missing value.
	 */
	private static HashMap<String, String> params(String... pairs) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/** For callers that catch no JSONException: an answer without code or content counts as none. */
	private static BaseResult result(JSONObject jo) {
		try {
			return JsonParser.parseResult(jo);
		} catch (JSONException e) {
			return null;
		}
	}

	public SessionUser loginByEmail(String email, String password, String brand, String version, String udid) throws JSONException {
		// The password goes into the POST body exactly as passed; the test driver hashes it with
		// Md5Util.md5Hex before calling.
		return JsonParser.parseUser(http.postJson("login_email", params("email", email, "password", password, "brand", brand, "version", version, "udid", udid)));
	}

	public SessionUser loginByUserId(String userId, String password, String brand, String version, String udid) throws JSONException {
		return JsonParser.parseUser(http.postJson("login_uid", params("userID", userId, "password", password, "brand", brand, "version", version, "udid", udid)));
	}

	public CategoryList getSimpleActivityListByUserId(String userId, boolean isMaster) {
		// The flag travels as "1" for true and "0" for false.
		return JsonParser.parseActivityStatusList(http.getJson("activity_status_list", params("userID", userId, "isMaster", isMaster ? "1" : "0")));
	}

	public BaseResult checkEmail(String email) throws JSONException {
		return JsonParser.parseResult(http.postJson("check_email", params("email", email)));
	}

	public BaseResult forgetPassword(String email) throws JSONException {
		return JsonParser.parseResult(http.postJson("forget_password", params("email", email)));
	}

	/** The answer's content is the stored file's name. */
	public BaseResult uploadFile(byte[] data) throws JSONException {
		// The raw bytes go through postImage, which takes no op name or parameter map here.
		return JsonParser.parseResult(http.postImage(data));
	}

	public SessionUser registerByEmail(String email, String password, String avatar, String nickname, String sex, String birthday, String brand, String version, String udid) throws JSONException {
		return JsonParser.parseUid(http.postJson("register", params("email", email, "password", password, "avatar", avatar, "nickname", nickname,
				"sex", sex, "birthday", birthday, "brand", brand, "version", version, "udid", udid)));
	}

	public TextResult getUserUdid(String userId, String password) throws JSONException {
		return JsonParser.parseUdid(http.postJson("user_udid", params("userID", userId, "password", password)));
	}

	public VersionInfo getVersionInfo() throws JSONException {
		// An empty map, so the request carries only what ApiHttpManager itself adds.
		return JsonParser.parseVersion(http.getJson("version", params()));
	}

	public CategoryList getActivityCategory() {
		return JsonParser.parseActivityCategories(http.getJson("activity_category", params()));
	}

	/**
	 * The caller's map goes to ApiHttpManager unchanged; nothing is added or checked here.
	 */
	public CategoryList getActivityList(HashMap params) {
		return JsonParser.parseActivityList(http.getJson("activity_list", params));
	}

	public BaseResult setUserLocation(String longitude, String latitude, String userId, String password) {
		// The method takes longitude first, but the map pairs "ulatitude" with latitude and
		// "ulongitude" with longitude, so the argument order and the key order differ.
		return result(http.postJson("set_location", params("ulatitude", latitude, "ulongitude", longitude, "userID", userId, "password", password)));
	}

	/** On success the answer's content is the new activity's id. */
	public BaseResult postActivity(Map params) {
		// Copied into a new HashMap, so the caller may pass any Map type, and any entries
		// ApiHttpManager adds go into the copy, not the caller's map.
		return result(http.postJson("post_activity", new HashMap(params)));
	}

	/** Takes the id under "activityID" or "activityid". */
	public HuoDong getActivityDetail(HashMap params) {
		return JsonParser.parseActivityDetail(http.getJson("activity_detail", params));
	}

	public CategoryList getActivityMemberList(HashMap params) throws JSONException {
		return JsonParser.parseActivityMembers(http.getJson("activity_members", params));
	}

	public BaseResult changeMembership(HashMap params) {
		// Passed without copying, unlike postActivity, and a malformed answer gives null through
		// result().
		return result(http.postJson("change_membership", params));
	}

	public BaseResult cancelHuodong(HashMap params) throws JSONException {
		// Unlike changeMembership, a malformed answer here throws JSONException instead of giving
		// null.
		return JsonParser.parseResult(http.postJson("cancel_activity", params));
	}

	public BaseResult setActivityStatus(HashMap params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_activity_status", params));
	}

	public CategoryList getActivityListByUserId(HashMap params) {
		return JsonParser.parseMyActivityList(http.getJson("user_activity_list", params));
	}

	public BaseResult setActivityMemberByMaster(String userId, String password, String memberId, String memberName, String activityId) {
		return result(http.postJson("remove_member", params("userID", userId, "password", password, "memberID", memberId, "memberName", memberName, "activityID", activityId)));
	}

	/** The host marks a member: 1 attended, 2 absent. */
	public BaseResult setActivityMemberStatus(String userId, String password, String activityId, String status, String memberId) {
		return result(http.postJson("set_member_status", params("userID", userId, "password", password, "activityID", activityId, "status", status, "memberID", memberId)));
	}

	/** A member marks the host: 1 attended, 2 absent. */
	public BaseResult setActivityMasterStatus(String userId, String password, String activityId, String status) {
		return result(http.postJson("set_master_status", params("userID", userId, "password", password, "activityID", activityId, "status", status)));
	}

	public User getUserProfile(HashMap params) throws JSONException {
		// Both profile lookups share parseUserInfo; only the op and the caller's keys differ.
		return JsonParser.parseUserInfo(http.getJson("user_profile", params));
	}

	public User getUserProfileByUsername(HashMap params) throws JSONException {
		return JsonParser.parseUserInfo(http.getJson("user_profile_by_name", params));
	}

	public CategoryList getSimpleFriendList(HashMap params) throws JSONException {
		return JsonParser.parseFriendFlags(http.postJson("friend_flags", params));
	}

	/** action: "add" a friend, "defriend" to the blacklist, "delete" either. */
	public BaseResult setFriendList(HashMap params) throws JSONException {
		return JsonParser.parseSetFriendResult(http.postJson("set_friend", params));
	}

	public CategoryList getFriendList(HashMap params, String ownerId) throws JSONException {
		// ownerId is not sent to the server; it goes only to parseFriendList, together with the
		// answer.
		return JsonParser.parseFriendList(http.postJson("friend_list", params), ownerId);
	}

	public BaseResult setUserNickname(Map params) throws JSONException {
		// This and each profile setter after it copy the caller's Map the same way postActivity
		// does.
		return JsonParser.parseResult(http.postJson("set_nickname", new HashMap(params)));
	}

	public BaseResult setUserSignature(Map params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_signature", new HashMap(params)));
	}

	public BaseResult setUserSex(Map params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_sex", new HashMap(params)));
	}

	public BaseResult setUserBirthday(Map params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_birthday", new HashMap(params)));
	}

	public BaseResult setUserWork(Map params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_work", new HashMap(params)));
	}

	public BaseResult setUserInterests(Map params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_interests", new HashMap(params)));
	}

	public BaseResult setUserCity(Map params) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_city", new HashMap(params)));
	}

	public BaseResult setUserAvatar(String userId, String avatar, String password) throws JSONException {
		return JsonParser.parseResult(http.postJson("set_avatar", params("userID", userId, "avatar", avatar, "password", password)));
	}

	public BaseResult sendFeedback(String userId, String email, String contact, String content) throws JSONException {
		return JsonParser.parseResult(http.postJson("feedback", params("userID", userId, "email", email, "contact", contact, "content", content)));
	}
}
