/*
 * Shows one entry's details in a dialog: avatar, name, text or a playable voice clip, area, age
 * and like count. The constructor builds the views first and only then creates the request model
 * and the animation list, which the click handlers read at click time. Tapping the voice row plays
 * the clip and animates the play icon, resetting any earlier animation. Tapping like sends at most
 * one request per dialog and updates the icon and count at once, without waiting for the reply.
 */
package com.dramevo.papabear.module.bll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnAskSmallTownDetails;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 描述：小镇详情页面
 */
public class SmallTownDetailsDialog extends Dialog implements ResponseLintener {
    /**
     * Sends the like request; this dialog is registered as its response listener, and those
     * callbacks are empty.
     */
    private EveryDayAskModel everyDayAskModel;
    private Context mContext;
    private RtnAskSmallTownDetails.DataBean.ListBean listBean;
    /**
     * Each play-icon drawable seen by tryListen, kept so each new playback can stop them all
     * first.
     */
    List<AnimationDrawable> mAnimationDrawables;
    private int mColor;
    /**
     * Set after the first like tap so repeated taps in the same dialog send no more requests,
     * since listBean's own like flag is not updated here.
     */
    private boolean mLikeSent;

    public SmallTownDetailsDialog(@NonNull Context context,
                                  RtnAskSmallTownDetails.DataBean.ListBean listBean,
                                  DialogInterface.OnDismissListener listener,
                                  int dialogBgColor) {
        super(context, R.style.BaseDialog);
        mContext = context;
        this.listBean = listBean;
        mColor = dialogBgColor;
        // init runs before everyDayAskModel and mAnimationDrawables exist. That works only because
        // they are read inside click handlers, so calling tryListen or the like code directly from
        // init would hit null.
        init(listener);
        everyDayAskModel = new EveryDayAskModel(context);
        everyDayAskModel.addResponseListener(this);
        mAnimationDrawables = new ArrayList<>();
    }

    private void init(OnDismissListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_smalltowndetails, null);
        CardView bgCv = (CardView) view.findViewById(R.id.bgCv);
        RoundedImageView userHeadPicImg = (RoundedImageView) view.findViewById(R.id.userHeadPicImg);
        TextView userNameTv = (TextView) view.findViewById(R.id.userNameTv);
        TextView timeTv = (TextView) view.findViewById(R.id.timeTv);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        LinearLayout clickLl = (LinearLayout) view.findViewById(R.id.clickLl);
        ImageView playImg = (ImageView) view.findViewById(R.id.playImg);
        TextView audioLengthTv = (TextView) view.findViewById(R.id.audioLengthTv);
        TextView locationTv = (TextView) view.findViewById(R.id.locationTv);
        TextView ageTv = (TextView) view.findViewById(R.id.ageTv);
        TextView likeNumTv = (TextView) view.findViewById(R.id.likeNumTv);
        ImageView closeImg = (ImageView) view.findViewById(R.id.closeImg);
        ImageView likeImg = (ImageView) view.findViewById(R.id.likeImg);
        LinearLayout likeLl = (LinearLayout) view.findViewById(R.id.likeLl);
        setContentView(view);
        // With a null listBean, only the close button, background color and dismiss listener take
        // effect; the voice row gets no click handler.
        if (listBean != null) {
            // The avatar address is the fixed host prefix plus the photo path from listBean.
            GlideUtil.displayImg("https://img.cdn-host.example/" + listBean.getPhoto(),
                    userHeadPicImg);
            userNameTv.setText(listBean.getRealName());
            contentTv.setText(listBean.getContent());
            locationTv.setText(listBean.getArea());
            ageTv.setText(listBean.getAge() + "岁");
            // Concatenating with an empty string turns the number into text.
            likeNumTv.setText("" + listBean.getThumbsNumber());
            // This color is overwritten below by mColor, so the color passed to the constructor is
            // the one shown.
            bgCv.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg1));
            audioLengthTv.setText("" + listBean.getSecond());
            if (!listBean.isIsThumbsUp()) {
                likeImg.setImageResource(R.mipmap.ic_asklike);
            } else {
                likeImg.setImageResource(R.mipmap.ic_askliked);
            }
            // A non-empty voice URL shows the play row and hides the text; a null or empty one
            // shows the text instead.
            if (listBean.getCommentSoundUrl() != null) {
                if (!listBean.getCommentSoundUrl().equals("")) {
                    clickLl.setVisibility(View.VISIBLE);
                    contentTv.setVisibility(View.GONE);
                } else {
                    clickLl.setVisibility(View.GONE);
                    contentTv.setVisibility(View.VISIBLE);
                }
            } else {
                clickLl.setVisibility(View.GONE);
                contentTv.setVisibility(View.VISIBLE);
            }

            clickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryListen(playImg, listBean.getCommentSoundUrl());
                }
            });
        }
        bgCv.setCardBackgroundColor(mColor);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        likeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean == null) {
                    return;
                }
                if (!listBean.isIsThumbsUp() && !mLikeSent){
                    mLikeSent = true;
                    likeImg.setImageResource(R.mipmap.ic_askliked);
                    // Shows the count plus one locally, so 12 becomes 13, without changing
                    // listBean or waiting for the server.
                    likeNumTv.setText("" + (listBean.getThumbsNumber() + 1));
                    // The response callbacks are empty, so a failed request does not revert the
                    // icon or the count.
                    everyDayAskModel.like(String.valueOf(listBean.getId()),
                            "bw_comment", "UP",
                            false, "common/thumbsup/thumbsUp/");
                }else {
                    // Reached both when the server already marked the entry liked and after a like
                    // was sent from this dialog.
                    ToastUtil.showViewToast(mContext,"您已点赞");
                }
            }
        });
        // Runs on every dismissal, whether from the close image or elsewhere.
        setOnDismissListener(listener);
    }

    /**
     * playImg's background must be an AnimationDrawable, or the cast throws. When audioUrl is null
     * or empty, nothing animates and no audio plays.
     */
    private void tryListen(ImageView playImg, String audioUrl) {
        // Final so the completion and stop listeners below can reset this same drawable.
        final AnimationDrawable animationDrawable = (AnimationDrawable) playImg.getBackground();
        //播放动画
        resetAnim(animationDrawable);
        //播放录音
        if (audioUrl != null)
            if (!audioUrl.equals("")) {
                // The animation starts right away, while audio begins only when the player reports
                // it is prepared.
                animationDrawable.start();
                // The clip address is the same host prefix used for avatars plus audioUrl.
                MediaManager.playAudio("https://img.cdn-host.example/" + audioUrl, new MediaPlayer.OnCompletionListener() {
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
                // Registers a stop hook for this drawable so the icon returns to its first frame
                // when MediaManager reports a stop.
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
     * Adds the drawable only if it is not already listed, then stops every tracked drawable and
     * shows its first frame, so no earlier play icon keeps animating when playback restarts.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ad : mAnimationDrawables) {
            ad.selectDrawable(0);
            ad.stop();
        }
    }

    private void initHeightAndWidth() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.getScreenWidth() / 3;    //宽度
        p.height = ScreenUtils.getScreenHeight() / 2;    //高度
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onResponseSuccess(String responseData, Object tag) {
    }

    @Override
    public void onResponseFailed(Response response, Exception error) {
    }
}
