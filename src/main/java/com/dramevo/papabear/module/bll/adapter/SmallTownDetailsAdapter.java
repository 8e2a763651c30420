/*
 * Binds each comment entry of a small-town detail page into a card showing avatar, name, formatted
 * time, text, area, age, like count and a randomly chosen background colour. An entry with a
 * non-empty sound URL shows a play row instead of its text; tapping it stops the animation the
 * host activity tracks and plays the audio through MediaManager while the row's icon animates. A
 * like tap sends a thumbs-up through EveryDayAskModel, which reports back to this adapter as its
 * response listener. In-flight likes wait in a queue: success posts a ClickEvent on EventBus, and
 * failure rolls back the oldest optimistic change. Card taps go to the OnClick callback.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.ClickEvent;
import com.dramevo.papabear.module.bll.bean.RtnAskSmallTownDetails;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :评论Adapter
 */

public class SmallTownDetailsAdapter extends CommonRecyclerViewAdapter<RtnAskSmallTownDetails.DataBean.ListBean> implements ResponseLintener {

    private boolean isLoad = false;
    /**
     * Host activity that remembers the one play animation currently running; it stays null until
     * setActivity is called, and tryListen then skips stopping the previous animation.
     */
    private SmallTownDetailsActivity activity;
    /**
     * Nine card colours. getRandom(8) picks an index from 1 to 8 on every bind, so a row's colour
     * can change each time it is redrawn.
     */
    private int[] color = new int[]{R.color.bg1, R.color.bg2, R.color.bg3, R.color.bg4,
            R.color.bg5, R.color.bg6, R.color.bg7, R.color.bg8, R.color.bg9};
    /**
     * Every play-icon animation this adapter has reset or started, kept so resetAnim can rewind
     * and stop all of them; entries are added but never removed.
     */
    List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    private ImageView mLikeimg;
    private EveryDayAskModel everyDayAskModel;
    /**
     * FIFO of items whose like request is in flight. Responses are matched to the oldest entry, so
     * they are paired with requests in the order the taps were sent.
     */
    private final List<RtnAskSmallTownDetails.DataBean.ListBean> mPendingLikes = new ArrayList<>();
    /**
     * Adapter position of the latest like tap, sent in the success event; a later tap overwrites
     * it even if an earlier request is still pending.
     */
    private int mPostition;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Creates its own EveryDayAskModel on the application context and registers this adapter, so
     * that model's request results arrive in onResponseSuccess and onResponseFailed.
     */
    public SmallTownDetailsAdapter(int layoutId, List<RtnAskSmallTownDetails.DataBean.ListBean> data) {
        super(layoutId, data);
        everyDayAskModel = new EveryDayAskModel(PApp.getContext());
        everyDayAskModel.addResponseListener(this);
    }

