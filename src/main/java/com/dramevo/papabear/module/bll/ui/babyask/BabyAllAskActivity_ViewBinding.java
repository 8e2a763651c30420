/*
 * Binds BabyAllAskActivity's list, refresh layout and floating button from a root view, and routes
 * button clicks to the activity's onViewClicked. unbind clears those fields, detaches the click
 * listener and may run only once.
 */
package com.dramevo.papabear.module.bll.ui.babyask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class BabyAllAskActivity_ViewBinding implements Unbinder {
  private BabyAllAskActivity target;

  /**
   * The button is kept here so unbind can remove its click listener.
   */
  private View fabClickView;

  @UiThread
  public BabyAllAskActivity_ViewBinding(BabyAllAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyAllAskActivity_ViewBinding(final BabyAllAskActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    View view;
    // The view is fetched untyped first, then cast. The same View object is both stored in the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabClickView = view;
    // A DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so one tap opens the ask screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyAllAskActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
    target.fab = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
