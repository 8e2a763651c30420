/*
 * Binds the hotspot list activity's RecyclerView and refresh layout by resource id, looking them
 * up under the activity's decor view unless another root view is passed in. Each lookup fails at
 * once if the view is missing or of another type. unbind clears both fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class ArtificialConfigNetConnecActivity_ViewBinding implements Unbinder {
  private ArtificialConfigNetConnecActivity target;

  @UiThread
  public ArtificialConfigNetConnecActivity_ViewBinding(ArtificialConfigNetConnecActivity target) {
    // Searching the whole window means the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialConfigNetConnecActivity_ViewBinding(ArtificialConfigNetConnecActivity target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialConfigNetConnecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
