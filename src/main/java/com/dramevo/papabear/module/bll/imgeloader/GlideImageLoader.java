/*
 * Banner image loader that stretches each image to fill its view (FIT_XY) and loads it through
 * Glide. The path is turned into its string form first.
 */
package com.dramevo.papabear.module.bll.imgeloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 发现页轮播图用Glide加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}
