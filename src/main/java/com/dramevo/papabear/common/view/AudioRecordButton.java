/*
 * Push-to-talk button run by onTouchEvent. ACTION_DOWN starts a MediaRecorder writing AMR-NB to a
 * new file, and ACTION_MOVE switches between the recording and cancel states as the finger leaves
 * or returns. ACTION_UP, ACTION_CANCEL, the 60-second Handler timer and detaching from the window
 * all call finishRecord. There, the isRecording flag lets the work run once per recording: the
 * file is deleted on cancel, failure or a recording under one second, and otherwise the listener
 * gets the seconds and path.
 */
package com.dramevo.papabear.common.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.record.manager.DialogManager;
import com.dramevo.papabear.module.bll.record.utils.FileUtils;

import java.io.File;

/**
 * description： 按住说话按钮。按下开始用MediaRecorder录音，松开结束并把秒数和文件路径交给监听，
 * 手指移出按钮后松开则取消；最长录60秒，到时自动结束
 */
public class AudioRecordButton extends AppCompatButton {
    /**
     * In pixels: the finger may go this far above or below the button before the gesture counts as
     * cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final float MIN_RECORD_SECONDS = 1f;
    private static final int MAX_RECORD_SECONDS = 60;

    /**
     * When this is false, a press only shows a toast and starts nothing.
     */
    private boolean mHasRecordPromission = true;//是否有录音权限
    private AudioFinishRecorderListener mListener;
    private DialogManager mDialogManager;
    private final Handler mHandler = new Handler();
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private boolean isRecording;
    private boolean wantToCancel;

    /**
     * Fires after MAX_RECORD_SECONDS and ends the recording as a normal, kept one.
     */
    private final Runnable mMaxTimeRunnable = new Runnable() {
        @Override
        public void run() {
            finishRecord(false);
        }
    };

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager = new DialogManager(context);
        setText("按住 说话");
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        mHasRecordPromission = hasRecordPromission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mHasRecordPromission) {
                    ToastUtil.showViewToast(getContext(), "请授予录音权限");
                    // Returning true consumes the gesture; the later UP calls finishRecord, which
                    // returns early because isRecording is still false.
                    return true;
                }
                wantToCancel = false;
                // If startRecord fails, isRecording stays false, so MOVE is ignored and UP only
                // resets the text.
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    boolean cancel = wantToCancel(x, y);
                    // The text and dialog change only when the state flips, not on every move
                    // event.
                    if (cancel != wantToCancel) {
                        wantToCancel = cancel;
                        setText(cancel ? "松开 取消" : "松开 结束");
                        if (cancel) {
                            mDialogManager.wantToCancel();
                        } else {
                            mDialogManager.recording();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecord(wantToCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture cancelled by the system always discards the recording.
                finishRecord(true);
                break;
        }
        return true;
    }

    private boolean wantToCancel(int x, int y) {
        // Horizontally, the button edges are the exact limit; vertically there is 50px of slack,
        // so on a 100px-tall button y = 160 cancels while y = 140 does not.
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    private void startRecord() {
        File dir = FileUtils.getAppRecordDir(getContext());
        // The mkdirs result is not checked; if the directory is missing, prepare fails and the
        // catch below handles it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mFilePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start; any other order throws, and the catch below releases the
            // recorder.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            LogUtil.e("录音失败", String.valueOf(e));
            releaseRecorder();
            return;
        }
        // Set only after start succeeds, so every later finishRecord has a live recorder to stop.
        isRecording = true;
        mStartTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
        mDialogManager.showRecordingDialog();
        // 60 * 1000L ms; the callback is removed again in finishRecord.
        mHandler.postDelayed(mMaxTimeRunnable, MAX_RECORD_SECONDS * 1000L);
    }

    /**
     * 结束录音：取消或太短则删掉文件，否则回调秒数和路径
     */
    private void finishRecord(boolean cancel) {
        // Removed first, so the timer cannot fire after a recording ends by touch; this also runs
        // when nothing is recording.
        mHandler.removeCallbacks(mMaxTimeRunnable);
        setText("按住 说话");
        if (!isRecording) {
            return;
        }
        isRecording = false;
        mDialogManager.dimissDialog();
        // The elapsed time is taken before stop, so the time spent stopping does not count.
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was captured, which
            // happens on very short presses; the recording is then treated as too short.
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        // A cancel deletes the file silently; a failed stop or a length under 1 s shows the
        // too-short toast and deletes it, so a 0.6 s press gives the toast and no callback.
        if (cancel || !stopped || seconds < MIN_RECORD_SECONDS) {
            if (!cancel) {
                ToastUtil.showViewToast(getContext(), "录音时间过短");
            }
            new File(mFilePath).delete();
            return;
        }
        if (mListener != null) {
            mListener.onFinished(seconds, mFilePath);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            // Setting the field to null makes later calls skip release, so the recorder is never
            // released twice.
            mRecorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Discards any recording in progress, so the recorder and timer don't outlive the view.
        finishRecord(true);
        super.onDetachedFromWindow();
    }

    /**
     * 录音完成回调
     */
    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
