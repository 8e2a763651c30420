/*
 * Binds the bottom play bar's views to the fragment's fields and sends taps on the toggle, the up
 * arrow and the bar itself to one shared handler. The constructor looks each view up by id in the
 * inflated root, casts it and stores it on the fragment. unbind clears those fields, removes the
 * three listeners and may be called only once.
 */
package com.dramevo.papabear.module.home.fragment;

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
import com.dramevo.papabear.common.view.ProgressToggleButton;
import com.dramevo.papabear.common.view.RoundedImageView;

public class BottomPlayFragment_ViewBinding implements Unbinder {
  private BottomPlayFragment target;

  /**
   * Each of these three views is kept only so unbind can remove its listener after the fragment's
   * fields are nulled.
   */
  private View palybtnClickView;

  private View playUpClickView;

  private View playLlClickView;

  @UiThread
  public BottomPlayFragment_ViewBinding(final BottomPlayFragment target, View source) {
    this.target = target;

    View view;
    target.bottomRoundImg = Utils.findRequiredViewAsType(source, R.id.bottomRoundImg, "field 'bottomRoundImg'", RoundedImageView.class);
    target.bottomPlayTitle = Utils.findRequiredViewAsType(source, R.id.bottom_play_title, "field 'bottomPlayTitle'", TextView.class);
    target.bottomPlayTime = Utils.findRequiredViewAsType(source, R.id.bottom_play_time, "field 'bottomPlayTime'", TextView.class);
    target.bottomPlayType = Utils.findRequiredViewAsType(source, R.id.bottom_play_type, "field 'bottomPlayType'", TextView.class);
    // The toggle is found as a plain view first so the same instance can be both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.palybtnIv, "field 'palybtnIv' and method 'onViewClicked'");
    target.palybtnIv = Utils.castView(view, R.id.palybtnIv, "field 'palybtnIv'", ProgressToggleButton.class);
    palybtnClickView = view;
    // Debounced, so a quick double tap on the toggle does not flip playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playUpIv, "field 'playUpIv' and method 'onViewClicked'");
    target.playUpIv = Utils.castView(view, R.id.playUpIv, "field 'playUpIv'", ImageView.class);
    playUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole bar is clickable too, so taps outside the toggle and arrow also open the player
    // through the handler.
    view = Utils.findRequiredView(source, R.id.playLl, "field 'playLl' and method 'onViewClicked'");
    target.playLl = Utils.castView(view, R.id.playLl, "field 'playLl'", RelativeLayout.class);
    playLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgLl = Utils.findRequiredViewAsType(source, R.id.bgLl, "field 'bgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPlayFragment target = this.target;
    // Fails loudly on a second unbind, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRoundImg = null;
    target.bottomPlayTitle = null;
    target.bottomPlayTime = null;
    target.bottomPlayType = null;
    target.palybtnIv = null;
    target.playUpIv = null;
    target.playLl = null;
    target.bgLl = null;

    // Listeners are detached through the kept views, since the fragment's own fields were cleared
    // just above.
    palybtnClickView.setOnClickListener(null);
    palybtnClickView = null;
    playUpClickView.setOnClickListener(null);
    playUpClickView = null;
    playLlClickView.setOnClickListener(null);
    playLlClickView = null;
  }
}
