/*
 * Looks up every view the ask screen needs under one root view and stores each in the activity's
 * fields. It also wires six of them so their clicks go to the activity's single onViewClicked
 * handler. The constructor does all lookups in one pass and fails at once if a required view is
 * missing or has the wrong type, so the layout must already be inflated. unbind reverses this by
 * nulling the activity's view fields and detaching the six listeners, and it may run only once per
 * instance.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.view.EveryDayAskRippleButton;

public class EveryDayAskActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private EveryDayAskActivity target;

  /**
   * These views are kept only so unbind can remove the click listener from each clickable view
   * after the activity's own fields are nulled.
   */
  private View askHistoryImgView;
  private View askNextOneImgView;
  private View clickLlView;
  private View clickLlTopView;
  private View shareImgView;
  private View finishTvView;

  @UiThread
  public EveryDayAskActivity_ViewBinding(EveryDayAskActivity target) {
    // The window's decor view is the search root, so views anywhere in the window are found. This
    // works only after the activity's content view is set; before that, the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayAskActivity_ViewBinding(final EveryDayAskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view can't be cast. A layout change that drops or retypes one of these ids
    // therefore breaks construction rather than leaving a null field.
    target.topbgImg = Utils.findRequiredViewAsType(source, R.id.topbgImg, "field 'topbgImg'", RoundedImageView.class);
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionTwoUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionTwoUnCheckTv, "field 'postionTwoUnCheckTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionThreeUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionThreeUnCheckTv, "field 'postionThreeUnCheckTv'", TextView.class);
    // The field name and the layout id differ here (recordButton against rippleSpreadView), so
    // renaming the id in the layout means changing this lookup too.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'recordButton'", RippleSpreadView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", EveryDayAskRippleButton.class);
    // A clickable view is fetched first as a plain View so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.askHistoryImg, "field 'askHistoryImg' and method 'onViewClicked'");
    target.askHistoryImg = Utils.castView(view, R.id.askHistoryImg, "field 'askHistoryImg'", ImageView.class);
    askHistoryImgView = view;
    // The debouncing listener drops a click that arrives before an earlier one has finished being
    // handled, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view comes here with itself as the argument, so onViewClicked can tell
        // the six sources apart only through the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.askNextOneImg, "field 'askNextOneImg' and method 'onViewClicked'");
    target.askNextOneImg = Utils.castView(view, R.id.askNextOneImg, "field 'askNextOneImg'", ImageView.class);
    askNextOneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listenTv = Utils.findRequiredViewAsType(source, R.id.listenTv, "field 'listenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickLl, "field 'clickLl' and method 'onViewClicked'");
    target.clickLl = Utils.castView(view, R.id.clickLl, "field 'clickLl'", LinearLayout.class);
    clickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includLl = Utils.findRequiredViewAsType(source, R.id.includLl, "field 'includLl'", RelativeLayout.class);
    target.showLl = Utils.findRequiredViewAsType(source, R.id.showLl, "field 'showLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clickLlTop, "field 'clickLlTop' and method 'onViewClicked'");
    target.clickLlTop = Utils.castView(view, R.id.clickLlTop, "field 'clickLlTop'", LinearLayout.class);
    clickLlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    target.dialogCl = Utils.findRequiredViewAsType(source, R.id.dialogCl, "field 'dialogCl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.complateTv = Utils.findRequiredViewAsType(source, R.id.complateTv, "field 'complateTv'", TextView.class);
    target.line1Tv = Utils.findRequiredViewAsType(source, R.id.line1Tv, "field 'line1Tv'", TextView.class);
    target.line2Tv = Utils.findRequiredViewAsType(source, R.id.line2Tv, "field 'line2Tv'", TextView.class);
    target.postionOneUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionOneUnCheckTv, "field 'postionOneUnCheckTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the method go on nulling the
    // activity's fields after the instance is marked unbound.
    EveryDayAskActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be freed even if the activity object outlives it. Any
    // activity code that reads these fields after unbind sees null.
    target.topbgImg = null;
    target.postionOneTv = null;
    target.postionTwoTv = null;
    target.postionTwoUnCheckTv = null;
    target.postionThreeTv = null;
    target.postionThreeUnCheckTv = null;
    target.recordButton = null;
    target.btn = null;
    target.askHistoryImg = null;
    target.askNextOneImg = null;
    target.listenTv = null;
    target.clickLl = null;
    target.includLl = null;
    target.showLl = null;
    target.clickLlTop = null;
    target.shareImg = null;
    target.recycleView = null;
    target.swipeRefresh = null;
    target.dialogCl = null;
    target.finishTv = null;
    target.cancleTv = null;
    target.complateTv = null;
    target.line1Tv = null;
    target.line2Tv = null;
    target.postionOneUnCheckTv = null;

    // Clearing each listener drops the anonymous listener that holds the activity, so the view no
    // longer keeps the activity reachable.
    askHistoryImgView.setOnClickListener(null);
    askHistoryImgView = null;
    askNextOneImgView.setOnClickListener(null);
    askNextOneImgView = null;
    clickLlView.setOnClickListener(null);
    clickLlView = null;
    clickLlTopView.setOnClickListener(null);
    clickLlTopView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
  }
}
