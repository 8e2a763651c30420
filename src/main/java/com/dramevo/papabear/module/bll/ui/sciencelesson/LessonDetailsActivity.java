/*
 * Shows one science lesson and plays its audio. initData reads the lesson id from the intent,
 * builds the three tab fragments and requests the details. The success callback fills the
 * background image and title, passes content and id to the static listener, and stores the id,
 * duration and audio URL that playback needs. Playback runs through the static MediaManager: init
 * registers this activity for its play, publish and buffering callbacks, which then drive the play
 * button and the seek bar. The seek bar's max is the lesson duration scaled to milliseconds.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.SystemUtils;
import com.dramevo.papabear.common.view.ProgressToggleButton;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.listener.LessonDetailsDataListener;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.ScienceLessonModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.sciencelesson.fragment.AskFragment;
import com.dramevo.papabear.module.bll.ui.sciencelesson.fragment.DetailsFragment;
import com.dramevo.papabear.module.bll.ui.sciencelesson.fragment.StoriesFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class LessonDetailsActivity extends CommonActivity implements
        SeekBar.OnSeekBarChangeListener, MediaManager.OnPlayPublish,
        MediaManager.OnPlayLinstener, MediaManager.OnPlayAnswer {


    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.palybtnIv)
    ProgressToggleButton palybtnIv;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameTv)
    TextView nameTv;
    private String id;

    private ScienceLessonModel model;
    private MineModel mainModel;

    private List<Pair<String, Fragment>> items;
    private List<AnimationDrawable> mAnimationDrawables;

    /**
     * True between the start and end of a seek bar drag. Meanwhile onPublish skips progress
     * updates so the thumb is not pulled away from the finger.
     */
    private boolean isDraggingProgress;
    /**
     * Progress value at which the time label was last updated.
     */
    private int mLastProgress;
    private String audioPath = null;
    private long playTime = 0;
    /**
     * Public and static, so other classes can read the id of the most recently loaded lesson. Each
     * successful load overwrites it.
     */
    public static String SCIENCEID;

    /**
     * Static, so one registration covers every instance of this screen. It is called only when
     * non-null.
     */
    private static LessonDetailsDataListener listener;

    public static void setListener(LessonDetailsDataListener l) {
        listener = l;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // MediaManager keeps these listeners statically; onDestroy stops playback and removes
        // callbacks.
        MediaManager.setOnPlayLinstener(this);
        MediaManager.setOnPublish(this);
        MediaManager.setOnPlayAnswer(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        initFragment();
        initViewPager();

        pd.show();
        model = new ScienceLessonModel(this);
        model.addResponseListener(this);
        model.getLessonDetails(id, "lesson/");

        mainModel = new MineModel(this);
        mainModel.addResponseListener(this);

        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected boolean isShowToolBar() {
        // The layout supplies its own toolbar, whose navigation button closes the screen.
        return false;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, bgImg);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        // The tag is not checked, so any success reported to this activity reapplies the lesson
        // data whenever model.getData() is non-null.
        super.onResponseSuccess(tag, result);
        pd.dismiss();
        if (model.getData() != null) {
            GlideUtil.displayImg(this, model.getData().getImage(), bgImg);
            nameTv.setText(model.getData().getName());
            if (listener!=null){
                listener.onDataChange(model.getData().getContent(), String.valueOf(model.getData().getId()));
            }
            SCIENCEID = String.valueOf(model.getData().getId());
            playTime = model.getData().getPlayTime();
            // audioPath stays null until this runs, so tapping play before the details arrive does
            // nothing.
            audioPath = "https://img.sample-host.example/" + model.getData().getSoundUrl();
        }

    }

    @Override
    public void onResponseFailed(Response failedBack, Exception e) {
        super.onResponseFailed(failedBack, e);
        pd.dismiss();
    }

    @OnClick(R.id.palybtnIv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.palybtnIv:
                startPlay();
                break;
        }
    }

    @Override
    public void onAnswerBufferingUpdate(int percent) {
        if (percent != 0) {
            // Buffering percent is mapped onto the seek bar's range. For example, max 120000 and
            // percent 25 give a secondary progress of 30000. A 0 update is ignored.
            seekBar.setSecondaryProgress((seekBar.getMax() * percent) / 100);
        }
    }

    @Override
    public void onPublish(int progress, int max) {
        if (!isDraggingProgress) {
            seekBar.setProgress(progress);
        }
    }

    private void startPlay() {
        // If this lesson's audio is playing, the tap pauses it, drops the progress callbacks and
        // unchecks the button. Otherwise it starts playback.
        if (MediaManager.isPlaying(audioPath)) {
            MediaManager.pause();
            MediaManager.removeCallBack();
            palybtnIv.setChecked(false);
        } else {
            tryListen(audioPath);
        }
    }

    @Override
    public void onPlay() {
        LogUtil.e("onPlay", "onPlay");
        palybtnIv.setChecked(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (LessonDetailsActivity.this.seekBar == seekBar) {
            // The label changes only when progress has moved at least 1000 ms since the last
            // update. Going from 0 to 999 leaves it alone, and reaching 1000 updates it.
            if (Math.abs(progress - mLastProgress) >= 1000L) {
                numTv.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (LessonDetailsActivity.this.seekBar == seekBar) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (LessonDetailsActivity.this.seekBar == seekBar) {
            isDraggingProgress = false;
            // A drag seeks only while the player is running. If it is not, the thumb snaps back to
            // 0.
            if (MediaManager.getPlayer().isPlaying()) {
                MediaManager.seekTo(seekBar.getProgress());
            } else {
                seekBar.setProgress(0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is static and outlives this screen, so it is stopped here.
        MediaManager.stop();
        MediaManager.removeCallBack();
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    private void tryListen(String audioPath) {
        // A null or empty path means the details have not loaded yet. Since audioPath is set only
        // when model.getData() is non-null, the data is present in the body below.
        if (audioPath != null && !audioPath.equals("")) {
            seekBar.setProgress(MediaManager.getPlayer().getCurrentPosition());
            seekBar.setSecondaryProgress(0);
            // playTime is scaled by 1000 to match the player's positions, which are in
            // milliseconds. A playTime of 95 gives a max of 95000.
            seekBar.setMax((int) (playTime * 1000));
            // 播放历史--开始收听科学课内容
            mainModel.addLinstenHistory(model.getData().getId(), 2, "history/");

            MediaManager.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    palybtnIv.setChecked(false);
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback starts only after the player finishes preparing the stream.
                    mediaPlayer.start();
                }
            });
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    palybtnIv.setChecked(false);
                }
            });
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_lesson_details;
    }

    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<String, Fragment>("详情", new DetailsFragment()));
        items.add(new Pair<String, Fragment>("相关回答", new AskFragment()));
        items.add(new Pair<String, Fragment>("相关故事", new StoriesFragment()));
    }

    /*
     * 初始化ViewPager，设置adapter
     */
    private void initViewPager() {
        // A limit of 3 covers every page, so no fragment is torn down when the user swipes between
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        tab.setupWithViewPager(viewPager);
    }
}
