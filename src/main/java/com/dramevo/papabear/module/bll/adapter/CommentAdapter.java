/*
 * Binds comment rows that show either a voice clip or text, and plays a clip when its row is
 * tapped. convert fills each row and wires the tap to tryListen. tryListen first rewinds every
 * animation this adapter has played, through resetAnim. It then starts the tapped row's icon
 * animation and hands the URL to MediaManager, whose completion or stop callback returns that
 * animation to its first frame. mAnimationDrawables is shared across rows so that earlier icons
 * stop before a new one starts.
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
import com.dramevo.papabear.module.bll.bean.RtnComment;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonRecyclerViewAdapter<RtnComment.DataBean.Comment> {

    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public CommentAdapter(int layoutResId, List<RtnComment.DataBean.Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnComment.DataBean.Comment comment) {
        super.convert(holder, comment);
        // A non-null, non-empty sound URL shows the tappable voice row and hides the text; any
        // other value shows the text and hides the voice row.
        if (comment.getCommentSoundUrl() != null && !comment.getCommentSoundUrl().equals("")) {
            holder.getView(R.id.clickLl).setVisibility(View.VISIBLE);
            holder.getView(R.id.contentTv).setVisibility(View.GONE);

        } else {
            holder.getView(R.id.clickLl).setVisibility(View.GONE);
            holder.getView(R.id.contentTv).setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.contentTv, comment.getContent());

        holder.setText(R.id.nameTv, comment.getRealName());
        holder.setText(R.id.timeTv, TimeUtil.toTimeNoTime(comment.getCreateDate()));
        holder.setText(R.id.playTimeTv, comment.getSecond() + "");

        RoundedImageView headImg = holder.getView(R.id.headPicImg);

        GlideUtil.displayImg("https://img.example/" + comment.getPhoto(), headImg);
        ImageView playImg = holder.getView(R.id.playImg);
        holder.getView(R.id.clickLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg, "https://img.example/" + comment.getCommentSoundUrl());
            }
        });
    }

    private void tryListen(ImageView playImg, String url) {
        // The play image's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) playImg.getBackground();
        resetAnim(animationDrawable);
        if (url != null && !url.equals("")) {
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
                    // Playback begins only once the player reports it is prepared.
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

    /**
     * Adds the drawable if it is new, then selects frame 0 and stops every recorded drawable. For
     * example, after taps on rows A then B the list holds A and B, and both are rewound before B's
     * animation restarts.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable))
            mAnimationDrawables.add(animationDrawable);
        for (AnimationDrawable animationDrawable1 : mAnimationDrawables) {
            animationDrawable1.selectDrawable(0);
            animationDrawable1.stop();
        }
    }
}
