/*
 * Loads an image at full size through Glide and reports the result through ImageDownLoadCallBack.
 * run() blocks until loading ends, so it is meant to be handed to a background thread or executor.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 功能:  在后台下载图片, 作为 Runnable 执行
 */

public class DownLoadImgModel implements Runnable {

    private Context context;
    private String url;
    private File currentFile;
    private ImageDownLoadCallBack callBack;
    public DownLoadImgModel(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // SIZE_ORIGINAL keeps the image's own dimensions. get() waits for the load, and an
            // Exception leaves bitmap null so the failure callback runs below.
            bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // Throwables that are not Exceptions also report failure before being rethrown.
            callBack.onDownLoadFailed();
            throw e;
        }
        if (bitmap != null && (currentFile == null || currentFile.exists())) {
            callBack.onDownLoadSuccess(bitmap);
            return;
        }
        callBack.onDownLoadFailed();

    }


    /**
     * 下载图片的回调函数
     */
    public interface ImageDownLoadCallBack {

        public void onDownLoadSuccess(Bitmap bitmap);

        public void onDownLoadSuccess(File file);

        public void onDownLoadFailed();

    }
}
