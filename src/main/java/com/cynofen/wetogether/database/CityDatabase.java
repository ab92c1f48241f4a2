/*
 * Reads city and province lists from a prebuilt SQLite file shipped in the app's assets. On first
 * use, openDatabase copies the asset into the app's data directory and then opens that copy. Each
 * query opens it, stores the handle in the database field, reads rows through CityMapper and calls
 * closeDatabase, which closes the handle and clears the field. When the file cannot be opened,
 * queries return an empty list or null.
 */
package com.cynofen.wetogether.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.SimpleItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库访问类
 */
public class CityDatabase {
	/**
	 * Path of the copied city database, in the package's data folder.
	 */
	private final String dbPath;
	/**
	 * Holds the handle for the query in progress; each query method sets it and closeDatabase
	 * clears it, so two queries on one object must not overlap.
	 */
	private SQLiteDatabase database;
	private Context context = null;
	private int openCount;

	public CityDatabase(Context context) {
		dbPath = context.getApplicationInfo().dataDir + "/city.sqlite3";
		Logger.log("DBCityHelper", "城市数据库位置:" + dbPath);
		Logger.log("DBCityHelper", "包名:" + context.getPackageName());

		this.context = context;
	}

	/**
	 * 打开城市数据库，不存在时从assets复制
	 */
	private SQLiteDatabase openDatabase() {

		try {
			File _file = new File(dbPath);
			// The copy runs only when the file is absent, so an existing file is opened as it is.
			if (!_file.exists()) {
				try (InputStream _inStream = context.getResources().getAssets()
						.open("city.sqlite3");
						FileOutputStream _outStream = new FileOutputStream(dbPath)) {

					int _read = -1;
					byte[] _buffer = new byte[1024];
					// Copies in 1024-byte chunks until read signals end of stream by returning -1.
					while ((_read = _inStream.read(_buffer)) > 0) {
						_outStream.write(_buffer, 0, _read);
					}
				}
			}

			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath,
					null);
			openCount++;
			return db;

		} catch (FileNotFoundException ex) {
			// Reached when the asset or the output file cannot be opened; this handler comes first
			// and, unlike the IOException one, leaves dbPath in place.
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
			// A copy cut short leaves no partial file, so the next open copies again.
			new File(dbPath).delete();
		}

		return null;
	}

	/**
	 * 查询城市数据
	 * 
	 * @param provinceid
	 */
	public List queryCities(int provinceid) {
		List list = new ArrayList();
		this.database = openDatabase();
		if (this.database != null) {
			// provinceid is an int, so joining it into the selection string adds only digits.
			Cursor cursor = this.database.query("cy_city", new String[] {
					"cityid", "city", "province", "provinceid" }, "provinceid="
					+ provinceid, null, null, null, null);
			CityMapper cityMapper = new CityMapper();
			if (cursor != null) {
				while (cursor.moveToNext()) {
					SimpleItem cy = cityMapper.readCity(cursor);
					list.add(cy);
				}
				cursor.close();
			}
			closeDatabase();
		}

		return list;
	}

	/**
	 * 关闭数据库
	 */
	public void closeDatabase() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * 查询城市
	 * 
	 * @param cityId
	 */
	public SimpleItem queryCity(int cityId) {
		SimpleItem city = null;
		this.database = openDatabase();
		if (this.database != null) {
			Cursor cursor = this.database.query("cy_city", new String[] {
					"cityid", "city", "province", "provinceid" }, "cityid='" + cityId
					+ "'", null, null, null, null);
			// city stays null when no row has this id, and also when the database could not be
			// opened.
			if (cursor == null || !cursor.moveToFirst()) {
				if (cursor != null) {
					cursor.close();
				}
				closeDatabase();
			} else {
				CityMapper cityMapper = new CityMapper();
				city = cityMapper.readCity(cursor);
				cursor.close();
				closeDatabase();
			}
		}
		return city;
	}

	/**
	 * 获取省份数据
	 */
	public List queryProvinces() {
		List list = new ArrayList();
		this.database = openDatabase();
		if (this.database != null) {
			// Reads every province, with no filter and no ordering.
			Cursor cursor = this.database.query("cy_province", new String[] {
					"province", "provinceid" }, null, null, null, null, null);
			CityMapper cityMapper = new CityMapper();
			if (cursor != null) {
				while (cursor.moveToNext()) {
					SimpleItem province = cityMapper
							.readProvince(cursor);
					list.add(province);
				}
				cursor.close();
			}
			closeDatabase();
		}

		return list;
	}
}
