/*
 * Stores the fragment's recycleView and swipeRefresh from a view tree and nulls them on unbind;
 * with no single-argument constructor, the caller must pass the fragment's root view.
 */
package com.dramevo.papabear.module.bll.ui.myquestion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dramevo.papabear.R;

/**
 * Connects the views of HistoryMyQuestionFragment. unbind() reverses this.
 */
public class HistoryMyQuestionFragment_ViewBinding implements Unbinder {
  private HistoryMyQuestionFragment target;


  @UiThread
  public HistoryMyQuestionFragment_ViewBinding(final HistoryMyQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Throws when an id is absent from source or its view is not a RecyclerView or
    // SwipeRefreshLayout respectively.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMyQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so only the first unbind call succeeds.
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
