/*
 * Copies the center_text, rootViewRl and toolbar views from source into
 * ScienceLessonHomeActivity's fields, throwing if a view is missing or of another type. The
 * one-argument constructor uses the window's decor view as source, so the activity's content must
 * already be set. unbind clears those fields again.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ScienceLessonHomeActivity_ViewBinding implements Unbinder {
  private ScienceLessonHomeActivity target;

  @UiThread
  public ScienceLessonHomeActivity_ViewBinding(ScienceLessonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScienceLessonHomeActivity_ViewBinding(ScienceLessonHomeActivity target, View source) {
    this.target = target;

    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.rootViewRl = Utils.findRequiredViewAsType(source, R.id.rootViewRl, "field 'rootViewRl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScienceLessonHomeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_text = null;
    target.rootViewRl = null;
    target.toolbar = null;
  }
}
