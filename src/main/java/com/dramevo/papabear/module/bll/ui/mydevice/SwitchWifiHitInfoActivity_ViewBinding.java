/*
 * Connects a SwitchWifiHitInfoActivity to its setup image. The constructor finds the view by id,
 * casts it into startConfigNetImg and attaches a debouncing click listener that passes the tapped
 * view to click(). unbind() undoes this once by clearing the field and the listener; a second call
 * throws IllegalStateException.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class SwitchWifiHitInfoActivity_ViewBinding implements Unbinder {
  private SwitchWifiHitInfoActivity target;

  private View startConfigNetImgView;

  @UiThread
  public SwitchWifiHitInfoActivity_ViewBinding(SwitchWifiHitInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchWifiHitInfoActivity_ViewBinding(final SwitchWifiHitInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.startConfigNetImg, "field 'startConfigNetImg' and method 'click'");
    target.startConfigNetImg = Utils.castView(view, R.id.startConfigNetImg, "field 'startConfigNetImg'", ImageView.class);
    // Held so unbind() can still reach the view after the activity's field has been nulled.
    startConfigNetImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchWifiHitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startConfigNetImg = null;

    startConfigNetImgView.setOnClickListener(null);
    startConfigNetImgView = null;
  }
}
