/*
 * Fills DetailsFragment.recycleView and webView (a CommonWebView) from the caller's view tree and
 * clears both in unbind().
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.dramevo.papabear.module.bll.webview.CommonWebView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  /**
   * The caller supplies the root to search, because a fragment has no window to take a root from.
   */
  @UiThread
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // Throws naming "field 'webView'" if the view is missing or is not a CommonWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes a second unbind() throw.
    this.target = null;

    target.recycleView = null;
    target.webView = null;
  }
}
