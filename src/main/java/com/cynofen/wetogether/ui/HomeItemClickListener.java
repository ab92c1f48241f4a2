/*
 * On a list tap, takes the HuoDong at that position from HomeActivity's adapter, logs several of
 * its fields, and passes it as the serializable "huodong" extra to screen 12 through AppState.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;

class HomeItemClickListener implements  AdapterView.OnItemClickListener
{
    final HomeActivity activity;
    HomeItemClickListener(HomeActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // position indexes the adapter directly. The cast requires every adapter item to be a
        // HuoDong, or it throws ClassCastException.
        HuoDong item = (HuoDong) activity.adapter.getItem(position);
        Logger.info("HomeActivity","select item:acid:" +  item.getFee() + "uid:" + item.getStartTime() + " nickname:" + item.getPlace() +
                " subject:"
                + item.getDetail() + " type:" + item.getLikeCount() + " acid:" + item.getFee());
        Bundle bundle = new Bundle();
        bundle.putSerializable("huodong", item);
        AppState.INSTANCE.startActivity(12, bundle);
    }
}
