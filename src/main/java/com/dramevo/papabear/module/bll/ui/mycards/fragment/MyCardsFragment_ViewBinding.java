/*
 * Fills MyCardsFragment's recycleView and swipeRefresh fields by looking up R.id.recycleView and
 * R.id.swipeRefresh in the given root view. unbind sets both fields back to null.
 */
package com.dramevo.papabear.module.bll.ui.mycards.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MyCardsFragment_ViewBinding implements Unbinder {
  private MyCardsFragment target;

  @UiThread
  public MyCardsFragment_ViewBinding(MyCardsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the view or the view has a different type, so the layout
    // must contain both views.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsFragment target = this.target;
    // target set to null marks the bindings as cleared, so a second unbind throws instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
