/*
 * Supplies the album picker's image loading through Glide. Album entries load from their file
 * path, and every image is resized to the requested view size and shown with a cross-fade.
 */
package com.dramevo.papabear.common.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册选择器用Glide加载图片
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int viewWidth, int viewHeight) {
        loadImage(imageView, albumFile.getPath(), viewWidth, viewHeight);
    }

    @Override
    public void loadImage(ImageView imageView, String url, int viewWidth, int viewHeight) {
        Glide.with(imageView.getContext())
                .load(url)
                .override(viewWidth, viewHeight)
                .crossFade()
                .into(imageView);
    }
}