    /**
     * The cast throws ClassCastException if any other Activity type is passed.
     */
    public void setActivity(Activity activity) {
        this.activity = (SmallTownDetailsActivity) activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RtnAskSmallTownDetails.DataBean.ListBean item) {
        super.convert(holder, item);
        LinearLayout clickLayout = holder.getView(R.id.clickLl);
        LinearLayout likeLayout = holder.getView(R.id.likeLl);
        TextView contentTv = holder.getView(R.id.contentTv);
        ImageView likeImg = holder.getView(R.id.likeImg);
        mLikeimg = likeImg;
        final ImageView playImg = holder.getView(R.id.playImg);
        RoundedImageView userHeadImg = holder.getView(R.id.userHeadPicImg);
        CardView bgCard = holder.getView(R.id.bgCv);

        GlideUtil.displayImg("https://cdn.example/" + item.getPhoto(), userHeadImg);
        holder.setText(R.id.userNameTv, item.getRealName());
        holder.setText(R.id.timeTv, TimeUtil.format(item.getCreateDate()));
        holder.setText(R.id.contentTv, item.getContent());
        holder.setText(R.id.locationTv, item.getArea());
        holder.setText(R.id.ageTv, item.getAge() + "岁");
        holder.setText(R.id.likeNumTv, item.getThumbsNumber() + "");
        // getRandom(8) yields 1 to 8, which is always a valid index into the nine-entry array.
        bgCard.setCardBackgroundColor(mContext.getResources().getColor(color[getRandom(8)]));
        holder.setText(R.id.audioLengthTv, item.getSecond() + "");

        // A null URL and an empty URL are treated alike: the text shows and the play row is
        // hidden.
        if (item.getCommentSoundUrl() != null) {
            if (!item.getCommentSoundUrl().equals("")) {
                clickLayout.setVisibility(View.VISIBLE);
                contentTv.setVisibility(View.GONE);
            } else {
                clickLayout.setVisibility(View.GONE);
                contentTv.setVisibility(View.VISIBLE);
            }
        } else {
            clickLayout.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
        }

        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryListen(playImg, item.getCommentSoundUrl());
            }
        });

        bgCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null){
                    // The position is read when the tap happens, so it reflects where the row is
                    // now rather than where it was when bound.
                    onClick.click(item,holder.getPosition());
                }
            }
        });

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an item not yet liked sends a request; a second tap only shows a toast.
                if (!item.isIsThumbsUp()) {
                    // The last argument is the request path; onResponseSuccess compares against it
                    // to recognise the answer.
                    everyDayAskModel.like(String.valueOf(item.getId()), "bw_comment", "UP", false, "common/thumbsup/thumbsUp/");
                    // The flag and count are updated at once, before the server answers, and the
                    // whole list is redrawn. A failed request restores them.
                    mPendingLikes.add(item);
                    item.setIsThumbsUp(true);
                    item.setThumbsNumber(item.getThumbsNumber() + 1);
                    isLoad = true;
                    mPostition = holder.getPosition();
                    // Rebinding every row redraws the like icon from the updated flag, and it also
                    // re-rolls every card's colour.
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showViewToast(mContext, "您已点赞");
                }
            }
        });

        if (!item.isIsThumbsUp()) {
            likeImg.setImageResource(R.mipmap.ic_asklike);
        } else {
            likeImg.setImageResource(R.mipmap.ic_askliked);
        }
    }

    public interface OnClick{
        void click(RtnAskSmallTownDetails.DataBean.ListBean item, int position);
    }

    /**
     * nextInt(count) gives 0 to count-1 and the +1 shifts this to 1 to count; for example, count 8
     * gives 1 to 8. A new Random is created on each call.
     */
    private static int getRandom(int count) {
        return new Random().nextInt(count) + 1;
    }

    /**
     * Order matters: the previously tracked animation is stopped, then the new one is recorded and
     * every known animation is reset, and only then is the new one started. resetAnim also stops
     * the drawable passed to it, so starting before it would stop the new animation at once.
     */
    private void tryListen(final ImageView playImg, String url) {
        // The icon's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) playImg.getBackground();
        if (activity != null) {
            if (activity.getCurrentAnim() != null) {
                activity.getCurrentAnim().stop();
                resetAnim(activity.getCurrentAnim());
            }
            activity.setCurrentAnim(animationDrawable);
        }

        resetAnim(animationDrawable);
        // The icon animates, audio is played and the stop hook is set only for a non-empty URL; the
        // relative path is joined to the media host.
        if (url != null && !url.equals("")) {
            animationDrawable.start();
            // Playback starts only when the prepared callback fires. On completion the icon is
            // rewound to its first frame and stopped.
            MediaManager.playAudio("https://cdn.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // Lets MediaManager rewind this icon when playback is stopped elsewhere; each new play
            // sets a fresh hook for its own icon.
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
     * Adds the drawable if it is new, then rewinds to frame 0 and stops every drawable in the
     * list, including the one just added.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable animation : mAnimationDrawables) {
            animation.selectDrawable(0);
            animation.stop();
        }
    }

    @Override
    public void onResponseSuccess(String requestPath, Object result) {
        if (requestPath.equals("common/thumbsup/thumbsUp/")) {
            if (!mPendingLikes.isEmpty()) {
                mPendingLikes.remove(0);
            }
            ClickEvent event = new ClickEvent();
            event.setPostion(mPostition);
            event.setClick(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onResponseFailed(Response getResponse, Exception e) {
        if (!mPendingLikes.isEmpty()) {
            RtnAskSmallTownDetails.DataBean.ListBean failed = mPendingLikes.remove(0);
            failed.setIsThumbsUp(false);
            failed.setThumbsNumber(failed.getThumbsNumber() - 1);
            notifyDataSetChanged();
        }
    }
}
