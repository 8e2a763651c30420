/*
 * Binds the three-ask screen's views under one root into the activity's fields. Ten of them
 * forward clicks to the activity's one onViewClicked handler: the six shared with the simpler ask
 * screen plus re-record, try-listen, submit and the ask-count text. Every lookup is required, so
 * construction throws at the first id that is absent or of the wrong type, which means the content
 * view must be set before binding. unbind may run once: it nulls every bound field and removes all
 * ten listeners so neither the views nor the listeners keep the activity reachable.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

public class EveryDayThreeAskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private EveryDayThreeAskActivity target;

  /**
   * One handle per clickable view, kept only so unbind can detach its listener; there are ten,
   * matching the ten setOnClickListener calls in the constructor.
   */
  private View askHistoryImgView;
  private View askNextOneImgView;
  private View clickLlView;
  private View clickLlTopView;
  private View shareImgView;
  private View finishTvView;
  /**
   * These four are the click sources for the recording controls and the ask count that this screen
   * adds.
   */
  private View reRecordImgView;
  private View tryListenImgView;
  private View submitImgView;
  private View askNumTvView;

  @UiThread
  public EveryDayThreeAskActivity_ViewBinding(EveryDayThreeAskActivity target) {
    // The decor view as root lets lookups reach any view in the window, but only once the
    // activity's layout is in place; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayThreeAskActivity_ViewBinding(final EveryDayThreeAskActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException with the quoted field name if the id is missing or the
    // view is another type, so a layout edit that removes or retypes an id breaks here at once.
    target.topbgImg = Utils.findRequiredViewAsType(source, R.id.topbgImg, "field 'topbgImg'", RoundedImageView.class);
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionTwoUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionTwoUnCheckTv, "field 'postionTwoUnCheckTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionThreeUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionThreeUnCheckTv, "field 'postionThreeUnCheckTv'", TextView.class);
    // The id (rippleSpreadView) does not match the field name (recordButton), so both the layout
    // and this line must change together.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'recordButton'", RippleSpreadView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", EveryDayAskRippleButton.class);
    // A clickable view is looked up as a plain View first so the one reference can be cast into
    // the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.askHistoryImg, "field 'askHistoryImg' and method 'onViewClicked'");
    target.askHistoryImg = Utils.castView(view, R.id.askHistoryImg, "field 'askHistoryImg'", ImageView.class);
    askHistoryImgView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the ten listeners passes the clicked view to the same onViewClicked, which can
        // tell them apart only through that argument.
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
    // Binds a display-only text view; unlike the views after it, it gets no listener.
    target.oneTvZWTv = Utils.findRequiredViewAsType(source, R.id.oneTvZWTv, "field 'oneTvZWTv'", TextView.class);
    // Re-record, try-listen and submit each go through the same shared handler, so any new
    // recording control must also be handled there by its view.
    view = Utils.findRequiredView(source, R.id.reRecordImg, "field 'reRecordImg' and method 'onViewClicked'");
    target.reRecordImg = Utils.castView(view, R.id.reRecordImg, "field 'reRecordImg'", ImageView.class);
    reRecordImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryListenImg, "field 'tryListenImg' and method 'onViewClicked'");
    target.tryListenImg = Utils.castView(view, R.id.tryListenImg, "field 'tryListenImg'", ImageView.class);
    tryListenImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitImg, "field 'submitImg' and method 'onViewClicked'");
    target.submitImg = Utils.castView(view, R.id.submitImg, "field 'submitImg'", ImageView.class);
    submitImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tryLl = Utils.findRequiredViewAsType(source, R.id.tryLl, "field 'tryLl'", LinearLayout.class);
    // These two containers are bound without listeners, so they are reached only through the
    // activity's fields.
    target.showRecoderFl = Utils.findRequiredViewAsType(source, R.id.showRecoderFl, "field 'showRecoderFl'", FrameLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // A text view used as a click source; it is the tenth view whose listener unbind must remove.
    view = Utils.findRequiredView(source, R.id.askNumTv, "field 'askNumTv' and method 'onViewClicked'");
    target.askNumTv = Utils.castView(view, R.id.askNumTv, "field 'askNumTv'", TextView.class);
    askNumTvView = view;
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
    // Keeping a local copy lets the rest of the method null the activity's fields after this
    // instance is marked cleared.
    EveryDayThreeAskActivity target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must be added here
    // too, or the activity keeps holding that view after unbind.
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
    target.clickLl = null;
    target.includLl = null;
    target.showLl = null;
    target.clickLlTop = null;
    target.shareImg = null;
    target.swipeRefresh = null;
    target.dialogCl = null;
    target.finishTv = null;
    target.cancleTv = null;
    target.complateTv = null;
    target.line1Tv = null;
    target.line2Tv = null;
    target.postionOneUnCheckTv = null;
    target.oneTvZWTv = null;
    target.reRecordImg = null;
    target.tryListenImg = null;
    target.submitImg = null;
    target.tryLl = null;
    target.showRecoderFl = null;
    target.recycleView = null;
    target.askNumTv = null;

    // Detaching each listener releases the anonymous listener that holds the activity; nulling the
    // handle then frees the view from this binding.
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
    // These last four mirror the re-record, try-listen, submit and ask-count listeners set near
    // the end of the constructor.
    reRecordImgView.setOnClickListener(null);
    reRecordImgView = null;
    tryListenImgView.setOnClickListener(null);
    tryListenImgView = null;
    submitImgView.setOnClickListener(null);
    submitImgView = null;
    askNumTvView.setOnClickListener(null);
    askNumTvView = null;
  }
}
