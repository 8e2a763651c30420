/*
 * Watches connectivity broadcasts to show a toast when the network drops, and reports Wi-Fi state.
 * The receiver is kept in a static field and registered on the application instance. It stays
 * registered, independent of any activity, until unRegisterNetWorkBroadcastReceiver is called.
 */
package com.dramevo.papabear.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dramevo.papabear.common.APP.APP;

/**
 * 网络/WIFI状态与网络变化监听
 */
public class NetWorkUtil {
    private static BroadcastReceiver receiver;

    /**
     * 注册网络变化广播: 断网时提示
     */
    public static void registerNetWorkBroadcastReceiver() {
        // Repeat calls are ignored while a receiver is registered, so one drop produces a single
        // toast.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showViewToast(context, "网络连接已断开,请检查网络");
                }
            }
        };
        APP.getInstance().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterNetWorkBroadcastReceiver() {
        if (receiver != null) {
            APP.getInstance().unregisterReceiver(receiver);
            // Clearing the field lets a later register call create a new receiver.
            receiver = null;
        }
    }

    /**
     * WIFI是否打开
     */
    public static boolean getWifiEnabled() {
        WifiManager wifiManager = (WifiManager) APP.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 当前连接的WIFI是否为5G频段 (4900-5900MHz)
     */
    public static boolean isWifi5G(Context context) {
        // The application context is used so the WifiManager is not tied to an activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return false;
        }
        int frequency = info.getFrequency();
        // Both bounds are exclusive: 5180 MHz gives true and 2412 MHz gives false.
        return frequency > 4900 && frequency < 5900;
    }
}
