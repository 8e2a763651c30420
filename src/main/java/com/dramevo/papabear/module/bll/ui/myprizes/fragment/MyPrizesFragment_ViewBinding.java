/*
 * Connects MyPrizesFragment's two view fields to views found by id in the inflated layout, and
 * clears them again. The constructor fails if either view is missing or has the wrong type. unbind
 * nulls both fields and the stored target, so calling it twice throws.
 */
package com.dramevo.papabear.module.bll.ui.myprizes.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MyPrizesFragment_ViewBinding implements Unbinder {
  private MyPrizesFragment target;

  @UiThread
  public MyPrizesFragment_ViewBinding(MyPrizesFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view cannot be found.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
