/*
 * Finishes MineHuoDongActivity whenever the view it is attached to is clicked, closing that
 * screen.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class MineHuoDongCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
    
    MineHuoDongCloseListener(MineHuoDongActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineHuoDongActivity activity;
}
