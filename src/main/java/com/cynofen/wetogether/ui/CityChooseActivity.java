/*
 * Shows a list of provinces loaded from CityDatabase, under the title "省份". initView queries the
 * provinces before initData builds the layout and the adapter. initListeners passes this activity
 * to the listeners for the back button and the list items.
 */
package com.cynofen.wetogether.ui;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.database.CityDatabase;

import java.util.List;

public class CityChooseActivity extends BaseInputActivity{
	private Button backButton;
	TextView titleView;
	private ListView cityList;
	List provinces;
	/**
	 * Not filled anywhere in this class; only provinces reaches the adapter here.
	 */
	List cities;
	CityDatabase cityDao;
	boolean firstLoad = true;
	CityAdapter cityAdapter;
	
	@Override
	public void initView() {
		cityDao = new CityDatabase(this); 
        // Provinces must be loaded here because initData hands them straight to the adapter.
        provinces = cityDao.queryProvinces();
	}

	@Override
	public void initData() {
		this.setContentView(R.layout.citychoose);
		backButton = (Button) this.findViewById(R.id.btnNavBack);
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("省份");
		cityList = (ListView) this.findViewById(R.id.lvArea);
		cityAdapter = new CityAdapter(this, provinces);
		cityList.setAdapter(cityAdapter);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CityChooseClickListener(this));
		cityList.setOnItemClickListener(new CityItemClickListener(this));
	}
	
	
}
