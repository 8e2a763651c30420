/*
 * Loads images into Fresco drawee views, downsampled to a size requested in dp. The relative-path
 * overload prefixes the image server's base address, and the full-address overload passes the URL
 * through unchanged. Both end in the Uri overload.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco加载图片
 */
public class FrescoUtil {
    /**
     * 图片服务器地址, 接口返回的图片是相对路径
     */
    private static final String IMG_BASE_URL = "https://img.media.example/";

    /**
     * 加载相对路径的图片
     *
     * @param width  缩放宽度(dp)
     * @param height 缩放高度(dp)
     */
    public static void displayImg(Context context, String path, SimpleDraweeView view, float width, float height) {
        // path is appended as-is with no separator added, so it should be relative to the base.
        displayImg(context, Uri.parse(IMG_BASE_URL + path), view, width, height);
    }

    /**
     * 加载完整地址的图片
     */
    public static void displayImgHasBaseUrl(Context context, String url, SimpleDraweeView view, float width, float height) {
        displayImg(context, Uri.parse(url), view, width, height);
    }

    public static void displayImg(Context context, Uri uri, SimpleDraweeView view, float width, float height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(ScreenUtils.dp2px(width), ScreenUtils.dp2px(height)))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
