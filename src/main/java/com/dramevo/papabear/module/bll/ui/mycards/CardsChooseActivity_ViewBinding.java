/*
 * Binds CardsChooseActivity's list, refresh layout and "no use" button by id, and routes the
 * button's clicks to the activity's click method. The button view is kept in a field so unbind can
 * remove its listener as well as clear the activity's fields.
 */
package com.dramevo.papabear.module.bll.ui.mycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class CardsChooseActivity_ViewBinding implements Unbinder {
  private CardsChooseActivity target;

  private View noUseBtnView;

  @UiThread
  public CardsChooseActivity_ViewBinding(CardsChooseActivity target) {
    // Without an explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsChooseActivity_ViewBinding(final CardsChooseActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    View view;
    // The message names both the field and the click method, since the one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.noUseBtn, "field 'noUseBtn' and method 'click'");
    target.noUseBtn = Utils.castView(view, R.id.noUseBtn, "field 'noUseBtn'", Button.class);
    // Kept only so unbind can detach the click listener.
    noUseBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsChooseActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
    target.noUseBtn = null;

    // Removing the listener stops a later click from calling into the unbound activity.
    noUseBtnView.setOnClickListener(null);
    noUseBtnView = null;
  }
}
