/*
 * Assigns HotQuestionTopActivity's list and swipe-refresh fields from views found by id, and
 * clears them in unbind. No click listeners are involved. The one-argument constructor searches
 * the activity window's decor view, so binding must follow setting the layout, and a missing or
 * wrongly typed view makes the lookup fail.
 */
package com.dramevo.papabear.module.bll.ui.hotquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class HotQuestionTopActivity_ViewBinding implements Unbinder {
  private HotQuestionTopActivity target;

  @UiThread
  public HotQuestionTopActivity_ViewBinding(HotQuestionTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotQuestionTopActivity_ViewBinding(HotQuestionTopActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotQuestionTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call hits the check above and throws rather
    // than clearing twice.
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
