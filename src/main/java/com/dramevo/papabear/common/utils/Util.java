/*
 * Turns Bitmaps into compressed byte arrays: one method writes lossless PNG, the other writes JPEG
 * and steps the quality down until the size fits a limit.
 */
package com.dramevo.papabear.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享缩略图的字节转换
 */
public class Util {

    /**
     * Bitmap 转 PNG 字节, needRecycle 为 true 时转换后回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bitmap is recycled only after compression; the caller must not use bmp after
            // passing true.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Bitmap 转 JPEG 字节, 逐步降低质量直到不超过 maxKb (微信缩略图限制 32K)
     */
    public static byte[] bmpToByteArray3(Bitmap bmp, int maxKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality goes 100, 90, and so on down to 10; size/1024 is integer division, so 32.9 KB
        // counts as 32 and passes a maxKb of 32. If quality 10 is still too large, that result is
        // returned anyway.
        while (output.size() / 1024 > maxKb && quality > 10) {
            // reset drops the bytes of the previous attempt before compressing again.
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }
}
