// Stand-in for the Baidu location SDK's client options; the stand-in device takes them and needs none.
package com.baidu.location;

public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPriority(int priority) {
	}
}
