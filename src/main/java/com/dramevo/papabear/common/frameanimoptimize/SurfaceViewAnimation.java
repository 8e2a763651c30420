/*
 * Plays the files in one assets folder as frames on a SurfaceView, sorted by file name. A
 * background thread decodes and draws one bitmap at a time. The Builder collects the view, folder,
 * repeat mode, scale type and frame interval. The constructor registers this object as the surface
 * holder callback. start() either launches the playback thread or, if the surface does not exist
 * yet, sets a flag so surfaceCreated starts it later. surfaceDestroyed clears both flags, and the
 * playback loop checks them before each frame.
 */
package com.dramevo.papabear.common.frameanimoptimize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dramevo.papabear.common.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * description： 在SurfaceView上逐帧播放assets/资源名/ 下的图片（按文件名排序），
 * 比帧动画省内存：每次只解码一帧。frameInterval是帧间隔毫秒，repeatMode 1播一次、2循环，
 * scaleType同android:scaleType的序号（1 fitXY，3 fitCenter，5 center，6 centerCrop，7 centerInside）
 */
public class SurfaceViewAnimation implements SurfaceHolder.Callback {
    public static final int MODE_ONCE = 1;
    public static final int MODE_INFINITE = 2;

    private final SurfaceView surfaceView;
    private final String resName;
    private final int repeatMode;
    private final int scaleType;
    private final int frameInterval;
    /**
     * Volatile because the surface callbacks write these on the UI thread while the playback
     * thread reads them.
     */
    private volatile boolean surfaceReady;
    private volatile boolean running;
    private boolean startPending;

    private SurfaceViewAnimation(Builder builder) {
        surfaceView = builder.surfaceView;
        resName = builder.resName;
        repeatMode = builder.repeatMode;
        scaleType = builder.scaleType;
        frameInterval = builder.frameInterval;
        // The surface is drawn above the window in a translucent format, so cleared pixels show
        // what lies behind the view.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * 开始播放；Surface还没创建好时等创建后再播
     */
    public void start() {
        // Prevents a second playback thread while one is still running.
        if (running) {
            return;
        }
        if (!surfaceReady) {
            // Deferred: surfaceCreated calls start() again once the surface exists.
            startPending = true;
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }, "SurfaceViewAnimation").start();
    }

    private void play() {
        String[] frames;
        try {
            // list() returns bare file names, so drawFrame prefixes the folder name to each one.
            frames = surfaceView.getContext().getAssets().list(resName);
        } catch (IOException e) {
            frames = null;
        }
        // A missing or empty folder logs an error and leaves the animation stopped.
        if (frames == null || frames.length == 0) {
            LogUtil.e("SurfaceViewAnimation", "no frames in assets/" + resName);
            running = false;
            return;
        }
        // Sorting is by string, not number. For example, "frame10" sorts before "frame2", so frame
        // names need equal-length numbering such as 01 to 10.
        Arrays.sort(frames);
        do {
            for (String frame : frames) {
                // Stops mid-cycle when playback is stopped or the surface is destroyed, and resets
                // running so start() can be called again.
                if (!running || !surfaceReady) {
                    running = false;
                    return;
                }
                long begin = System.currentTimeMillis();
                drawFrame(resName + "/" + frame);
                // The draw time is subtracted from the interval. With an interval of 100 ms and a
                // 30 ms draw, the thread sleeps 70 ms. With a 120 ms draw it does not sleep at
                // all.
                long sleep = frameInterval - (System.currentTimeMillis() - begin);
                if (sleep > 0) {
                    try {
                        Thread.sleep(sleep);
                    } catch (InterruptedException e) {
                        // An interrupt ends playback and leaves running false.
                        running = false;
                        return;
                    }
                }
            }
        } while (repeatMode == MODE_INFINITE);
        // Reached after one pass for MODE_ONCE, or for any value other than MODE_INFINITE.
        running = false;
    }

    private void drawFrame(String path) {
        Bitmap bitmap;
        try (InputStream in = surfaceView.getContext().getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A frame that cannot be opened is skipped, and the previous frame stays on screen.
            return;
        }
        if (bitmap == null) {
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        // lockCanvas may return null, in which case nothing is drawn but the bitmap is still
        // recycled.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                // Clearing to transparent first stops the previous frame from showing around a
                // smaller destination rectangle.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(bitmap, null, destRect(bitmap.getWidth(), bitmap.getHeight(), canvas.getWidth(), canvas.getHeight()), null);
            } finally {
                // In finally, so the canvas is posted and unlocked even if drawing throws.
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // Recycling right after drawing keeps only one decoded frame in memory at a time.
        bitmap.recycle();
    }

    private Rect destRect(int bw, int bh, int vw, int vh) {
        float scale;
        switch (scaleType) {
            case 1: // fitXY
                return new Rect(0, 0, vw, vh);
            case 5: // center
                scale = 1f;
                break;
            case 6: // centerCrop
                // Fills the view and crops the overflow. For a 200x100 bitmap in a 400x400 view,
                // the scale is max(2, 4) = 4, giving 800x400 with left = -200.
                scale = Math.max((float) vw / bw, (float) vh / bh);
                break;
            case 7: // centerInside
                // Like fitCenter, but never enlarges, because the scale is capped at 1.
                scale = Math.min(1f, Math.min((float) vw / bw, (float) vh / bh));
                break;
            default: // fitCenter
                // Also covers 3 and any unlisted value. For a 200x100 bitmap in a 400x400 view,
                // the scale is min(2, 4) = 2, giving 400x200 with top = 100.
                scale = Math.min((float) vw / bw, (float) vh / bh);
                break;
        }
        int w = (int) (bw * scale);
        int h = (int) (bh * scale);
        int left = (vw - w) / 2;
        int top = (vh - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (startPending) {
            // The flag is cleared before start() runs, so that call launches the thread instead of
            // deferring again.
            startPending = false;
            start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        running = false;
    }

    public static class Builder {
        private final SurfaceView surfaceView;
        private final String resName;
        /**
         * Defaults are to play once, use fitCenter (3), and wait 100 ms per frame, which is 10
         * frames a second.
         */
        private int repeatMode = MODE_ONCE;
        private int scaleType = 3;
        private int frameInterval = 100;

        public Builder(SurfaceView surfaceView, String resName) {
            this.surfaceView = surfaceView;
            this.resName = resName;
        }

        public Builder setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
            return this;
        }

        public Builder setScaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setFrameInterval(int frameInterval) {
            this.frameInterval = frameInterval;
            return this;
        }

        public SurfaceViewAnimation build() {
            return new SurfaceViewAnimation(this);
        }
    }
}
