/*
 * Plays voice clips through MediaManager while running the frame animation on an ImageView or
 * Button background, which must be an AnimationDrawable or the cast throws. Before each play,
 * resetAnim rewinds the animation to frame 0 and stops it, and the completion callback rewinds it
 * again, so the view ends on its first frame. The synchronous variants start the animation at
 * once, while the Async ones start playback and animation together in the prepared callback. The
 * adapter variants also refresh a RecyclerView adapter so rows rebind. A null or empty URL skips
 * playback.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;

import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class ListenUtil {
    /**
     * 显示网络帧动画同时语音播放
     *
     * @param imageView
     * @param audioPlayUrl
     */
    public static void tryListen(final ImageView imageView, String audioPlayUrl) {
        // The animation starts before the URL check, so with a null or empty URL it keeps running
        // with no sound until stopAnim or another reset stops it.
        final AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();

        resetAnim(drawable);
        drawable.start();

        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSound(audioPlayUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    drawable.selectDrawable(0);
                    drawable.stop();
                }
            });
        }
    }
    /**
     * Button counterpart of tryListen(ImageView, String), with the same order of steps and the
     * same handling of an empty URL.
     */
    public static void tryListenButton(Button button, String audioPlayUrl) {
        final AnimationDrawable drawable = (AnimationDrawable) button.getBackground();

        resetAnim(drawable);
        drawable.start();

        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSound(audioPlayUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    drawable.selectDrawable(0);
                    drawable.stop();
                }
            });
        }
    }
    /**
     * 播放语音
     *
     * @param audioPlayUrl
     */
    public static void tryListen(String audioPlayUrl) {
        // Plays sound only, with an empty completion listener, so nothing reacts when the clip
        // ends.
        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSound(audioPlayUrl,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });
        }
    }

    /**
     * 异步播放语音+帧动画
     *
     * @param imageView
     * @param audioPlayUrl
     */
    public static void tryListenAsync(final ImageView imageView,
                                      String audioPlayUrl) {
        final AnimationDrawable drawable = (AnimationDrawable) imageView
                .getBackground();

        // The animation is only rewound here; it starts in onPrepared, so the frames run together
        // with the sound rather than while the clip loads.
        resetAnim(drawable);

        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSoundAsync(audioPlayUrl,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            drawable.selectDrawable(0);
                            drawable.stop();
                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback begins here once the player is prepared, and the animation
                            // starts right after it.
                            mp.start();
                            drawable.start();
                        }
                    });
        }
    }

    /**
     * 停止音频播放
     */
    public static void stopLinsten() {
        // Stops only the sound; a running frame animation has to be stopped separately with
        // stopAnim.
        MediaManager.stop();
    }

    /**
     * 停止动画
     *
     * @param imageView
     */
    public static void stopAnim(ImageView imageView) {

        // Rewinds to frame 0 and stops, the same steps as resetAnim, without any adapter refresh.
        final AnimationDrawable drawable = (AnimationDrawable) imageView
                .getBackground();

        List<AnimationDrawable> drawList = new ArrayList<AnimationDrawable>();

        if (!drawList.contains(drawable)) {
            drawList.add(drawable);
        }

        for (AnimationDrawable d : drawList) {
            d.selectDrawable(0);
            d.stop();
        }
    }

    /**
     * 停止动画和更新集合状态
     *
     * @param recyclerViewAdapter
     * @param imageView
     */
    public static void stopAnim(CommonRecyclerViewAdapter recyclerViewAdapter, ImageView imageView) {

        final AnimationDrawable drawable = (AnimationDrawable) imageView
                .getBackground();

        resetAnim(drawable);
        // After the reset, every row is bound again by the adapter, so the list reflects the
        // stopped state.
        recyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * 异步播放语音+帧动画,播放完自动停止并重置帧动画
     *
     * @param recyclerViewAdapter
     * @param imageView
     * @param audioPlayUrl
     */
    public static void tryListenAsyncAutoStop(final CommonRecyclerViewAdapter recyclerViewAdapter, final ImageView imageView,
                                              String audioPlayUrl) {
        final AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        resetAnim(drawable);
        // The adapter is refreshed before playback starts and again on completion, so rows rebind
        // both when a clip begins and when it ends.
        recyclerViewAdapter.notifyDataSetChanged();

        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSoundAsync(audioPlayUrl,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            drawable.selectDrawable(0);
                            drawable.stop();
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            drawable.start();
                        }
                    });
        }
    }

    /**
     * 重置帧动画
     *
     * @param drawable
     */
    private static void resetAnim(AnimationDrawable drawable) {

        // Selecting frame 0 before stopping makes a stopped animation show its first frame; stop
        // alone would leave it on whatever frame was current.
        List<AnimationDrawable> drawList = new ArrayList<AnimationDrawable>();
        if (!drawList.contains(drawable)) {
            drawList.add(drawable);
        }
        for (AnimationDrawable d : drawList) {
            d.selectDrawable(0);
            d.stop();
        }
    }


    /**
     * Forwards both events to the caller's listeners, which must be non-null whenever the URL is
     * not empty; playback is already started when onPreparedListener runs.
     */
    public static void tryListenAsync(String audioPlayUrl, final MediaPlayer.OnCompletionListener onCompletionListener, final MediaPlayer.OnPreparedListener onPreparedListener) {
        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSoundAsync(audioPlayUrl,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            onCompletionListener.onCompletion(mp);

                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            onPreparedListener.onPrepared(mp);
                        }
                    });
        }
    }

    /**
     * On completion, the caller's listener runs first and the rewind follows; on prepare,
     * playback, animation and then the caller's listener run in that order, so the callback sees
     * both already running.
     */
    public static void tryListenAsync(final ImageView imageView, String audioPlayUrl, final MediaPlayer.OnCompletionListener onCompletionListener, final MediaPlayer.OnPreparedListener onPreparedListener) {
        final AnimationDrawable drawable = (AnimationDrawable) imageView
                .getBackground();
        resetAnim(drawable);
        if (audioPlayUrl != null && !audioPlayUrl.equals("")) {
            MediaManager.playSoundAsync(audioPlayUrl,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            onCompletionListener.onCompletion(mp);
                            drawable.selectDrawable(0);
                            drawable.stop();
                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            drawable.start();
                            onPreparedListener.onPrepared(mp);
                        }
                    });
        }
    }

    public static void listenRaw(Context context, int id) {
        // Each call builds its own player for the raw resource, which releases itself on
        // completion, so overlapping calls play side by side.
        final MediaPlayer mp = MediaPlayer.create(context,
                id);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        if (!mp.isPlaying()) {
            mp.start();
        }
    }
}
