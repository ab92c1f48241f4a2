/*
 * Opens the detail screen for a tapped row of MineHuoDongActivity's list. It looks up the HuoDong
 * at the tapped position, puts it in a Bundle and asks AppState to start screen 12 with it.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.HuoDong;

class HuoDongItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug("MineHuoDongActivity", "onItemClick: position->" + position + " id=>" + id);
        // Negative ids are ignored before items is indexed.
        if (id < 0) return;
        
        HuoDong activityInfo = (HuoDong)this.activity.items.get(position);
        Logger.info("MineHuoDongActivity", "select item:acid:" + activityInfo.getFee() + "uid:" 
                + activityInfo.getStartTime() + " nickname:" + activityInfo.getPlace()
                + " subject:" + activityInfo.getDetail() + " type:" + activityInfo.getLikeCount() 
                + " acid:" + activityInfo.getFee());
        Bundle data = new Bundle();
        // Stored under the key "huodong", which the started screen must use to read it back.
        data.putSerializable("huodong", activityInfo);
        
        AppState.INSTANCE.startActivity(12, data);
    }
    
    HuoDongItemClickListener(MineHuoDongActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineHuoDongActivity activity;
}
