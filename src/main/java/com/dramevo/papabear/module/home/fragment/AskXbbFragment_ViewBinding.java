/*
 * Binds the views of the ask fragment's layout to the fragment's fields with Butter Knife, and
 * routes taps on three of them to the fragment's click method. The constructor looks each view up
 * by id in the given root, casts it to the field's type and stores it on the target. It also keeps
 * its own reference to each clickable view. unbind reverses this once: it clears the target's
 * fields and detaches those listeners, and must not be called a second time.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.module.bll.view.RippleButton;

/**
 * Holds the fragment and the clickable views between binding and unbind, so the listeners can be
 * removed later.
 */
public class AskXbbFragment_ViewBinding implements Unbinder {
  private AskXbbFragment target;

  /**
   * The list image view, kept only so unbind can detach its listener.
   */
  private View listImgClickView;

  private View shareClickView;

  private View speakStopImgBtnClickView;

  @UiThread
  public AskXbbFragment_ViewBinding(final AskXbbFragment target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.askXBBImg = Utils.findRequiredViewAsType(source, R.id.askXBBImg, "field 'askXBBImg'", ImageView.class);
    // The field name does not follow its view id here, so renaming either side must keep this id
    // paired with this field.
    target.askXBBSpeaksvgImg = Utils.findRequiredViewAsType(source, R.id.speaksvgImg, "field 'askXBBSpeaksvgImg'", SVGAImageView.class);
    target.askXBBListenImg = Utils.findRequiredViewAsType(source, R.id.askXBBListenImg, "field 'askXBBListenImg'", ImageView.class);
    // This lookup and cast are split so the same view can be both stored in the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.askXBBListImg, "field 'askXBBListImg' and method 'click'");
    target.askXBBListImg = Utils.castView(view, R.id.askXBBListImg, "field 'askXBBListImg'", ImageView.class);
    listImgClickView = view;
    // The debouncing listener drops a tap that arrives while another debounced click is still
    // being handled, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", RippleSpreadView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.speakImgBtn = Utils.findRequiredViewAsType(source, R.id.speakImgBtn, "field 'speakImgBtn'", RippleButton.class);
    // Share, the list image and this stop button all forward to the same click method, which has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.speakStopImgBtn, "field 'speakStopImgBtn' and method 'click'");
    target.speakStopImgBtn = Utils.castView(view, R.id.speakStopImgBtn, "field 'speakStopImgBtn'", Button.class);
    speakStopImgBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.loadingSVG = Utils.findRequiredViewAsType(source, R.id.loadingSVG, "field 'loadingSVG'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskXbbFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.askXBBImg = null;
    target.askXBBSpeaksvgImg = null;
    target.askXBBListenImg = null;
    target.askXBBListImg = null;
    target.recordButton = null;
    target.back = null;
    target.share = null;
    target.speakImgBtn = null;
    target.speakStopImgBtn = null;
    target.cancleTv = null;
    target.loadingSVG = null;

    // Listeners are cleared after the fields, using the views kept here, because the target's
    // fields are already null by this point.
    listImgClickView.setOnClickListener(null);
    listImgClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    speakStopImgBtnClickView.setOnClickListener(null);
    speakStopImgBtnClickView = null;
  }
}
