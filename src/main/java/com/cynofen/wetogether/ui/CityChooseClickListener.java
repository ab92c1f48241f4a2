/*
 * Steps back one level: while provinces are shown it closes CityChooseActivity, and while cities
 * are shown it puts the province list back, sets firstLoad and restores the title.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class CityChooseClickListener implements View.OnClickListener {
    final CityChooseActivity activity;

    CityChooseClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if(this.activity.firstLoad) {
            this.activity.finish();
        } else {
            this.activity.cityAdapter.setCities(this.activity.provinces);
            this.activity.firstLoad = true;
            this.activity.titleView.setText("省份");
        }

    }
}
