/*
 * Binds the activity's RecyclerView and refresh layout by id from a view hierarchy and clears them
 * again on unbind, under the ButterKnife Unbinder contract.
 */
package com.dramevo.papabear.module.bll.ui.listenhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

/**
 * Provide ButterKnife bind
 */
public class ListenHistoryActivity_ViewBinding implements Unbinder {
    private ListenHistoryActivity target;

    @UiThread
    public ListenHistoryActivity_ViewBinding(ListenHistoryActivity target) {
        // With no explicit root, the window's decor view is searched, so this must run after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListenHistoryActivity_ViewBinding(ListenHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // string names the field in that error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenHistoryActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefresh = null;
    }
}
