/*
 * Fills EveryDayThreeAnswerActivity's 37 widget fields with views found under one root view. Eight
 * of those views also get a click listener that calls target.click(v), so that single method
 * handles every routed tap and must branch on the view passed in. unbind reverses this: it nulls
 * all 37 fields, then detaches the eight listeners and forgets those views. The layout must
 * contain every id with a matching class, or the constructor throws. Each instance can be unbound
 * only once.
 */
package com.dramevo.papabear.module.bll.ui.thinking.answer;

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
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.view.EveryDayAskRippleButton;

public class EveryDayThreeAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Once unbind sets this to null, any further unbind call throws
   * IllegalStateException.
   */
  private EveryDayThreeAnswerActivity target;

  /**
   * Untyped references to the eight clickable views. They are held here so unbind can remove each
   * listener after the activity's typed fields have been nulled.
   */
  private View headPicImgView;
  private View topTvView;
  private View nextOneTvView;
  private View babyAnswerLlView;
  private View finishTvView;
  private View playStatusImgView;
  private View babyAnswerTvView;
  private View askNumTvView;

  @UiThread
  public EveryDayThreeAnswerActivity_ViewBinding(EveryDayThreeAnswerActivity target) {
    // Uses the window's decor view as the root, so every id set through the activity's content
    // view can be found. It must run after that content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayThreeAnswerActivity_ViewBinding(final EveryDayThreeAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException with the quoted field name if the id is missing or
    // the view is not of the stated class.
    target.topbgImg = Utils.findRequiredViewAsType(source, R.id.topbgImg, "field 'topbgImg'", RoundedImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // Clickable views are fetched untyped first, then cast for the typed field. The untyped
    // reference goes to headPicImgView and the others like it, so unbind can reach the view later.
    view = Utils.findRequiredView(source, R.id.headPicImg, "field 'headPicImg' and method 'click'");
    target.headPicImg = Utils.castView(view, R.id.headPicImg, "field 'headPicImg'", RoundedImageView.class);
    headPicImgView = view;
    // The anonymous listener captures the final target. Once a tap is handled,
    // DebouncingOnClickListener ignores later taps until the main thread runs its next queued
    // task, and this applies to all views using it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTv, "field 'topTv' and method 'click'");
    target.topTv = Utils.castView(view, R.id.topTv, "field 'topTv'", TextView.class);
    topTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextOneTv, "field 'nextOneTv' and method 'click'");
    target.nextOneTv = Utils.castView(view, R.id.nextOneTv, "field 'nextOneTv'", TextView.class);
    nextOneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.babyAnswerLl, "field 'babyAnswerLl' and method 'click'");
    target.babyAnswerLl = Utils.castView(view, R.id.babyAnswerLl, "field 'babyAnswerLl'", LinearLayout.class);
    babyAnswerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'click'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // dialogCl and complateTv get no listener, so taps on them are not routed to click by this
    // class.
    target.dialogCl = Utils.findRequiredViewAsType(source, R.id.dialogCl, "field 'dialogCl'", RelativeLayout.class);
    target.complateTv = Utils.findRequiredViewAsType(source, R.id.complateTv, "field 'complateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playStatusImg, "field 'playStatusImg' and method 'click'");
    target.playStatusImg = Utils.castView(view, R.id.playStatusImg, "field 'playStatusImg'", RoundedImageView.class);
    playStatusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From postionOneTv through tryLl, nineteen views are bound as fields only. That includes btn,
    // reRecordImg, tryListenImg and submitImg, so any tap handling for them must be set up by the
    // activity itself.
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionOneUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionOneUnCheckTv, "field 'postionOneUnCheckTv'", TextView.class);
    target.oneTvZWTv = Utils.findRequiredViewAsType(source, R.id.oneTvZWTv, "field 'oneTvZWTv'", TextView.class);
    target.line1Tv = Utils.findRequiredViewAsType(source, R.id.line1Tv, "field 'line1Tv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionTwoUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionTwoUnCheckTv, "field 'postionTwoUnCheckTv'", TextView.class);
    target.line2Tv = Utils.findRequiredViewAsType(source, R.id.line2Tv, "field 'line2Tv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionThreeUnCheckTv = Utils.findRequiredViewAsType(source, R.id.postionThreeUnCheckTv, "field 'postionThreeUnCheckTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.rippleSpreadView = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'rippleSpreadView'", RippleSpreadView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", EveryDayAskRippleButton.class);
    target.showRecoderFl = Utils.findRequiredViewAsType(source, R.id.showRecoderFl, "field 'showRecoderFl'", FrameLayout.class);
    target.reRecordImg = Utils.findRequiredViewAsType(source, R.id.reRecordImg, "field 'reRecordImg'", ImageView.class);
    target.tryListenImg = Utils.findRequiredViewAsType(source, R.id.tryListenImg, "field 'tryListenImg'", ImageView.class);
    target.submitImg = Utils.findRequiredViewAsType(source, R.id.submitImg, "field 'submitImg'", ImageView.class);
    target.tryListenTv = Utils.findRequiredViewAsType(source, R.id.tryListenTv, "field 'tryListenTv'", TextView.class);
    target.tryListenLl = Utils.findRequiredViewAsType(source, R.id.tryListenLl, "field 'tryListenLl'", LinearLayout.class);
    target.tryLl = Utils.findRequiredViewAsType(source, R.id.tryLl, "field 'tryLl'", LinearLayout.class);
    // babyAnswerTv joins the click set, and askNumTv is added further down. Both feed the same
    // click(v) as the earlier six.
    view = Utils.findRequiredView(source, R.id.babyAnswerTv, "field 'babyAnswerTv' and method 'click'");
    target.babyAnswerTv = Utils.castView(view, R.id.babyAnswerTv, "field 'babyAnswerTv'", TextView.class);
    babyAnswerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // imageView, textView3 to textView5 and recycleView are looked up only to fill their fields,
    // with no listener.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.askNumTv, "field 'askNumTv' and method 'click'");
    target.askNumTv = Utils.castView(view, R.id.askNumTv, "field 'askNumTv'", TextView.class);
    askNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep clearing fields while this.target is already null. A
    // repeated call therefore stops at the check instead of running again.
    EveryDayThreeAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields does not affect the listeners, because the private view
    // references still point at the clickable views.
    target.topbgImg = null;
    target.contentTv = null;
    target.numTv = null;
    target.headPicImg = null;
    target.topTv = null;
    target.nextOneTv = null;
    target.babyAnswerLl = null;
    target.finishTv = null;
    target.dialogCl = null;
    target.complateTv = null;
    target.playStatusImg = null;
    target.postionOneTv = null;
    target.postionOneUnCheckTv = null;
    target.oneTvZWTv = null;
    target.line1Tv = null;
    target.postionTwoTv = null;
    target.postionTwoUnCheckTv = null;
    target.line2Tv = null;
    target.postionThreeTv = null;
    target.postionThreeUnCheckTv = null;
    target.cancleTv = null;
    target.rippleSpreadView = null;
    target.btn = null;
    target.showRecoderFl = null;
    target.reRecordImg = null;
    target.tryListenImg = null;
    target.submitImg = null;
    target.tryListenTv = null;
    target.tryListenLl = null;
    target.tryLl = null;
    target.babyAnswerTv = null;
    target.imageView = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.recycleView = null;
    target.askNumTv = null;

    // Removing the listener breaks the chain from each view back to the captured activity. Nulling
    // the reference then releases the view from this binding.
    headPicImgView.setOnClickListener(null);
    headPicImgView = null;
    topTvView.setOnClickListener(null);
    topTvView = null;
    nextOneTvView.setOnClickListener(null);
    nextOneTvView = null;
    babyAnswerLlView.setOnClickListener(null);
    babyAnswerLlView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    playStatusImgView.setOnClickListener(null);
    playStatusImgView = null;
    babyAnswerTvView.setOnClickListener(null);
    babyAnswerTvView = null;
    askNumTvView.setOnClickListener(null);
    askNumTvView = null;
  }
}
