/*
 * Looks up StoryFragment's list and refresh layout by id when bound and nulls both fields on
 * unbind. A second unbind throws, because target is cleared first.
 */
package com.dramevo.papabear.module.bll.ui.albums.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class StoryFragment_ViewBinding implements Unbinder {
    private StoryFragment target;

    @UiThread
    public StoryFragment_ViewBinding(StoryFragment target, View source) {
        this.target = target;

        // Both ids are looked up as required views, so the inflated layout must contain them.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefresh = null;
    }
}
