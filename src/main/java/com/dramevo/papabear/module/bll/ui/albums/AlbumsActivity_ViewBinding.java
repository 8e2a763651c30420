/*
 * Connects the album list activity's RecyclerView and swipe-refresh fields to views under a root
 * and clears them again on unbind.
 */
package com.dramevo.papabear.module.bll.ui.albums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class AlbumsActivity_ViewBinding implements Unbinder {
    private AlbumsActivity target;

    @UiThread
    public AlbumsActivity_ViewBinding(AlbumsActivity target) {
        // The window's decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumsActivity_ViewBinding(AlbumsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or of another type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumsActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefresh = null;
    }
}
