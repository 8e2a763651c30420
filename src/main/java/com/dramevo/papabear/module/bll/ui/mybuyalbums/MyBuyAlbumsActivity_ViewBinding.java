/*
 * Binds MyBuyAlbumsActivity's two view fields by looking them up by id in a source view and
 * assigning them to the activity; unbind sets them back to null.
 */
package com.dramevo.papabear.module.bll.ui.mybuyalbums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class MyBuyAlbumsActivity_ViewBinding implements Unbinder {
  private MyBuyAlbumsActivity target;

  @UiThread
  public MyBuyAlbumsActivity_ViewBinding(MyBuyAlbumsActivity target) {
    // Without an explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyAlbumsActivity_ViewBinding(MyBuyAlbumsActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type; the message names the field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyAlbumsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
