/*
 * Binds the background image, frame, ripple view, sun image and close button of
 * MorningCallActivity to their views, and makes the close button call click() with the tapped
 * view. Every lookup requires the view to be present with the expected type, otherwise
 * construction fails. Only the close button's view is kept separately, because it is the only one
 * with a listener for unbind to remove.
 */
package com.dramevo.papabear.module.bll.ui.dadysaymorning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.view.RippleSpreadView;

public class MorningCallActivity_ViewBinding implements Unbinder {
  private MorningCallActivity target;

  private View closeIvView;

  @UiThread
  public MorningCallActivity_ViewBinding(MorningCallActivity target) {
    // The decor view serves as the root for finding every id, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningCallActivity_ViewBinding(final MorningCallActivity target, View source) {
    this.target = target;

    View view;
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.playBgImg, "field 'playBgImg'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rippleSpreadView = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'rippleSpreadView'", RippleSpreadView.class);
    target.sunImg = Utils.findRequiredViewAsType(source, R.id.sunImg, "field 'sunImg'", ImageView.class);
    // The description mentions both the field and the click method, so an error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'click'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so rapid taps cannot call finish repeatedly.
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
    MorningCallActivity target = this.target;
    // Repeated unbinding is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBgImg = null;
    target.fl = null;
    target.rippleSpreadView = null;
    target.sunImg = null;
    target.closeIv = null;

    // Removing the listener releases the view's hold on the activity.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
