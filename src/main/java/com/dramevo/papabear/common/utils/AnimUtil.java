/*
 * Starts endless property animations on a view: a slow steady spin and a repeating "tada" pulse.
 * Neither animator is returned to the caller.
 */
package com.dramevo.papabear.common.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 常用动画
 */
public class AnimUtil {

    /**
     * 匀速无限旋转
     */
    public static void rotate(View view) {
        // One full turn every 10 seconds at constant speed (36 degrees per second), repeated
        // forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * 抖动提示(放大并左右摆动), 无限重复
     */
    public static void tada(View view) {
        // Keyframe fractions are positions within one 1000 ms cycle. The view shrinks to 0.9 by
        // 100 ms, holds until 200 ms, grows to 1.1 by 300 ms, holds until 900 ms and returns to 1
        // at 1000 ms.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        // Rotation swings between -3 and 3 degrees at each tenth of the cycle. It starts and ends
        // at 0, so repeats join without a jump.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.2f, -3f),
                Keyframe.ofFloat(.3f, 3f), Keyframe.ofFloat(.4f, -3f), Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.6f, -3f), Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.8f, -3f),
                Keyframe.ofFloat(.9f, 3f), Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The 1000 ms delay applies only before the first cycle; repeats follow back to back.
        animator.setStartDelay(1000);
        animator.start();
    }
}
