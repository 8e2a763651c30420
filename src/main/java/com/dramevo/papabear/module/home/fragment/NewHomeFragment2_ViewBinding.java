/*
 * Binds five views of the fragment's layout to its fields and nulls them all on unbind; no click
 * listeners are attached. Each lookup throws if its id is missing or the view has another type.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class NewHomeFragment2_ViewBinding implements Unbinder {
  private NewHomeFragment2 target;

  @UiThread
  public NewHomeFragment2_ViewBinding(NewHomeFragment2 target, View source) {
    this.target = target;

    // The freeRv field takes the view whose id is recycleView, so the layout id and field name
    // differ here.
    target.freeRv = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'freeRv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", Button.class);
    // gifFl must be a FrameLayout and closeImg an ImageView in the layout, or binding fails.
    target.gifFl = Utils.findRequiredViewAsType(source, R.id.gifFl, "field 'gifFl'", FrameLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment2 target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeRv = null;
    target.swipeRefresh = null;
    target.closeBtn = null;
    target.gifFl = null;
    target.closeImg = null;
  }
}
