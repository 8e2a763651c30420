/*
 * Wires BuyMustAskCardActivity's grid to its field and the buy button to buyClick, and undoes that
 * wiring in unbind. The constructor looks up both views in the source view; a missing id fails
 * right there. unbind clears the activity reference first, so a second call throws.
 */
package com.dramevo.papabear.module.bll.ui.mustaskcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class BuyMustAskCardActivity_ViewBinding implements Unbinder {
  private BuyMustAskCardActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * button.
   */
  private View buyTvView;

  @UiThread
  public BuyMustAskCardActivity_ViewBinding(BuyMustAskCardActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMustAskCardActivity_ViewBinding(final BuyMustAskCardActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buyTv, "method 'buyClick'");
    buyTvView = view;
    // The debouncing listener drops taps that follow too closely, so one quick double tap opens
    // the order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMustAskCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
