/*
 * Binds QuestionSelectActivity's recycleView and swipeRefresh fields to the views with those ids
 * and clears them again in unbind. It searches the window's decor view unless another root is
 * given.
 */
package com.dramevo.papabear.module.bll.ui.questionselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class QuestionSelectActivity_ViewBinding implements Unbinder {
  private QuestionSelectActivity target;

  @UiThread
  public QuestionSelectActivity_ViewBinding(QuestionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSelectActivity_ViewBinding(QuestionSelectActivity target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has the wrong type, and the message names the
    // field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSelectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
