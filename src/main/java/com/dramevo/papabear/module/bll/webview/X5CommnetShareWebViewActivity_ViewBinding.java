/*
 * Binds the activity's widgets to its fields by resource id, hooks three of them to a shared click
 * handler, and releases everything in unbind. Every lookup happens in the constructor, so the
 * activity's content view must already be in place. A missing view or a view of the wrong class
 * ends binding with an exception, so no field is left null. The three private view fields exist
 * only so that unbind can strip the listeners off those views. Calling unbind a second time
 * throws.
 */
package com.dramevo.papabear.module.bll.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;

public class X5CommnetShareWebViewActivity_ViewBinding implements Unbinder {
  private X5CommnetShareWebViewActivity target;

  /**
   * Holds the raw clickable view independently of the activity field, because unbind nulls
   * target.jianpanImg before it detaches this listener.
   */
  private View jianpanImgView;

  private View speakImgView;

  private View snedTvView;

  @UiThread
  public X5CommnetShareWebViewActivity_ViewBinding(X5CommnetShareWebViewActivity target) {
    // Uses the decor view as the search root, so all ids in the window content are reachable; the
    // layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5CommnetShareWebViewActivity_ViewBinding(final X5CommnetShareWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // The text argument only describes the field and method in the error thrown when
    // R.id.jianpanImg is not found.
    view = Utils.findRequiredView(source, R.id.jianpanImg, "field 'jianpanImg' and method 'onViewClicked'");
    target.jianpanImg = Utils.castView(view, R.id.jianpanImg, "field 'jianpanImg'", ImageView.class);
    jianpanImgView = view;
    // Jianpan, speak and send clicks all end in onViewClicked with the clicked view, so that
    // method must branch on the view; closely repeated clicks are filtered by the debouncing base
    // class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No cast here, since lineView only needs to be some View.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.rippleSpreadView = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'rippleSpreadView'", RippleSpreadView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CommnetRippleButton.class);
    target.showRecoderFl = Utils.findRequiredViewAsType(source, R.id.showRecoderFl, "field 'showRecoderFl'", FrameLayout.class);
    target.recordRl = Utils.findRequiredViewAsType(source, R.id.recordRl, "field 'recordRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.speakImg, "field 'speakImg' and method 'onViewClicked'");
    target.speakImg = Utils.castView(view, R.id.speakImg, "field 'speakImg'", ImageView.class);
    speakImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.touchSpcakAb = Utils.findRequiredViewAsType(source, R.id.touchSpcakAb, "field 'touchSpcakAb'", AudioRecordButton.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.messageImg, "field 'messageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.snedTv, "field 'snedTv' and method 'onViewClicked'");
    target.snedTv = Utils.castView(view, R.id.snedTv, "field 'snedTv'", TextView.class);
    snedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.parentRightLl = Utils.findRequiredViewAsType(source, R.id.parentRightLl, "field 'parentRightLl'", LinearLayout.class);
    target.inputRl = Utils.findRequiredViewAsType(source, R.id.inputRl, "field 'inputRl'", RelativeLayout.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
  }

  /**
   * Overrides must call this so the fields and listeners below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    X5CommnetShareWebViewActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jianpanImg = null;
    target.lineView = null;
    target.cancleTv = null;
    target.rippleSpreadView = null;
    target.btn = null;
    target.showRecoderFl = null;
    target.recordRl = null;
    target.speakImg = null;
    target.contentEdit = null;
    target.touchSpcakAb = null;
    target.messageImg = null;
    target.snedTv = null;
    target.parentRightLl = null;
    target.inputRl = null;
    target.bottomRl = null;
    target.sc = null;

    // The listeners capture target, so clearing them stops a view that outlives this binding from
    // keeping the activity alive.
    jianpanImgView.setOnClickListener(null);
    jianpanImgView = null;
    speakImgView.setOnClickListener(null);
    speakImgView = null;
    snedTvView.setOnClickListener(null);
    snedTvView = null;
  }
}
