/*
 * Binds rows that pair a question, read from the quiz match view, with an answer in a
 * RecyclerView, and plays either recording on tap. Each bind loads photos, names, content and
 * times, then wires three click targets to tryListen with the matching play icon and sound path.
 * tryListen stops every icon in mAnimationDrawables through resetAnim and starts the chosen icon.
 * It then hands the prefixed URL to MediaManager, whose completion and stop callbacks return the
 * icon to its first frame.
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

public class EveryDayAnswerListAdapter extends CommonRecyclerViewAdapter<RtnEveryDayList.DataBean.EveryDayList> {

    /**
     * Every play-icon animation passed to resetAnim from any row, so one tap can reset them all.
     */
    List<AnimationDrawable> mAnimationDrawables;

    public EveryDayAnswerListAdapter(int layoutResId, List<RtnEveryDayList.DataBean.EveryDayList> data) {
        super(layoutResId, data);
        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnEveryDayList.DataBean.EveryDayList item) {
        super.convert(helper, item);
        // Any exception while binding, such as a null quiz view, is printed and the row's click
        // handlers are cleared. The row then stays partly bound.
        try {
            RoundedImageView img = helper.getView(R.id.imgSDV);
            RoundedImageView myImg = helper.getView(R.id.myPhoto);
            GlideUtil.displayImg(mContext, item.getPhoto(), img);
            // Both image views first get the answer's photo; img is then given the question's
            // photo further down.
            GlideUtil.displayImg(mContext, item.getPhoto(), myImg);
            LinearLayout layout = helper.getView(R.id.clickLl);
            final ImageView imageView = helper.getView(R.id.playImg);
            final ImageView playImg = helper.getView(R.id.askPlayImg);
            RelativeLayout relativeLayout = helper.getView(R.id.rl);
            TextView time = helper.getView(R.id.timeTv);
            helper.setText(R.id.userNameTv, item.getQuizMatchView().getUserNickName());
            helper.setText(R.id.contentTv, item.getQuizMatchView().getContent());
            // A create date of 0 hides the time view instead of formatting it.
            if (item.getCreateDate() != 0) {
                time.setVisibility(View.VISIBLE);
                time.setText(TimeUtil.toTimeNoTime(item.getCreateDate()));
            } else {
                time.setVisibility(View.GONE);
            }
            // Seconds are shown as a bare number through string concatenation.
            helper.setText(R.id.soundTimeTv, item.getSecond() + "");
            helper.setText(R.id.askTimeTv, TimeUtil.toTimeNoTime(item.getQuizMatchView().getCreateDate()));
            GlideUtil.displayImg(mContext, item.getQuizMatchView().getPhoto(), img);
            // The whole question block and its play icon both play the question's sound with the
            // askPlayImg animation.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tryListen(playImg, item.getQuizMatchView().getSoundUrl());
                }
            });
            playImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tryListen(playImg, item.getQuizMatchView().getSoundUrl());
                }
            });
            // The answer area plays the answer's comment sound and animates playImg instead.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tryListen(imageView, item.getCommentSoundUrl());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the three listeners keeps a recycled row from still playing the sound of
            // the item it showed before.
            helper.getView(R.id.rl).setOnClickListener(null);
            helper.getView(R.id.askPlayImg).setOnClickListener(null);
            helper.getView(R.id.clickLl).setOnClickListener(null);
        }
    }

    /**
     * A null or empty path starts no animation and plays nothing.
     */
    private void tryListen(ImageView imageView, String sounUrl) {
        // resetAnim runs before the path check, so even an empty path stops every other icon.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        resetAnim(animationDrawable);
        if (sounUrl != null && !sounUrl.equals("")) {
            // The icon starts at once, before the player is prepared; the onPrepared callback only
            // starts playback.
            animationDrawable.start();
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
            // Lets MediaManager return this icon to its first frame when playback is stopped from
            // outside this row.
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
        // Adds each distinct drawable once, then resets and stops all of them, including the one
        // passed in, so the caller starts it afterwards.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ans : mAnimationDrawables) {
            ans.selectDrawable(0);
            ans.stop();
        }
    }
}
