/*
 * Turns rows from the city and province tables into SimpleItem objects, looking columns up by
 * name, so the cursor must include them, as CityDatabase's queries do.
 */
package com.cynofen.wetogether.database;

import android.database.Cursor;

import com.cynofen.wetogether.data.model.SimpleItem;

/**
 * 城市信息映射
 */
public class CityMapper extends BaseDao {

	/**
	 * Maps city to name, cityid to code, province to description and provinceid to count.
	 */
	public SimpleItem readCity(Cursor cursor) {
		int cid = cursor.getColumnIndex("cityid");
		int cty = cursor.getColumnIndex("city");
		int cpro = cursor.getColumnIndex("province");
		int cprov = cursor.getColumnIndex("provinceid");

		SimpleItem city = new SimpleItem();
		city.setName(cursor.getString(cty));
		city.setCode(cursor.getInt(cid));
		city.setDescription(cursor.getString(cpro));
		city.setCount(cursor.getInt(cprov));

		return city;
	}

	/**
	 * Fills only description and count; name and code keep whatever values SimpleItem starts with.
	 */
	public SimpleItem readProvince(Cursor cursor) {
		SimpleItem prov = new SimpleItem();
		int cpro = cursor.getColumnIndex("province");
		int pid = cursor.getColumnIndex("provinceid");

		prov.setDescription(cursor.getString(cpro));
		prov.setCount(cursor.getInt(pid));

		return prov;

	}
}
