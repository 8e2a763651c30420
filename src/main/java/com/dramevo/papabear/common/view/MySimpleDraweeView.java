/*
 * A SimpleDraweeView whose rotation property is driven by one ObjectAnimator created on first use.
 * startAmin creates and starts it, or resumes it when paused. pauseAmin holds the current angle.
 * stopAmin cancels the animator, drops it and resets the rotation to 0, so the next start builds a
 * fresh animator from 0.
 */
package com.dramevo.papabear.common.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * description： 播放页的封面图，播放时匀速旋转，暂停时停在当前角度，停止时回到0度
 */
public class MySimpleDraweeView extends SimpleDraweeView {
    private ObjectAnimator rotation;

    public MySimpleDraweeView(Context context) {
        super(context);
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始旋转，暂停过的从原角度继续
     */
    public void startAmin() {
        if (rotation == null) {
            // One full turn every 20 s, repeating forever at a constant 18 degrees per second
            // because of the LinearInterpolator.
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(20000);
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.start();
        } else if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isRunning()) {
            rotation.start();
        }
    }

    public void pauseAmin() {
        if (rotation != null && rotation.isRunning()) {
            // Animator pause and resume need API 19.
            rotation.pause();
        }
    }

    public void stopAmin() {
        if (rotation != null) {
            rotation.cancel();
            rotation = null;
        }
        // Runs even when no animator exists, so the view always ends at 0 degrees.
        setRotation(0f);
    }
}
