/*
 * Connects OtherBabyAskActivity's five view fields to views found by id under a source view, and
 * sends clicks on clickLlTop to target.click. The constructor must run before the activity uses
 * those fields. unbind clears the fields and detaches the click listener, and it can succeed only
 * once.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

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
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class OtherBabyAskActivity_ViewBinding implements Unbinder {
  private OtherBabyAskActivity target;

  private View clickLlTopView;

  @UiThread
  public OtherBabyAskActivity_ViewBinding(OtherBabyAskActivity target) {
    // The one-argument form searches the activity window's decor view, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBabyAskActivity_ViewBinding(final OtherBabyAskActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this throw, with the quoted description in
    // the message.
    target.backAskTv = Utils.findRequiredViewAsType(source, R.id.backAskTv, "field 'backAskTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickLlTop, "field 'clickLlTop' and method 'click'");
    target.clickLlTop = Utils.castView(view, R.id.clickLlTop, "field 'clickLlTop'", LinearLayout.class);
    // The view is kept so that unbind can remove its listener after the target's field has been
    // nulled.
    clickLlTopView = view;
    // ButterKnife's debouncing listener ignores a click that follows immediately after one it has
    // just handled, so a double tap does not trigger a second back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    target.includLl = Utils.findRequiredViewAsType(source, R.id.includLl, "field 'includLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBabyAskActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backAskTv = null;
    target.clickLlTop = null;
    target.recycleView = null;
    target.swipeRefresh = null;
    target.includLl = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    clickLlTopView.setOnClickListener(null);
    clickLlTopView = null;
  }
}
