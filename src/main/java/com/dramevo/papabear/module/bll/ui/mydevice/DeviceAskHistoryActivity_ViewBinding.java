/*
 * Binds DeviceAskHistoryActivity's RecyclerView and NoConflictSwipeRefreshLayout fields from the
 * layout and clears them in unbind. It installs no listeners, because the activity sets its own
 * refresh listener in init.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class DeviceAskHistoryActivity_ViewBinding implements Unbinder {
  private DeviceAskHistoryActivity target;

  @UiThread
  public DeviceAskHistoryActivity_ViewBinding(DeviceAskHistoryActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAskHistoryActivity_ViewBinding(DeviceAskHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or if the view has a different
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAskHistoryActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
