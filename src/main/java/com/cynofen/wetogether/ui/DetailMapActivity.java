/*
 * Shows one activity's location on a map and lets the user switch between it and their own
 * position. initView reads the "huodong" extra and builds activityLocation from it. initData then
 * sets up the map at zoom 12 and adds a destination marker, so it depends on initView having run
 * first. The map manager, location client and search object come from the LocationHelper
 * singleton. Popups are drawn by rendering a small layout to a bitmap and passing it to the static
 * MyLocationView.popupOverlay, which is shared through the map view class.
 */
package com.cynofen.wetogether.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.BitmapUtils;
import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.widget.MyLocationView;

public class DetailMapActivity extends BaseInputActivity {
	private HuoDong activity;
	MyLocationView mapView;
	MapController mapController;
	private BMapManager mapManager;
	LocationClient locationClient;
	LocationHelper baiduMapHelper;
	MKSearch searchManager;
	Location userLocation;
	Location activityLocation;
	private Button backButton;
	private Button activityLocationButton;
	private Button myLocationButton;
	private ProgressDialog progressDialog;
	RouteOverlay routeOverlay;
	LocationOverlay locationOverlay;
	MarkerOverlay markerOverlay;
	private LinearLayout popupLayout;
	private TextView popupText;
	/**
	 * Created with the field, so it is ready when initPopup builds the overlay.
	 */
	private PopupClickListener popupClickListener = new DetailMapPopupListener(this);

	@Override
	public void initView() {
		// A missing "huodong" extra finishes the screen; initData then sets up no marker.
		this.activity = ((HuoDong) getIntent().getSerializableExtra("huodong"));
		if (this.activity == null) {
			AppState.INSTANCE.showToast("活动信息不全");
			finish();
			return;
		}

		// These objects come from the helper returned by getInstance and are not created by this
		// screen.
		this.baiduMapHelper = LocationHelper.getInstance();
		this.mapManager = this.baiduMapHelper.getMapManager();
		this.locationClient = this.baiduMapHelper.getLocationClient();
		this.searchManager = this.baiduMapHelper.getSearch();
		this.activityLocation = new Location();
		// Coordinates come from string fields of the activity; a non-numeric value throws
		// NumberFormatException here. As with the fixes (LocationReceiver), latitude holds the
		// longitude and longitude the latitude; toGeoPoint swaps them back.
		this.activityLocation.latitude = Double.valueOf(this.activity.shareUrl)
				.doubleValue();
		this.activityLocation.longitude = Double.valueOf(this.activity
				.getCreatorName()).doubleValue();
		this.activityLocation.name = this.activity.getCreatorRole();
	}

	/**
	 * The text is set before captureView so the bitmap shows the new text. The previous popup is
	 * hidden first so only the latest one is on the map.
	 */
	public void showPopup(String text, GeoPoint point) {
		initPopup();
		this.popupText.setText(text);
		Bitmap bitmap = BitmapUtils.captureView(this.popupLayout);
		MyLocationView.popupOverlay.hidePop();
		MyLocationView.popupOverlay.showPopup(bitmap, point, 32);
	}

	public void createHandler() {
		// The handler field is inherited; onCreate creates it right after super.onCreate.
		this.handler = new DetailMapHandler(this);
	}

	@Override
	public void initData() {
		 setContentView(R.layout.detailmap);
		 this.backButton = ((Button) findViewById(R.id.btnNavBack));
		 this.activityLocationButton = ((Button) findViewById(R.id.btnActiLocation));
		 this.myLocationButton = ((Button) findViewById(R.id.btnMyLocation));
		
		 this.mapView = ((MyLocationView) findViewById(R.id.mapView));
		
		 // The built-in zoom controls are turned off; the layout's own buttons drive the map
		 // instead.
		 this.mapView.setBuiltInZoomControls(false);

		 this.mapController = this.mapView.getController();
		 this.mapController.setZoom(12.0F);
		 // The location overlay is built here, but this method does not add it to the map's
		 // overlays.
		 this.locationOverlay = new LocationOverlay(this,
				this.mapView);
		 // Without an activity there are no coordinates, so setup stops once the base map and the
		 // location overlay exist.
		 if (this.activity == null) {
			 return;
		 }

		 Logger.info("DetailMapActivity", new StringBuilder(
				"activity (lon,lat) => (").append(this.activityLocation
				.getLatitude()).append(",").append(this.activityLocation
				.getLongitudeE6()).append(")").toString());

		 // The marker title is a fixed string and its snippet is the activity's detail text;
		 // toGeoPoint converts the stored coordinates into the map's point type.
		 OverlayItem markerItem = new OverlayItem(
				this.activityLocation.toGeoPoint(), "活动位置", this.activity
						.getDetail());

		 this.markerOverlay = new MarkerOverlay(this, getResources()
				.getDrawable(R.drawable.ico_destnation), this.mapView);

		 this.markerOverlay.addItem(markerItem);
		 this.mapView.getOverlays().add(this.markerOverlay);
		 // refresh redraws the map so the newly added marker overlay appears.
		 this.mapView.refresh();
	}

	@Override
	public void initListeners() {
		this.backButton.setOnClickListener(new DetailMapCloseListener(this));

		this.myLocationButton
				.setOnClickListener(new DetailMapLocateListener(this));

		this.activityLocationButton.setOnClickListener(new DetailMapRecenterListener(this));
	}

	/**
	 * The layout and the shared overlay are made once for each instance of this screen, on its own
	 * map view.
	 */
	public void initPopup() {
		if (this.popupLayout == null) {
			// Inflated with no parent; showPopup captures this layout into a bitmap rather than
			// adding it to the screen.
			LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
					R.layout.layout_pop, null);
			this.popupLayout = ((LinearLayout) layout
					.findViewById(R.id.layoutPop));
			this.popupText = ((TextView) layout.findViewById(R.id.tvPop));
			MyLocationView.popupOverlay = new PopupOverlay(this.mapView,
					this.popupClickListener);
		}
	}

	public void showProgress() {
		// Any showing dialog is dismissed first. The dialog is created on the first call and
		// reused on later calls.
		hideProgress();
		if (this.progressDialog == null) {
			this.progressDialog = ProgressDialog.show(this, "", "loading...");
		}
		// ProgressDialog.show already displays a new dialog; this call displays a reused one again
		// after an earlier dismiss.
		this.progressDialog.show();
	}

	public void hideProgress() {
		if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
			this.progressDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createHandler();
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before the base class tears down, and the reference is dropped
		// so nothing uses it afterwards.
		this.mapView.destroy();
		this.mapView = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// A dialog left showing while paused is dismissed here.
		hideProgress();
		this.mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// A fresh location fix is requested on every resume, before the map view resumes.
		this.locationClient.requestLocation();
		this.mapView.onResume();
		super.onResume();
	}
}
