/*
 * Connects the fields of ClassifyChooseActivity to views in its layout and routes clicks on allTv
 * and closeTv to onViewClicked. The constructor looks up each required view by id and casts it,
 * and it fails at once if a view is absent or of the wrong type. unbind reverses everything. The
 * two clickable views are kept in private fields only so that unbind can detach their listeners.
 */
package com.dramevo.papabear.module.bll.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ClassifyChooseActivity_ViewBinding implements Unbinder {
  private ClassifyChooseActivity target;

  private View allTvView;

  private View closeTvView;

  @UiThread
  public ClassifyChooseActivity_ViewBinding(ClassifyChooseActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyChooseActivity_ViewBinding(final ClassifyChooseActivity target, View source) {
    this.target = target;

    View view;
    target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classifyRv, "field 'classifyRv'", RecyclerView.class);
    // The description names both the field and the method so that a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.allTv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.allTv, "field 'allTv'", TextView.class);
    allTvView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been processed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.closeTv, "field 'closeTv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.emptyLl, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyChooseActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyRv = null;
    target.allTv = null;
    target.closeTv = null;
    target.titleRl = null;
    target.emptyLl = null;

    // The listeners are removed so the views stop referencing the activity through the anonymous
    // listener classes.
    allTvView.setOnClickListener(null);
    allTvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
