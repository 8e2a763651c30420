/*
 * Looks up the tab strip and the no-scroll view pager of a SmallTownFragment2Activity and stores
 * them in that activity's fields, and unbind() clears those fields again. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * root it is given. A binding can be unbound only once.
 */
package com.dramevo.papabear.module.bll.ui.smalltown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoScrollViewPager;

/**
 * Connects the views of SmallTownFragment2Activity. unbind() reverses this.
 */
public class SmallTownFragment2Activity_ViewBinding implements Unbinder {
  private SmallTownFragment2Activity target;


  @UiThread
  public SmallTownFragment2Activity_ViewBinding(SmallTownFragment2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallTownFragment2Activity_ViewBinding(final SmallTownFragment2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.tab is missing or is not a TabLayout, and the quoted
    // field name appears in that error message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallTownFragment2Activity target = this.target;
    // The first unbind() nulls target below, so any second call fails here instead of silently
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
