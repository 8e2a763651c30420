/*
 * Attaches StandbyActivity's webView field to the WebView with id webView and detaches it on
 * unbind, holding the activity only while bound.
 */
package com.dramevo.papabear.module.bll.ui.other1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class StandbyActivity_ViewBinding implements Unbinder {
  private StandbyActivity target;

  @UiThread
  public StandbyActivity_ViewBinding(StandbyActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandbyActivity_ViewBinding(StandbyActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandbyActivity target = this.target;
    // Makes unbind run once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
