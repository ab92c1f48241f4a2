package com.cynofen.wetogether;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

public class CrashApplication extends Application {

	private static CrashApplication instance;

	public BMapManager mapManager = null;

	public static CrashApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
	}
}
