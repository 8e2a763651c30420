/*
 * Fills the activity's tab and viewPager fields from a view tree, then clears them on unbind; the
 * held target reference marks whether the bindings are still live.
 */
package com.dramevo.papabear.module.bll.ui.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

/**
 * Binds tab and viewPager. The single-argument constructor searches the activity's decor view.
 */
public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class, so both views must be in the
    // layout before binding.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails instead of silently repeating.
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
