/*
 * Static helpers around Glide image loading. Some methods prefix the fixed image host to a
 * relative path, while others load the given URL or resource id as is. They differ in which
 * context controls the request lifecycle and in how caching is applied. getBitMap decodes
 * synchronously on its own thread, and getDrawable hands the loaded drawable to a callback.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.glidecircletransform.GlideCircleTransform;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {

    static Bitmap myBitmap;
    private static OnBitMapResponse onBitMapResponse;
    static int  duration;

    public static void setOnBitMapResponse(OnBitMapResponse onBitMapResponse) {
        GlideUtil.onBitMapResponse = onBitMapResponse;
    }

    /**
     * 模糊图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayBlurImg(Context context, String url, ImageView imageView) {
        // The application context keeps the request independent of any Activity lifecycle; the
        // context argument is used only by the blur transformation, with radius 23 and
        // downsampling 4.
        Glide.with(PApp.getContext().getApplicationContext())
                .load("https://img.images-host.example/" + url)
                .crossFade(200)
                .bitmapTransform(new BlurTransformation(context, 23, 4))
                .into(imageView);
    }

    /**
     * 显示网络图片
     *
     * @param url
     * @param imageView
     */
    public static void displayImg(String url, ImageView imageView) {

        // The context comes from the view itself. DiskCacheStrategy.ALL keeps both the downloaded
        // source and the resized result on disk.
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 显示网络图片，使用了缓存机制
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImg(Context context, String url, ImageView imageView) {

        // asBitmap forces a static decode, so an animated image shows only its first frame; the
        // context argument is not used.
        Glide.with(PApp.getContext().getApplicationContext())
                .load("https://img.images-host.example/" + url)
                .asBitmap()
                .into(imageView);
    }

    /**
     * 显示网络图片，不使用缓存机制
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImgSkipCache(Context context, String url, ImageView imageView) {

        // Skipping both the memory and disk caches forces a fresh download on every call, so a
        // changed image under the same path is always shown current.
        Glide.with(PApp.getContext().getApplicationContext())
                .load("https://img.images-host.example/" + url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }


    /**
     * 圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */

    public static void displayImgCircle(Context context, String url, ImageView imageView) {
        // Unlike the other host-prefixed loaders, this one uses the caller's context, so the
        // request follows that context's lifecycle.
        Glide.with(context)
                .load("https://img.images-host.example/"+url)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }


    public static void displayImg(Context context, Integer integer, ImageView imageView) {

        // Glide treats an Integer model as an Android resource id.
        Glide.with(context).load(integer)
                .into(imageView);

    }


    /**
     * get() blocks until decoding finishes, which is why each call starts its own thread. The
     * callback therefore runs on that background thread, so UI work in it must be posted to the
     * main thread. On interruption or a load failure the callback is never called.
     */
    public static void getBitMap( final  Context context ,final String url,final OnBitMapResponse onBitMapResponse){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap =   Glide.with(context)
                            .load(url)
                            .asBitmap() //必须
                            .skipMemoryCache(true)//不要缓存到内存
                            .diskCacheStrategy(DiskCacheStrategy.NONE)//不要写入磁盘
                            .centerCrop()
                            .into(300, 300) //指定图片的尺寸
                            .get();
                    if (onBitMapResponse!=null){
                        onBitMapResponse.loadBitMap(bitmap);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void getDrawable(final Context context, final String url,
                                   final ImageView img, final OnDrawableResponse onDrawableResponse){
        // The target is filled on the main thread: the drawable is set into img first, and the
        // optional callback runs after that. Nothing is reported on failure.
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        //图片加载完成后执行自定义操作
                        img.setImageDrawable(resource);
                        if (onDrawableResponse!=null){
                            onDrawableResponse.loadResponse(resource);
                        }
                    }
                });
    }


    /**
     * 加载gif动画
     *
     * @param imageView
     */
    public static void loadGif(ImageView imageView) {
        // The 1 passed to GlideDrawableImageViewTarget is the loop count, so the animation plays
        // once. SOURCE caches the original data rather than resized frames.
        Glide.with(PApp.getContext())
                .load(R.drawable.birthday)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//设置缓存
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its default handling, so the
                        // target's own failure and success handling still runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(imageView, 1));

    }

    public interface OnDrawableResponse {
        void loadResponse(Drawable resource);
    }

    public interface OnBitMapResponse {
        void loadBitMap(Bitmap bitmap);
    }

}
