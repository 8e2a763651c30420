/*
 * Runs the target screen's enter animation. It reads the start bounds that the launcher put into
 * the intent. Just before toView first draws, it scales and offsets the view onto those bounds and
 * animates it back to its own place. Set it up with with, then to and optionally enterListener,
 * then call start2. The deltas and scales go into a MoveData that is handed to
 * ExitActivityTransition.
 */
package com.dramevo.papabear.module.bll.prelollipopanim;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.dramevo.papabear.module.bll.prelollipopanim.core.MoveData;

/**
 * description： 目标页的进入动画：读取ActivityTransitionLauncher放进intent的起始位置，
 * 让to的控件从那个位置和大小移动、缩放到自己的位置
 */
public class ActivityTransition {
    private final Intent fromIntent;
    private Animator.AnimatorListener enterListener;
    private View toView;

    private ActivityTransition(Intent intent) {
        this.fromIntent = intent;
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition(intent);
    }

    public ActivityTransition enterListener(Animator.AnimatorListener enterListener) {
        this.enterListener = enterListener;
        return this;
    }

    public ActivityTransition to(View toView) {
        this.toView = toView;
        return this;
    }

    /**
     * 页面第一次创建（savedInstanceState为空）且intent带有起始位置时播放进入动画
     */
    public ExitActivityTransition start2(Bundle savedInstanceState) {
        final MoveData moveData = new MoveData();
        moveData.toView = toView;
        Bundle extras = fromIntent.getExtras();
        // No animation runs when the activity is recreated (saved state present) or when the
        // launcher's extras are absent. The returned object still carries toView.
        if (savedInstanceState != null || extras == null || !extras.containsKey(ActivityTransitionLauncher.EXTRA_LEFT)) {
            return new ExitActivityTransition(moveData);
        }
        final int fromLeft = extras.getInt(ActivityTransitionLauncher.EXTRA_LEFT);
        final int fromTop = extras.getInt(ActivityTransitionLauncher.EXTRA_TOP);
        final int fromWidth = extras.getInt(ActivityTransitionLauncher.EXTRA_WIDTH);
        final int fromHeight = extras.getInt(ActivityTransitionLauncher.EXTRA_HEIGHT);
        // Layout isn't finished when start2 runs, so position and size are read in a pre-draw
        // callback. The callback removes itself first so it runs only once.
        toView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                toView.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                toView.getLocationOnScreen(location);
                // The deltas put the view back where the source was. For example, a source at left
                // 100 and a target at 40 give translationX 60.
                moveData.leftDelta = fromLeft - location[0];
                moveData.topDelta = fromTop - location[1];
                // A zero-size target keeps scale 1 so there is no division by zero. Otherwise, a
                // source 50 wide over a target 200 wide gives a scale of 0.25.
                moveData.widthScale = toView.getWidth() == 0 ? 1f : (float) fromWidth / toView.getWidth();
                moveData.heightScale = toView.getHeight() == 0 ? 1f : (float) fromHeight / toView.getHeight();
                // The pivot is the top-left corner, so scaling keeps that corner fixed where the
                // translation places it.
                toView.setPivotX(0);
                toView.setPivotY(0);
                toView.setScaleX(moveData.widthScale);
                toView.setScaleY(moveData.heightScale);
                toView.setTranslationX(moveData.leftDelta);
                toView.setTranslationY(moveData.topDelta);
                toView.animate().setDuration(moveData.duration)
                        .scaleX(1).scaleY(1).translationX(0).translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(enterListener);
                // Returning true lets this frame draw, already in the start pose.
                return true;
            }
        });
        return new ExitActivityTransition(moveData);
    }
}
