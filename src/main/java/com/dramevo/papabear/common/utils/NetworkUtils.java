/*
 * Answers connectivity questions from the active network's NetworkInfo.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A missing connectivity service or no active network both give false.
        return info != null && info.isConnected();
    }

    /**
     * 当前使用的是否为移动数据网络
     */
    public static boolean isActiveNetworkMobile(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Wi-Fi or any other non-mobile network type returns false.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
