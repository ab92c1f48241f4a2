/*
 * Receives map search callbacks for the map screen. Only onGetAddrResult does anything, and every
 * other callback has an empty body. An address result of type 1 puts its address string into the
 * screen's address text, while errors and other result types are only logged.
 */
package com.cynofen.wetogether.ui;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.cynofen.wetogether.common.Logger;

class MapSearchListener
	implements MKSearchListener
{
	final HDMapActivity activity;
	
	MapSearchListener(HDMapActivity activity)
	{
		this.activity = activity;
	}
	
    public void onGetAddrResult(MKAddrInfo res, int error)
    {
	  Logger.debug("HDMapActivity", "onGetAddrResult");
	  // A nonzero error code is only logged, and res is not read in that case.
	  if (error != 0) {
		  Logger.error("HDMapActivity", String.format("mkSearch error:%d", new Object[] { Integer.valueOf(error) }));
	  }
	  else {
		  // Type 0 only adds a log line. It then reaches the next check, which logs it as a
		  // failure because it is not type 1.
		  if (res.type == 0) {
			  Logger.debug("HDMapActivity", "MK_GEOCODE");
		  }
	
		  // Type 1 is the only case that changes the screen, and its strAddr goes straight into
		  // addressText.
		  if (res.type == 1) {
			  Logger.debug("HDMapActivity", "逆地址搜索:" + res.strAddr);
			  this.activity.addressText.setText(res.strAddr);
		  } else {
			  Logger.debug("HDMapActivity", "mksearch failure");
		  }
      }
    }

    public void onGetBusDetailResult(MKBusLineResult result, int iError)
    {
    }

	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError)
	{
	}

	public void onGetPoiDetailSearchResult(int type, int iError)
	{
	}

	public void onGetPoiResult(MKPoiResult res, int type, int error)
	{
	}

	public void onGetShareUrlResult(MKShareUrlResult result, int type,
			int error)
	{
	}

	public void onGetSuggestionResult(MKSuggestionResult res, int error)
	{
	}

	public void onGetTransitRouteResult(MKTransitRouteResult res, int error)
	{
	}

	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error)
	{
	}
}
