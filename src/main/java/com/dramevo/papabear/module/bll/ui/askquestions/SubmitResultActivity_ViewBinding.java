/*
 * Binds five fields of SubmitResultActivity to layout views and sends clicks on mustAskTv and
 * selMyAskTv to onViewClicked. The constructor resolves each id under the given root, throwing if
 * a view is missing or of the wrong type. It keeps both clickable views so unbind can later clear
 * their listeners. unbind nulls the target, every bound field and both listeners, and throws if
 * called a second time.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class SubmitResultActivity_ViewBinding implements Unbinder {
  private SubmitResultActivity target;

  /**
   * This field and the next are kept only so unbind can detach their click listeners.
   */
  private View view2131296991;

  private View view2131297258;

  @UiThread
  public SubmitResultActivity_ViewBinding(SubmitResultActivity target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitResultActivity_ViewBinding(final SubmitResultActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound by type without a listener.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.currentTopTv = Utils.findRequiredViewAsType(source, R.id.currentTopTv, "field 'currentTopTv'", TextView.class);
    target.mustTopTv = Utils.findRequiredViewAsType(source, R.id.mustTopTv, "field 'mustTopTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mustAskTv, "field 'mustAskTv' and method 'onViewClicked'");
    target.mustAskTv = Utils.castView(view, R.id.mustAskTv, "field 'mustAskTv'", TextView.class);
    view2131296991 = view;
    // Debouncing drops rapid repeat clicks, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selMyAskTv, "field 'selMyAskTv' and method 'onViewClicked'");
    target.selMyAskTv = Utils.castView(view, R.id.selMyAskTv, "field 'selMyAskTv'", TextView.class);
    view2131297258 = view;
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
    SubmitResultActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.currentTopTv = null;
    target.mustTopTv = null;
    target.mustAskTv = null;
    target.selMyAskTv = null;

    // Removing the listeners ends their hold on the target activity.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
  }
}
