/*
 * Binds other users' question rows in a RecyclerView, with playback of each recording and a like
 * button. Likes go to an EveryDayAskModel, which reports back through the ResponseLintener methods
 * that this adapter implements; the constructor registers the adapter with the model. Each tap
 * changes the row locally and queues the item in mPendingLikes. The next success or failure
 * callback takes the oldest queued item, so replies are matched to taps by order. Playback follows
 * the tryListen, resetAnim and MediaManager flow.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnEveryDayAskOther;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class EveryDayAskAdapter extends CommonRecyclerViewAdapter<RtnEveryDayAskOther.DataBean.EveryDayOther> implements ResponseLintener {
    /**
     * Built with the application context from PApp.
     */
    private EveryDayAskModel model = new EveryDayAskModel(PApp.getContext());
    List<AnimationDrawable> mAnimationDrawables;
    /**
     * Items whose like request has been sent and not yet answered, oldest first.
     */
    private final List<RtnEveryDayAskOther.DataBean.EveryDayOther> mPendingLikes = new ArrayList<>();

    public EveryDayAskAdapter(int layoutResId, List<RtnEveryDayAskOther.DataBean.EveryDayOther> data) {
        super(layoutResId, data);
        model.addResponseListener(this);
        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnEveryDayAskOther.DataBean.EveryDayOther item) {
        super.convert(helper, item);
        RoundedImageView img = helper.getView(R.id.roundImg);
        LinearLayout layout = helper.getView(R.id.clickLl);
        final ImageView mark=helper.getView(R.id.playImg);
        final ImageView like = helper.getView(R.id.likeImg);
        LinearLayout like_layout = helper.getView(R.id.likeClickLl);
        GlideUtil.displayImg(mContext, item.getUserPhoto(), img);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryListen(mark, item.getSoundUrl());
            }
        });
        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a likeable row with 5 likes sends the request, then shows 6 and the
                // checked icon; a second tap only shows the already-liked toast.
                if (item.isCanThumbsUpNumber()) {
                    // The id is sent as text, along with fixed target, direction and path strings.
                    model.like(String.valueOf(item.getId()), "bw_quiz_match_log", "UP", "common/thumbsup/thumbsUp/");
                } else {
                    ToastUtil.showViewToast(mContext,"您已点赞");
                    return;
                }
                // The flag and the count change locally right away, before the server replies. A
                // failed request shows a toast and restores them.
                mPendingLikes.add(item);
                item.setCanThumbsUpNumber(false);
                item.setThumbsUpNumber(item.getThumbsUpNumber()+1);
                // A full refresh rebinds the row, so the count text and like icon follow the
                // changed item.
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.userNameTv, item.getUserNickName());
        helper.setText(R.id.audioLengthTv, item.getPlayTime()+"");
        helper.setText(R.id.likeNumTv, item.getThumbsUpNumber() + "");
        // The icon follows the flag: normal while a like is still allowed, checked once it is not.
        if (item.isCanThumbsUpNumber()) {
            like.setImageResource(R.drawable.ic_like_normal);
        } else {
            like.setImageResource(R.drawable.ic_like_checked);
        }
    }

    /**
     * A null or empty path neither animates the icon nor plays a sound.
     */
    private void tryListen(ImageView imageView, String sounUrl) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        resetAnim(animationDrawable);
        if (sounUrl != null && !sounUrl.equals("")) {
            animationDrawable.start();
            MediaManager.playAudio("https://img.media-cdn.example/" + sounUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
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
     * 释放其他位置动画
     *
     * @param animationDrawable
     */
    public void resetAnim(AnimationDrawable animationDrawable) {
        // Public here, so code outside the adapter can also reset every tracked icon to its first
        // frame.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ans : mAnimationDrawables) {
            ans.selectDrawable(0);
            ans.stop();
        }
    }
    @Override
    public void onResponseSuccess(String CallBackTag, Object result) {
        // The tag is not checked, so any success reply from the model drops the oldest pending
        // item.
        ToastUtil.showViewToast(mContext, "已赞!");
        // With nothing pending, a reply only shows the toast.
        if (!mPendingLikes.isEmpty()) {
            mPendingLikes.remove(0);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception exception) {
        ToastUtil.showViewToast(mContext, "点赞失败");
        if (!mPendingLikes.isEmpty()) {
            // Example: the oldest pending row shows 6 and the checked icon; it goes back to 5 and
            // likeable, and the list is redrawn.
            RtnEveryDayAskOther.DataBean.EveryDayOther failed = mPendingLikes.remove(0);
            failed.setCanThumbsUpNumber(true);
            failed.setThumbsUpNumber(failed.getThumbsUpNumber() - 1);
            notifyDataSetChanged();
        }
    }
}
