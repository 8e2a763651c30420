/*
 * Connects ConnectionSuccessActivity to its layout. returnHomeBtn and connectionTv are found and
 * stored in the activity's fields, and returnHomeBtn and startBtn get debounced click listeners
 * that call onViewClicked. unbind clears the two fields and both listeners exactly once.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ConnectionSuccessActivity_ViewBinding implements Unbinder {
  private ConnectionSuccessActivity target;

  private View view2131297179;

  private View view2131297334;

  @UiThread
  public ConnectionSuccessActivity_ViewBinding(ConnectionSuccessActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionSuccessActivity_ViewBinding(final ConnectionSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the field and method if the id is missing, and castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.returnHomeBtn, "field 'returnHomeBtn' and method 'onViewClicked'");
    target.returnHomeBtn = Utils.castView(view, R.id.returnHomeBtn, "field 'returnHomeBtn'", Button.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // connectionTv is only read by the activity's init, so it gets no listener.
    target.connectionTv = Utils.findRequiredViewAsType(source, R.id.connectionTv, "field 'connectionTv'", TextView.class);
    // startBtn is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.startBtn, "method 'onViewClicked'");
    view2131297334 = view;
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
    ConnectionSuccessActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnHomeBtn = null;
    target.connectionTv = null;

    // Removing the listeners keeps the views from holding the activity through the anonymous
    // classes.
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
