/*
 * Sets MyCardsActivity.tab and viewPager to the matching views of a layout and, in unbind(), sets
 * them back to null so the activity no longer holds them.
 */
package com.dramevo.papabear.module.bll.ui.mycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

/**
 * Provide ButterKnife bind: the tab strip and the pager of MyCardsActivity.
 */
public class MyCardsActivity_ViewBinding implements Unbinder {
    private MyCardsActivity target;

    @UiThread
    public MyCardsActivity_ViewBinding(MyCardsActivity target) {
        // Uses the decor view as the search root, which covers the content view once it has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCardsActivity_ViewBinding(MyCardsActivity target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind() fails at once with
        // IllegalStateException.
        this.target = null;

        target.tab = null;
        target.viewPager = null;
    }
}
