/*
 * Looks up the list, the refresh layout and the empty layout under a source view and assigns them
 * to the activity's @BindView fields. Utils.findRequiredViewAsType fails with an exception if a
 * view is missing or of another type. The one-argument constructor searches the window's decor
 * view. unbind nulls all three fields, and a second unbind throws.
 */
package com.dramevo.papabear.module.bll.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NotificMessageActivity_ViewBinding implements Unbinder {
  private NotificMessageActivity target;

  @UiThread
  public NotificMessageActivity_ViewBinding(NotificMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificMessageActivity_ViewBinding(NotificMessageActivity target, View source) {
    // The target reference doubles as the bound flag: unbind nulls it, and a null target means the
    // bindings are already cleared.
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", SwipeMenuRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.emptyLl, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
    target.emptyLl = null;
  }
}
