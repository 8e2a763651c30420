/*
 * Measures and clears the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. Sizes come from a recursive walk that adds up file lengths.
 * cacheStrategy clears both directories once the total passes a fixed limit, and getTotalCacheSize
 * formats the total for display.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */
public class ClearCacheUtil {
    /**
     * 缓存超过此大小(字节)时自动清理
     */
    private static final long MAX_CACHE_SIZE = 200L * 1024 * 1024;

    /**
     * 缓存策略: 缓存过大时清理
     */
    public static void cacheStrategy(Context context) {
        try {
            if (getTotalCacheBytes(context) > MAX_CACHE_SIZE) {
                clearAllCache(context);
            }
        } catch (Exception e) {
            LogUtil.e("缓存清理失败:", e.toString());
        }
    }

    /**
     * 缓存总大小, 如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        return getFormatSize(getTotalCacheBytes(context));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getTotalCacheBytes(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    /**
     * Depth-first delete that stops at the first entry that cannot be deleted; a null directory
     * counts as success. The directory passed in is itself deleted last.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * A null or missing file counts as 0 bytes, and a directory that cannot be listed adds
     * nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Thresholds step by 1024, rounded half-up to two decimals. For example, 500 bytes gives "0K",
     * 1536 gives "1.50KB" and 1,310,720 gives "1.25MB".
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
