/*
 * Binds MustAskCardActivity's text views, list, refresh layout and buy button to its fields, and
 * routes the button's clicks to onViewClicked. The constructor fills every field from the source
 * view; unbind nulls them all and removes the listener. A view that is missing or of the wrong
 * type makes construction fail, before the activity uses any field.
 */
package com.dramevo.papabear.module.bll.ui.mustaskcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MustAskCardActivity_ViewBinding implements Unbinder {
  private MustAskCardActivity target;

  private View butMustCardBtnView;

  @UiThread
  public MustAskCardActivity_ViewBinding(MustAskCardActivity target) {
    // The decor view is the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MustAskCardActivity_ViewBinding(final MustAskCardActivity target, View source) {
    this.target = target;

    View view;
    target.mybeans = Utils.findRequiredViewAsType(source, R.id.mybeans, "field 'mybeans'", TextView.class);
    target.myMustCardNumTv = Utils.findRequiredViewAsType(source, R.id.myMustCardNumTv, "field 'myMustCardNumTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, and its error text names both uses.
    view = Utils.findRequiredView(source, R.id.butMustCardBtn, "field 'butMustCardBtn' and method 'onViewClicked'");
    target.butMustCardBtn = Utils.castView(view, R.id.butMustCardBtn, "field 'butMustCardBtn'", Button.class);
    butMustCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MustAskCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of touching a
    // released activity.
    this.target = null;

    target.mybeans = null;
    target.myMustCardNumTv = null;
    target.recycleView = null;
    target.swipeRefresh = null;
    target.butMustCardBtn = null;

    // The listener refers to the activity, so it is removed along with the stored view.
    butMustCardBtnView.setOnClickListener(null);
    butMustCardBtnView = null;
  }
}
