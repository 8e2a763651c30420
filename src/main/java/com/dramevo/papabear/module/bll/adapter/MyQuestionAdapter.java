/*
 * Binds the user's own questions: the text, recording length, creation time and an answered or
 * unanswered status. For an answered question (answerId above zero), tapping the main area opens
 * HotQuestionsActivity with the answer's id and reply audio. For an unanswered one, tapping plays
 * the user's recording through MediaManager while animating the row's play icon. A second area
 * always opens HotQuestionsActivity with the question's own id, and the evaluate control opens
 * EvaluateActivity. tryListen and resetAnim share a list of every play animation seen, so starting
 * one recording stops the animation on any other row.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.chat.bean.RtnChat;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.EvaluateActivity;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends CommonRecyclerViewAdapter<RtnChat.DataBean.ChatData> {
    private SetMustAsk setMustAsk;
    private DeleteUserSound deleteUserSound;


    public void setDeleteUserSound(DeleteUserSound deleteUserSound) {
        this.deleteUserSound = deleteUserSound;
    }

    public void setSetMustAsk(SetMustAsk setMustAsk) {
        this.setMustAsk = setMustAsk;
    }


    public MyQuestionAdapter(int layoutResId, List<RtnChat.DataBean.ChatData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final RtnChat.DataBean.ChatData item) {
        super.convert(helper, item);
        helper.setText(R.id.contentTv,item.getContent());
        helper.setText(R.id.soundTimeTv,item.getPlayTime()+"");
        helper.setText(R.id.timeTv, TimeUtil.toTime(item.getCreateDate()));
        LinearLayout linearLayout = helper.getView(R.id.ll);

        TextView statusTv = helper.getView(R.id.statusTv);
        final ImageView imageView =  helper.getView(R.id.playImg);
        // answerId is a boxed value that can be null, so the null check must come first; unboxing
        // a null in the comparison would throw. Both null and 0 take the unanswered branch.
        if(item.getAnswerId()!=null&&item.getAnswerId()>0){
            statusTv.setText("已回答");
            statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));

            // In the answered branch the "id" extra carries the answer's id, not the question's.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HotQuestionsActivity.class);
                    intent.putExtra("title",item.getContent());
                    intent.putExtra("id",item.getAnswerId());
                    intent.putExtra("url",item.getReturnSoundUrl());
                    intent.putExtra("playTime",item.getReturnPlayTime());
                    mContext.startActivity(intent);
                }
            });
        }else{
            statusTv.setText("");
            statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.gray_text));
            // In the unanswered branch a tap plays the question's own recording. Its location is
            // built by joining a fixed host prefix to the sound path.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryListen(imageView,"https://img.appserver.example/"+item.getSoundUrl());
                }
            });
        }

        // Unlike the area above, this one always sends the question's own id from getId(),
        // whatever the answer state.
        helper.getView(R.id.clickLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HotQuestionsActivity.class);
                intent.putExtra("title",item.getContent());
                intent.putExtra("id",item.getId());
                intent.putExtra("url",item.getReturnSoundUrl());
                intent.putExtra("playTime",item.getReturnPlayTime());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.evaluateTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                // Here the id is passed as a String, while the HotQuestionsActivity extras above
                // carry it in its original type.
                intent.putExtra("id",String.valueOf(item.getId()));
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Resets all known play animations, starts this row's animation, then asks MediaManager to
     * play the path asynchronously. The animation returns to frame 0 and stops when playback
     * completes or when MediaManager reports a stop. The icon's background must be an
     * AnimationDrawable, or the cast throws.
     */
    private void tryListen(final ImageView imageView, String path) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView
                .getBackground();
        resetAnim(animationDrawable);
        animationDrawable.start();
        if (path == null || path.equals(""))
            return;
        MediaManager.playSoundAsync(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback begins only once the player reports that it is prepared.
                mediaPlayer.start();
            }
        });
        // This listener captures the animation from this call, so a stop reported through it
        // resets the icon that was just started.
        MediaManager.setOnStopListener(new MediaManager.OnStopListener() {

            @Override
            public void stopAnim() {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        });
    }

    /**
     * Holds each distinct play animation passed to resetAnim. The contains check keeps a single
     * entry per drawable even when the same row is tapped again.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<AnimationDrawable>();

    // Stops every play animation seen so far and resets it to its first frame
    private void resetAnim(AnimationDrawable animationDrawable) {
        // The new animation is added before the loop, so the one about to start is also reset to
        // frame 0 first.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable anima : mAnimationDrawables) {
            anima.selectDrawable(0);
            anima.stop();
        }
    }

    public interface SetMustAsk {
        void setMust(String id, String content);
    }

    public interface DeleteUserSound {
        void deleteSound(String id, String url);
    }
}
