/*
 * Resolves the app's file directory and its audio/video cache directory, preferring external
 * storage and falling back to internal storage. It can also empty the cache directory.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 应用文件目录
 */
public class FileUtils {

    /**
     * 应用根目录: 外部存储可用时在应用的外部文件目录, 否则在内部文件目录
     */
    public static File getAppRootPath(Context context) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        // The mkdirs result is ignored, so the returned directory may still be absent if creation
        // failed.
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    /**
     * 音视频缓存目录
     */
    public static File getVideoCacheDir(Context context) {
        // The same "video-cache" child name is used in either location, and the directory is
        // created on first request.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 清空音视频缓存目录
     */
    public static void cleanAudioCacheDir(Context context) throws IOException {
        // Only the contents are removed; the directory itself stays.
        File dir = getVideoCacheDir(context);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file);
        }
    }

    private static void delete(File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // Children are removed before their parent. The first file that cannot be deleted throws,
        // leaving the remaining entries in place.
        if (!file.delete()) {
            throw new IOException("无法删除文件: " + file.getAbsolutePath());
        }
    }
}
