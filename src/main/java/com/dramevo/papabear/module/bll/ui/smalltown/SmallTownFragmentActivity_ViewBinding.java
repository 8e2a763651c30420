/*
 * Looks up the tab strip and the plain ViewPager of a SmallTownFragmentActivity and stores them in
 * that activity's fields, and unbind() clears those fields again. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one searches any root it is
 * given. A binding can be unbound only once.
 */
package com.dramevo.papabear.module.bll.ui.smalltown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dramevo.papabear.R;

/**
 * Connects the views of SmallTownFragmentActivity. unbind() reverses this.
 */
public class SmallTownFragmentActivity_ViewBinding implements Unbinder {
  private SmallTownFragmentActivity target;


  @UiThread
  public SmallTownFragmentActivity_ViewBinding(SmallTownFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallTownFragmentActivity_ViewBinding(final SmallTownFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // The view found under R.id.viewPager must be a ViewPager, or the lookup throws with the
    // quoted field name in its message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallTownFragmentActivity target = this.target;
    // The first unbind() nulls target below, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
