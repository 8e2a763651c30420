/*
 * Binds the answer fragment's RecyclerView and swipe layout from an inflated view and clears them
 * again on unbind.
 */
package com.dramevo.papabear.module.bll.ui.smalltown.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class AskSmallTownMyAnswerFragment_ViewBinding implements Unbinder {
    private AskSmallTownMyAnswerFragment target;

    @UiThread
    public AskSmallTownMyAnswerFragment_ViewBinding(AskSmallTownMyAnswerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and its
        // message names the field.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskSmallTownMyAnswerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.recycleView = null;
        target.swipeRefresh = null;
    }
}
