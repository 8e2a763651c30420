// Stand-in for the XG push SDK's XGPushConfig: keeps the settings; getToken gives the device token
// (made once, kept in SharedPreferences).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Settings only go into static fields; getToken makes a random dash-free UUID once and keeps it in
 * private SharedPreferences instead of getting one from the push service.
 */
public class XGPushConfig {
    static boolean debug, huaweiDebug, otherPush;
    static String miPushAppId, miPushAppKey;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void setHuaweiDebug(boolean enable) {
        huaweiDebug = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static String getToken(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("xgpush_standin", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).commit();
        }
        return token;
    }
}
