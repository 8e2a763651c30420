/*
 * Binds ConfigOneFragment's seven view fields to a root view. It routes clicks on the next button
 * and on the bind-device link to onViewClicked, which tells them apart by view id. unbind reverses
 * all of this and may run only once.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ConfigOneFragment_ViewBinding implements Unbinder {
  private ConfigOneFragment target;

  /**
   * Kept so unbind can detach the listener from the next button.
   */
  private View view2131297030;

  /**
   * Kept so unbind can detach the listener from the bind-device link.
   */
  private View view2131296471;

  @UiThread
  public ConfigOneFragment_ViewBinding(final ConfigOneFragment target, View source) {
    this.target = target;

    View view;
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionFourTv = Utils.findRequiredViewAsType(source, R.id.postionFourTv, "field 'postionFourTv'", TextView.class);
    target.postionFiveTv = Utils.findRequiredViewAsType(source, R.id.postionFiveTv, "field 'postionFiveTv'", TextView.class);
    // findRequiredView followed by castView both looks the view up and checks its type, and the
    // same View then serves as both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131297030 = view;
    // Both listeners call the same method, and debouncing ignores rapid repeat clicks, so a double
    // tap on next does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindDeviceTv, "field 'bindDeviceTv' and method 'onViewClicked'");
    target.bindDeviceTv = Utils.castView(view, R.id.bindDeviceTv, "field 'bindDeviceTv'", TextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigOneFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postionOneTv = null;
    target.postionTwoTv = null;
    target.postionThreeTv = null;
    target.postionFourTv = null;
    target.postionFiveTv = null;
    target.nextBtn = null;
    target.bindDeviceTv = null;

    // Detaching the listeners drops their captured references to the fragment.
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
