/*
 * Holds one activity row's views. HuoDongAdapter fills it once per inflated row and keeps it in
 * the row's tag for reuse.
 */
package com.cynofen.wetogether.ui;

import android.widget.ImageView;
import android.widget.TextView;

class HuoDongViewHolder {
    ImageView iconView;
    TextView titleView;
    TextView dateView;
    TextView categoryView;
    TextView distanceView;
    TextView contentView;
    TextView peopleView;
    
    HuoDongViewHolder(MineHuoDongActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineHuoDongActivity activity;
}
