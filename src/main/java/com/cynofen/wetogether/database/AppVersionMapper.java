/*
 * Stores a VersionInfo as a four-column row and rebuilds it. On the way back, the identifier and
 * version come out as text, the update flag as an int and lastmodify as a long.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.VersionInfo;

public class AppVersionMapper extends BaseDao {

	public AppVersionMapper() {
	}
	
	/**
	 * ismustupdate holds whatever getUpdateFlag returns; fromCursor reads it back as an int.
	 */
	public ContentValues toContentValues(VersionInfo versionInfo) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("vid", versionInfo.getVersionId());
		contentValues.put("version", versionInfo.getVersion());
		contentValues.put("ismustupdate", versionInfo.getUpdateFlag());
		contentValues.put("lastmodify", versionInfo.getLastModified());
		return contentValues;
	}
		
	/**
	 * Reads the row under the cursor without moving it. All four names must be in the projection,
	 * since getColumnIndex returns -1 for a missing one. lastmodify is read through getLong, so it
	 * round-trips unchanged only when it was stored as a whole number.
	 */
	public VersionInfo fromCursor(Cursor cursor) {
		int vidType = cursor.getColumnIndex("vid");
		int versionType = cursor.getColumnIndex("version");
		int ismustupdateType = cursor.getColumnIndex("ismustupdate");
		int lastmodifyType = cursor.getColumnIndex("lastmodify");

		VersionInfo versionInfo = new VersionInfo();
		versionInfo.setVersionId(cursor.getString(vidType));
		versionInfo.setVersion(cursor.getString(versionType));
		versionInfo.setUpdateFlag(cursor.getInt(ismustupdateType));
		versionInfo.setLastModified(cursor.getLong(lastmodifyType));

		return versionInfo;
	
	}

}
