/*
 * Draws three concentric rings that grow from the center and fade while an endless linear
 * animation runs. startAnim creates the animator only when recording permission is flagged and no
 * animator is already running. Each frame stores the animated fraction and redraws. stopAnim, also
 * called on detach, cancels and drops the animator, and onDraw draws nothing while it is null, so
 * stopping clears the view.
 */
package com.dramevo.papabear.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * description： 录音时向外扩散的水波纹。没有录音权限时不播放；
 * 录音结束监听由页面设置，录音本身由语音识别完成
 */
public class RippleSpreadView extends View {
    private static final int RIPPLE_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;
    /**
     * Defaults to true; when set to false, startAnim returns without animating.
     */
    private boolean mHasRecordPromission = true;
    private AudioFinishRecorderListener mListener;

    public RippleSpreadView(Context context) {
        this(context, null);
    }

    public RippleSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB400"));
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        mHasRecordPromission = hasRecordPromission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    /**
     * 开始扩散
     */
    public void startAnim() {
        if (!mHasRecordPromission || (animator != null && animator.isRunning())) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 停止扩散并清空
     */
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the repeating animator from invalidating a view that has left the
        // window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Rings are a third of a cycle apart and wrap with modulo. At fraction 0.5 they sit at
            // 0.5, 0.833 and 0.167 of the maximum radius with alpha 127, 42 and 212, so the
            // largest ring is the faintest.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            // setAlpha changes only alpha, so every ring keeps the color set in the constructor.
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
    }

    /**
     * 录音完成回调
     */
    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
