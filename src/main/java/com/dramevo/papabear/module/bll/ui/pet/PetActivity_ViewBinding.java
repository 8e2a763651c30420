/*
 * Binds views in a PetActivity layout to the activity's fields and routes taps on the clickable
 * ones to the activity's click(View) method. The constructor looks up each view by id from a root
 * view, casts it to the field's declared type and stores it on the activity. For each clickable
 * view it also keeps its own reference and attaches a debounced listener. unbind() must be called
 * at most once after construction: it clears the activity's fields, detaches every listener and
 * drops the saved views.
 */
package com.dramevo.papabear.module.bll.ui.pet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.view.VDHLinearLayout;

/**
 * Holds the activity only between construction and unbind; the null state of target marks the
 * bindings as already cleared.
 */
public class PetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a second unbind call finds null
   * and throws.
   */
  private PetActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after it has nulled the activity's fields.
   */
  private View petWeishiImgClickView;
  private View backImgClickView;
  private View svgClickView;
  private View myBeansLlClickView;
  private View colseImgClickView;
  private View threeAskTvClickView;
  private View threeAnswerTvClickView;
  private View shareTvClickView;
  private View levelUpColseImgClickView;
  private View askQuestionTvClickView;
  private View petShareImgClickView;

  @UiThread
  public PetActivity_ViewBinding(PetActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window, and the content view must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetActivity_ViewBinding(final PetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both for the cast field and for attaching
    // the listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view is not an ImageView, so a layout edit that removes or retypes a view breaks here rather
    // than later.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.levelPb = Utils.findRequiredViewAsType(source, R.id.levelPb, "field 'levelPb'", ProgressBar.class);
    // Clickable views are found first as plain Views, then cast, because the uncast view is what
    // gets saved and given the listener; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.petWeishiImg, "field 'petWeishiImg' and method 'click'");
    target.petWeishiImg = Utils.castView(view, R.id.petWeishiImg, "field 'petWeishiImg'", ImageView.class);
    petWeishiImgClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved on, which
    // keeps a fast double tap from running click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound listener calls the same click method, so click must tell the views apart,
        // for example by v.getId().
        target.click(v);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'click'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.myBeansTv = Utils.findRequiredViewAsType(source, R.id.myBeansTv, "field 'myBeansTv'", TextView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifView.class);
    view = Utils.findRequiredView(source, R.id.svg, "field 'svg' and method 'click'");
    // svg is both shown as an SVGA animation and clickable, so its listener is attached through
    // the same path as the plain image buttons.
    target.svg = Utils.castView(view, R.id.svg, "field 'svg'", SVGAImageView.class);
    svgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myBeansLl, "field 'myBeansLl' and method 'click'");
    target.myBeansLl = Utils.castView(view, R.id.myBeansLl, "field 'myBeansLl'", LinearLayout.class);
    myBeansLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.addBeansCl = Utils.findRequiredViewAsType(source, R.id.addBeansCl, "field 'addBeansCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.colseImg, "field 'colseImg' and method 'click'");
    target.colseImg = Utils.castView(view, R.id.colseImg, "field 'colseImg'", ImageView.class);
    colseImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeAskTv, "field 'threeAskTv' and method 'click'");
    target.threeAskTv = Utils.castView(view, R.id.threeAskTv, "field 'threeAskTv'", TextView.class);
    threeAskTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeAnswerTv, "field 'threeAnswerTv' and method 'click'");
    target.threeAnswerTv = Utils.castView(view, R.id.threeAnswerTv, "field 'threeAnswerTv'", TextView.class);
    threeAnswerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTv, "field 'shareTv' and method 'click'");
    target.shareTv = Utils.castView(view, R.id.shareTv, "field 'shareTv'", TextView.class);
    shareTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.levelNumTv = Utils.findRequiredViewAsType(source, R.id.levelNumTv, "field 'levelNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.levelUpColseImg, "field 'levelUpColseImg' and method 'click'");
    target.levelUpColseImg = Utils.castView(view, R.id.levelUpColseImg, "field 'levelUpColseImg'", ImageView.class);
    levelUpColseImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.levelUpLl = Utils.findRequiredViewAsType(source, R.id.levelUpLl, "field 'levelUpLl'", LinearLayout.class);
    // The cast requires the layout to hold a VDHLinearLayout at this id; a plain LinearLayout
    // there would make binding fail.
    target.vdLayout = Utils.findRequiredViewAsType(source, R.id.vdLayout, "field 'vdLayout'", VDHLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.askQuestionTv, "field 'askQuestionTv' and method 'click'");
    target.askQuestionTv = Utils.castView(view, R.id.askQuestionTv, "field 'askQuestionTv'", TextView.class);
    askQuestionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // loadingGif and gif are separate GifView instances; the loading one sits inside the loadingFl
    // frame bound just after.
    target.loadingGif = Utils.findRequiredViewAsType(source, R.id.loadingGif, "field 'loadingGif'", GifView.class);
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loadingFl, "field 'loadingFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.petShareImg, "field 'petShareImg' and method 'click'");
    target.petShareImg = Utils.castView(view, R.id.petShareImg, "field 'petShareImg'", ImageView.class);
    petShareImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, or the listeners
   * and saved views stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared before the activity's fields are nulled, so a repeat
    // call is rejected even if one of the steps below throws.
    PetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; code in the activity
    // that touches them after unbind gets null.
    target.bgImg = null;
    target.levelTv = null;
    target.levelPb = null;
    target.petWeishiImg = null;
    target.timeTv = null;
    target.backImg = null;
    target.myBeansTv = null;
    target.gif = null;
    target.svg = null;
    target.myBeansLl = null;
    target.addBeansCl = null;
    target.colseImg = null;
    target.threeAskTv = null;
    target.threeAnswerTv = null;
    target.shareTv = null;
    target.levelNumTv = null;
    target.levelUpColseImg = null;
    target.levelUpLl = null;
    target.vdLayout = null;
    target.askQuestionTv = null;
    target.loadingGif = null;
    target.loadingFl = null;
    target.petShareImg = null;

    // Each anonymous listener captures the final target, so a view that outlives the activity
    // would keep it reachable until its listener is set to null here.
    petWeishiImgClickView.setOnClickListener(null);
    petWeishiImgClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    svgClickView.setOnClickListener(null);
    svgClickView = null;
    myBeansLlClickView.setOnClickListener(null);
    myBeansLlClickView = null;
    colseImgClickView.setOnClickListener(null);
    colseImgClickView = null;
    threeAskTvClickView.setOnClickListener(null);
    threeAskTvClickView = null;
    threeAnswerTvClickView.setOnClickListener(null);
    threeAnswerTvClickView = null;
    shareTvClickView.setOnClickListener(null);
    shareTvClickView = null;
    levelUpColseImgClickView.setOnClickListener(null);
    levelUpColseImgClickView = null;
    askQuestionTvClickView.setOnClickListener(null);
    askQuestionTvClickView = null;
    petShareImgClickView.setOnClickListener(null);
    petShareImgClickView = null;
  }
}
