/*
 * Finds the five position labels, the next button and the bind-device text in a
 * ConfigTwoFragment's layout, assigns them to the fragment's fields, and sends clicks on the
 * latter two to its onViewClicked method. unbind reverses this: it nulls the fields and removes
 * both listeners. A second unbind call is rejected with an exception.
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

public class ConfigTwoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private ConfigTwoFragment target;

  /**
   * Holds the bindDeviceTv view only so that unbind can later detach its listener.
   */
  private View view2131296471;

  /**
   * Holds the next button for the same reason.
   */
  private View view2131297030;

  @UiThread
  public ConfigTwoFragment_ViewBinding(final ConfigTwoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the layout
    // lacks the id or the view's type does not match.
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionFourTv = Utils.findRequiredViewAsType(source, R.id.postionFourTv, "field 'postionFourTv'", TextView.class);
    target.postionFiveTv = Utils.findRequiredViewAsType(source, R.id.postionFiveTv, "field 'postionFiveTv'", TextView.class);
    // The lookup and the cast are split because this view is needed both as a typed field and as a
    // plain View for the listener.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131297030 = view;
    // The debounced listener drops repeat clicks that come before the main thread's next pass, so
    // the confirmation dialog is not stacked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindDeviceTv, "field 'bindDeviceTv' and method 'onViewClicked'");
    target.bindDeviceTv = Utils.castView(view, R.id.bindDeviceTv, "field 'bindDeviceTv'", TextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigTwoFragment target = this.target;
    // Guards against double release: the target is swapped to null before any field is touched, so
    // a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postionOneTv = null;
    target.postionTwoTv = null;
    target.postionThreeTv = null;
    target.postionFourTv = null;
    target.postionFiveTv = null;
    target.nextBtn = null;
    target.bindDeviceTv = null;

    // The listeners hold the fragment through the captured target, so detaching them lets the
    // fragment be collected even if the views live on.
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
