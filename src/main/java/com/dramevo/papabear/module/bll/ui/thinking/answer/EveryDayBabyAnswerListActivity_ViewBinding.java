/*
 * Binds the list activity's RecyclerView and NoConflictSwipeRefreshLayout into its two fields and
 * nulls them in unbind. No click listeners are attached.
 */
package com.dramevo.papabear.module.bll.ui.thinking.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class EveryDayBabyAnswerListActivity_ViewBinding implements Unbinder {
  private EveryDayBabyAnswerListActivity target;

  @UiThread
  public EveryDayBabyAnswerListActivity_ViewBinding(EveryDayBabyAnswerListActivity target) {
    // Searches from the decor view, so the activity's layout must already be set. Otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayBabyAnswerListActivity_ViewBinding(EveryDayBabyAnswerListActivity target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayBabyAnswerListActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
