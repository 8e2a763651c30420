/*
 * Connects ShowFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each required view by id and stores it in the
 * fragment. It also attaches a click listener to each of the three tab containers, and each
 * listener forwards to onViewClicked. unbind reverses this by nulling the fragment's fields and
 * detaching the listeners. A second call to unbind throws.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ShowFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and so marks the bindings as already cleared.
   */
  private ShowFragment target;

  /**
   * These click-target views are kept only so unbind can remove their listeners.
   */
  private View viewNewRl;
  private View viewHotRl;
  private View viewTypeRl;

  @UiThread
  public ShowFragment_ViewBinding(final ShowFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted description names the
    // field in that error.
    target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
    target.programNewestImage = Utils.findRequiredViewAsType(source, R.id.program_newest_image, "field 'programNewestImage'", ImageView.class);
    View view;
    // The view is fetched untyped and then cast, because the same instance also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.newRl, "field 'newRl' and method 'onViewClicked'");
    target.newRl = Utils.castView(view, R.id.newRl, "field 'newRl'", RelativeLayout.class);
    viewNewRl = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hotTv, "field 'hotTv'", TextView.class);
    target.programHottestImage = Utils.findRequiredViewAsType(source, R.id.program_hottest_image, "field 'programHottestImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hotRl, "field 'hotRl' and method 'onViewClicked'");
    target.hotRl = Utils.castView(view, R.id.hotRl, "field 'hotRl'", RelativeLayout.class);
    viewHotRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.programClassifyImage = Utils.findRequiredViewAsType(source, R.id.program_classify_image, "field 'programClassifyImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.typeRl, "field 'typeRl' and method 'onViewClicked'");
    target.typeRl = Utils.castView(view, R.id.typeRl, "field 'typeRl'", RelativeLayout.class);
    viewTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showRv = Utils.findRequiredViewAsType(source, R.id.showRv, "field 'showRv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTv = null;
    target.programNewestImage = null;
    target.newRl = null;
    target.hotTv = null;
    target.programHottestImage = null;
    target.hotRl = null;
    target.typeTv = null;
    target.programClassifyImage = null;
    target.typeRl = null;
    target.showRv = null;
    target.swipeRefresh = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    viewNewRl.setOnClickListener(null);
    viewNewRl = null;
    viewHotRl.setOnClickListener(null);
    viewHotRl = null;
    viewTypeRl.setOnClickListener(null);
    viewTypeRl = null;
  }
}
