/*
 * Binds chat items that each carry two voice clips: a left one from the return sound URL and play
 * time, and a right one from the sound URL and play time. Each row also shows text and a
 * timestamp. Name and avatar come from the current user's config, the same for every row. Tapping
 * either side stops and rewinds all icons this adapter has animated, then plays through
 * MediaManager while that side's icon animates. On completion the icon rewinds and MediaManager's
 * activity and fragment completion callbacks are fired.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.chat.bean.RtnChat;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class UpFetchAdapter extends CommonRecyclerViewAdapter<RtnChat.DataBean.ChatData> {

    /**
     * Both sides' icons go into this one list, so starting a clip on either side stops every other
     * icon animation this adapter has touched.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public UpFetchAdapter(int layoutId, List<RtnChat.DataBean.ChatData> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnChat.DataBean.ChatData item) {
        super.convert(holder, item);
        // 左播放
        LinearLayout leftLayout = holder.getView(R.id.clickLeftLl);
        // 右播放
        LinearLayout rightLayout = holder.getView(R.id.righClickLl);
        RoundedImageView roundedImageView = holder.getView(R.id.userPicRiv);
        final ImageView imageView = holder.getView(R.id.leftPlayImg);
        final ImageView rightImg = holder.getView(R.id.rightPlayImg);

        // Play times are formatted with TimeUtil.s2m and followed by a double-quote mark.
        holder.setText(R.id.playTimeLefTv, TimeUtil.s2m(item.getReturnPlayTime()) + "\"");
        holder.setText(R.id.playTimeRightTv, TimeUtil.s2m(item.getPlayTime()) + "\"");
        // The user config is looked up again on every bind rather than cached.
        holder.setText(R.id.userName, PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class).getRealName());
        holder.setText(R.id.rightContentTv, item.getContent());
        holder.setText(R.id.timeTv, TimeUtil.toTime(item.getCreateDate()));

        GlideUtil.displayImg(mContext, PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class).getPhoto(), roundedImageView);

        // 当前页面左播放
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryListenleft(imageView, item.getReturnSoundUrl());
            }
        });
        // 当前页面右播放
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryListen(rightImg, item.getSoundUrl());
            }
        });
    }

    /**
     * Plays the right-side clip. resetAnim runs before start so the new icon is not stopped
     * straight away. With a null or empty URL every icon stays stopped and nothing plays.
     */
    private void tryListen(final ImageView imageView, String url) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        resetAnim(animationDrawable);
        // Animation, audio and the stop hook are set only for a non-empty URL; the relative path is
        // joined to the media host.
        if (url != null && !url.equals("")) {
            animationDrawable.start();
            MediaManager.playAudio("https://cdn.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                    // Each completion callback is checked separately, so either one may be unset.
                    if (MediaManager.getOnAudioComplate() != null) {
                        MediaManager.getOnAudioComplate().complate();
                    }
                    if (MediaManager.getOnAudioComplateFragment() != null) {
                        MediaManager.getOnAudioComplateFragment().complateFragment();
                    }
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            // Lets MediaManager rewind this icon when playback is stopped elsewhere; each play
            // sets a new hook bound to its own icon.
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
        }
    }

    /**
     * Identical to tryListen except that it uses MediaManager.playAudioLeft, so the left clip goes
     * through that method.
     */
    private void tryListenleft(final ImageView imageView, String url) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        resetAnim(animationDrawable);
        if (url != null && !url.equals("")) {
            animationDrawable.start();
            MediaManager.playAudioLeft("https://cdn.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                    if (MediaManager.getOnAudioComplate() != null) {
                        MediaManager.getOnAudioComplate().complate();
                    }
                    if (MediaManager.getOnAudioComplateFragment() != null) {
                        MediaManager.getOnAudioComplateFragment().complateFragment();
                    }
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
        }
    }


    /**
     * Adds the drawable if it is new, then rewinds to frame 0 and stops every drawable recorded so
     * far, including that one.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable animation : mAnimationDrawables) {
            animation.selectDrawable(0);
            animation.stop();
        }
    }
}
