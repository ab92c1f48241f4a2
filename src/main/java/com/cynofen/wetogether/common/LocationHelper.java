/*
 * Lazy singleton that, on first access, sets up a map manager with the API key and a map search
 * bound to a MapSearchListener. It also creates and starts a location client that reports to a
 * LocationReceiver. The search is bound to the manager returned by getMapManager, which is the
 * application's instance, not the mapManager field built here.
 */
package com.cynofen.wetogether.common;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.data.model.Location;

public class LocationHelper {
	
	private static LocationHelper instance = null;

	/**
	 * Starts null and is never assigned in this class; its value comes from outside and is read
	 * through getLocation.
	 */
	public Location location;

	private final String apiKey = "YOUR_BAIDU_MAP_KEY";

	private Context context;

	private LocationClient locationClient = null;

	private BMapManager mapManager = null;

	private MKSearch search = null;

	private LocationReceiver listener;
	
	private LocationHelper() {
		initMapManager();
		initSearch();
		startLocation();
	}
	
	public static LocationHelper getInstance(){
		if(instance == null){
			instance = new LocationHelper();
		}
		return instance;
	}

	private void startLocation() {

		// Client, listener and options are created once; start is called only when the client is
		// not already running.
		if (locationClient == null) {
			context = CrashApplication.getInstance();
			locationClient = new LocationClient(context);
			listener = new LocationReceiver(this);
			locationClient.registerLocationListener(listener);
			locationClient.setLocOption(createLocationOption());
		}

		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}

	private LocationClientOption createLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		// GPS on, full address detail, bd09ll coordinates, cache disabled.
		option.setCoorType("bd09ll");
		option.disableCache(true);
		option.setPriority(2);
		return option;
	}

	private void initSearch() {
		if (search == null) {
			search = new MKSearch();
			search.init(getMapManager(), new MapSearchListener(this));
		}
	}
	
	public Location getLocation() {
		return location;
	}
	
	public LocationClient getLocationClient() {
		if (locationClient == null) {
			startLocation();
		}
		return locationClient;
	}

	public BMapManager getMapManager() {
		return CrashApplication.getInstance().mapManager;
	}

	public MKSearch getSearch() {
		if (search == null) {
			initSearch();
		}
		return search;
	}

	public void initMapManager() {

		if (mapManager == null) {

			mapManager = new BMapManager(CrashApplication.getInstance());

			mapManager.init(apiKey, null);

		}

	}

	public void requestLocation() {

		Logger.log("LocationUtil", "requestLocation");

		// Does nothing, and raises no error, until startLocation has created and started the
		// client.
		if (locationClient != null) {

			if (locationClient.isStarted()) {
				locationClient.requestLocation();
			}

		}

	}

}
