/*
 * Binds ListenListenActivity's recycler view and swipe layout fields by view ID and clears them on
 * unbind. The one-argument constructor looks the views up under the activity window's decor view.
 */
package com.dramevo.papabear.module.bll.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class ListenListenActivity_ViewBinding implements Unbinder {
  private ListenListenActivity target;

  @UiThread
  public ListenListenActivity_ViewBinding(ListenListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenListenActivity_ViewBinding(ListenListenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type, and names
    // the field in its message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenListenActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
