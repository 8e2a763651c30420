/*
 * Binds the user's answers to town questions. Each row pairs the user's own photo and answer with
 * the asker's avatar, name, question text and date, all taken from the nested getQuizMatchView
 * object. Each bind shows the answer either as text or as a tappable audio button, depending on
 * whether the item has a non-empty comment sound URL. A tap calls tryListen, and resetAnim uses
 * the shared mAnimationDrawables list to stop every earlier icon animation before the tapped one
 * plays.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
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
import com.dramevo.papabear.module.bll.bean.RtnSmallTownMyAnswer;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class AskSmallTownMyAnswerAdapter extends CommonRecyclerViewAdapter<RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer> {
    /**
     * Every icon animation played through this adapter. resetAnim rewinds all entries before a new
     * clip, and this class never removes them.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    public AskSmallTownMyAnswerAdapter(int layoutResId, @Nullable List<RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer item) {
        super.convert(helper, item);
        RoundedImageView minePicImg=helper.getView(R.id.minePicImg);
        RoundedImageView iv =helper.getView(R.id.userHeadPicImg);
        TextView answerTv=helper.getView(R.id.answerTv);
        ImageView audioImg =helper.getView(R.id.audioImg);
        LinearLayout clickLl=helper.getView(R.id.clickLl);

        GlideUtil.displayImg("https://img.media-host.example/"+item.getPhoto(),minePicImg);
        // The asker's avatar, name, content and date all come from getQuizMatchView, so a bind
        // with a null value there throws.
        GlideUtil.displayImg("https://img.media-host.example/"+item.getQuizMatchView().getUserPhoto(),iv);
        helper.setText(R.id.answerTimeTv, TimeUtil.toTimeNoTime(item.getCreateDate()));
        helper.setText(R.id.likeNumTv,item.getThumbsNumber()+"");
        // The answer's duration comes from getSecond, converted to text by the empty-string
        // concatenation.
        helper.setText(R.id.audioLengthTv,item.getSecond()+"");
        helper.setText(R.id.nameTv,item.getQuizMatchView().getUserNickName());
        helper.setText(R.id.contentTv,item.getQuizMatchView().getContent());
        helper.setText(R.id.askTiemTv, TimeUtil.toTimeNoTime(item.getQuizMatchView().getCreateDate()));
        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the answer's comment sound, not the question's, and is reset on each bind
                // for recycled rows.
                tryListen(audioImg,item.getCommentSoundUrl());
            }
        });
        // The text answer is always filled in, even when the branch below hides it in favour of
        // the audio button.
        helper.setText(R.id.answerTv,item.getContent());
        // A non-empty comment sound URL shows the audio button and hides the text. A null or empty
        // URL does the reverse. Every branch sets both views so a recycled row does not keep the
        // previous item's layout.
        if (item.getCommentSoundUrl()!=null){
            if (!item.getCommentSoundUrl().equals("")){
                answerTv.setVisibility(View.GONE);
                clickLl.setVisibility(View.VISIBLE);
            }else {
                answerTv.setVisibility(View.VISIBLE);
                clickLl.setVisibility(View.GONE);
            }
        }else {
            answerTv.setVisibility(View.VISIBLE);
            clickLl.setVisibility(View.GONE);
        }
    }
    /**
     * The icon's background must be an AnimationDrawable or the cast throws. An empty URL neither
     * animates the icon nor plays a sound.
     */
    private void tryListen(ImageView iv, String url){
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // Stops and rewinds all recorded animations, this one included, before the URL check. Only
        // the tapped icon can be running afterwards.
        resetAnim(animationDrawable);
        if (url!=null&&!url.equals("")){
            animationDrawable.start();
            // Playback begins once the player is prepared. When it completes, the icon goes back
            // to its first frame and stops.
            MediaManager.playAudio("https://img.media-host.example/"+url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // A stop reported by MediaManager also rewinds this icon.
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
        }
    }

    private void resetAnim(AnimationDrawable animationDrawable) {
        // The contains check prevents the same drawable being added twice when a row is tapped
        // again.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable anim :
                mAnimationDrawables) {
            anim.selectDrawable(0);
            anim.stop();
        }
    }
}
