/*
 * Full-screen screen that plays a door sound. setLayout sets the window full-screen flag and
 * returns the layout, init binds the views, and initData schedules the sound on the activity's
 * Handler. onDestroy drops the still-pending post and stops MediaManager, so leaving early neither
 * starts the sound nor leaves it playing. Back and both buttons just finish the screen.
 */
package com.dramevo.papabear.module.bll.ui.opendoor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

public class OpenDoorActivity extends CommonActivity {

    @BindView(R.id.lookLogTv)
    TextView lookLogTv;
    @BindView(R.id.svgImg)
    SVGAImageView svgImg;
    @BindView(R.id.colseTv)
    TextView colseTv;
    private MediaPlayer mediaPlayer;
    /**
     * Kept as a field so onDestroy can remove the delayed sound post from this same Handler.
     */
    private final Handler handler = new Handler();

    @Override
    protected int setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_open_door;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // play the door sound one second after the screen opens
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaManager.playSoundByRaw(OpenDoorActivity.this, R.raw.opendoor, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                }, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback begins here, once the player has finished preparing the raw
                        // resource.
                        mp.start();
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // A color value of 0 is fully transparent in ARGB.
        StatusBarUtil.setColor(this, 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Passing 0 as the enter animation and fade_out as the exit animation makes the screen
        // fade away instead of using the default transition.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, which cancels the sound if the screen
        // closes within its first second.
        handler.removeCallbacksAndMessages(null);
        MediaManager.stop();
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @OnClick({R.id.colseTv, R.id.lookLogTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.colseTv:
                finish();
                break;
            case R.id.lookLogTv:
                finish();
                break;
            default:
                break;
        }
    }

}
