/*
 * Assigns ConfigFourFragment's nine view fields from a root view and clears them on unbind. No
 * click handlers are wired here, because the fragment sets up its own item click and refresh
 * listeners.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class ConfigFourFragment_ViewBinding implements Unbinder {
  private ConfigFourFragment target;

  @UiThread
  public ConfigFourFragment_ViewBinding(ConfigFourFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs. For example,
    // swipeRefresh must be a NoConflictSwipeRefreshLayout in the layout.
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionFourTv = Utils.findRequiredViewAsType(source, R.id.postionFourTv, "field 'postionFourTv'", TextView.class);
    target.postionFiveTv = Utils.findRequiredViewAsType(source, R.id.postionFiveTv, "field 'postionFiveTv'", TextView.class);
    target.positionLl = Utils.findRequiredViewAsType(source, R.id.positionLl, "field 'positionLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigFourFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment must not touch them until it binds again.
    target.postionOneTv = null;
    target.postionTwoTv = null;
    target.postionThreeTv = null;
    target.postionFourTv = null;
    target.postionFiveTv = null;
    target.positionLl = null;
    target.titleTv = null;
    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
