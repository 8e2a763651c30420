/*
 * The starting side of the transition. It records the source view's screen position and size in
 * four int extras and starts the target activity, whose ActivityTransition reads them back. Call
 * with, then from, then launch or launch2.
 */
package com.dramevo.papabear.module.bll.prelollipopanim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * description： 低于Android L的共享元素跳转：把起始控件在屏幕上的位置和大小放进intent，
 * 目标页用ActivityTransition从这个位置放大到自己的控件
 */
public class ActivityTransitionLauncher {
    /**
     * These are package-private so that ActivityTransition reads exactly the same keys.
     */
    static final String EXTRA_LEFT = "prelollipopanim.left";
    static final String EXTRA_TOP = "prelollipopanim.top";
    static final String EXTRA_WIDTH = "prelollipopanim.width";
    static final String EXTRA_HEIGHT = "prelollipopanim.height";

    private final Activity activity;
    private View fromView;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionLauncher with(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    public ActivityTransitionLauncher from(View fromView) {
        this.fromView = fromView;
        return this;
    }

    /**
     * 关掉窗口切换动画，只有控件放大的动画
     */
    public void launch(Intent intent) {
        launch2(intent);
        // This runs right after startActivity and replaces the window animation with none (0, 0).
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 保留窗口默认的切换动画
     */
    public void launch2(Intent intent) {
        intent.putExtras(createBundle());
        activity.startActivity(intent);
    }

    /**
     * fromView must be set before launching. A view that hasn't been laid out reports zero size,
     * which gives the target a start scale of 0.
     */
    private Bundle createBundle() {
        int[] location = new int[2];
        fromView.getLocationOnScreen(location);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEFT, location[0]);
        bundle.putInt(EXTRA_TOP, location[1]);
        bundle.putInt(EXTRA_WIDTH, fromView.getWidth());
        bundle.putInt(EXTRA_HEIGHT, fromView.getHeight());
        return bundle;
    }
}
