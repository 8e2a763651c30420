/*
 * Fills the three view fields of MySubscribeActivity and clears them again. ButterKnife.bind on
 * the activity creates this object, and unbind may be called only once after that.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.ToggleButton;

public class MySubscribeActivity_ViewBinding implements Unbinder {
  private MySubscribeActivity target;

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target) {
    // Looks ids up in the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target, View source) {
    this.target = target;

    target.priceDesTv = Utils.findRequiredViewAsType(source, R.id.priceDesTv, "field 'priceDesTv'", TextView.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggleBtn, "field 'toggleBtn'", ToggleButton.class);
    target.toggleRl = Utils.findRequiredViewAsType(source, R.id.toggleRl, "field 'toggleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeActivity target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceDesTv = null;
    target.toggleBtn = null;
    target.toggleRl = null;
  }
}
