/*
 * Fills GoToSleepActivity's four view fields from a root view and routes close-icon clicks to its
 * click method. unbind undoes this. The one-argument constructor uses the window's decor view as
 * the root, so the activity's layout must already be set. unbind may run once; a second call
 * throws.
 */
package com.dramevo.papabear.module.bll.ui.sleep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.view.RippleSpreadView;

public class GoToSleepActivity_ViewBinding implements Unbinder {
    private GoToSleepActivity target;

    /**
     * Holds the close view so unbind can remove the listener set on it.
     */
    private View view2131296577;

    @UiThread
    public GoToSleepActivity_ViewBinding(GoToSleepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoToSleepActivity_ViewBinding(final GoToSleepActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under source or the view has another type.
        target.sleepSVG = Utils.findRequiredViewAsType(source, R.id.sleepSVG, "field 'sleepSVG'", SVGAImageView.class);
        target.rippleSpreadView = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'rippleSpreadView'", RippleSpreadView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'click'");
        target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
        view2131296577 = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoToSleepActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer points at the activity.
        this.target = null;

        target.sleepSVG = null;
        target.rippleSpreadView = null;
        target.fl = null;
        target.closeIv = null;

        view2131296577.setOnClickListener(null);
        view2131296577 = null;
    }
}
