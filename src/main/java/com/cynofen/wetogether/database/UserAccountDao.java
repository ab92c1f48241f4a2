/*
 * Converts a SessionUser to a ContentValues row of 19 columns and back from a Cursor row, using
 * the same column set in both directions. The password and encryptedPassword columns are written
 * and read here like any other field. fromCursor reads numeric columns with getInt or getDouble
 * and all others with getString.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.SessionUser;

/**
 * Maps SessionUser objects to and from account rows. toContentValues and fromCursor must use the same
 * column names, which are matched exactly as spelled here, including the case of "userID" and
 * "cityID".
 */
public class UserAccountDao extends BaseDao
{

    public UserAccountDao()
    {


    }

    /**
     * sex and cityID are boxed with Integer.valueOf, so they are stored as integers. The "userID"
     * column takes getUidText() and the "username" column takes getUidValue().
     */
    public ContentValues toContentValues(SessionUser user) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("uid", user.getUid());
        localContentValues.put("userID", user.getUidText());
        localContentValues.put("username", user.getUidValue());
        localContentValues.put("email", user.getEmail());
        localContentValues.put("password", user.getPassword());
        localContentValues.put("encryptedPassword", user.getLoginPassword());
        localContentValues.put("nickname", user.getDisplayName());
        localContentValues.put("avatar", user.getAvatar());
        localContentValues.put("birthday", user.getBirthday());
        localContentValues.put("sex", Integer.valueOf(user.getSex()));
        localContentValues.put("cityID", Integer.valueOf(user.getCityId()));
        localContentValues.put("cityName", user.getCityName());
        localContentValues.put("work",user.getWork());
        localContentValues.put("interests",user.getInterests());
        localContentValues.put("allactivitycount", user.getAllActivityCount());
        localContentValues.put("blowoffcount",user.getBlowoffCount());
        localContentValues.put("ulongitude",user.getLongitude());
        localContentValues.put("ulatitude",user.getLatitude());
        localContentValues.put("signature",user.getSignature());
        return localContentValues;
    }


    /**
     * Reads only the row the cursor is on now, so the caller must move the cursor first. A column
     * name missing from the query makes getColumnIndex return -1.
     */
    public SessionUser fromCursor(Cursor paramCursor) {
        int i = paramCursor.getColumnIndex("uid");
        int j = paramCursor.getColumnIndex("userID");
        int k = paramCursor.getColumnIndex("username");
        int m = paramCursor.getColumnIndex("email");
        int n = paramCursor.getColumnIndex("password");
        int i1 = paramCursor.getColumnIndex("encryptedPassword");
        int i2 = paramCursor.getColumnIndex("nickname");
        int i3 = paramCursor.getColumnIndex("avatar");
        int i4 = paramCursor.getColumnIndex("birthday");
        int i5 = paramCursor.getColumnIndex("sex");
        int i6 = paramCursor.getColumnIndex("cityID");
        int i7 = paramCursor.getColumnIndex("cityName");
        int i8 = paramCursor.getColumnIndex("work");
        int i9 = paramCursor.getColumnIndex("interests");
        int i10 = paramCursor.getColumnIndex("allactivitycount");
        int i11 = paramCursor.getColumnIndex("blowoffcount");
        int i12 = paramCursor.getColumnIndex("ulongitude");
        int i13 = paramCursor.getColumnIndex("ulatitude");
        int i14 = paramCursor.getColumnIndex("signature");
        SessionUser localUser = new SessionUser();
        localUser.setUid(paramCursor.getString(i));
        // The values from the userID and username columns go to clearReservedA and clearReservedB,
        // not to setters matching the getters used in toContentValues.
        localUser.clearReservedA(paramCursor.getString(j));
        localUser.clearReservedB(paramCursor.getString(k));
        localUser.setEmail(paramCursor.getString(m));
        localUser.setPassword(paramCursor.getString(n));
        localUser.setLoginPassword(paramCursor.getString(i1));
        localUser.setNickname(paramCursor.getString(i2));
        localUser.setAvatar(paramCursor.getString(i3));
        localUser.setBirthday(paramCursor.getString(i4));
        // sex, cityID and the two counts are read as ints, and the coordinates are read as
        // doubles.
        localUser.setSex(paramCursor.getInt(i5));
        localUser.setCityId(paramCursor.getInt(i6));
        localUser.setCityName(paramCursor.getString(i7));
        localUser.setWork(paramCursor.getString(i8));
        localUser.setInterests(paramCursor.getString(i9));
        localUser.setAllActivityCount(paramCursor.getInt(i10));
        localUser.setBlowoffCount(paramCursor.getInt(i11));
        localUser.setLongitude(paramCursor.getDouble(i12));
        localUser.setLatitude(paramCursor.getDouble(i13));
        localUser.setSignature(paramCursor.getString(i14));
        return localUser;


    }
}
