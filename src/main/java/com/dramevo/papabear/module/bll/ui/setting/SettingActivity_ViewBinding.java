/*
 * Connects SettingActivity's eleven view fields to the window's views and routes ten of them to
 * onViewClicked; ButterKnife.bind in init creates this object. The constructor looks each id up
 * once, casts the view to the field's type, keeps the view in a private field and installs a
 * debouncing click listener; cacheSizeTv gets no listener. unbind reverses this by nulling the
 * activity's fields and removing each listener, so the views no longer reference the activity
 * through their listeners.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners after the activity's own fields
   * are nulled.
   */
  private View updatePersonalView;
  private View myOrderView;
  private View morningTimeView;
  private View lookOSMessageView;
  private View memberCenterView;
  private View serverView;
  private View FAQView;
  private View clearCacheView;
  private View logoutView;
  private View bindWxView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.updatePersonalTv, "field 'updatePersonalTv' and method 'onViewClicked'");
    // castView then checks that the found view has the field's type, TextView here.
    target.updatePersonalTv = Utils.castView(view, R.id.updatePersonalTv, "field 'updatePersonalTv'", TextView.class);
    updatePersonalView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrderTv, "field 'myOrderTv' and method 'onViewClicked'");
    target.myOrderTv = Utils.castView(view, R.id.myOrderTv, "field 'myOrderTv'", TextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morningTimeTv, "field 'morningTimeTv' and method 'onViewClicked'");
    target.morningTimeTv = Utils.castView(view, R.id.morningTimeTv, "field 'morningTimeTv'", TextView.class);
    morningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookOSMessageTv, "field 'lookOSMessageTv' and method 'onViewClicked'");
    target.lookOSMessageTv = Utils.castView(view, R.id.lookOSMessageTv, "field 'lookOSMessageTv'", TextView.class);
    lookOSMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberCenterTv, "field 'memberCenterTv' and method 'onViewClicked'");
    target.memberCenterTv = Utils.castView(view, R.id.memberCenterTv, "field 'memberCenterTv'", TextView.class);
    memberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serverTv, "field 'serverTv' and method 'onViewClicked'");
    target.serverTv = Utils.castView(view, R.id.serverTv, "field 'serverTv'", TextView.class);
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FAQTv, "field 'FAQTv' and method 'onViewClicked'");
    target.FAQTv = Utils.castView(view, R.id.FAQTv, "field 'FAQTv'", TextView.class);
    FAQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheTv, "field 'clearCacheTv' and method 'onViewClicked'");
    // The clear-cache row is cast to RelativeLayout, matching the field's declared type.
    target.clearCacheTv = Utils.castView(view, R.id.clearCacheTv, "field 'clearCacheTv'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cacheSizeTv is display-only: it is found and cast in one step, with no listener and no kept
    // view.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cacheSizeTv, "field 'cacheSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindWx, "field 'bindWx' and method 'onViewClicked'");
    target.bindWx = Utils.castView(view, R.id.bindWx, "field 'bindWx'", TextView.class);
    bindWxView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside SettingActivity sees null.
    target.updatePersonalTv = null;
    target.myOrderTv = null;
    target.morningTimeTv = null;
    target.lookOSMessageTv = null;
    target.memberCenterTv = null;
    target.serverTv = null;
    target.FAQTv = null;
    target.clearCacheTv = null;
    target.logoutBtn = null;
    target.cacheSizeTv = null;
    target.bindWx = null;

    // Removing each listener drops the view's reference to target held by the anonymous listener;
    // the kept view is then released too.
    updatePersonalView.setOnClickListener(null);
    updatePersonalView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    morningTimeView.setOnClickListener(null);
    morningTimeView = null;
    lookOSMessageView.setOnClickListener(null);
    lookOSMessageView = null;
    memberCenterView.setOnClickListener(null);
    memberCenterView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    FAQView.setOnClickListener(null);
    FAQView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
  }
}
