/*
 * Binds the widgets of EveryDayAnswerActivity's layout into the activity's fields, sends taps on
 * seven of them to the activity's click(View) method, and undoes both in unbind. The constructor
 * looks up each id under one root view and assigns fifteen activity fields in all. The seven
 * clickable views are also kept in private fields here, so unbind can still reach them after the
 * activity's own fields are nulled. A missing id or a view of the wrong class makes the
 * constructor throw. unbind works once per instance and throws if called again.
 */
package com.dramevo.papabear.module.bll.ui.thinking.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.view.EveryAnswerAudioRecordButton;

public class EveryDayAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled at the start of
   * unbind, where a null value marks the bindings as already cleared.
   */
  private EveryDayAnswerActivity target;

  /**
   * These untyped View references of the clickable widgets exist only so unbind can remove their
   * listeners. The activity's typed copies of the same views are nulled before the listeners are
   * removed.
   */
  private View headPicImgView;
  private View tryListenBtnView;
  private View topTvView;
  private View nextOneTvView;
  private View babyAnswerLlView;
  private View finishTvView;
  private View playStatusImgView;

  @UiThread
  public EveryDayAnswerActivity_ViewBinding(EveryDayAnswerActivity target) {
    // Searches from the window's decor view, so every id in the activity's content is reachable.
    // The activity must already have set its layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayAnswerActivity_ViewBinding(final EveryDayAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class. The quoted text names the field in that error message.
    target.topbgImg = Utils.findRequiredViewAsType(source, R.id.topbgImg, "field 'topbgImg'", RoundedImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // A clickable view takes two steps. findRequiredView returns the untyped View, and its message
    // names both the field and the click method. castView then checks the class before the view is
    // stored in the typed field, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.headPicImg, "field 'headPicImg' and method 'click'");
    target.headPicImg = Utils.castView(view, R.id.headPicImg, "field 'headPicImg'", RoundedImageView.class);
    headPicImgView = view;
    // After it handles a tap, DebouncingOnClickListener ignores further taps until the main thread
    // runs its next queued task. Every clickable widget here forwards to the same target.click(v),
    // which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.answerNumTv = Utils.findRequiredViewAsType(source, R.id.answerNumTv, "field 'answerNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tryListenBtn, "field 'tryListenBtn' and method 'click'");
    target.tryListenBtn = Utils.castView(view, R.id.tryListenBtn, "field 'tryListenBtn'", ImageView.class);
    tryListenBtnView = view;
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
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", EveryAnswerAudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'click'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // dialogCl, complateTv and okTv are plain lookups with no listener, so this class does not
    // route taps on them to click.
    target.dialogCl = Utils.findRequiredViewAsType(source, R.id.dialogCl, "field 'dialogCl'", RelativeLayout.class);
    target.complateTv = Utils.findRequiredViewAsType(source, R.id.complateTv, "field 'complateTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.okTv, "field 'okTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playStatusImg, "field 'playStatusImg' and method 'click'");
    target.playStatusImg = Utils.castView(view, R.id.playStatusImg, "field 'playStatusImg'", RoundedImageView.class);
    playStatusImgView = view;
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
    // Copying to a local and nulling this.target first means a repeated call fails at the null
    // check instead of clearing the fields a second time.
    EveryDayAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbgImg = null;
    target.contentTv = null;
    target.numTv = null;
    target.headPicImg = null;
    target.answerNumTv = null;
    target.tryListenBtn = null;
    target.topTv = null;
    target.nextOneTv = null;
    target.babyAnswerLl = null;
    target.recordButton = null;
    target.finishTv = null;
    target.dialogCl = null;
    target.complateTv = null;
    target.okTv = null;
    target.playStatusImg = null;

    // Each anonymous listener holds the final target, so removing it cuts the link from the view
    // back to the activity. Only then is the raw reference dropped.
    headPicImgView.setOnClickListener(null);
    headPicImgView = null;
    tryListenBtnView.setOnClickListener(null);
    tryListenBtnView = null;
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
  }
}
