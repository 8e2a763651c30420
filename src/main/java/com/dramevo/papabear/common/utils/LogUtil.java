/*
 * Wraps Android logging under a single tag, with every call gated by one debug flag.
 */
package com.dramevo.papabear.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "papabear";
    /**
     * 是否输出日志
     */
    private static final boolean isDebug = true;

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // The two-argument forms join tag and message into one string; a null message prints as
        // "null".
        if (isDebug) Log.d(TAG, tag + String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isDebug) Log.e(TAG, tag + String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (isDebug) Log.i(TAG, tag + String.valueOf(msg));
    }
}
