/*
 * Binds the questions asked at one map location and plays a question's recording on tap. The play
 * row appears only when a sound URL is present, while the text is always shown. A tap stops and
 * rewinds every icon animation played before and starts this row's. It then hands the URL to
 * MediaManager with completion and prepared callbacks, and registers a stop callback that rewinds
 * this icon.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnUserLocationList;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上某处的提问列表：头像、名字、问题、提问时间，点播放行听提问录音
 */
public class AskMapDetailsAdapter extends CommonRecyclerViewAdapter<RtnUserLocationList.DataBean.UserLocationList> {
    /**
     * Every play icon animation started so far, each held once, so that a new tap can stop them
     * all.
     */
    private final List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public AskMapDetailsAdapter(int layoutResId, List<RtnUserLocationList.DataBean.UserLocationList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnUserLocationList.DataBean.UserLocationList item) {
        super.convert(holder, item);
        RoundedImageView headImg = holder.getView(R.id.roundImg);
        // The photo and sound paths get a fixed base address prefixed.
        GlideUtil.displayImg("https://img.example/" + item.getPhoto(), headImg);
        holder.setText(R.id.userNameTv, item.getRealName());
        holder.setText(R.id.contentTv, item.getContent());
        holder.setText(R.id.timeTv, TimeUtil.toTimeNoTime(item.getQuizCreateDate()));
        // The duration is followed by a double-quote mark.
        holder.setText(R.id.audioLengthTv, item.getDuration() + "\"");
        boolean hasSound = item.getSoundUrl() != null && !item.getSoundUrl().equals("");
        holder.getView(R.id.clickLl).setVisibility(hasSound ? View.VISIBLE : View.GONE);
        final ImageView playImg = holder.getView(R.id.playImg);
        holder.getView(R.id.clickLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg, "https://img.example/" + item.getSoundUrl());
            }
        });
    }

    private void tryListen(ImageView playImg, String url) {
        // The cast assumes the play icon's background is an AnimationDrawable.
        final AnimationDrawable animationDrawable = (AnimationDrawable) playImg.getBackground();
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable drawable : mAnimationDrawables) {
            drawable.selectDrawable(0);
            drawable.stop();
        }
        // Started after the loop, which also stopped this drawable, so it plays from frame 0.
        animationDrawable.start();
        MediaManager.playAudio(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins only once the player reports that it is prepared.
                mp.start();
            }
        });
        MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
            @Override
            public void stopAnim() {
                // Calling selectDrawable(0) before stop leaves the icon on its first frame instead
                // of wherever the animation was.
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        });
    }
}
