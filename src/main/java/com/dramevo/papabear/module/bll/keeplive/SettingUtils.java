/*
 * Sends the user to the system screen where this app can be exempted from battery optimisation, or
 * to the app's details screen when that one can't be opened.
 */
package com.dramevo.papabear.module.bll.keeplive;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 保活设置: 引导用户把应用加入电池优化白名单
 */
public class SettingUtils {

    /**
     * 打开忽略电池优化的设置页, 不支持时打开应用详情页
     */
    public static void enterWhiteListSetting(Context context) {
        Intent intent;
        // The ignore-battery-optimisation request exists only from Android M (API 23). Older
        // versions go straight to the app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context, such as a service or the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
