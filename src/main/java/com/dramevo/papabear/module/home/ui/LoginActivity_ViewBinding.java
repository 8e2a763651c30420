/*
 * Binds LoginActivity's layout views to its fields and forwards clicks on five views to
 * onViewClicked. Five fields are assigned: title, wxLoginBtn, phoneLoginBtn, gotoRegisTv and
 * bottomLl. Two of the clickable views, wxLoginRl and servetTv, have no field and are looked up
 * only to attach a listener. Every clickable view is kept in a view… field so that unbind can
 * remove its listener, and unbind works only once.
 */
package com.dramevo.papabear.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These five fields keep the clickable views, including the two without activity fields, only so
   * their listeners can be removed later.
   */
  private View view2131297563;

  private View view2131297098;

  private View view2131296481;

  private View view2131296745;

  private View view2131297266;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source, the ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // wxLoginBtn is bound as a field but gets no listener; WeChat login clicks come from
    // wxLoginRl.
    target.wxLoginBtn = Utils.findRequiredViewAsType(source, R.id.wxLoginBtn, "field 'wxLoginBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.phoneLoginBtn, "field 'phoneLoginBtn' and method 'onViewClicked'");
    target.phoneLoginBtn = Utils.castView(view, R.id.phoneLoginBtn, "field 'phoneLoginBtn'", Button.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRegisTv, "field 'gotoRegisTv' and method 'onViewClicked'");
    target.gotoRegisTv = Utils.castView(view, R.id.gotoRegisTv, "field 'gotoRegisTv'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomLl, "field 'bottomLl' and method 'onViewClicked'");
    target.bottomLl = Utils.castView(view, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view has no field in the activity.
    view = Utils.findRequiredView(source, R.id.wxLoginRl, "method 'onViewClicked'");
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servetTv, "method 'onViewClicked'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wxLoginBtn = null;
    target.phoneLoginBtn = null;
    target.gotoRegisTv = null;
    target.bottomLl = null;

    // Every listener is removed, including those on the field-less views, which are reachable only
    // through these fields.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
  }
}
