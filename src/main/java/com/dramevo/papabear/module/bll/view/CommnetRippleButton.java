/*
 * Turns press gestures into listener callbacks. Holding for requestTime milliseconds fires
 * onSpread and then showLinstenView. On release, the button first fires cancleRecord if the finger
 * was last outside its bounds, and then fires hidenLinstenView. Pressing also pauses the shared
 * PlayService if it is playing. A second path runs through mStateHandler: MSG_AUDIO_PREPARED shows
 * the recording dialog and starts a background timer that posts MSG_VOICE_CHANGE every 100 ms for
 * the remaining-time hint, and MSG_VOICE_STOP once mMaxRecordTime is passed, which resets the
 * timing state.
 */
package com.dramevo.papabear.module.bll.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.bll.record.manager.DialogManager;
import com.dramevo.papabear.module.bll.record.utils.FileUtils;
import com.dramevo.papabear.module.bll.services.PlayService;

public class CommnetRippleButton extends AppCompatButton {
    /**
     * Counts runs of the hold runnable; it is reset to 0 both when the runnable fires and on
     * ACTION_UP.
     */
    int time = 0;
    private Context mContext;
    /**
     * Milliseconds between ACTION_DOWN and the hold callbacks.
     */
    private int requestTime = 500;
    /**
     * 1 when the last move ended outside the cancel area and 0 otherwise; only ACTION_UP reads it.
     */
    private int toucheStatus = 0;
    public HidenLinsterViewLinstener hidenLinsterViewLinstener;
    public CancleRecordListener cancleRecordListener;
    public ShowLinsternViewLinsterner showLinsternViewLinsterner;
    public OnstartSpreadListener onstartSpreadListener;
    private boolean isRecording = false;
    private DialogManager mDialogManager;
    /**
     * Elapsed recording time in seconds, increased by 0.1 after each 100 ms sleep of the timer
     * thread.
     */
    private float mTime = 0;
    /**
     * Pixels the finger may stray above or below the button before the move counts as a cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 5;
    private boolean isOverTime = false;
    private int mMaxRecordTime = 60;//最大录制时间
    private int mRemainedTime = 10;//剩余时间少于此秒数时开始倒计时提示

    private boolean mReady;
    private static final int MSG_AUDIO_PREPARED = 0X110;//准备完毕
    private static final int MSG_VOICE_CHANGE = 0X111;//音量发生变化
    private static final int MSG_DIALOG_DIMISS = 0X112;//关闭对话框
    private boolean mHasRecordPromission = true;//是否有录音权限 默认true 有
    boolean isShcok;//是否震动过
    private Vibrator vibrator;//录音倒计时震动
    private boolean canRecord = true;//是否可以录制

    public CommnetRippleButton(Context context) {
        super(context);
        mContext = context;
        initRecord();
    }

    public CommnetRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHidenLinsterViewLinstener(HidenLinsterViewLinstener hidenLinsterViewLinstener) {
        this.hidenLinsterViewLinstener = hidenLinsterViewLinstener;
    }

    public void setCancleRecordListener(CancleRecordListener cancleRecordListener) {
        this.cancleRecordListener = cancleRecordListener;
    }

    public void setShowLinsternViewLinsterner(ShowLinsternViewLinsterner showLinsternViewLinsterner) {
        this.showLinsternViewLinsterner = showLinsternViewLinsterner;
    }


    public void setOnstartSpreadListener(OnstartSpreadListener onstartSpreadListener) {
        this.onstartSpreadListener = onstartSpreadListener;
    }

    /**
     * The runnable reposts itself first and removes that repost on its first run, so it fires only
     * once. Pressed at 0 ms, it runs at 500 ms, time becomes 1, the two show callbacks fire and
     * time goes back to 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mStateHandler.postDelayed(this, requestTime);
            time++;
            LogUtil.e("time==", time + "");
            if (time == 1) {
                if (onstartSpreadListener != null) {
                    onstartSpreadListener.onSpread();
                }
                mStateHandler.removeCallbacks(runnable);
                time = 0;
                if (showLinsternViewLinsterner != null) {
                    showLinsternViewLinsterner.showLinstenView();
                }
            }
        }
    };


    private void initRecord() {
        mDialogManager = new DialogManager(getContext());
        String dir = FileUtils.getAppRecordDir(mContext).toString();
    }


    /**
     * 录音状态变为正常状态
     */
    private static final int STATE_NORMAL = 1;
    /**
     * 录音状态变为正在录音状态
     */
    private static final int STATE_RECORDING = 2;
    /**
     * 录音状态变为要取消录音状态
     */
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * 录音状态变为停止状态
     */
    private static final int MSG_VOICE_STOP = 4;

