/*
 * Wires a StartBindActivity to its views: the constructors find the start layout, the banner
 * container, the bind button and the banner by id and store each in the activity's field, casting
 * it to the expected type. The one-argument form searches the window's decor view, so the
 * activity's content must already be set. The button also gets a click listener that calls
 * onViewClicked(). unbind() clears the fields and the listener, and it may run only once.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.module.home.view.recyclebanner.BannerLayout;

public class StartBindActivity_ViewBinding implements Unbinder {
  private StartBindActivity target;

  /**
   * Kept apart from the activity's field so unbind() can still detach the click listener after
   * that field is nulled.
   */
  private View startBindBtnView;

  @UiThread
  public StartBindActivity_ViewBinding(StartBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartBindActivity_ViewBinding(final StartBindActivity target, View source) {
    this.target = target;

    View view;
    target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.llBanner, "field 'llBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.startBindBtn, "field 'startBindBtn' and method 'onViewClicked'");
    target.startBindBtn = Utils.castView(view, R.id.startBindBtn, "field 'startBindBtn'", Button.class);
    startBindBtnView = view;
    // The debouncing listener lets one click through at a time, so a fast double tap does not call
    // onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'bannerLayout'", BannerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartBindActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStart = null;
    target.llBanner = null;
    target.startBindBtn = null;
    target.bannerLayout = null;

    startBindBtnView.setOnClickListener(null);
    startBindBtnView = null;
  }
}
