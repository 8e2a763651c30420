/*
 * Binds album comments and plays a comment's voice recording on tap. Each row shows either the
 * play row or the text, depending on whether a sound URL is present. Tapping the play row stops
 * the frame animation of every icon played before and starts this row's animation. It then asks
 * MediaManager to play the audio and start it once prepared, and registers callbacks that return
 * the icon to its first frame on completion or stop.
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
import com.dramevo.papabear.module.bll.bean.RtnAlbumsComment;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑评价列表。有语音的评价显示播放行，没有的显示文字
 */
public class AlbumsEvaluateAdapter extends CommonRecyclerViewAdapter<RtnAlbumsComment.DataBean.AlbumsComment> {
    /**
     * 播放过的动画，新的播放开始前全部复位到第一帧
     */
    private final List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public AlbumsEvaluateAdapter(int layoutResId, List<RtnAlbumsComment.DataBean.AlbumsComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnAlbumsComment.DataBean.AlbumsComment comment) {
        super.convert(holder, comment);
        // Null and empty both count as no sound, so such comments show their text instead of the
        // play row.
        boolean hasSound = comment.getCommentSoundUrl() != null && !comment.getCommentSoundUrl().equals("");
        holder.getView(R.id.clickLl).setVisibility(hasSound ? View.VISIBLE : View.GONE);
        holder.getView(R.id.contentTv).setVisibility(hasSound ? View.GONE : View.VISIBLE);
        holder.setText(R.id.contentTv, comment.getContent());
        holder.setText(R.id.nameTv, comment.getRealName());
        holder.setText(R.id.timeTv, TimeUtil.toTimeNoTime(comment.getCreateDate()));
        // Appending an empty string turns the seconds value into text for setText.
        holder.setText(R.id.playTimeTv, comment.getSecond() + "");
        RoundedImageView headImg = holder.getView(R.id.headPicImg);
        // Photo and sound paths are relative and get the same fixed base address prefixed.
        GlideUtil.displayImg("https://img.example/" + comment.getPhoto(), headImg);
        // Declared final so the click listener can capture the icon of this bind.
        final ImageView playImg = holder.getView(R.id.playImg);
        holder.getView(R.id.clickLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg, "https://img.example/" + comment.getCommentSoundUrl());
            }
        });
    }

    private void tryListen(ImageView playImg, String url) {
        // The play icon's background must be an AnimationDrawable; any other background makes the
        // cast throw.
        final AnimationDrawable animationDrawable = (AnimationDrawable) playImg.getBackground();
        resetAnim(animationDrawable);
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
                mp.start();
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

    private void resetAnim(AnimationDrawable animationDrawable) {
        // Each drawable is remembered once. All remembered drawables, including the new one, go
        // back to frame 0 and stop, so only the tapped row animates afterwards.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable drawable : mAnimationDrawables) {
            drawable.selectDrawable(0);
            drawable.stop();
        }
    }
}
