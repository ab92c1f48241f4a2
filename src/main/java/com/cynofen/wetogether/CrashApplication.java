/*
 * Starts the process-wide services at launch: the Baidu map manager and the shared image loader,
 * configured by FileCacheManager.
 */
package com.cynofen.wetogether;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.cynofen.wetogether.common.FileCacheManager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CrashApplication extends Application {

	private static CrashApplication instance;

	public BMapManager mapManager = null;

	public static CrashApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, so getInstance returns null only until onCreate has run.
		instance = this;
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		ImageLoader.getInstance().init(FileCacheManager.buildConfig(this));
	}
}
