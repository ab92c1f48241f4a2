/*
 * Converts a UserProfile to a ContentValues row and back from a Cursor row. Both methods use the
 * same ten column names, so a profile written by toContentValues and read by fromCursor comes back
 * with the same fields. Several columns do not share their property's name, so map by the code and
 * not by the names: score goes to "isblack", level to "ftid", accountUid to "username", region to
 * "notename" and lastLogin to "signature".
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.UserProfile;

public class FriendDao extends BaseDao
{


    public FriendDao()
    {

    }

    /**
     * Puts one value per column. Any column added here must also be read in fromCursor under the
     * same name, or it is lost on the way back.
     */
    public ContentValues toContentValues(UserProfile paramFriend) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("friendid", paramFriend.getUid());
        localContentValues.put("isblack", Integer.valueOf(paramFriend.getScore()));
        localContentValues.put("avatar", paramFriend.getAvatar());
        localContentValues.put("ftid", paramFriend.getLevel());
        localContentValues.put("username", paramFriend.getAccountUid());
        localContentValues.put("nickname", paramFriend.getNickname());
        localContentValues.put("notename", paramFriend.getRegion());
        localContentValues.put("sex", paramFriend.getSex());
        localContentValues.put("signature", paramFriend.getLastLogin());
        localContentValues.put("loginusername", paramFriend.getLoginUid());
        return localContentValues;
    }


    /**
     * Reads only the row the cursor is on now, so the caller must move the cursor onto a row
     * first. Every column is read as a string, including "isblack", which toContentValues writes
     * through Integer.valueOf.
     */
    public UserProfile fromCursor(Cursor paramCursor) {
        // Cursor.getColumnIndex returns -1 when the result set has no column with this name, so
        // the query must select all ten columns.
        int i = paramCursor.getColumnIndex("friendid");
        int j = paramCursor.getColumnIndex("isblack");
        int k = paramCursor.getColumnIndex("avatar");
        int m = paramCursor.getColumnIndex("ftid");
        int n = paramCursor.getColumnIndex("username");
        int i1 = paramCursor.getColumnIndex("nickname");
        int i2 = paramCursor.getColumnIndex("notename");
        int i3 = paramCursor.getColumnIndex("sex");
        int i4 = paramCursor.getColumnIndex("signature");
        int i5 = paramCursor.getColumnIndex("loginusername");
        UserProfile localFriend = new UserProfile();
        localFriend.setUid(paramCursor.getString(i));
        localFriend.setScore(paramCursor.getString(j));
        localFriend.setAvatar(paramCursor.getString(k));
        localFriend.setLevel(paramCursor.getString(m));
        localFriend.setAccountUid(paramCursor.getString(n));
        localFriend.setNickname(paramCursor.getString(i1));
        localFriend.setRegion(paramCursor.getString(i2));
        localFriend.setSex(paramCursor.getString(i3));
        localFriend.setLastLogin(paramCursor.getString(i4));
        localFriend.setLoginUid(paramCursor.getString(i5));
        return localFriend;
    }
}
