/*
 * Process-wide singleton that opens an activity with a scale-up animation starting from the tapped
 * view's bounds. It first stores the target view id in the intent, for the opened page to read.
 */
package com.dramevo.papabear.common.animation.animationUtils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

/**
 * description： 跳转动画控制：新页面从点击的控件处放大打开；目标页要做动画的控件id放在intent里
 */
public class TransitionController {
    public static final String EXTRA_TARGET_VIEW_ID = "transition_target_view_id";
    private static TransitionController instance;

    private TransitionController() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized TransitionController getInstance() {
        if (instance == null) {
            instance = new TransitionController();
        }
        return instance;
    }

    /**
     * view为空时直接打开
     */
    public void startActivity(Activity activity, Intent intent, View view, int targetViewId) {
        // The extra is added before the null check, so the opened page gets the id even without
        // animation.
        intent.putExtra(EXTRA_TARGET_VIEW_ID, targetViewId);
        if (view == null) {
            activity.startActivity(intent);
            return;
        }
        // The start rectangle is the view's own area, at offset 0,0 and the view's full size, so
        // the page grows from exactly that view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
