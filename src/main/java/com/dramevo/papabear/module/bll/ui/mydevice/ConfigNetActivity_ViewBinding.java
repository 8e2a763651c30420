/*
 * Connects ConfigNetActivity to its layout for ButterKnife. The constructor finds each view by id
 * under a root view and stores it in the activity's fields. Clicks on ssidTv, connectButton,
 * testImg, helpBtn and startBtn all go to the one onViewClicked(View) method, which must tell them
 * apart by id. Each clickable view is also kept here so unbind can detach its listener and drop
 * every reference.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ConfigNetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ConfigNetActivity target;

  private View view2131297330;

  private View view2131296595;

  private View view2131297377;

  private View view2131296768;

  private View view2131297334;

  @UiThread
  public ConfigNetActivity_ViewBinding(ConfigNetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigNetActivity_ViewBinding(final ConfigNetActivity target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists, findRequiredView throws IllegalStateException naming the
    // quoted field and method, and castView throws if the view is not an EditText, so a layout
    // mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.ssidTv, "field 'ssidTv' and method 'onViewClicked'");
    target.ssidTv = Utils.castView(view, R.id.ssidTv, "field 'ssidTv'", EditText.class);
    // Kept only so unbind can remove this click listener later.
    view2131297330 = view;
    // DebouncingOnClickListener ignores clicks that follow within the same frame, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // passwordEditText, llStart and configLl are found and cast in one step and get no click
    // listener.
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.connectButton, "field 'connectButton' and method 'onViewClicked'");
    target.connectButton = Utils.castView(view, R.id.connectButton, "field 'connectButton'", Button.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", LinearLayout.class);
    target.configLl = Utils.findRequiredViewAsType(source, R.id.configLl, "field 'configLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.testImg, "field 'testImg' and method 'onViewClicked'");
    target.testImg = Utils.castView(view, R.id.testImg, "field 'testImg'", ImageView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpBtn, "field 'helpBtn' and method 'onViewClicked'");
    target.helpBtn = Utils.castView(view, R.id.helpBtn, "field 'helpBtn'", Button.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // startBtn has only a click handler, so no activity field is set for it, but the lookup still
    // makes it required in the layout.
    view = Utils.findRequiredView(source, R.id.startBtn, "method 'onViewClicked'");
    view2131297334 = view;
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
    ConfigNetActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here and does not touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssidTv = null;
    target.passwordEditText = null;
    target.connectButton = null;
    target.llStart = null;
    target.configLl = null;
    target.testImg = null;
    target.helpBtn = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
