/*
 * Fills NewListenHistoryActivity's tab and viewPager fields from a view tree when it is built, and
 * clears both when unbind() is called; the binder holds the activity only until then.
 */
package com.dramevo.papabear.module.bll.ui.listenhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

/**
 * Provide ButterKnife bind: the tab strip and the pager of NewListenHistoryActivity.
 */
public class NewListenHistoryActivity_ViewBinding implements Unbinder {
    private NewListenHistoryActivity target;

    @UiThread
    public NewListenHistoryActivity_ViewBinding(NewListenHistoryActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewListenHistoryActivity_ViewBinding(NewListenHistoryActivity target, View source) {
        this.target = target;

        // Throws with "field 'tab'" in the message if the id is missing or the view is not a
        // TabLayout; the same holds for viewPager below.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewListenHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.viewPager = null;
    }
}
