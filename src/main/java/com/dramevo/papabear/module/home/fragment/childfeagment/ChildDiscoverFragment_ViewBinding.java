/*
 * Connects ChildDiscoverFragment's annotated fields to views in an inflated layout and later
 * undoes that link. The constructor looks up the banner, the two image buttons and the grid by id,
 * stores them on the fragment and routes both buttons' clicks to target.click. unbind clears those
 * fields and listeners and may run only once.
 */
package com.dramevo.papabear.module.home.fragment.childfeagment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.youth.banner.Banner;

public class ChildDiscoverFragment_ViewBinding implements Unbinder {
  private ChildDiscoverFragment target;

  /**
   * Button views kept here so unbind can remove their click listeners after the fragment fields
   * are cleared.
   */
  private View memberCenterLlView;

  private View robatImgView;

  @UiThread
  public ChildDiscoverFragment_ViewBinding(final ChildDiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.memberCenterLl, "field 'memberCenterLl' and method 'click'");
    target.memberCenterLl = Utils.castView(view, R.id.memberCenterLl, "field 'memberCenterLl'", ImageView.class);
    memberCenterLlView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards the
    // rest to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.robatImg, "field 'robatImg' and method 'click'");
    target.robatImg = Utils.castView(view, R.id.robatImg, "field 'robatImg'", ImageView.class);
    robatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.girdView = Utils.findRequiredViewAsType(source, R.id.girdView, "field 'girdView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildDiscoverFragment target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.memberCenterLl = null;
    target.robatImg = null;
    target.girdView = null;

    memberCenterLlView.setOnClickListener(null);
    memberCenterLlView = null;
    robatImgView.setOnClickListener(null);
    robatImgView = null;
  }
}
