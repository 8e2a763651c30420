/*
 * Looks up GuideActivity's ViewPager and LinearLayout by id, assigns them to its fields, and
 * clears both fields again in unbind, attaching no click listeners.
 */
package com.dramevo.papabear.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Without an explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guideViewPager, "field 'guideViewPager'", ViewPager.class);
    target.guideLinearLayout = Utils.findRequiredViewAsType(source, R.id.guideLinearLayout, "field 'guideLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Unbinding is one-shot: target is nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewPager = null;
    target.guideLinearLayout = null;
  }
}
