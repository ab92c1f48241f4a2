package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.User;

/**
 * Maps the user profile between User and one row of its table.
 */
public class UserProfileMapper extends BaseDao {

	public UserProfileMapper() {
	}
	
	/**
	 * Every field is written, with nulls stored as SQL NULL, so an update replaces the whole
	 * stored profile with this object's values.
	 */
	public ContentValues toContentValues(User user) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", user.getUid());
		contentValues.put("userid", user.getUserId());
		contentValues.put("username", user.getUsername());
		contentValues.put("email", user.getEmail());
		contentValues.put("usertype", user.getUserType());
		contentValues.put("avatar", user.getAvatar());
		contentValues.put("nickname", user.getNickname());
		contentValues.put("ulongitude", user.getUserLongitude());
		contentValues.put("ulatitude", user.getUserLatitude());
		contentValues.put("udistance", user.getUserDistance());
		contentValues.put("activitycount", user.getActivityCount());
		contentValues.put("credit", user.getCredit());
		contentValues.put("allactivitycount", user.getAllActivityCount());
		contentValues.put("blowoffcount", user.getBlowoffCount());
		contentValues.put("cityid", user.getCityId());
		contentValues.put("cityname", user.getCityName());
		contentValues.put("signature", user.getSignature());
		contentValues.put("sex", user.getSex());
		contentValues.put("birthday", user.getBirthday());
		contentValues.put("address", user.getAddress());
		contentValues.put("device", user.getDevice());
		contentValues.put("photos", user.getPhotos());
		contentValues.put("phone", user.getPhone());
		contentValues.put("banflag", user.getBanFlag());
		contentValues.put("work", user.getWork());
		// The authentication flag is stored under the key sauthenticated. fromCursor reads back
		// the same name.
		contentValues.put("sauthenticated", user.getAuthenticated());
		contentValues.put("interests", user.getInterests());
		return contentValues;
	}
		
	/**
	 * Reads the current cursor row without moving it. The query must select rowid explicitly along
	 * with every column looked up below.
	 */
	public User fromCursor(Cursor cursor) {
		User user = new User();
		
		// getColumnIndex gives -1 when the query did not return a column, and the getter that uses
		// it then fails instead of yielding null.
		int rowidType = cursor.getColumnIndex("rowid");
		int uidType = cursor.getColumnIndex("uid");
		int usernameType = cursor.getColumnIndex("username");
		int emailType = cursor.getColumnIndex("email");
		int usertypeType = cursor.getColumnIndex("usertype");
		int avatarType = cursor.getColumnIndex("avatar");
		int nicknameType = cursor.getColumnIndex("nickname");
		int ulongitudeType = cursor.getColumnIndex("ulongitude");
		int ulatitudeType = cursor.getColumnIndex("ulatitude");
		int udistanceType = cursor.getColumnIndex("udistance");
		int activitycountType = cursor.getColumnIndex("activitycount");
		int creditType = cursor.getColumnIndex("credit");
		int allactivitycountType = cursor.getColumnIndex("allactivitycount");
		int blowoffcountType = cursor.getColumnIndex("blowoffcount");
		int cityidType = cursor.getColumnIndex("cityid");
		int citynameType = cursor.getColumnIndex("cityname");
		int signatureType = cursor.getColumnIndex("signature");
		int sexType = cursor.getColumnIndex("sex");
		int birthdayType = cursor.getColumnIndex("birthday");
		int addressType = cursor.getColumnIndex("address");
		int deviceType = cursor.getColumnIndex("device");
		int photosType = cursor.getColumnIndex("photos");
		int phoneType = cursor.getColumnIndex("phone");
		int banflagType = cursor.getColumnIndex("banflag");
		int workType = cursor.getColumnIndex("work");
		int sauthenticatedType = cursor.getColumnIndex("sauthenticated");
		int interestsType = cursor.getColumnIndex("interests");

		// rowid is SQLite's implicit key and is never set through toContentValues.
		user.setRowId(cursor.getInt(rowidType));
		user.setUid(cursor.getString(uidType));
		user.setUsername(cursor.getString(usernameType));
		user.setEmail(cursor.getString(emailType));
		user.setUserType(cursor.getString(usertypeType));
		user.setAvatar(cursor.getString(avatarType));
		user.setNickname(cursor.getString(nicknameType));
		user.setUserLongitude(cursor.getString(ulongitudeType));
		user.setUserLatitude(cursor.getString(ulatitudeType));
		user.setUserDistance(cursor.getString(udistanceType));
		// Numeric profile values such as counts, credit and coordinates are read as strings, so
		// the model must take them as text.
		user.setActivityCount(cursor.getString(activitycountType));
		user.setCredit(cursor.getString(creditType));
		user.setAllActivityCount(cursor.getString(allactivitycountType));
		user.setBlowoffCount(cursor.getString(blowoffcountType));
		user.setCityId(cursor.getString(cityidType));
		user.setCityName(cursor.getString(citynameType));
		user.setSignature(cursor.getString(signatureType));
		user.setSex(cursor.getString(sexType));
		user.setBirthday(cursor.getString(birthdayType));
		user.setAddress(cursor.getString(addressType));
		user.setDevice(cursor.getString(deviceType));
		user.setPhotos(cursor.getString(photosType));
		user.setPhone(cursor.getString(phoneType));
		user.setBanFlag(cursor.getString(banflagType));
		user.setWork(cursor.getString(workType));
		user.setAuthenticated(cursor.getString(sauthenticatedType));
		user.setInterests(cursor.getString(interestsType));

		return user;
	
	}

}
