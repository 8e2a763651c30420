/*
 * Binds TestWebViewActivity's views for ButterKnife. Construction finds R.id.webView in the given
 * view, by default the window's decor view, and stores it as a CommonWebView in target.webView;
 * ButterKnife throws if the view is absent. unbind clears that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.dramevo.papabear.module.bll.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class TestWebViewActivity_ViewBinding implements Unbinder {
  private TestWebViewActivity target;

  @UiThread
  public TestWebViewActivity_ViewBinding(TestWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebViewActivity_ViewBinding(TestWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
