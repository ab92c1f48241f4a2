/*
 * Holds the paging, filter and location settings for an activity query and builds a cache key from
 * part of them. The end date defaults to one month after the current time, and reset and
 * refreshEndDate recompute it from the current time through one shared Calendar.
 */
package com.cynofen.wetogether.data.model;

import java.io.Serializable;
import java.util.Calendar;

import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.common.DateUtils;

public class QueryParams implements Serializable {
	
	public int type = TreatTypes.MY_TREAT;
	public String keyword;
	public String city;
	public int acid = 0;
	public String lastId;
	public int start = 0;
	public int row = 20;
	public String endDate;
	public int length = 1;
	public double latitude;
	public double longitude;
	public int sortOrder;
	
	/**
	 * Reused by reset and refreshEndDate, each of which sets it to now before adding a month, so
	 * the months never accumulate.
	 */
	private Calendar calendar = Calendar.getInstance();

	public QueryParams() {
		
		calendar.add(Calendar.MONTH, 1);
		
		this.lastId = "0";
		this.endDate = DateUtils.formatDate(calendar);
	}
	
	public String buildQuery(String prefix) {
		
		// Only type, acid, start, row and length go into the key, so queries that differ just in
		// keyword, city, lastId, endDate, coordinates or sortOrder share one key.
		return FileCache.buildCacheKey(prefix, 
				new String[] {"type" + this.type, 
							  "acid" + this.acid,
							  "start" + this.start,
							  "row" + this.row,
							  "length" + this.length});
	}
	
	public void reset() {
		
		// Leaves keyword, city, coordinates and sortOrder as they are.
		this.type = TreatTypes.MY_TREAT;
		this.acid = 0;
		this.start = 0;
		this.row = 20;
		this.length = 1;
		
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.MONTH, 1);
		
		this.lastId = "0";
		this.endDate = DateUtils.formatDate(calendar);
	}
	
	public void refreshEndDate() {
		
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.MONTH, 1);
		
		this.lastId = "0";
		this.endDate = DateUtils.formatDate(calendar);
	}
}
