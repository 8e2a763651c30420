/*
 * Fills the fragment's recycler view and swipe-refresh fields from its layout and nulls them on
 * unbind; each lookup throws if its id is missing or holds another view type.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class NewDiscoverFragment_ViewBinding implements Unbinder {
  private NewDiscoverFragment target;

  @UiThread
  public NewDiscoverFragment_ViewBinding(NewDiscoverFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDiscoverFragment target = this.target;
    // A second unbind throws, since the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
