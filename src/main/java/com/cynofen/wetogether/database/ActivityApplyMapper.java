/*
 * Converts an ActivityState to and from a four-column row. toContentValues builds the values for
 * an insert or update, and fromCursor rebuilds an object from whatever row the cursor is
 * positioned on.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.model.ActivityState;

public class ActivityApplyMapper extends BaseDao {

	public ActivityApplyMapper() {
		
	}
	
	public ContentValues toContentValues(ActivityState activityState) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", activityState.getActivityId());
		contentValues.put("aid", activityState.getActivityName());
		contentValues.put("adate", activityState.getEndTime());
		contentValues.put("status", activityState.getState());
		return contentValues;
	}
		
	/**
	 * Reads only the current row and never moves the cursor, so the caller positions it first.
	 * Indexes are looked up by name, so the query may list the four columns in any order, but it
	 * must include all of them because getColumnIndex returns -1 for a name it cannot find.
	 */
	public ActivityState fromCursor(Cursor cursor) {
		ActivityState activityState = new ActivityState();
		int uidType = cursor.getColumnIndex("uid");
		int aidType = cursor.getColumnIndex("aid");
		int adateType = cursor.getColumnIndex("adate");
		int statusType = cursor.getColumnIndex("status");

		activityState.setActivityId(cursor.getString(uidType));
		activityState.setActivityName(cursor.getString(aidType));
		activityState.setEndTime(cursor.getLong(adateType));
		activityState.setState(cursor.getInt(statusType));
		return activityState;
	
	}

	
	

}
