/*
 * Binds baby answer rows in a ListView and plays each row's recorded comment when its click area
 * is tapped. pos holds the position of the row now playing. mAnimationDrawables holds every
 * play-icon animation a tap has touched, so a new tap can stop the others before starting its own.
 * Playback goes through the static MediaManager, which the click handler releases before loading
 * each new sound.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.listviewadapter.CommonListViewAdapter;
import com.dramevo.papabear.common.adapter.listviewadapter.ViewHolder;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnBabyAnswer;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class EveDayBabyAnswerListViewAdapter extends CommonListViewAdapter<RtnBabyAnswer.DataBean.BabyAnswer> {

    /**
     * Position of the row whose sound is playing, or -1 when none is. The stop branch and the
     * completion callback both set it back to -1.
     */
    int pos = -1;
    /**
     * Each play-icon animation seen by a tap, kept so resetAnim can return every row's icon to its
     * first frame.
     */
    List<AnimationDrawable> mAnimationDrawables;

    public EveDayBabyAnswerListViewAdapter(Context context, List<RtnBabyAnswer.DataBean.BabyAnswer> datas, int layoutId) {
        super(context, datas, layoutId);
        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    public void convent(final ViewHolder helper, final RtnBabyAnswer.DataBean.BabyAnswer item, final int position) {
        RoundedImageView imageView = helper.getView(R.id.roundImg);
        LinearLayout layout = helper.getView(R.id.clickLl);
        final ImageView playImg = helper.getView(R.id.playImg);
        GlideUtil.displayImg(mContext, item.getPhoto(), imageView);
        helper.setText(R.id.userNameTv, item.getRealName());
        helper.setText(R.id.timeTv, TimeUtil.toTimeNoTime(item.getCreateDate()));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the pos check, so a second tap on the row that is playing
                // always takes the stop branch below.
                item.setPlay(true);
                notifyDataSetChanged();
                final AnimationDrawable animationDrawable = (AnimationDrawable) playImg.getBackground();
                // resetAnim stops every tracked icon, this one included, so it has to run before
                // start().
                resetAnim(animationDrawable);
                animationDrawable.start();
                // Example: tapping row 2 while pos is 2 stops the sound and clears pos; tapping
                // row 3 instead falls through and replaces row 2's sound.
                if (pos == position) {
                    if (item.isPlay()) {
                        /**
                         * 停止播放音频
                         */
                        item.setPlay(false);
                        MediaManager.release();
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                        pos = -1;
                        return;
                    } else {
                        /**
                         * 播放音频
                         */
                        item.setPlay(true);
                    }
                }
                /**
                 * 播放音频
                 */
                pos = position;
                item.setPlay(true);
                // Releasing first ends whatever another row was playing before the new sound is
                // loaded.
                MediaManager.release();
                // The stored path is relative and is appended to a fixed media host. The animation
                // is started again once the player is prepared.
                MediaManager.playSoundAsync("https://img.media-cdn.example/" + item.getCommentSoundUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Returns the icon to its first frame and clears pos, so the next
                                // tap on this row starts playback again.
                                animationDrawable.selectDrawable(0);
                                animationDrawable.stop();
                                pos = -1;
                            }
                        },
                        new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                animationDrawable.start();
                            }
                        }
                );
            }
        });
    }

    /**
     * 释放其他位置动画
     *
     * @param animationDrawable
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        // The same drawable object is added only once, so the list grows by one per distinct icon.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ans : mAnimationDrawables) {
            ans.selectDrawable(0);
            ans.stop();
        }
    }
}
