/*
 * Fills OpenDoorActivity's three view fields from a root view and sends clicks on the two text
 * views to onViewClicked. unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the layout has been set.
 */
package com.dramevo.papabear.module.bll.ui.opendoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;

public class OpenDoorActivity_ViewBinding implements Unbinder {
  private OpenDoorActivity target;

  private View lookLogTvView;

  private View colseTvView;

  @UiThread
  public OpenDoorActivity_ViewBinding(OpenDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoorActivity_ViewBinding(final OpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without any of these views fails
    // when binding rather than later.
    view = Utils.findRequiredView(source, R.id.lookLogTv, "field 'lookLogTv' and method 'onViewClicked'");
    target.lookLogTv = Utils.castView(view, R.id.lookLogTv, "field 'lookLogTv'", TextView.class);
    lookLogTvView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.svgImg = Utils.findRequiredViewAsType(source, R.id.svgImg, "field 'svgImg'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.colseTv, "field 'colseTv' and method 'onViewClicked'");
    target.colseTv = Utils.castView(view, R.id.colseTv, "field 'colseTv'", TextView.class);
    colseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookLogTv = null;
    target.svgImg = null;
    target.colseTv = null;

    // The listeners are removed so the views still held no longer reach back to the activity.
    lookLogTvView.setOnClickListener(null);
    lookLogTvView = null;
    colseTvView.setOnClickListener(null);
    colseTvView = null;
  }
}
