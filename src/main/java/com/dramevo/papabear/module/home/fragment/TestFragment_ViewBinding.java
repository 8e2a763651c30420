/*
 * Connects a TestFragment's recycler view from the source view and drops the reference on unbind,
 * which may be called only once.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a repeated unbind throw instead of touching a
    // fragment that was already released.
    this.target = null;

    target.recyclerView = null;
  }
}
