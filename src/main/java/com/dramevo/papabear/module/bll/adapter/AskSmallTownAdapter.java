/*
 * Binds question cards for the town feed. Each card shows a cover image, a background tinted from
 * that cover, the asker's avatar and details, the comment and like counts, and a like icon chosen
 * by whether the item can still be liked. The background colour comes from an asynchronous Bitmap
 * load followed by Palette generation, guarded by a view tag so late results cannot land on a
 * recycled card. Tapping the play area goes through tryListen and resetAnim, which share
 * mAnimationDrawables so every earlier icon animation is stopped before the tapped one starts.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class AskSmallTownAdapter extends CommonRecyclerViewAdapter<RtnWDJX.DataBean.WDJX> {
    /**
     * Every icon animation played through this adapter, kept so resetAnim can rewind all of them.
     * No code in this class removes entries.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    public AskSmallTownAdapter(int layoutResId, @Nullable List<RtnWDJX.DataBean.WDJX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnWDJX.DataBean.WDJX item) {
        super.convert(helper, item);
        RoundedImageView bgImg=helper.getView(R.id.bgImg);
        RoundedImageView iv =helper.getView(R.id.userHeadPicImg);
        LinearLayout clickLl=helper.getView(R.id.clickLl);
        ImageView playImg =helper.getView(R.id.playImg);
        // The cover path is joined to the media host prefix here for display. The same URL is
        // built again below as the tag key and Bitmap source.
        GlideUtil.displayImg("https://img.media-host.example/"+item.getFilePath(),bgImg);
        final RelativeLayout rl =helper.getView(R.id.bgRl);
        final String coverUrl = "https://img.media-host.example/"+item.getFilePath();
        // The bgRl view id doubles as the tag key, and the value is the cover URL this bind
        // expects. A recycled row is re-tagged with the new URL before an older asynchronous
        // result can arrive, so that older result fails the comparison below.
        rl.setTag(R.id.bgRl, coverUrl);
        // The cover is loaded a second time as a Bitmap so that Palette can pick a colour from it.
        // The result arrives asynchronously and is applied to the captured bgRl only if it still
        // shows this cover.
        GlideUtil.getBitMap(mContext,coverUrl, new GlideUtil.OnBitMapResponse() {
            @Override
            public void loadBitMap(Bitmap bitmap) {
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(@NonNull Palette palette) {
                        if (!coverUrl.equals(rl.getTag(R.id.bgRl))) {
                            return;
                        }
                        // Only the light vibrant swatch is used. When Palette finds none, the
                        // fixed mipmap background is set instead, so every completed result
                        // replaces whatever background the row had.
                        if(palette.getLightVibrantSwatch()!=null){
                            // The gradient runs from the swatch colour at the bottom to fully
                            // transparent white at the top, so the card fades out upward.
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[] {palette.getLightVibrantSwatch().getRgb(), Color.parseColor("#00FFFFFF")});//创建drawable
                            // GradientDrawable takes this radius in pixels, not dp.
                            gradientDrawable.setCornerRadius(10);
                            rl.setBackgroundDrawable(gradientDrawable);
                        }else {
                            rl.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.mipmap.bg_asksmalltown));
                        }
                    }
                });
            }
        });
        GlideUtil.displayImg("https://img.media-host.example/"+item.getUserPhoto(),iv);
        ImageView likeImg =helper.getView(R.id.likeImg);
        helper.setText(R.id.tagTv,item.getClassName());
        helper.setText(R.id.commentNumTv,item.getCommentNum()+"");
        helper.setText(R.id.locationTv,item.getArea());
        // Appends the 岁 suffix to the age, so an age of 5 shows as "5岁".
        helper.setText(R.id.ageTv,item.getAge()+"岁");
        helper.setText(R.id.likeNumTv,item.getThumbsUpNumber()+"");
        helper.setText(R.id.userNameTv,item.getUserNickName());
        helper.setText(R.id.contentTv,item.getContent());
        helper.setText(R.id.audioLengthTv,item.getPlayTime()+"");
        // When isCanThumbsUpNumber is false the liked icon is shown, and when it is true the
        // unliked one is shown. Both branches set an icon, so a recycled row never keeps the
        // previous item's state.
        if (!item.isCanThumbsUpNumber()){
            likeImg.setImageResource(R.mipmap.ic_askliked);
        }else {
            likeImg.setImageResource(R.mipmap.ic_asklike);
        }
        // Reassigned on each bind, so the tap plays the sound of the item the row currently shows.
        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryListen(playImg,item.getSoundUrl());
            }
        });
    }
    /**
     * The icon's background must be an AnimationDrawable or the cast throws. A null or empty URL
     * starts no animation and plays no sound.
     */
    private void tryListen(ImageView iv, String url){
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // Stops and rewinds every recorded animation, including this one, before the URL is
        // checked. A tap on an item without sound therefore still silences the other icons'
        // animations.
        resetAnim(animationDrawable);
        if (url!=null&&!url.equals("")){
            animationDrawable.start();
            // The player starts in the prepared callback. Completion returns the icon to frame 0
            // and stops it.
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
            // Lets MediaManager rewind this icon when it reports that playback stopped.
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
        // The list keeps each drawable only once, however often its row is tapped or rebound.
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
