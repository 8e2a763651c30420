/*
 * Formats a duration in milliseconds as clock text by treating the duration as an instant after
 * the epoch.
 */
package com.dramevo.papabear.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 系统工具
 */
public class SystemUtils {

    /**
     * 把毫秒时长按格式显示, 如 ("mm:ss", 65000) 为 "01:05"
     */
    public static String formatTime(String pattern, long milli) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // GMT keeps the local offset out, so 65000 ms reads 01:05 in every zone; in an "HH"
        // pattern, durations of 24 hours or more wrap around.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(milli));
    }
}
