/*
 * Holds a city row's layout and label, so CityAdapter can reuse a recycled row without looking
 * them up again.
 */
package com.cynofen.wetogether.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

class CityViewHolder {
    final CityChooseActivity activity;
    LinearLayout layout;
    TextView cityName;

    CityViewHolder(CityChooseActivity activity) {
        this.activity = activity;
    }
}
