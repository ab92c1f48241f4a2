// Stand-in for the Baidu location SDK's client: a device whose position comes from the system property
// wetogether.location ("lat,lon", default 39.915,116.404); each fix is posted to the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	public static final String LOCATION_PROPERTY = "wetogether.location";

	private final Handler handler = new Handler(Looper.getMainLooper());

	private BDLocationListener listener;

	private boolean started = false;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void setLocOption(LocationClientOption option) {
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	/**
	 * A started client posts one fix to the registered listener.
	 */
	public void requestLocation() {
		if (!started || listener == null) {
			return;
		}
		String[] pos = System.getProperty(LOCATION_PROPERTY, "39.915,116.404").split(",");
		final BDLocation location = new BDLocation(Double.parseDouble(pos[0].trim()), Double.parseDouble(pos[1].trim()));
		handler.post(new Runnable() {
			public void run() {
				listener.onReceiveLocation(location);
			}
		});
	}
}
