/*
 * Plays an audio answer with a seek bar, next to the question title, text and the user's head
 * photo. Intent extras supply id, url, playTime, content and title. If no url is given, initData
 * requests the answer details, and onResponseSuccess fills in the name, title, audio path and
 * duration. The activity registers as MediaManager's play, publish and answer listener. onPublish
 * moves the seek bar during playback, onAnswerBufferingUpdate sets the buffered part, and a drag
 * holds updates until release. onDestroy stops playback and removes the callbacks.
 */
package com.dramevo.papabear.module.bll.ui.myquestion;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.SystemUtils;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class LookAnswerActivity extends CommonActivity implements SeekBar.OnSeekBarChangeListener, MediaManager.OnPlayPublish, MediaManager.OnPlayLinstener, MediaManager.OnPlayAnswer {


    @BindView(R.id.headPicSdv)
    SimpleDraweeView headPicSdv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.speakImg)
    ImageView speakImg;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.maxLenth)
    TextView maxLenth;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.contentTv)
    TextView contentTv;
    private String audioPath = null;
    /**
     * Length in seconds; startPlay turns it into a millisecond maximum, so 45 gives 45000.
     */
    private int playTime = 0;
    /**
     * True while the user holds the thumb, so onPublish does not move it under the finger.
     */
    private boolean isDraggingProgress;
    /**
     * Progress last written to numTv; the label changes only when progress moves at least 1000 ms
     * away from it.
     */
    private int mLastProgress;
    private String id;
    private MineModel model;
    /**
     * Every animation tryListen has used, kept so a new playback can rewind all of them.
     */
    List<AnimationDrawable> mAnimationDrawables;
    private String title;
    private String content;

    @Override
    protected int setLayout() {
        return R.layout.activity_look_answer;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        audioPath = getIntent().getStringExtra("url");
        playTime = getIntent().getIntExtra("playTime", 0);
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        setCenterText(title);
        MediaManager.setOnPlayLinstener(this);
        MediaManager.setOnPublish(this);
        MediaManager.setOnPlayAnswer(this);
        mSeekBar.setOnSeekBarChangeListener(this);


    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
        // The server is asked only when no url extra came in; otherwise the extras are used as
        // they are.
        if (audioPath == null) {
            model.answerDetails(id, "answer/");
        }
        mAnimationDrawables = new ArrayList();
        FrescoUtil.displayImgHasBaseUrl(this, getUserHeadPhoto(), headPicSdv, 80, 80);
        contentTv.setText(content);
        titleTv.setText(title);
    }


    /**
     * Both ids lead here; only speakImg starts playback, and a title click does nothing.
     */
    @OnClick({R.id.speakImg, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.speakImg:
                startPlay();
                break;
            case R.id.title:
                break;
        }
    }

    @Override
    public void onResponseSuccess(String action, Object result) {
        super.onResponseSuccess(action, result);
        userNameTv.setText(model.getAnwsers().getRealName());
        titleTv.setText(model.getAnwsers().getTitle());
        // Replaces the audio path with a fixed base address plus the file name from the response.
        audioPath = "https://img.media-host.example/" + model.getAnwsers().getFinalSoundUrl();
        playTime = model.getAnwsers().getPlayTime();
    }

    @Override
    public void onAnswerBufferingUpdate(int percent) {
        // Scales the buffered percent to the bar's maximum. With a maximum of 45000, 40 percent
        // gives 45000 * 40 / 100 = 18000. A value of 0 is ignored and the old value stays.
        if (percent != 0) {
            mSeekBar.setSecondaryProgress(mSeekBar.getMax() * percent / 100);
        }
    }

    @Override
    public void onPublish(int current, int durtation) {
        if (!isDraggingProgress)
            mSeekBar.setProgress(current);
    }

    private void startPlay() {
        mSeekBar.setProgress(MediaManager.getPlayer().getCurrentPosition());
        mSeekBar.setSecondaryProgress(0);
        mSeekBar.setMax(playTime * 1000);
        tryListen(speakImg, audioPath);
    }

    @Override
    public void onPlay() {
        LogUtil.e("onPlay", "onPlay");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == mSeekBar) {
            // Starting from 0, progress 999 leaves the label alone, while 1000 updates it with the
            // "mm:ss" pattern and becomes the new base.
            if (Math.abs(progress - mLastProgress) >= 1000) {
                numTv.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == mSeekBar)
            isDraggingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == mSeekBar) {
            isDraggingProgress = false;
            // While the player is stopped, releasing the thumb sends it back to 0 instead of
            // seeking.
            if (MediaManager.getPlayer().isPlaying())
                MediaManager.seekTo(seekBar.getProgress());
            else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback before removing the callbacks, so no progress update reaches the
        // destroyed views.
        MediaManager.stop();
        MediaManager.removeCallBack();
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }


    /**
     * The image's background must be an AnimationDrawable, or the cast throws ClassCastException.
     * All known animations are rewound first, and then this one runs while the audio plays. It
     * returns to frame 0 on completion or when MediaManager reports a stop.
     */
    private void tryListen(final ImageView iv, final String audioPath) {

        final AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        resetAnim(animationDrawable);
        // With a null or empty path no audio plays and nothing animates.
        if (audioPath != null && !audioPath.equals("")) {
            animationDrawable.start();
            MediaManager.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once the player is prepared.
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
     * Adds the drawable only once, because of the contains check. It then stops every stored
     * animation on frame 0 so that only the next started one is active.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable a : mAnimationDrawables) {
            a.selectDrawable(0);
            a.stop();
        }
    }
}
