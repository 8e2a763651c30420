/*
 * Connects SplashActivity's fields and click handler to the views of a layout. The constructor
 * looks up each required view by id, assigns the eight annotated fields, and attaches a debouncing
 * listener that forwards to target.click on each of the eight clickable views. References to those
 * clickable views are kept so unbind can later detach their listeners. unbind clears the target's
 * fields and all listeners, and it may be called only once.
 */
package com.dramevo.papabear.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which unbind uses to reject a second call.
   */
  private SplashActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor. They are kept only so
   * unbind can remove its listener.
   */
  private View view2131296330;

  private View view2131296649;

  private View view2131296911;

  private View view2131297055;

  private View view2131297098;

  private View view2131297535;

  private View view2131297562;

  private View view2131297583;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The activity form binds against the window's decor view, so any view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    target.noLoginLl = Utils.findRequiredViewAsType(source, R.id.noLoginLl, "field 'noLoginLl'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.phoneLoginBtn, "field 'phoneLoginBtn' and method 'click'");
    target.phoneLoginBtn = Utils.castView(view, R.id.phoneLoginBtn, "field 'phoneLoginBtn'", Button.class);
    view2131297098 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLoginBtn, "field 'wxLoginBtn' and method 'click'");
    target.wxLoginBtn = Utils.castView(view, R.id.wxLoginBtn, "field 'wxLoginBtn'", Button.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.animLl = Utils.findRequiredViewAsType(source, R.id.animLl, "field 'animLl'", LinearLayout.class);
    target.clickPhoneLoginTv = Utils.findRequiredViewAsType(source, R.id.clickPhoneLoginTv, "field 'clickPhoneLoginTv'", TextView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    // Server buttons have no field, so they are only found and wired to click.
    view = Utils.findRequiredView(source, R.id.dianliuBtn, "method 'click'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.onLineBtn, "method 'click'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liyaoBtn, "method 'click'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wangwangbtn, "method 'click'");
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.apitn, "method 'click'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangbtn, "method 'click'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  /**
   * Clears target first so a second call fails at once. It then nulls the fields and detaches
   * every listener so the views and the activity no longer reference each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.noLoginLl = null;
    target.phoneLoginBtn = null;
    target.wxLoginBtn = null;
    target.animLl = null;
    target.clickPhoneLoginTv = null;
    target.tv_agreement = null;
    target.tv_privacy = null;

    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
  }
}
