/*
 * Fills LookAnswerActivity's eight view fields from a source view. Clicks on speakImg and on the
 * title view both go to onViewClicked with the clicked view, and the activity tells them apart by
 * id. The one-argument constructor searches the window's decor view, so the content view must
 * already exist. Every lookup is required and throws if the id is missing or the type differs.
 * unbind clears the fields and the two click listeners, and it may run only once.
 */
package com.dramevo.papabear.module.bll.ui.myquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;

public class LookAnswerActivity_ViewBinding implements Unbinder {
  private LookAnswerActivity target;

  /**
   * Holds the speakImg view so unbind can remove its listener.
   */
  private View view2131297319;

  /**
   * Holds the view with id title so unbind can remove its listener.
   */
  private View view2131297402;

  @UiThread
  public LookAnswerActivity_ViewBinding(LookAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAnswerActivity_ViewBinding(final LookAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.headPicSdv = Utils.findRequiredViewAsType(source, R.id.headPicSdv, "field 'headPicSdv'", SimpleDraweeView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speakImg, "field 'speakImg' and method 'onViewClicked'");
    target.speakImg = Utils.castView(view, R.id.speakImg, "field 'speakImg'", ImageView.class);
    view2131297319 = view;
    // Debouncing drops a repeated tap that comes before the listener re-enables itself, so one tap
    // cannot start playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id title is stored in the field titleTv, whose name differs from its id.
    view = Utils.findRequiredView(source, R.id.title, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.title, "field 'titleTv'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.maxLenth = Utils.findRequiredViewAsType(source, R.id.maxLenth, "field 'maxLenth'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind call throws IllegalStateException from the check
    // above.
    this.target = null;

    target.headPicSdv = null;
    target.userNameTv = null;
    target.speakImg = null;
    target.titleTv = null;
    target.numTv = null;
    target.maxLenth = null;
    target.mSeekBar = null;
    target.contentTv = null;

    // The stored views keep their listeners until they are removed here.
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
  }
}
