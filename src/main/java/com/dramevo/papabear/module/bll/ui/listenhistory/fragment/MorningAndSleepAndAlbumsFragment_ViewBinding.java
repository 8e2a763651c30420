/*
 * Binds the fragment's RecyclerView and refresh layout by id from the given root view and sets
 * them to null on unbind.
 */
package com.dramevo.papabear.module.bll.ui.listenhistory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MorningAndSleepAndAlbumsFragment_ViewBinding implements Unbinder {
    private MorningAndSleepAndAlbumsFragment target;

    @UiThread
    public MorningAndSleepAndAlbumsFragment_ViewBinding(MorningAndSleepAndAlbumsFragment target, View source) {
        this.target = target;

        // The fragment passes its inflated root as source, so lookups happen inside that layout
        // rather than in the activity window.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorningAndSleepAndAlbumsFragment target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefresh = null;
    }
}
