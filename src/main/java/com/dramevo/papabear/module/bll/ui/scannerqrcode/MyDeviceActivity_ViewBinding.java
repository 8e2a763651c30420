/*
 * Binds MyDeviceActivity's two row fields to their views and sends clicks on both to onViewClicked
 * through debouncing listeners. The constructor searches the given root, by default the window's
 * decor view. unbind clears the fields, detaches the listeners and may run only once.
 */
package com.dramevo.papabear.module.bll.ui.scannerqrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are nulled.
   */
  private View myDeviceLlView;
  private View configNetLlView;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if myDeviceLl is absent, and castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.myDeviceLl, "field 'myDeviceLl' and method 'onViewClicked'");
    target.myDeviceLl = Utils.castView(view, R.id.myDeviceLl, "field 'myDeviceLl'", LinearLayout.class);
    myDeviceLlView = view;
    // Repeat taps that come before the debouncer's reset on the main thread are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.configNetLl, "field 'configNetLl' and method 'onViewClicked'");
    target.configNetLl = Utils.castView(view, R.id.configNetLl, "field 'configNetLl'", LinearLayout.class);
    configNetLlView = view;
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
    MyDeviceActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDeviceLl = null;
    target.configNetLl = null;

    myDeviceLlView.setOnClickListener(null);
    myDeviceLlView = null;
    configNetLlView.setOnClickListener(null);
    configNetLlView = null;
  }
}
