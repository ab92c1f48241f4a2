/*
 * Stores the app's local data in one SQLite file, "togelib", at schema version 1. It holds the
 * signed-in session, friends and blacklisted users, the app version record and per-activity
 * limits. Every public query or save goes through openWritableDatabase and ends in closeDatabase.
 * These two share the openCount counter, so the connection is closed only when the count falls
 * back to zero. Converting rows to objects is left to FriendDao, AppVersionMapper, UserAccountDao
 * and ActivityApplyMapper, and most saves are upserts: an update on a key, then an insert when no
 * row changed.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserProfile;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.model.ActivityState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App数据库操作类
 */
public class AppDatabase extends SQLiteOpenHelper {
	/**
	 * Created on the first getInstance call and reused afterwards; objects built with the public
	 * Context constructor are separate helpers that do not set this field.
	 */
	private static AppDatabase instance = null;
	/**
	 * Counts openWritableDatabase calls not yet matched by closeDatabase; it is kept per helper
	 * object, so only calls on the same object balance each other.
	 */
	public int openCount = 0;
	private AppDatabase() {
		super(CrashApplication.getInstance(), "togelib", null, 1);
		openCount = 0;
	}

	public AppDatabase(Context context) {
		super(context, "togelib", null, 1);
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AppDatabase getInstance() {
		if (null == instance) {
			instance = new AppDatabase();
		}
		return instance;
	}

	/**
	 * 获取ID为用户好友,不包括黑名单
	 * 
	 * @param loginUsername
	 */
	public List queryFriends(String loginUsername) {
		List list = new ArrayList();
		SQLiteDatabase db = openWritableDatabase();
		// Each early return still calls closeDatabase, even with a null db, so the increment made
		// by openWritableDatabase is undone and openCount stays balanced.
		if (db == null) {
			closeDatabase(db);
			return list;
		}
		// isblack is stored as text, so the flag is bound as the string "0", while queryBlacklist
		// binds "1"; the caller gets an empty list, never null, when nothing matches.
		Cursor cursor = db
				.rawQuery(
						"select * from toge_friend where loginusername=? and isblack=?",
						new String[] { String.valueOf(loginUsername), "0" });
		if (cursor == null) {
			closeDatabase(db);
			return list;
		}
		FriendDao friendDao = new FriendDao();
		while (cursor.moveToNext()) {
			list.add(friendDao.fromCursor(cursor));
		}
		cursor.close();
		closeDatabase(db);
		return list;
	}

	/**
	 * Decrements openCount and closes db only when the count reaches zero, clamping it so extra
	 * closes cannot drive it negative. Example: two opens give 2, the first close leaves 1 and
	 * keeps the connection open, and the second drops it to 0 and closes it.
	 */
	public void closeDatabase(SQLiteDatabase db) {
		openCount--;
		if (openCount <= 0) {
			openCount = 0;
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 保存系统版本
	 * 
	 * @param versionInfo
	 */
	public void saveVersion(VersionInfo versionInfo) {
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return;
		}
		ContentValues values = new AppVersionMapper()
				.toContentValues(versionInfo);
		// Only one version row is kept: the update targets rowid 1, and the insert runs when no
		// row was updated, so the first insert into the empty table takes rowid 1.
		int i = db.update("cy_version", values,
				"rowid='1'", null);
		if (i <= 0) {
			db.insert("cy_version", null, values);
		}

		closeDatabase(db);
	}

	/**
	 * 保存好友信息至数据库
	 * 
	 * @param userProfile
	 */
	public void saveFriend(UserProfile userProfile) {
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return;
		}
		ContentValues values = new FriendDao()
				.toContentValues(userProfile);
		// A friend row is keyed by the friend's id together with the signed-in user's id, so the
		// same friend can be stored once for each login; with no match, the values go in as a new
		// row.
		int i = db.update(
				"toge_friend",
				values,
				"friendid=? and loginusername=?",
				new String[] { String.valueOf(userProfile.getUid()),
						String.valueOf(userProfile.getLoginUid()) });
		if (i <= 0) {
			db.insert("toge_friend", null, values);
		}
		closeDatabase(db);
	}

	/**
	 * 保存Session
	 * 
	 * @param user
	 */
	public void saveSession(SessionUser user) {

		SQLiteDatabase db = openWritableDatabase();

		if (db == null) {
			closeDatabase(db);
			return;
		}

		ContentValues values = new ContentValues();
		values.putAll(new UserAccountDao()
				.toContentValues(user));

		// The session always lives in the row with id 1; the first insert into the empty table
		// takes that id, and later saves overwrite it.
		int i = db.update("toge_usersession",
				values, "id=?", new String[] { "1" });
		if (i <= 0) {
			db.insert("toge_usersession", null,
					values);
		}
		closeDatabase(db);
	}

	/**
	 * 保存限制的活动
	 * 
	 * @param activityState
	 */
	public void saveActivityLimit(ActivityState activityState) {
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return;
		}
		ContentValues values = new ActivityApplyMapper()
				.toContentValues(activityState);
		// The key is the pair from getActivityId and getActivityName, bound to uid and aid;
		// deleteActivityLimit and countUnfinishedActivities pass the same pair, so all three must
		// stay in step.
		int i = db.update(
				"cy_activity_limit",
				values,
				"uid=? and aid=?",
				new String[] { String.valueOf(activityState.getActivityId()),
						String.valueOf(activityState.getActivityName()) });
		if (i == 0) {
			db.insert("cy_activity_limit", null,
					values);
		}
		closeDatabase(db);
	}

