/*
 * Binds the single RecyclerView of NewAskXbbListActivity. With no click methods, there are no
 * saved views or listeners for unbind to clear.
 */
package com.dramevo.papabear.module.bll.ui.askxbb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dramevo.papabear.R;

/**
 * Connects the views of NewAskXbbListActivity. unbind() reverses this.
 */
public class NewAskXbbListActivity_ViewBinding implements Unbinder {
  private NewAskXbbListActivity target;


  @UiThread
  public NewAskXbbListActivity_ViewBinding(NewAskXbbListActivity target) {
    // Binds against the decor view, so the id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAskXbbListActivity_ViewBinding(final NewAskXbbListActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is recyclerView while the field is mRecyclerView; a missing view or one of
    // another type throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAskXbbListActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
