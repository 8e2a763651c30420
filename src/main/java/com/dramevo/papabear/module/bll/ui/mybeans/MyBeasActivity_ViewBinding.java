/*
 * Connects MyBeasActivity's views to its fields and sends taps on the balance text and the
 * explanation text to onViewClicked. Each clickable view is looked up once, cast into its field
 * and kept privately, so unbind can later remove its listener. unbind clears the target, nulls all
 * five fields and detaches both listeners; calling it twice throws.
 */
package com.dramevo.papabear.module.bll.ui.mybeans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MyBeasActivity_ViewBinding implements Unbinder {
  private MyBeasActivity target;

  private View myBeansNumTvView;

  private View whatBeansTvView;

  @UiThread
  public MyBeasActivity_ViewBinding(MyBeasActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBeasActivity_ViewBinding(final MyBeasActivity target, View source) {
    this.target = target;

    View view;
    target.mybeans = Utils.findRequiredViewAsType(source, R.id.mybeans, "field 'mybeans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myBeansNumTv, "field 'myBeansNumTv' and method 'onViewClicked'");
    // castView only checks the type of the view already found, so the lookup is not repeated.
    target.myBeansNumTv = Utils.castView(view, R.id.myBeansNumTv, "field 'myBeansNumTv'", TextView.class);
    myBeansNumTvView = view;
    // A debounced listener, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatBeansTv, "field 'whatBeansTv' and method 'onViewClicked'");
    target.whatBeansTv = Utils.castView(view, R.id.whatBeansTv, "field 'whatBeansTv'", TextView.class);
    whatBeansTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the tapped view, which switches on its id.
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable need no kept reference, so they go straight into their fields.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBeasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybeans = null;
    target.myBeansNumTv = null;
    target.whatBeansTv = null;
    target.recycleView = null;
    target.swipeRefresh = null;

    myBeansNumTvView.setOnClickListener(null);
    myBeansNumTvView = null;
    whatBeansTvView.setOnClickListener(null);
    whatBeansTvView = null;
  }
}
