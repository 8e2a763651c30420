/*
 * Binds chat voice messages into bubbles. Items whose type is "SEND" fill the right-hand layout
 * with the sender's avatar, name, duration and time, and every other type fills the left-hand
 * layout. Tapping a bubble gives its sound path to MediaManager and starts the frame animation on
 * the play icon. The animation is reset when playback completes or when MediaManager reports a
 * stop. Every animation that has been started is kept in one list, so starting a new one first
 * stops the others and only the newest icon animates.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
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
import com.dramevo.papabear.module.bll.bean.RtnWchat;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class WChatUpFetchAdapter extends CommonRecyclerViewAdapter<RtnWchat.DataBean.ListBean> {

    /**
     * Gains an entry the first time each play icon is tapped; nothing in this class removes
     * entries, so it holds every drawable this adapter has animated.
     */
    List<AnimationDrawable> mAnimationDrawables=new ArrayList<>();

    public WChatUpFetchAdapter(int layoutId, List<RtnWchat.DataBean.ListBean> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RtnWchat.DataBean.ListBean item) {
        super.convert(holder, item);

        LinearLayout leftClickLl = holder.getView(R.id.clickLeftLl);
        LinearLayout rightClickLl = holder.getView(R.id.righClickLl);
        RoundedImageView userPic=holder.getView(R.id.userPicRiv);
        RoundedImageView xbbPic=holder.getView(R.id.headPicRiv);
        RelativeLayout rightRl=holder.getView(R.id.rightRl);
        RelativeLayout leftRl=holder.getView(R.id.leftRl);
        TextView rightTimeTv=holder.getView(R.id.rightTimeTv);
        TextView leftTimeTv=holder.getView(R.id.timeTv);
        final ImageView leftPlayImg = holder.getView(R.id.leftPlayImg);
        final ImageView rightPlayImg = holder.getView(R.id.rightPlayImg);
        // Comparing with the literal means a null type throws here; any other value, including an
        // empty one, is drawn as a received message on the left.
        if (item.getType().equals("SEND")){
            // Both sides are set on each bind because a holder can be recycled between sent and
            // received rows.
            rightRl.setVisibility(View.VISIBLE);
            leftRl.setVisibility(View.GONE);
            rightTimeTv.setVisibility(View.VISIBLE);
            leftTimeTv.setVisibility(View.GONE);
            GlideUtil.displayImg("https://img.media-host.example/" + item.getPhoto(), userPic);
            // The duration is shown as the raw value of getPlayTime, with no unit added.
            holder.setText(R.id.playTimeRightTv, item.getPlayTime() + "");
            if (!TextUtils.isEmpty(item.getNickName())) {
                holder.setText(R.id.userName, item.getNickName());
            } else {
                holder.setText(R.id.userName, item.getRealName());
            }
            rightClickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Right-side bubbles go through tryListen and left-side ones through
                    // tryListenleft; the two differ only in which MediaManager play method they
                    // call.
                    tryListen(rightPlayImg,item.getSoundUrl());
                }
            });
            rightTimeTv.setText(TimeUtil.toTime(item.getCreateDate()));
        }else {
            rightTimeTv.setVisibility(View.GONE);
            leftTimeTv.setVisibility(View.VISIBLE);
            rightRl.setVisibility(View.GONE);
            leftRl.setVisibility(View.VISIBLE);
            GlideUtil.displayImg("https://img.media-host.example/" + item.getPhoto(), xbbPic);
            if (!TextUtils.isEmpty(item.getNickName())) {
                holder.setText(R.id.xbbName, item.getNickName());
            } else {
                holder.setText(R.id.xbbName, item.getRealName());
            }
            holder.setText(R.id.playTimeLefTv, item.getPlayTime() + "");
            leftClickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryListenleft(leftPlayImg,item.getSoundUrl());
                }
            });
            leftTimeTv.setText(TimeUtil.toTime(item.getCreateDate()));
        }
    }

    /**
     * The play icon's background must be an AnimationDrawable or the cast fails. Other animations
     * are reset before this one starts, and a null or empty url still stops them but plays
     * nothing.
     */
    private void tryListen(final ImageView playImg,String url) {

        final AnimationDrawable animationDrawable=(AnimationDrawable)playImg.getBackground();
        resetAnim(animationDrawable);
        if (url!=null&&!url.equals("")) {
            animationDrawable.start();
        }

        if (url!=null&&!url.equals("")) {
            // The stored sound path is joined to a fixed host prefix to form the playback address.
            MediaManager.playAudio("https://img.media-host.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //语音播放完成后动画停止
                    animationDrawable.selectDrawable(0);
                    // Selecting frame 0 before stopping leaves the icon on its idle frame instead
                    // of wherever the animation happened to be.
                    animationDrawable.stop();
                    // The global completion listeners are notified only if they have been
                    // registered.
                    if (MediaManager.getOnAudioComplate() != null) {
                        MediaManager.getOnAudioComplate().complate();
                    }
                    if (MediaManager.getOnAudioComplateFragment() != null) {
                        MediaManager.getOnAudioComplateFragment().complateFragment();
                    }
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //准备好语音后自动播放
                    mp.start();
                }
            });
            // Registered after each play, so a stop reported by MediaManager resets the icon of
            // the bubble started most recently.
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
     * Same steps as tryListen, but the path goes to playAudioLeft.
     */
    private void tryListenleft(final ImageView playImg,String url) {

        final AnimationDrawable animationDrawable=(AnimationDrawable)playImg.getBackground();
        resetAnim(animationDrawable);
        if (url!=null&&!url.equals("")) {
            animationDrawable.start();
        }

        if (url!=null&&!url.equals("")) {
            MediaManager.playAudioLeft("https://img.media-host.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //语音播放完成后动画停止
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
                public void onPrepared(MediaPlayer mp) {
                    //准备好语音后自动播放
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
    }

    //        记录动画并将所有动画停在第一帧
    private void resetAnim(AnimationDrawable animationDrawable) {
        // The drawable about to start is added before the loop, so it is stopped too; this is
        // harmless because the caller starts it next. Example: after tapping bubbles A and then B,
        // the list holds A and B, and tapping C stops both before C animates.
        if(!mAnimationDrawables.contains(animationDrawable)){
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable animationDrawable1 : mAnimationDrawables) {
            animationDrawable1.selectDrawable(0);
            animationDrawable1.stop();
        }
    }

    /**
     * Fills the inherited list in place instead of replacing it. A null list makes addAll throw
     * after the old data has already been cleared.
     */
    public void updateData(List<RtnWchat.DataBean.ListBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