	/**
	 * 删除好友
	 * 
	 * @param friendId
	 * @param loginUsername
	 */
	public void deleteFriend(String friendId, String loginUsername) {
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return;
		}

		String str = "toge_friend";

		// Deletes the friend only for the given login, leaving any rows other logins hold for the
		// same friend id.
		db.delete(str, "friendid=? and loginusername=?",
				new String[] { String.valueOf(friendId), String.valueOf(loginUsername) });

		closeDatabase(db);
	}
	
	/**
	 * 查询当前版本
	 * 
	 * @return 当前版本信息
	 */
	public VersionInfo queryVersion() {

		VersionInfo appVersion = null;
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return appVersion;
		}
		Cursor cursor = db.rawQuery(
				"select * from cy_version where rowid='1'",
				null);
		// appVersion stays null when there is no version row, so callers of queryVersion must
		// handle a null result.
		if ((cursor != null) && (cursor.moveToFirst())) {
			AppVersionMapper appVersionMapper = new AppVersionMapper();
			appVersion = appVersionMapper.fromCursor(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}
		closeDatabase(db);

		return appVersion;
	}

	/**
	 * 返回用户的黑名单
	 * 
	 * @param loginUsername
	 */
	public List queryBlacklist(String loginUsername) {
		List list = new ArrayList();
		SQLiteDatabase db = openWritableDatabase();
		
		if (null == db) {
			closeDatabase(db);
			return list;
		}
		
		Cursor cursor = db
				.rawQuery(
						"select * from toge_friend where loginusername=? and isblack=?",
						new String[] { String.valueOf(loginUsername), "1" });
		if (cursor == null) {
			closeDatabase(db);
			return list;
		}
		FriendDao friendDao = new FriendDao();
		while (cursor.moveToNext()) {
			list.add(friendDao.fromCursor(cursor));
		}
		cursor.close();
		closeDatabase(db);
		return list;
	}

	/**
	 * 删除我发布的活动 uid aid
	 * 
	 * @param uid
	 * @param aid
	 */
	public void deleteActivityLimit(String uid, String aid) {
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return;
		}

		Logger.log("DBHelper", "活动发布限制 删除数据库中的活动");
		String str = "delete from cy_activity_limit where uid =? and aid=?";
		Object[] bindArgs = new Object[2];
		bindArgs[0] = String.valueOf(uid);
		bindArgs[1] = String.valueOf(aid);
		// Runs a raw delete with bound arguments; how many rows were removed is not reported to
		// the caller.
		db.execSQL(str, bindArgs);
		closeDatabase(db);
	}
	
	/**
	 * 统计用户未完成的活动，已完成的活动会被删除
	 * 
	 * @param uid
	 */
	public int countUnfinishedActivities(String uid) {
		SQLiteDatabase db = openWritableDatabase();
		// The count starts at 1, so the result is one more than the number of unfinished rows.
		// Example: three rows for uid with states 0, 2 and 1 give 3, and the state-2 row is
		// deleted.
		int i = 1;
		if (db != null) {
			Logger.log("DBHelper", "我发布的活动限制查询");
			ArrayList finishedList = new ArrayList();
			Cursor cursor = db.rawQuery(
					"select * from cy_activity_limit where uid=?",
					new String[] { String.valueOf(uid) });
			if (cursor != null) {
				ActivityApplyMapper activityApplyMapper = new ActivityApplyMapper();
				while (cursor.moveToNext()) {
					ActivityState activityState = activityApplyMapper
							.fromCursor(cursor);
					int j = activityState.computeState();
					// State 2 counts as finished; such rows are collected here and deleted only
					// after the cursor has been fully read and closed.
					if (j != 2) {
						i++;
						Logger.log("DBHelper", "我发布的活动未完成 计数 :" + i);
						continue;
					}
					Logger.log("DBHelper",
							"活动过期:" + activityState.getActivityName()
									+ " 时间:" + activityState.getEndTime()
									+ " status:"
									+ activityState.computeState());
					finishedList.add(activityState);
				}
				cursor.close();
			}
			// The connection is released before the deletes because each deleteActivityLimit call
			// opens and closes the database itself.
			closeDatabase(db);
			Iterator iterator = finishedList.iterator();
			while (iterator.hasNext()) {
				ActivityState activityState = (ActivityState) iterator
						.next();
				Logger.log("DBHelper", "我发布的活动 "
						+ activityState.getActivityName() + " 已经完成，删除");
				deleteActivityLimit(activityState.getActivityId(),
						activityState.getActivityName());
			}
		} else {
			// Balances the openWritableDatabase call even though no database came back; the method
			// still returns 1.
			closeDatabase(db);
		}
		return i;
	}
	
	/**
	 * 通过id值查询Session返回一个Session类
	 * 
	 * @return object
	 */
	public SessionUser querySession() {
		// An empty SessionUser is returned when there is no database or no session row, never null.
		SessionUser session = new SessionUser();
		SQLiteDatabase db = openWritableDatabase();
		if (db == null) {
			closeDatabase(db);
			return session;
		}

		// Reads the single session row, id 1, that saveSession writes.
		Cursor cursor = db.query("toge_usersession",
				null, "id=?", new String[] { "1" }, null, null, null);
		if (cursor == null) {
			closeDatabase(db);
			return session;
		}

		if (cursor.moveToNext()) {
			UserAccountDao sessionMapper = new UserAccountDao();
			session = sessionMapper.fromCursor(cursor);
		}
		cursor.close();

		closeDatabase(db);
		return session;
	}

	/**
	 * 清除用户数据，注销登录
	 */
	public void clearSession() {
		// Signs out by overwriting the session row with the values of a new, empty SessionUser;
		// the row itself stays in the table.
		saveSession(new SessionUser());
	}

	public SQLiteDatabase openWritableDatabase() {
		// Every call must be matched by a closeDatabase call, or openCount stays above zero and
		// the connection is never closed.
		openCount++;
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Creates the four tables when the file is first made; IF NOT EXISTS stops a table that
		// already exists from raising an error.
		db
				.execSQL("CREATE TABLE IF NOT EXISTS 'toge_usersession'"
						+ "  (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
						+ "uid VARCHAR,userID VARCHAR,username VARCHAR,email VARCHAR,password VARCHAR,encryptedPassword VARCHAR,"
						+ "nickname VARCHAR,avatar VARCHAR,birthday VARCHAR,sex INTEGER,cityID INTEGER,"
						+ "cityName VARCHAR,work VARCHAR,interests VARCHAR,allactivitycount INTEGER,"
						+ "blowoffcount INTEGER,ulongitude DOUBLE,ulatitude DOUBLE,signature VARCHAR)");

		// Every friend column is TEXT with an empty-string default, including isblack, which the
		// queries compare with "0" and "1".
		db
				.execSQL("CREATE TABLE IF NOT EXISTS toge_friend(rowid INTEGER PRIMARY KEY AUTOINCREMENT,friendid TEXT NOT NULL DEFAULT '',"
						+ "isblack TEXT NOT NULL DEFAULT '',avatar TEXT NOT NULL DEFAULT '',ftid TEXT NOT NULL DEFAULT '',"
						+ "username TEXT NOT NULL DEFAULT '',nickname TEXT NOT NULL DEFAULT '',notename TEXT NOT NULL DEFAULT '',sex TEXT NOT NULL DEFAULT '',signature TEXT NOT NULL DEFAULT '',loginusername TEXT NOT NULL DEFAULT '')");

		db
				.execSQL("CREATE TABLE IF NOT EXISTS cy_version(rowid INTEGER PRIMARY KEY AUTOINCREMENT,vid TEXT NOT NULL DEFAULT '0',"
						+ "version TEXT NOT NULL DEFAULT '',ismustupdate INTEGER NOT NULL DEFAULT '0',lastmodify BIGINT NOT NULL DEFAULT'0')");

		db
				.execSQL("CREATE TABLE IF NOT EXISTS cy_activity_limit(id integer not null primary key AUTOINCREMENT,"
						+ "uid text not null default '',aid text not null default '',adate long not null default '0',status int not null default '-1')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
