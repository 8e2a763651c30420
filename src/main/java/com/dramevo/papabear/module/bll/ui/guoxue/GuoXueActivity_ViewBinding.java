/*
 * Looks up the view with id recycler as a RecyclerView and stores it in GuoXueActivity.recycler;
 * unbind() clears that field and the binder's own target.
 */
package com.dramevo.papabear.module.bll.ui.guoxue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class GuoXueActivity_ViewBinding implements Unbinder {
  private GuoXueActivity target;

  @UiThread
  public GuoXueActivity_ViewBinding(GuoXueActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuoXueActivity_ViewBinding(GuoXueActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuoXueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind() throw at the check above.
    this.target = null;

    target.recycler = null;
  }
}
