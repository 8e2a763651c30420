/*
 * Binds every question asked for a baby into rows showing a name, content, creation date and
 * photo. Tapping a row's play area plays its sound. Playback goes through tryListen and resetAnim,
 * which share the mAnimationDrawables list so every earlier icon animation is rewound before the
 * tapped one starts. Unlike the town adapters, this one uses MediaManager.playSound with only a
 * completion callback.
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
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnBabyAllAsk;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class BabyAllAskAdapter extends CommonRecyclerViewAdapter<RtnBabyAllAsk.DataBean.BabyAllAsk> {
    /**
     * Every icon animation played through this adapter, rewound by resetAnim before each new clip.
     * Entries are never removed here.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    public BabyAllAskAdapter(int layoutResId, @Nullable List<RtnBabyAllAsk.DataBean.BabyAllAsk> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnBabyAllAsk.DataBean.BabyAllAsk item) {
        super.convert(helper, item);
        helper.setText(R.id.nameTv,item.getRealName());
        helper.setText(R.id.contentTv,item.getContent());
        helper.setText(R.id.dateTimeTv,TimeUtil.toTime(item.getCreateDate()));
        ImageView img =helper.getView(R.id.img);
        GlideUtil.displayImg("https://img.media-host.example/"+item.getPhoto(),img);
        // Declared final so the click listener below can capture it.
        final ImageView playImg =helper.getView(R.id.playImg);
        LinearLayout clickLl=helper.getView(R.id.clickLl);
        // Replaced on every bind, so a recycled row plays the sound of the item it currently
        // shows.
        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg,item.getSoundUrl());
            }
        });
    }
    /**
     * The icon's background must be an AnimationDrawable or the cast throws. A null or empty URL
     * neither animates the icon nor plays a sound.
     */
    private void tryListen(ImageView iv, String url){
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // Rewinds all recorded icons, including this one, even when the URL turns out to be empty.
        resetAnim(animationDrawable);
        if (url!=null&&!url.equals("")){
            animationDrawable.start();
            // Calls playSound, which takes only a completion callback. How starting is handled is
            // left to MediaManager, whereas the other adapters start the player themselves on
            // prepare.
            MediaManager.playSound("https://img.media-host.example/"+url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
            // Lets a stop reported by MediaManager return this icon to its first frame.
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
        // Each drawable is recorded once, however often its icon is tapped.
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
