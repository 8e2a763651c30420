/*
 * Binds the activity's single button and routes its taps to the activity's click method. Binding
 * can use the activity's window or a given root view. unbind clears the field and the listener,
 * and it may be called only once.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class BindScuessActivity_ViewBinding implements Unbinder {
  private BindScuessActivity target;

  /**
   * Kept so unbind can remove the listener even after the activity's field is cleared.
   */
  private View startConnecNetBtnClickView;

  @UiThread
  public BindScuessActivity_ViewBinding(BindScuessActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindScuessActivity_ViewBinding(final BindScuessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required: if the id is missing, this throws with the quoted field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.startConnecNetBtn, "field 'startConnecNetBtn' and method 'click'");
    target.startConnecNetBtn = Utils.castView(view, R.id.startConnecNetBtn, "field 'startConnecNetBtn'", Button.class);
    startConnecNetBtnClickView = view;
    // Debounced, so rapid repeated taps start the network screen only once.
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
    BindScuessActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startConnecNetBtn = null;

    startConnecNetBtnClickView.setOnClickListener(null);
    startConnecNetBtnClickView = null;
  }
}
