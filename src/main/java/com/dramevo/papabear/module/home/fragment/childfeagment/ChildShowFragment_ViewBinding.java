/*
 * Looks up ChildShowFragment's list and refresh layout by id and stores them on its fields; unbind
 * nulls both fields so the fragment stops holding the views, and it throws if called a second
 * time.
 */
package com.dramevo.papabear.module.home.fragment.childfeagment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class ChildShowFragment_ViewBinding implements Unbinder {
  private ChildShowFragment target;

  @UiThread
  public ChildShowFragment_ViewBinding(ChildShowFragment target, View source) {
    this.target = target;

    target.childShowRv = Utils.findRequiredViewAsType(source, R.id.childShowRv, "field 'childShowRv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildShowFragment target = this.target;
    // The first call nulls target, which makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childShowRv = null;
    target.swipeRefresh = null;
  }
}
