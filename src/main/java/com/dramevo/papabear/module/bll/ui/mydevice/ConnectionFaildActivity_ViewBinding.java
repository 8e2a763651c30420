/*
 * Connects ConnectionFaildActivity to its layout. configBtn is found, cast to Button and stored in
 * the activity, and both configBtn and startBtn get debounced click listeners that call the
 * activity's onViewClicked. unbind reverses this once, clearing the field and both listeners.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ConnectionFaildActivity_ViewBinding implements Unbinder {
  private ConnectionFaildActivity target;

  private View view2131296591;

  private View view2131297334;

  @UiThread
  public ConnectionFaildActivity_ViewBinding(ConnectionFaildActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionFaildActivity_ViewBinding(final ConnectionFaildActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the field and method if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.configBtn, "field 'configBtn' and method 'onViewClicked'");
    target.configBtn = Utils.castView(view, R.id.configBtn, "field 'configBtn'", Button.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no startBtn field, so this view is only looked up and given a listener.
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
    ConnectionFaildActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.configBtn = null;

    // Detaching the listeners drops their hold on the activity.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
