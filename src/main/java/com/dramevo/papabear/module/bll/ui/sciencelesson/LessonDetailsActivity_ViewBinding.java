/*
 * Butter Knife binding for the lesson details screen. The constructor assigns the background, play
 * button, seek bar, time label, tabs, pager, toolbar and title views to the activity's fields, and
 * wires the play button to onViewClicked. unbind clears those fields and the click listener.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.ProgressToggleButton;

public class LessonDetailsActivity_ViewBinding implements Unbinder {
  private LessonDetailsActivity target;

  private View palybtnIvView;

  @UiThread
  public LessonDetailsActivity_ViewBinding(LessonDetailsActivity target) {
    // Without a source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailsActivity_ViewBinding(final LessonDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    // The play button is looked up once as a plain View, cast for the field and kept in
    // palybtnIvView, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.palybtnIv, "field 'palybtnIv' and method 'onViewClicked'");
    target.palybtnIv = Utils.castView(view, R.id.palybtnIv, "field 'palybtnIv'", ProgressToggleButton.class);
    palybtnIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonDetailsActivity target = this.target;
    // Once target has been nulled, a repeat call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.palybtnIv = null;
    target.seekBar = null;
    target.numTv = null;
    target.tab = null;
    target.viewPager = null;
    target.toolbar = null;
    target.nameTv = null;

    // Removing the listener breaks the view's link to the activity after unbinding.
    palybtnIvView.setOnClickListener(null);
    palybtnIvView = null;
  }
}
