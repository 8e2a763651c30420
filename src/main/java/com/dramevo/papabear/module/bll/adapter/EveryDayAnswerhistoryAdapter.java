/*
 * Binds a user's past question rows in a RecyclerView and plays the recorded question when its
 * audio area is tapped. Each bind loads the task and user photos, title, audio length and date,
 * and points the click area at tryListen with the audioImg icon. tryListen and resetAnim share
 * mAnimationDrawables, so only the icon of the sound just started keeps animating. Playback and
 * its completion and stop callbacks go through MediaManager.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnMyAskHistory;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class EveryDayAnswerhistoryAdapter extends CommonRecyclerViewAdapter<RtnMyAskHistory.DataBean.MyAskHistory> {

    /**
     * Play-icon animations touched by taps, reset as a group before each new sound.
     */
    List<AnimationDrawable> mAnimationDrawables;

    public EveryDayAnswerhistoryAdapter(int layoutResId, List<RtnMyAskHistory.DataBean.MyAskHistory> data) {
        super(layoutResId, data);
        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnMyAskHistory.DataBean.MyAskHistory item) {
        super.convert(helper, item);
        RoundedImageView img = helper.getView(R.id.roundImg);
        RoundedImageView usericon = helper.getView(R.id.userHeadPImg);
        GlideUtil.displayImg(mContext, item.getTaskPhoto(), img);
        GlideUtil.displayImg(mContext, item.getUserPhoto(), usericon);
        TextView time= helper.getView(R.id.timeTv);
        LinearLayout linearLayout = helper.getView(R.id.clickLl);
        final ImageView iv = helper.getView(R.id.audioImg);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is read at tap time from the item bound to this row.
                tryListen(iv, item.getSoundUrl());

            }
        });
        helper.setText(R.id.titleTv, item.getContent());
        // Play time is shown as a bare number through string concatenation.
        helper.setText(R.id.audioLengthTv, item.getPlayTime()+"");
        // A date of 0 hides the time view instead of formatting it.
        if (item.getCreateDate() != 0) {
            time.setVisibility(View.VISIBLE);
            time.setText(TimeUtil.toTimeNoTime(item.getCreateDate()));
        } else {
            time.setVisibility(View.GONE);
        }
        // Sets the text again whatever the date is. When the date is 0 the view stays hidden from
        // the branch above, so only its text changes.
        helper.setText(R.id.timeTv, TimeUtil.toTimeNoTime(item.getCreateDate()));
    }
    /**
     * A null or empty path neither animates the icon nor plays a sound.
     */
    private void tryListen(ImageView imageView, String sounUrl) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        // Stops all tracked icons first, this one included, so a repeat tap restarts its animation
        // from frame 0.
        resetAnim(animationDrawable);
        if (sounUrl != null && !sounUrl.equals("")) {
            animationDrawable.start();
            // The stored path is relative and is appended to the fixed media host.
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
            // Lets MediaManager reset this icon when playback is stopped elsewhere.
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
        // Keeps each drawable object once, so the loop below resets it only one time.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ans : mAnimationDrawables) {
            ans.selectDrawable(0);
            ans.stop();
        }
    }

}
