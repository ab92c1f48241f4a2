/*
 * Handles Baidu map search callbacks for LocationHelper. A reverse-geocoded address is written
 * onto the helper's current location and the map screen is told to refresh. Driving routes are
 * forwarded to the detail map screen. The other search callbacks are accepted and do nothing.
 */
package com.cynofen.wetogether.common;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class MapSearchListener implements MKSearchListener{
	final LocationHelper locationHelper;
	
	MapSearchListener(LocationHelper locationHelper) {
		this.locationHelper = locationHelper;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {
		Logger.debug("LocationUtil", "onGetAddrResult");
		// A nonzero error code is only logged with its value, and the location is left unchanged.
		if (error != 0) {
			String str = String.format("mkSearch error:%d", error);
			Logger.error("LocationUtil", str);
		} else {
		  //0: 地理编码
		  if (res.type== 0) {
		   Logger.debug("LocationUtil", "MK_GEOCODE");
		  }
		  //1: 反地理编码
		  if (res.type==1) {
			  // Needs locationHelper.location to be set already, as LocationReceiver does on a
			  // fix. If it is still null, this throws NullPointerException.
			  locationHelper.location.address=res.strAddr;
			  AppState.INSTANCE.refreshMapAddress();
			  Logger.debug("LocationUtil","lon:"+locationHelper.location.getLatitude()+" lat:"+locationHelper.location.getLongitude()+" addr:"+locationHelper.location.getName());
		  } else {
			  Logger.debug("LocationUtil", "mksearch failure");
		  }
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result,int iError) {
		// Skipped for a null result or error code 100. The route goes out as message 3, which
		// sendMessageToDetailMap delivers only while the detail map screen is current.
		if (result!=null&&iError!=100)
			AppState.INSTANCE.sendMessageToDetailMap(3, result);
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result,
			int iError) {
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result,
			int iError) {
	}
}
