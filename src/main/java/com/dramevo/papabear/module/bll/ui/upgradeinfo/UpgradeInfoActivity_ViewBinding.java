/*
 * Binds UpgradeInfoActivity's pinfengTv image to a view found by id and routes its clicks to
 * onViewClicked. The view is looked up under the window's decor view unless a source view is
 * passed in. unbind clears the field and the listener, and a second call throws.
 */
package com.dramevo.papabear.module.bll.ui.upgradeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class UpgradeInfoActivity_ViewBinding implements Unbinder {
  private UpgradeInfoActivity target;

  private View pinfengTvView;

  @UiThread
  public UpgradeInfoActivity_ViewBinding(UpgradeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeInfoActivity_ViewBinding(final UpgradeInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.pinfengTv, "field 'pinfengTv' and method 'onViewClicked'");
    target.pinfengTv = Utils.castView(view, R.id.pinfengTv, "field 'pinfengTv'", ImageView.class);
    // The view is kept separately so unbind can still detach its listener after the target field
    // is nulled.
    pinfengTvView = view;
    // The debouncing listener drops a tap that arrives immediately after a handled one, so one
    // double tap does not open the feedback screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call to unbind fails the null check above.
    this.target = null;

    target.pinfengTv = null;

    pinfengTvView.setOnClickListener(null);
    pinfengTvView = null;
  }
}
