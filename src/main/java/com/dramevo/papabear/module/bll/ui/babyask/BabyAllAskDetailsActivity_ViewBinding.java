/*
 * Binds sixteen views from a root view onto BabyAllAskDetailsActivity's fields. The speak icon,
 * message icon and send label also get click listeners that all call the activity's single
 * onViewClicked. Lookups follow the order of the fields below, and each one fails at once if the
 * id is missing or the view has the wrong class. unbind nulls every field, detaches all three
 * listeners and may be called only once.
 */
package com.dramevo.papabear.module.bll.ui.babyask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class BabyAllAskDetailsActivity_ViewBinding implements Unbinder {
  private BabyAllAskDetailsActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View speakImgClickView;
  private View messageImgClickView;
  private View snedTvClickView;

  @UiThread
  public BabyAllAskDetailsActivity_ViewBinding(BabyAllAskDetailsActivity target) {
    // Searches the activity's whole window, so every id below must exist in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyAllAskDetailsActivity_ViewBinding(final BabyAllAskDetailsActivity target,
      View source) {
    this.target = target;

    // Plain fields are looked up and typed in one step, and the quoted field name labels the error
    // if a lookup fails.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.backTv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.questionNumTv = Utils.findRequiredViewAsType(source, R.id.questionNumTv, "field 'questionNumTv'", TextView.class);
    target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.messageNumTv, "field 'messageNumTv'", TextView.class);
    target.lookAllRl = Utils.findRequiredViewAsType(source, R.id.lookAllRl, "field 'lookAllRl'", RelativeLayout.class);
    target.headLl = Utils.findRequiredViewAsType(source, R.id.headLl, "field 'headLl'", LinearLayout.class);
    target.showTipTv = Utils.findRequiredViewAsType(source, R.id.showTipTv, "field 'showTipTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    target.recycleViewLl = Utils.findRequiredViewAsType(source, R.id.recycleViewLl, "field 'recycleViewLl'", LinearLayout.class);
    View view;
    // Clickable views are fetched untyped first, then cast. The same View is both stored in the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.speakImg, "field 'speakImg' and method 'onViewClicked'");
    target.speakImg = Utils.castView(view, R.id.speakImg, "field 'speakImg'", ImageView.class);
    speakImgClickView = view;
    // A DebouncingOnClickListener drops extra clicks that arrive before the first is handled. The
    // clicked view is passed on so the activity's switch can tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message icon is wired the same way and reaches the same handler.
    view = Utils.findRequiredView(source, R.id.messageImg, "field 'messageImg' and method 'onViewClicked'");
    target.messageImg = Utils.castView(view, R.id.messageImg, "field 'messageImg'", ImageView.class);
    messageImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    // The send label is the third view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.snedTv, "field 'snedTv' and method 'onViewClicked'");
    target.snedTv = Utils.castView(view, R.id.snedTv, "field 'snedTv'", TextView.class);
    snedTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyAllAskDetailsActivity target = this.target;
    // Once target has been cleared, a second unbind throws instead of touching nulled fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer holds views after unbind.
    target.backTv = null;
    target.titleTv = null;
    target.questionNumTv = null;
    target.messageNumTv = null;
    target.lookAllRl = null;
    target.headLl = null;
    target.showTipTv = null;
    target.recycleView = null;
    target.swipeRefresh = null;
    target.recycleViewLl = null;
    target.speakImg = null;
    target.messageImg = null;
    target.bottomRl = null;
    target.bottomLl = null;
    target.snedTv = null;
    target.contentEdit = null;

    // Each listener is removed before its holder is cleared, so none of the views keeps a
    // reference to the activity.
    speakImgClickView.setOnClickListener(null);
    speakImgClickView = null;
    messageImgClickView.setOnClickListener(null);
    messageImgClickView = null;
    snedTvClickView.setOnClickListener(null);
    snedTvClickView = null;
  }
}
