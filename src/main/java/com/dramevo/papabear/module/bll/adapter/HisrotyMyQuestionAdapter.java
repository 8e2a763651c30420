/*
 * Binds the user's own question records to list rows and plays each question's recording. convert
 * fills the text, picks which layout group to show from the item's state, and wires click handlers
 * that open other screens or pass the item id to callbacks set on the adapter. tryListen and
 * resetAnim share mAnimationDrawables, so starting one recording first stops the play animation of
 * every row played before.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnMyQuestion;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.myquestion.EvaluateActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.LookAnswerActivity;

import java.util.ArrayList;
import java.util.List;

public class HisrotyMyQuestionAdapter extends CommonRecyclerViewAdapter<RtnMyQuestion.DataBean.MyQuestion> {
    /**
     * Optional callback for the delete button; while it is null, a delete click does nothing.
     */
    private DeleteUserSound deleteUserSound;
    /**
     * Optional callback for the set-must-ask button; while it is null, that click does nothing.
     */
    private SetMustAsk setMustAsk;

    public void setDeleteUserSound(DeleteUserSound deleteUserSound) {
        this.deleteUserSound = deleteUserSound;
    }

    public void setSetMustAsk(SetMustAsk setMustAsk) {
        this.setMustAsk = setMustAsk;
    }

    public HisrotyMyQuestionAdapter(int layoutResId, List<RtnMyQuestion.DataBean.MyQuestion> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bound row, including rows reused for other items, so each listener is set
     * again here and captures the current item.
     */
    @Override
    protected void convert(BaseViewHolder holder, RtnMyQuestion.DataBean.MyQuestion item) {
        super.convert(holder, item);
        holder.setText(R.id.contentTv, item.getContent());
        // Prefixing an empty string turns the numeric duration into text, so setText takes the
        // string overload and not the resource-id one.
        holder.setText(R.id.soundTimeTv, "" + item.getDuration());
        holder.setText(R.id.timeTv, TimeUtil.toTime(item.getCreateDate()));
        // Only the two known states choose between the weidaLl and yidaLl groups; UNTREATED shows
        // weidaLl, ALREADY_ANSWER shows yidaLl, and each branch also sets its own status text.
        if (item.getState().equals("UNTREATED")) {
            holder.setText(R.id.statusTv, "转码中");
            holder.getView(R.id.weidaLl).setVisibility(View.VISIBLE);
            holder.getView(R.id.yidaLl).setVisibility(View.GONE);
        } else if (item.getState().equals("ALREADY_ANSWER")) {
            holder.setText(R.id.statusTv, "已回答");
            holder.getView(R.id.weidaLl).setVisibility(View.GONE);
            holder.getView(R.id.yidaLl).setVisibility(View.VISIBLE);
        }
        // Captured by the click listener below so that the icon of this row is the one that
        // animates.
        ImageView img = holder.getView(R.id.playImg);
        holder.getView(R.id.clickLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound path from the item is appended to the fixed media host prefix before
                // it is played.
                tryListen(img, "https://img.media.example/" + item.getSoundUrl());
            }
        });
        holder.getView(R.id.evaluateTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                // The numeric id is sent as a String extra under "id", so the receiving activity
                // reads a string, not a number.
                intent.putExtra("id", String.valueOf(item.getId()));
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.lookTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LookAnswerActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                // The question text goes along as "title" so the answer screen can show it without
                // loading it again.
                intent.putExtra("title", item.getContent());
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.deleteTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteUserSound != null) {
                    String addQuiz = null;
                    if (item.getAddQuiz() != null) {
                        addQuiz = item.getAddQuiz();
                    }
                    // Passes the id as a string and the item's addQuiz value, which stays null
                    // when the item has none.
                    deleteUserSound.deleteSound(String.valueOf(item.getId()), addQuiz);
                }
            }
        });
        holder.getView(R.id.setMustAskTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setMustAsk != null) {
                    String addQuiz = null;
                    if (item.getAddQuiz() != null) {
                        addQuiz = item.getAddQuiz();
                    }
                    // Same arguments as the delete callback: the string id and the addQuiz value
                    // or null.
                    setMustAsk.setMust(String.valueOf(item.getId()), addQuiz);
                }
            }
        });
    }

    /**
     * Every animation drawable this adapter has played, shared by all rows so that one play can
     * reset the others.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    /**
     * 尝试播放录音
     */
    private void tryListen(ImageView img, String url) {
        // The play icon's background must be an AnimationDrawable from the layout, otherwise this
        // cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        // Reset runs before start, so any icon still animating from an earlier play stops and only
        // this one runs.
        resetAnim(animationDrawable);
        if (url != null && !url.equals("")) {
            animationDrawable.start();
            //开始播放声音
            MediaManager.playAudio(url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the icon returns to its first frame before stopping, so it
                    // shows the idle image again.
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback begins only once the player reports it is prepared.
                    mp.start();
                }
            });
            // Registers a listener on MediaManager so that when it calls stopAnim, this row's icon
            // is reset the same way as on completion.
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
            // Drawables are compared by equals, so each distinct drawable is stored once; a new
            // one is added the first time it is played.
            mAnimationDrawables.add(animationDrawable);
        }
        //遍历当前动画列表，重置所有动画状态
        for (AnimationDrawable item : mAnimationDrawables) {
            // Frame 0 is set before stop so every icon rests on its first frame, not wherever the
            // animation stopped.
            item.selectDrawable(0);
            item.stop();
        }
    }

    /**
     * Delete callback taking the item id and its addQuiz value, which may be null.
     */
    public interface DeleteUserSound {
        void deleteSound(String sid, String addqid);
    }

    /**
     * Must-ask callback with the same two arguments as the delete callback.
     */
    public interface SetMustAsk {
        void setMust(String sId, String addqid);
    }

}
