/*
 * Looks up AskMapDetailsActivity's RecyclerView and refresh layout by id and assigns them to its
 * fields; unbind clears them and throws if called twice. The one-argument form searches the
 * window's decor view, so the layout must already be set.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class AskMapDetailsActivity_ViewBinding implements Unbinder {
    private AskMapDetailsActivity target;

    @UiThread
    public AskMapDetailsActivity_ViewBinding(AskMapDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskMapDetailsActivity_ViewBinding(AskMapDetailsActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskMapDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were attached here, so clearing the two fields is all that unbinding needs.
        target.recycleView = null;
        target.swipeRefresh = null;
    }
}
