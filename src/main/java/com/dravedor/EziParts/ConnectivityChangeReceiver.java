/*
 * Checks connectivity on each broadcast and posts the shared CheckInternetEvent on the default
 * EventBus only when no active network is connected. Regaining a connection posts nothing.
 */
package com.dravedor.EziParts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravedor.EziParts.model.ResponseHandling.CheckInternetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives CONNECTIVITY_ACTION; when the network is lost it posts CheckInternetEvent, so a
 * BaseActivity shows its no-internet dialog.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isConnected(context)) {
            EventBus.getDefault().post(CheckInternetEvent.instance());
        }
    }

    /**
     * Returns false when getActiveNetworkInfo gives null, meaning there is no active network, or
     * when that network exists but is not connected. Being static, it can be called without a
     * broadcast.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
