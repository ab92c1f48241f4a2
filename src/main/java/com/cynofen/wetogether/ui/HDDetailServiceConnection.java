/*
 * Binding callbacks for the detail screen. On connect they take the service from the
 * ServiceBinder, mark the screen bound and create the chat for this activity's id. On disconnect
 * they only clear the bound flag and leave the service reference set.
 */
package com.cynofen.wetogether.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cynofen.wetogether.service.ServiceBinder;

class HDDetailServiceConnection implements ServiceConnection
{
    final HDDetailActivity activity;

    HDDetailServiceConnection(HDDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName paramComponentName, IBinder binder)
    {
        this.activity.service = ((ServiceBinder) binder).getService();
        this.activity.isBound = true;
        this.activity.createChat(this.activity.activity.getExtraInfo());
    }

    @Override
    public void onServiceDisconnected(ComponentName paramComponentName)
    {
        this.activity.isBound = false;
    }
}
