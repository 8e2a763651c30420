/*
 * Counts down a sleep timer on the main handler in one-second steps, reports the remaining
 * milliseconds through the callback, and pauses the play service when the count reaches zero. init
 * must run before start or stop, because both use the handler. start cancels any pending countdown
 * first, so at most one is queued.
 */
package com.dramevo.papabear.module.bll.services;

import android.os.Handler;
import android.support.annotation.NonNull;

/**
 * 定时器
 */
public class QuitTimer {

    public static QuitTimer getInstance(){
        return SingletonHolder.sInstance;
    }

    //内部静态类
    private static class SingletonHolder{
        private static final QuitTimer sInstance = new QuitTimer();
    }

    private PlayService mPlayService;
    private Handler mHandler;
    private long mTimerRemain;
    private EventCallback<Long> mTimerCallback;

    private QuitTimer(){
    }

    public void init(@NonNull PlayService playService, @NonNull Handler mainHandler, @NonNull EventCallback<Long> callback){
        mPlayService = playService;
        mHandler = mainHandler;
        mTimerCallback = callback;
    }

    public void start(long duration){
        stop();
        if(duration > 0){
            // The extra second is used up by the first run, which is posted at once, so the first
            // value reported equals duration: 3000 becomes 4000, then 3000, 2000 and 1000 are
            // reported, and the fourth tick pauses playback.
            mTimerRemain = duration + 1000;
            mHandler.post(mQuitRunnable);
        } else {
            // A zero or negative duration only cancels the countdown and reports 0 once.
            mTimerRemain = 0;
            mTimerCallback.onEvent(mTimerRemain);
        }
    }

    public void stop(){
        mHandler.removeCallbacks(mQuitRunnable);
    }

    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            mTimerRemain -= 1000;
            if(mTimerRemain > 0){
                mTimerCallback.onEvent(mTimerRemain);
                mHandler.postDelayed(this, 1000);
            } else {
                if(mPlayService != null && mPlayService.isPlaying()){
                    mPlayService.pause();
                }
            }
        }
    };
}
