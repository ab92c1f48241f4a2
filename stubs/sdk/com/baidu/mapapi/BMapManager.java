// Stand-in for the Baidu map SDK's engine manager; the stand-in map needs no engine or key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public void init(String key, Object listener) {
	}
}
