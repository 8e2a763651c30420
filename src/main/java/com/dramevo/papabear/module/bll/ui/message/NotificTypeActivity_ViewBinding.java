/*
 * Assigns the activity's recycleView and swipeRefresh fields from views found under a source view,
 * throwing if either is missing or of the wrong type. The one-argument constructor searches the
 * window's decor view. unbind nulls both fields.
 */
package com.dramevo.papabear.module.bll.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class NotificTypeActivity_ViewBinding implements Unbinder {
  private NotificTypeActivity target;

  @UiThread
  public NotificTypeActivity_ViewBinding(NotificTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificTypeActivity_ViewBinding(NotificTypeActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificTypeActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
