/*
 * Finds the history screen's list and refresh views under a root view and stores them in the
 * activity's fields. The constructor throws if either is missing or mistyped, and unbind clears
 * both fields.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MyAskHistoryActivity_ViewBinding implements Unbinder {
  private MyAskHistoryActivity target;

  @UiThread
  public MyAskHistoryActivity_ViewBinding(MyAskHistoryActivity target) {
    // The decor view root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAskHistoryActivity_ViewBinding(MyAskHistoryActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskHistoryActivity target = this.target;
    // A second call throws because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
