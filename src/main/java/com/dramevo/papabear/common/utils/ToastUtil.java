/*
 * Shows toasts in the screen center; the overloads all end in the three-argument one, which builds
 * the toast with the application context.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class ToastUtil {

    /**
     * 屏幕中间显示短吐司
     */
    public static void showViewToast(Context context, String msg) {
        showViewToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showViewToast(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showViewToast(Context context, int resId) {
        // resId must name a string resource, or getString throws Resources.NotFoundException.
        showViewToast(context, context.getString(resId));
    }
}
