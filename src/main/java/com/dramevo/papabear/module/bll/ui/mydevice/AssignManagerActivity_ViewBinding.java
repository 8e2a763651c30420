/*
 * Binds the manager-assignment activity's RecyclerView and refresh layout by resource id,
 * searching the decor view when no other root is given. A missing view or one of the wrong type
 * fails the bind at once. unbind clears the stored target before the fields, so calling it again
 * throws IllegalStateException instead of clearing twice.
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

public class AssignManagerActivity_ViewBinding implements Unbinder {
  private AssignManagerActivity target;

  @UiThread
  public AssignManagerActivity_ViewBinding(AssignManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignManagerActivity_ViewBinding(AssignManagerActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
