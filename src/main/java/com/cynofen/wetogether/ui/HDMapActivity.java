/*
 * Shows a map in one of two modes, chosen by the "type" extra. With type 2 it centres on a
 * longitude and latitude passed in the intent and draws a location overlay there. In that mode it
 * also hides the confirm, locate and pin controls and starts a reverse geocode on a background
 * thread. Otherwise it takes the shared search object from LocationHelper, reads the last known
 * location from AppState and asks the location client for a fresh fix. Touches, button presses and
 * search results go to separate listener and handler classes that each hold this activity. The map
 * view follows the activity's pause, resume and destroy.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.widget.MyLocationView;

public class HDMapActivity extends BaseInputActivity {
	/**
	 * 用户当前位置
	 */
	Location currentLocation;
	/**
	 * 传入的要显示的位置
	 */
	Location targetLocation;
	/**
	 * 百度地图及定位管理
	 */
	private LocationHelper mapManager;
	/**
	 * 地图缩放及移动控制
	 */
	private MapController mapController;
	/**
	 * 地图
	 */
	MyLocationView mapView;
	/***
	 * 显示地址
	 */
	TextView addressText;
	ImageView pinImage;
	/***
	 * 动画
	 */
	Animation animation;
	/**
	 * 百度定位
	 */
	private LocationClient locationClient;
	/**
	 * 位置覆盖层
	 */
	private MyLocationOverlay locationOverlay = null;
	/**
	 * 地址搜索
	 */
	MKSearch search;
	/**
	 * Set back to true each time requestLocation starts a new request.
	 */
	boolean loading = true;
	private ImageView locateImage;
	private Button backButton, confirmButton;
	private TextView titleText;
	/**
	 * Stays -1 when the intent has no extras. A bundle without the key gives 0. Only 2 selects
	 * display mode.
	 */
	int type = -1;

	@Override
	public void initView() {
		// The handler is created here in initView, before initLocation issues any request.
		createHandler();
		animation = AnimationUtils.loadAnimation(this, R.anim.location_jump);
		mapManager = LocationHelper.getInstance();
		Bundle extras = getIntent().getExtras();
		// Without extras, type stays -1 and targetLocation stays null, so the type-2 branches in
		// initData and initLocation are skipped.
		if (extras != null) {
			type = extras.getInt("type");
			if (type == 2) {
				Logger.info("HDMapActivity", "地图界面 收到经度:维度");
				double longitude = extras.getDouble("longitude");
				double latitude = extras.getDouble("latitude");
				Logger.info("HDMapActivity", "地图界面 收到经度:" + longitude + "维度"
						+ latitude);
				targetLocation = new Location(longitude, latitude);
			} else {
				Logger.info("HDMapActivity", "发布活动界面跳转过来");
			}
		}
	}

	/**
	 * Turns a screen pixel into a map point through the view's projection and stores its E6
	 * coordinates in the shared LocationHelper location. It then starts a reverse geocode for that
	 * point and shows the loading text meanwhile.
	 */
	public void locateByPixel(int x, int y) {
		addressText.setText(getString(R.string.Loading));
		GeoPoint geoPoint = mapView.getProjection().fromPixels(x, y);
		// The shared location may not exist yet, so one is created for the setters below to fill.
		if (LocationHelper.getInstance().location == null) {
			LocationHelper.getInstance().location = new Location();
		}
        LocationHelper.getInstance().location.setLongitudeE6(geoPoint.getLatitudeE6());
        LocationHelper.getInstance().location.setLatitudeE6(geoPoint.getLongitudeE6());
		search.reverseGeocode(geoPoint);
	}

	/**
	 * 移动至指定位置
	 *
	 * @param point
	 */
	public void moveToLocation(Location point) {
		// Needs currentLocation and search to be set, as the request branch of initLocation does.
		mapController.animateTo(new GeoPoint(point.getLongitudeE6(), point
				.getLatitudeE6()));
		search.reverseGeocode(new GeoPoint(currentLocation.getLongitudeE6(),
				currentLocation.getLatitudeE6()));
	}

	public void createHandler() {
		handler = new LocationHandler(this);
	}

	@Override
	public void initData() {
		setContentView(R.layout.hdmap);
		backButton = (Button) findViewById(R.id.btnNavBack);
		confirmButton = (Button) findViewById(R.id.btnNavFinish);
		pinImage = (ImageView) findViewById(R.id.ivUser);
		addressText = (TextView) findViewById(R.id.tvLocation);
		titleText = (TextView) findViewById(R.id.tvNavTitle);

		locateImage = (ImageView) findViewById(R.id.ivLocation);
		if (type == 2) { //隐藏这 3个 按钮
			confirmButton.setVisibility(android.view.View.GONE);
			locateImage.setVisibility(android.view.View.GONE);
			// In display mode the title switches to the location-info text.
			titleText.setText(getString(R.string.LocationInfo));
			pinImage.setVisibility(android.view.View.GONE);
		}
		mapView = (MyLocationView) findViewById(R.id.bdmapview);
		mapController = mapView.getController();
		mapController.setZoom(14.0f);// 缩放级别
		mapController.enableClick(true);// 启用点击
		// initLocation uses mapController, mapView and addressText from above, so it must come
		// last here.
		initLocation();
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new MapCloseClickListener(this));
		confirmButton.setOnClickListener(new MapConfirmClickListener(this));
		locateImage.setOnClickListener(new HDMapLocateListener(this));
		mapView.setOnTouchListener(new HDMapTouchListener(this));
	}

	public void initLocation() {
		locationClient = mapManager.getLocationClient();
		// 显示传入的经纬度
		if (type == 2) {
			Logger.info("HDMapActivity", "显示位置");
			// Display mode builds its own MKSearch, tied to the helper's map manager and a
			// MapSearchListener for this activity, instead of the shared search.
			search = new MKSearch();
			search.init(LocationHelper.getInstance().getMapManager(),
					new MapSearchListener(this));
			mapController.setCenter(new GeoPoint(targetLocation
					.getLongitudeE6(), targetLocation.getLatitudeE6()));
			/***显示当前 位置经纬度*/
			locationOverlay = new MyLocationOverlay(mapView);
			LocationData locationData = new LocationData();
			locationData.latitude = (targetLocation.longitude);
			locationData.longitude = (targetLocation.latitude);
			locationData.direction = 0.0f;
			locationOverlay.setData(locationData);
			mapView.getOverlays().add(locationOverlay);/***添加覆盖层*/
			mapView.refresh();
			addressText.setText(getString(R.string.Loading));
			// The reverse geocode runs off the UI thread, and addressText shows the loading string
			// meanwhile.
			new Thread(new ReverseGeocodeRunnable(this)).start();
		}
		// 请求用户当前位置
		else {
			// Request mode reuses the helper's shared search along with its location client.
			search = mapManager.getSearch();
			Logger.info("HDMapActivity", "请求用户位置");
			currentLocation = AppState.INSTANCE.getLocation();
			requestLocation();
		}

	}

	public void requestLocation() {
		// Marks a request in progress and shows placeholder text before asking the client for a
		// fix.
		loading = true;
		addressText.setText("Loading");
		locationClient.requestLocation();
	}

	@Override
	protected void onDestroy() {
		// mapView is assigned in initData, so this needs initData to have run. The map is released
		// before super.onDestroy.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map pauses before the activity does and resumes after it, as in onResume below.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