    /**
     * 当前的状态
     */
    private int mCurrentState = STATE_NORMAL;
    /**
     * 音量变化的Handler
     * 状态变化的Handler
     */
    private Handler mStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    mDialogManager.showRecordingDialog();
                    isRecording = true;
                    // isRecording is set before the thread starts, because the thread's loop exits
                    // as soon as it reads false.
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;
                case MSG_VOICE_CHANGE:
                    showRemainedTime();
                    break;
                case MSG_VOICE_STOP:
                    isOverTime = true;
                    mDialogManager.dimissDialog();
                    reset();
                    break;
            }
        }
    };


    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording) {
                try {
                    // The limit is checked before each sleep, so with 0.1 s steps the stop message
                    // is sent after roughly 60 seconds.
                    if (mTime > mMaxRecordTime) {
                        //如果超过了最大的录制时间
                        mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                        return;
                    }
                    Thread.sleep(100);
                    mTime += 0.1f;
                    // Each step posts a message, so the remaining-time check runs on the handler's
                    // thread about ten times a second.
                    mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Every action returns true, so the button takes the whole gesture and keeps receiving
        // MOVE and UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 播放中按下时先暂停播放
                if (getPlayService() != null && getPlayService().isPlaying()) {
                    getPlayService().pause();
                }
                mStateHandler.postDelayed(runnable, requestTime);
                break;
            case MotionEvent.ACTION_MOVE:
                // x and y are relative to this view, so bounds are measured from its top-left
                // corner.
                if (wantToCancel(x, y)) {
                    toucheStatus = 1;
                } else {
                    toucheStatus = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (toucheStatus == 1) {
                    if (cancleRecordListener != null) {
                        cancleRecordListener.cancleRecord();
                    }
                }
                // Removing the pending runnable means a tap shorter than requestTime never fires
                // the show callbacks, while the hide callback still fires.
                mStateHandler.removeCallbacks(runnable);
                if (hidenLinsterViewLinstener != null) {
                    hidenLinsterViewLinstener.hidenLinstenView();
                }
                time = 0;
                toucheStatus = 0;
                stopAnim();
        }
        return true;
    }

    private void stopAnim() {
    }

    private boolean wantToCancel(int x, int y) {
        // With width 200 and height 100, x = -1 or y = -6 counts as a cancel, but y = 104 does
        // not, because of the 5-pixel vertical margin.
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    /**
     * Clearing isRecording ends the timer thread's loop, and zeroing mTime and isShcok lets the
     * next recording count down and vibrate again.
     */
    private void reset() {
        isRecording = false;
        changeState(STATE_NORMAL);
        mReady = false;
        mTime = 0;
        isOverTime = false;
        isShcok = false;
    }

    /**
     * 描述：提示 剩余的录制时间
     */
    private void showRemainedTime() {
        // The cast truncates: at mTime 50.3 the result is 9, which is under 10, so the hint
        // appears, but at 50.0 the result is exactly 10 and nothing is shown.
        int remainedSeconds = (int) (mMaxRecordTime - mTime);
        if (remainedSeconds < mRemainedTime) {
            // The flag limits vibration to once per recording until reset clears it.
            if (!isShcok) {
                isShcok = true;
                //短震动
                doShock();
            }
            mDialogManager.getTipsTxt().setText("还可以说" + remainedSeconds + "秒  ");
        }
    }

    /**
     * 短震动
     */
    private void doShock() {
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {100, 400, 100, 400}; // OFF/ON/OFF/ON...
        // A repeat index of -1 plays the pattern once without looping.
        vibrator.vibrate(pattern, -1);
    }

    private void changeState(int stateRecording) {
        // Setting the current state again does nothing, so dialog updates happen only on a change,
        // and the recording view is shown only while isRecording is true.
        if (mCurrentState != stateRecording) {
            mCurrentState = stateRecording;
            switch (mCurrentState) {
                case STATE_NORMAL:
                    break;
                case STATE_RECORDING:
                    if (isRecording) {
                        mDialogManager.recording();
                    }
                    break;
                case STATE_WANT_TO_CANCEL:
                    mDialogManager.wantToCancel();
                    break;
            }
        }
    }

    public interface HidenLinsterViewLinstener {
        void hidenLinstenView();
    }

    public interface ShowLinsternViewLinsterner {
        void showLinstenView();
    }

    public interface OnstartSpreadListener {
        void onSpread();
    }

    public interface CancleRecordListener {
        void cancleRecord();
    }

    /**
     * 描述：获取播放服务
     *
     * @return PlayService
     */
    public PlayService getPlayService() {
        // The service can be null here. The null case is logged and returned, so callers must
        // check it; onTouchEvent does this, but it looks the service up separately on each call.
        PlayService playService = AppCacheUtil.getPlayService();
        if (playService == null) {
            LogUtil.e("出错", "播放服务为空！！！");
        }
        return playService;
    }
}
