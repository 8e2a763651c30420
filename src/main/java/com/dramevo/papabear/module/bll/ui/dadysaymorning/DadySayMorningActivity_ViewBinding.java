/*
 * Binds recycleView, swipeRefresh and setmorning in DadySayMorningActivity to views in its layout
 * and sends setmorning clicks to click(). Required lookups fail immediately on a missing or
 * mistyped view. unbind clears the fields and detaches the single listener.
 */
package com.dramevo.papabear.module.bll.ui.dadysaymorning;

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

public class DadySayMorningActivity_ViewBinding implements Unbinder {
  private DadySayMorningActivity target;

  private View setmorningView;

  @UiThread
  public DadySayMorningActivity_ViewBinding(DadySayMorningActivity target) {
    // Resolves views from the window's decor view, which requires the content view to be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DadySayMorningActivity_ViewBinding(final DadySayMorningActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.setmorning, "field 'setmorning' and method 'click'");
    target.setmorning = Utils.castView(view, R.id.setmorning, "field 'setmorning'", TextView.class);
    setmorningView = view;
    // click() takes no argument, so the clicked View passed to doClick is discarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DadySayMorningActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
    target.setmorning = null;

    // The listener is detached so the view no longer holds the activity.
    setmorningView.setOnClickListener(null);
    setmorningView = null;
  }
}
