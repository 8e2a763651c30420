/*
 * Binds baby answer rows in a RecyclerView and plays each answer's recorded comment when its click
 * area is tapped. Each bind fills in the photo, name, date and length, and the click handler
 * passes the row's playImg icon and comment path to tryListen. tryListen resets every icon in
 * mAnimationDrawables through resetAnim. For a non-empty path it then starts the icon and asks
 * MediaManager to play the prefixed URL, with completion and stop callbacks that return the icon
 * to its first frame.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnBabyAnswer;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class EveryDayBabyAnswerListAdapter extends CommonRecyclerViewAdapter<RtnBabyAnswer.DataBean.BabyAnswer> {
    int pos = 0;
    /**
     * Animations of every icon tapped so far, shared by tryListen and resetAnim.
     */
    List<AnimationDrawable> mAnimationDrawables;

    public EveryDayBabyAnswerListAdapter(int layoutResId, List<RtnBabyAnswer.DataBean.BabyAnswer> data) {
        super(layoutResId, data);
        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnBabyAnswer.DataBean.BabyAnswer item) {
        super.convert(helper, item);
        RoundedImageView img = helper.getView(R.id.roundImg);
        LinearLayout layout = helper.getView(R.id.clickLl);
        final ImageView imageView = helper.getView(R.id.playImg);
        GlideUtil.displayImg(mContext, item.getPhoto(), img);
        helper.setText(R.id.userNameTv, item.getRealName());
        // The date is formatted with no check for 0, so a zero date is formatted and shown like
        // any other.
        helper.setText(R.id.timeTv, TimeUtil.toTimeNoTime(item.getCreateDate()));
        helper.setText(R.id.audioLengthTv, item.getSecond() + "");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is read at tap time from the item bound to this row.
                tryListen(imageView, item.getCommentSoundUrl());
            }
        });
    }

    /**
     * A null or empty path neither animates the icon nor plays a sound.
     */
    private void tryListen(ImageView imageView, String sounUrl) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        // Runs before the path check, so a tap on a row without sound still stops the others.
        resetAnim(animationDrawable);
        if (sounUrl != null && !sounUrl.equals("")) {
            animationDrawable.start();
            // Playback starts only in onPrepared, after the player has loaded the URL; the icon is
            // already animating by then.
            MediaManager.playAudio("https://img.media-cdn.example/" + sounUrl, new MediaPlayer.OnCompletionListener() {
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
            // Registers a callback so MediaManager can reset this icon when it stops playback.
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
     * 释放其他位置动画
     *
     * @param animationDrawable
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        // Each drawable is added once. The loop then resets all of them, this one included, so the
        // caller starts it afterwards.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ans : mAnimationDrawables) {
            ans.selectDrawable(0);
            ans.stop();
        }
    }
}
