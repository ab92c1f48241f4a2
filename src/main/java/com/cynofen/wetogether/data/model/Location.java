/*
 * Stores a position as decimal latitude and longitude plus name, address and zoom level, converts
 * the coordinates to and from integer millionths of a degree, and builds a Baidu map GeoPoint from
 * those integer values.
 */
package com.cynofen.wetogether.data.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.Serializable;

public class Location implements Serializable {

	public double latitude;
	public double longitude;
	public String name;
	public String address;
	public int zoomLevel;

	public GeoPoint geoPoint;

	public Location() {
		this(0.0, 0.0, "", 0, "");
	}

	public Location(double latval, double lonval) {
		this(latval, lonval, "", 0, "");
	}

	public Location(double latval, double lonval, String n, int level, String addr) {
		latitude = latval;
		longitude = lonval;
		name = n;
		zoomLevel = level;
		address = addr;
	}

	public Location(Location loc) {

		// Copies the five plain fields but not geoPoint, so the copy builds its own point on first
		// use.
		latitude = loc.latitude;
		longitude = loc.longitude;
		name = loc.name;
		zoomLevel = loc.zoomLevel;
		address = loc.address;
	}

	public double getLatitude() {
		return latitude;
	}
	
	public void setName(String name){
		this.name = name;
	}

	public void setLatitude(double val) {
		latitude = val;
	}

	public void setLatitudeE6(int valE6) {
		// Divides by one million as a double, so 39915000 becomes 39.915.
		latitude = valE6 / 1000000d;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double val) {
		longitude = val;
	}

	public void setLongitudeE6(int valE6) {
		longitude = valE6 / 1000000d;
	}

	public String getName() {
		return name;
	}

	public int getLatitudeE6() {
		// The cast truncates toward zero, so 39.9150009 becomes 39915000.
		return (int) (latitude * 1000000);
	}

	public int getLongitudeE6() {
		return (int) (longitude * 1000000);
	}

	public GeoPoint toGeoPoint() {

		// The point is built once and then cached, so later coordinate setters do not rebuild it.
		if (geoPoint == null) {
			geoPoint = new GeoPoint(getLongitudeE6(), getLatitudeE6());
		}

		return geoPoint;
	}
}
