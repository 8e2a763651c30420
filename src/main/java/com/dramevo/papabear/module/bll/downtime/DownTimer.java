/*
 * Wraps Android's CountDownTimer so callers can restart or stop a countdown and get per-second
 * ticks through one listener.
 */
package com.dramevo.papabear.module.bll.downtime;

import android.os.CountDownTimer;

/**
 * 倒计时(每秒回调一次), 如获取验证码后的60秒
 */
public class DownTimer {
    private static final long INTERVAL = 1000;
    private CountDownTimer timer;
    private DownTimerListener listener;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时, 已在计时则重新开始
     */
    public void startDown(long millis) {
        // Cancelling first keeps an older timer from sending ticks alongside the new one.
        stopDown();
        // For startDown(60000), ticks come about every 1000 ms with millisUntilFinished falling
        // from near 60000, then onFinish fires.
        timer = new CountDownTimer(millis, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before calling the listener, so that if onFinish starts a new countdown,
                // the new timer is not wiped out afterward.
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时, 不回调 onFinish
     */
    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
