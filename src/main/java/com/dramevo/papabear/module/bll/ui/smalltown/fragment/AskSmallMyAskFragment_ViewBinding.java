/*
 * Wires the fragment's RecyclerView and NoConflictSwipeRefreshLayout fields to views found by id,
 * and clears them again on unbind. The constructor must run before the fragment uses the fields,
 * and unbind may be called only once.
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

public class AskSmallMyAskFragment_ViewBinding implements Unbinder {
  private AskSmallMyAskFragment target;

  @UiThread
  public AskSmallMyAskFragment_ViewBinding(AskSmallMyAskFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing either id fails here rather than leaving a null
    // field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskSmallMyAskFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
