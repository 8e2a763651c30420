/*
 * Draws three white circles that grow from the centre and fade out one after another, for as long
 * as the endless animator from startAnim is running. The animator moves a shared fraction from 0
 * to 1 every 2000 ms and redraws the view on each step. onDraw spaces the three rings a third of a
 * cycle apart. Nothing is drawn before startAnim or after the view leaves the window, because the
 * animator is then cancelled and dropped.
 */
package com.dramevo.papabear.module.bll.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * description： 叫早、哄睡页面上不停向外扩散的水波纹
 */
public class RippleSpreadView extends View {
    private static final int RIPPLE_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleSpreadView(Context context) {
        this(context, null);
    }

    public RippleSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * 开始扩散，离开窗口时停止
     */
    public void startAnim() {
        // Calling startAnim again replaces the running animator instead of adding a second one.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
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

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The largest ring touches the nearer edge; for example, a 300 x 200 view gives a radius
        // of 100.
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Ring i trails by i/3 of a cycle: at a fraction of 0.5 the rings are at 0.5, 0.833
            // and 0.167 of full size, with alpha 80, 26 and 133.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            paint.setAlpha((int) (160 * (1 - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
    }
}
