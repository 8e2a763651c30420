/*
 * Binds answer records to rows, each holding the asked question, its asker and the answer. convert
 * fills photos, names, text and dates from the item and its quizMatchView, and sets click handlers
 * that play either the question sound or the answer sound. tryListen and resetAnim share
 * mAnimationDrawables, so starting any recording resets the play icons of all rows played before.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnEveryDayList;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter extends CommonRecyclerViewAdapter<RtnEveryDayList.DataBean.EveryDayList> {
    public MyAnswerAdapter(int layoutResId, List<RtnEveryDayList.DataBean.EveryDayList> data) {
        super(layoutResId, data);

    }

    /**
     * getQuizMatchView() is read many times here and must not be null for any bound item.
     */
    @Override
    protected void convert(BaseViewHolder holder, RtnEveryDayList.DataBean.EveryDayList item) {
        super.convert(holder, item);
        RoundedImageView img = holder.getView(R.id.imgSDV);
        RoundedImageView myImg = holder.getView(R.id.myPhoto);
        GlideUtil.displayImg(mContext, item.getPhoto(), img);
        GlideUtil.displayImg(mContext, item.getPhoto(), myImg);
        LinearLayout ll = holder.getView(R.id.clickLl);
        TextView timeTv = holder.getView(R.id.timeTv);
        ImageView playImg = holder.getView(R.id.playImg);
        ImageView askPlayImg = holder.getView(R.id.askPlayImg);
        RelativeLayout rl = holder.getView(R.id.rl);
        holder.setText(R.id.userNameTv, item.getQuizMatchView().getRealName());
        holder.setText(R.id.contentTv, item.getQuizMatchView().getContent());
        // Sets the answer date once here; the check below then either keeps it visible or hides
        // the label.
        timeTv.setText(TimeUtil.toTimeNoTime(item.getCreateDate()));
        // Seconds are turned into text with an empty-string prefix so setText takes the string
        // overload.
        holder.setText(R.id.soundTimeTv, "" + item.getSecond());
        holder.setText(R.id.askTimeTv, TimeUtil.toTimeNoTime(item.getQuizMatchView().getCreateDate()));
        // Loads the question's photo from quizMatchView into the imgSDV view.
        GlideUtil.displayImg(mContext, item.getQuizMatchView().getPhoto(), img);
        // A creation date of 0 means no date, so the label is hidden; any other value shows it
        // formatted by toTimeNoTime.
        if (item.getCreateDate() != 0) {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtil.toTimeNoTime(item.getCreateDate()));
        } else {
            timeTv.setVisibility(View.GONE);
        }
        // Both the whole rl area and the askPlayImg icon play the question sound and animate
        // askPlayImg.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(askPlayImg, item.getQuizMatchView().getSoundUrl());
            }
        });
        askPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(askPlayImg, item.getQuizMatchView().getSoundUrl());
            }
        });
        // The clickLl area plays the answer sound from getCommentSoundUrl and animates playImg.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg, item.getCommentSoundUrl());
            }
        });

    }

    /**
     * Every animation drawable played by this adapter, shared across rows so a new play can reset
     * all earlier icons.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    /**
     * 尝试播放录音
     */
    private void tryListen(ImageView img, String url) {
        // The icon's background must be an AnimationDrawable from the layout, otherwise this cast
        // throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        // Reset comes first, so any icon animating from an earlier play stops before this one
        // starts.
        resetAnim(animationDrawable);
        // The URL prefix is added only after this check, so a null or empty url skips animation
        // and playback.
        if (url != null && !url.equals("")) {
            animationDrawable.start();
            //开始播放声音
            MediaManager.playAudio("https://img.media.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the icon goes back to frame 0 and stops, showing its idle
                    // image.
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only after the player reports it is prepared.
                    mp.start();
                }
            });
            // When MediaManager calls stopAnim on this listener, this icon is reset the same way
            // as on completion.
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
     * 由于所有对话录音用的同一个播放控件，所以要重置动画状态
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        //如果动画列表不包含这个，就添加进去
        if (!mAnimationDrawables.contains(animationDrawable)) {
            // Each distinct drawable is stored once, because the contains check stops duplicates.
            mAnimationDrawables.add(animationDrawable);
        }
        //遍历当前动画列表，重置所有动画状态
        for (AnimationDrawable item : mAnimationDrawables) {
            // Frame 0 before stop leaves each icon on its first frame.
            item.selectDrawable(0);
            item.stop();
        }
    }
}
