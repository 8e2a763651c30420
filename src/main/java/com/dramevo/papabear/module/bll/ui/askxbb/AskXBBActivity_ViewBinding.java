/*
 * The constructor finds each required view by id in the source view and casts it into the
 * activity's field. Five views, back, askXBBCardImg, share, speakStopImgBtn and askXBBListImg,
 * also get a debouncing listener that calls target.click. Those five are kept in view_ fields so
 * that unbind can detach their listeners after the activity's fields are nulled. unbind may run
 * only once.
 */
package com.dramevo.papabear.module.bll.ui.askxbb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.module.bll.view.RippleButton;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Connects the views of AskXBBActivity and sends the listed clicks to it. unbind() reverses this.
 */
public class AskXBBActivity_ViewBinding implements Unbinder {
  private AskXBBActivity target;

  private View view_back;
  private View view_askXBBCardImg;
  private View view_share;
  private View view_speakStopImgBtn;
  private View view_askXBBListImg;

  @UiThread
  public AskXBBActivity_ViewBinding(AskXBBActivity target) {
    // The single-argument form binds against the activity's decor view, so ids are searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskXBBActivity_ViewBinding(final AskXBBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and the click method in the
    // message. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The raw view is kept so that unbind can remove this listener even after target.back is set
    // to null.
    view_back = view;
    // A DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // posted, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share the one click method, so the activity has to tell them
        // apart by the id of p0.
        target.click(p0);
      }
    });
    // Views without a click method only get the field assignment; a missing or wrongly typed view
    // throws from this constructor.
    target.askXBBImg = Utils.findRequiredViewAsType(source, R.id.askXBBImg, "field 'askXBBImg'", ImageView.class);
    target.askXBBSpeaksvgImg = Utils.findRequiredViewAsType(source, R.id.askXBBSpeaksvgImg, "field 'askXBBSpeaksvgImg'", ImageView.class);
    target.askXBBListenImg = Utils.findRequiredViewAsType(source, R.id.askXBBListenImg, "field 'askXBBListenImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.askXBBCardImg, "field 'askXBBCardImg' and method 'click'");
    target.askXBBCardImg = Utils.castView(view, R.id.askXBBCardImg, "field 'askXBBCardImg'", ImageView.class);
    view_askXBBCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.speakImgBtn = Utils.findRequiredViewAsType(source, R.id.speakImgBtn, "field 'speakImgBtn'", RippleButton.class);
    view = Utils.findRequiredView(source, R.id.speakStopImgBtn, "field 'speakStopImgBtn' and method 'click'");
    target.speakStopImgBtn = Utils.castView(view, R.id.speakStopImgBtn, "field 'speakStopImgBtn'", Button.class);
    view_speakStopImgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cancleRecoderTv = Utils.findRequiredViewAsType(source, R.id.cancleRecoderTv, "field 'cancleRecoderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.askXBBListImg, "field 'askXBBListImg' and method 'click'");
    target.askXBBListImg = Utils.castView(view, R.id.askXBBListImg, "field 'askXBBListImg'", ImageView.class);
    view_askXBBListImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The recyclerView field is bound to the layout id recycler, not to an id with the field's
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.loadingSVG = Utils.findRequiredViewAsType(source, R.id.loadingSVG, "field 'loadingSVG'", SVGAImageView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", RippleSpreadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskXBBActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.askXBBImg = null;
    target.askXBBSpeaksvgImg = null;
    target.askXBBListenImg = null;
    target.askXBBCardImg = null;
    target.share = null;
    target.speakImgBtn = null;
    target.speakStopImgBtn = null;
    target.cancleRecoderTv = null;
    target.askXBBListImg = null;
    target.fl = null;
    target.rl = null;
    target.recyclerView = null;
    target.loadingSVG = null;
    target.recordButton = null;
    // Listeners are removed through the saved views, because the activity's own fields were
    // already nulled above.
    view_back.setOnClickListener(null);
    view_back = null;
    view_askXBBCardImg.setOnClickListener(null);
    view_askXBBCardImg = null;
    view_share.setOnClickListener(null);
    view_share = null;
    view_speakStopImgBtn.setOnClickListener(null);
    view_speakStopImgBtn = null;
    view_askXBBListImg.setOnClickListener(null);
    view_askXBBListImg = null;
  }
}
