/*
 * Looks up the recycler and refresh views by id under a root view and stores them into
 * `DeviceMnamgerListActivity`'s fields, and `unbind` nulls them again.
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

public class DeviceMnamgerListActivity_ViewBinding implements Unbinder {
  private DeviceMnamgerListActivity target;

  @UiThread
  public DeviceMnamgerListActivity_ViewBinding(DeviceMnamgerListActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMnamgerListActivity_ViewBinding(DeviceMnamgerListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, naming the field in the message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMnamgerListActivity target = this.target;
    // A repeat call throws, since the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
