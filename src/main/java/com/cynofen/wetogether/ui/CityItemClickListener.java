/*
 * Drives the two-step choice in CityChooseActivity: a tap on a province loads its cities and
 * switches the list to them, and a tap on a city returns that city to the caller and closes.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.data.model.SimpleItem;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityChooseActivity activity;

    CityItemClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if(this.activity.firstLoad) {
            SimpleItem province = (SimpleItem)this.activity.provinces.get(position);
            // Cities are queried by the province's count field.
            List cityList = this.activity.cityDao.queryCities(province.count);
            // The flag drops before setCities triggers a redraw, so the city rows show name rather
            // than description.
            this.activity.firstLoad = false;
            this.activity.cities = cityList;
            this.activity.cityAdapter.setCities(this.activity.cities);
            this.activity.titleView.setText("城市");
        } else {
            SimpleItem city = (SimpleItem)this.activity.cities.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", city);
            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            // -1 is Activity.RESULT_OK, and the chosen SimpleItem travels under the "result" key.
            this.activity.setResult(-1, resultIntent);
            this.activity.finish();
        }

    }
}
