/*
 * Formats a date as year-month-day text.
 */
package com.dramevo.papabear.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 杂项工具
 */
public class MyUtil {

    /**
     * 日期转 "yyyy-MM-dd"
     */
    public static String dataTotimeString(Date date) {
        // Creating a formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
