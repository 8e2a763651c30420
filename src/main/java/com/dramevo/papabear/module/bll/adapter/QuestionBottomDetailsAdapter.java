/*
 * Shows baby answers and plays a voice comment when one has a sound URL. Rows with a sound URL
 * show the tappable voice area and hide the text; the other rows show only the text. A tap runs
 * tryListen, which first resets every play animation this adapter has collected, then starts the
 * tapped row's frame animation and passes the URL to MediaManager. The completion and stop
 * callbacks put the animation back on its first frame, and the shared animation list keeps at most
 * one row animating at a time.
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
import com.dramevo.papabear.module.bll.bean.RtnBabyAnswer;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionBottomDetailsAdapter extends CommonRecyclerViewAdapter<RtnBabyAnswer.DataBean.BabyAnswer> {

    /**
     * Every play-icon animation tapped so far; resetAnim adds to it and never removes, so it grows
     * with each distinct drawable that is tapped.
     */
    List<AnimationDrawable> mAnimationDrawables=new ArrayList<AnimationDrawable>();
    public QuestionBottomDetailsAdapter(int layoutId, List<RtnBabyAnswer.DataBean.BabyAnswer> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnBabyAnswer.DataBean.BabyAnswer o) {
        super.convert(helper, o);
        // A null URL and an empty URL both count as having no sound.
        if(o.getCommentSoundUrl() != null && !o.getCommentSoundUrl().equals("")){
            helper.getView(R.id.clickLl).setVisibility(View.VISIBLE);
            helper.getView(R.id.contentTv).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.clickLl).setVisibility(View.GONE);
            helper.getView(R.id.contentTv).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.contentTv,o.getContent());
        helper.setText(R.id.nameTv,o.getRealName());
        helper.setText(R.id.timeTv, TimeUtil.toTime(o.getCreateDate()));
        // The seconds count is shown as plain number text.
        helper.setText(R.id.playTimeTv, o.getSecond()+"");
        ImageView imageView =helper.getView(R.id.img);
        GlideUtil.displayImg("https://img.media-host.example/" + o.getPhoto(),imageView);
        // Final so the click listener can reach this row's play icon.
        final ImageView playImg = helper.getView(R.id.playImg);
        helper.getView(R.id.clickLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//点击播放语音
                tryListen(playImg,"https://img.media-host.example/"+o.getCommentSoundUrl());
            }
        });
    }

    /**
     * 播放语音
     * @param imageView
     * @param playUrl
     */
    private void tryListen(ImageView imageView, String playUrl){
        // Expects the play icon's background to be an AnimationDrawable; any other background
        // makes this cast throw ClassCastException.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();//播放背景

        // Runs before the start so that an animation another row left running is stopped on frame
        // 0, and only the tapped row animates.
        resetAnim(animationDrawable);//播放动画

        if((!playUrl.equals("") && playUrl != null)){
            animationDrawable.start();
            MediaManager.playAudio(playUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {//语音播放结束
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only after the player reports that it is prepared.
                    mp.start();
                }
            });
            // Registers a stop callback that returns this row's animation to its first frame when
            // MediaManager signals a stop.
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {//停止播放语音
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
        }

    }
    /**
     * 重置所有播放动画
     * @param animDrawable
     */
    private void resetAnim(AnimationDrawable animDrawable){
        // Each drawable is stored only once, however often its row is tapped.
        if(!mAnimationDrawables.contains(animDrawable)){//播放集合中是否包括当前
            mAnimationDrawables.add(animDrawable);
        }
        for(AnimationDrawable animDrawable2 : mAnimationDrawables){
            // Leaves each animation on frame 0 and stopped, the same state the completion and stop
            // callbacks restore.
            animDrawable2.selectDrawable(0); //播放第一帧
            animDrawable2.stop();//停止播放
        }
    }

}
