/*
 * Returns a "record" folder under the app's external files directory, or under internal files when
 * external storage is unavailable. The folder is created if it doesn't exist.
 */
package com.dramevo.papabear.module.bll.record.utils;

import android.content.Context;

import java.io.File;

/**
 * 录音/下载文件目录
 */
public class FileUtils {

    /**
     * 应用录音目录, 不存在则创建
     */
    public static File getAppRecordDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
