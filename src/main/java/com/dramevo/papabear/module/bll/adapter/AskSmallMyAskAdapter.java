/*
 * Binds the user's own questions into list rows and plays each row's recorded sound when the row's
 * play area is tapped. Each bind fills in the question text, the asker's avatar and name, and the
 * audio length. It shows the tag row only when tags are present and hands the item to an optional
 * OnShare callback when the share icon is tapped. Playback goes from tryListen through resetAnim.
 * resetAnim uses the shared mAnimationDrawables list so that every earlier icon animation is
 * stopped before the tapped one starts.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class AskSmallMyAskAdapter extends CommonRecyclerViewAdapter<RtnWDJX.DataBean.WDJX> {
    /**
     * Holds every icon animation that has been played through this adapter, so resetAnim can
     * rewind and stop all of them. Nothing in this class removes entries.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    public AskSmallMyAskAdapter(int layoutResId, @Nullable List<RtnWDJX.DataBean.WDJX> data) {
        super(layoutResId, data);
    }

    /**
     * Optional. While it is null, tapping the share icon does nothing.
     */
    private OnShare onShare;

    public void setOnShare(OnShare onShare) {
        this.onShare = onShare;
    }

    public interface OnShare{
        void onShare(RtnWDJX.DataBean.WDJX wdjx);
    }
    @Override
    protected void convert(BaseViewHolder helper, RtnWDJX.DataBean.WDJX item) {
        super.convert(helper, item);
        helper.setText(R.id.contentTv,item.getContent());
        RoundedImageView iv =helper.getView(R.id.userHeadPicImg);
        ImageView shareImg =helper.getView(R.id.shareImg);
        ImageView playImg =helper.getView(R.id.audioImg);
        LinearLayout clickLl=helper.getView(R.id.clickLl);
        LinearLayout tagLl=helper.getView(R.id.tagLl);

        // The avatar path from the item is appended to the fixed media host prefix. A null path
        // would be concatenated as the text "null".
        GlideUtil.displayImg("https://img.media-host.example/"+item.getUserPhoto(),iv);
        helper.setText(R.id.nameTv,item.getUserNickName());
        // Concatenating with an empty string turns the play time into text, so setText receives a
        // CharSequence rather than a number.
        helper.setText(R.id.audioLengthTv,item.getPlayTime()+"");
        // Listeners are replaced on every bind, so a recycled row always plays the sound and
        // shares the item it currently shows.
        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg,item.getSoundUrl());
            }
        });
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShare!=null){
                    onShare.onShare(item);
                }
            }
        });
        //验证是否有标签
        if (item.getTypeTags()!=null){
            // A null or empty tag value hides the tag row and any other value shows it. Both
            // states are set on every bind so a recycled row does not keep the previous item's
            // visibility.
            if (!item.getTypeTags().equals("")){
                tagLl.setVisibility(View.VISIBLE);
            }else {
                tagLl.setVisibility(View.GONE);
            }
        }else {
            tagLl.setVisibility(View.GONE);
        }
    }
    /**
     * The icon's background must be an AnimationDrawable or the cast throws. A null or empty URL
     * neither animates the icon nor plays any sound.
     */
    private void tryListen(ImageView iv, String url){
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // Rewinds every icon played so far, this one included, before checking the URL. Afterwards
        // at most one icon in this adapter is animating.
        resetAnim(animationDrawable);
        if (url!=null&&!url.equals("")){
            animationDrawable.start();
            // The player is started only from the prepared callback. On completion the icon goes
            // back to its first frame and stops.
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
            // Registered after playback is requested, so a stop reported by MediaManager also
            // rewinds this icon.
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
        // The contains check keeps each drawable in the list once, even when the same icon is
        // tapped repeatedly.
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
