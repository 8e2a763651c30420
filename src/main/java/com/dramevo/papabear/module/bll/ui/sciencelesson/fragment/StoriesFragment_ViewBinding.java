/*
 * Connects StoriesFragment's recycleView and swipeRefresh fields to the views with the matching
 * ids in the inflated layout, and clears them on unbind. findRequiredViewAsType fails when a view
 * is missing or has another type. unbind throws if called a second time, because target is already
 * null by then.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class StoriesFragment_ViewBinding implements Unbinder {
  private StoriesFragment target;

  @UiThread
  public StoriesFragment_ViewBinding(StoriesFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
