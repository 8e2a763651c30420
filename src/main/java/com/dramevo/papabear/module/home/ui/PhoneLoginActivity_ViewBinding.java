/*
 * Connects PhoneLoginActivity's annotated fields to views in its layout and routes clicks on five
 * of them to onViewClicked; ButterKnife.bind in the activity's init creates it. The constructor
 * looks up each view by id and casts it to the field's type, failing with the given description
 * when a view is missing or of the wrong type. Clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind clears everything once, and calling it again throws.
 */
package com.dramevo.papabear.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private PhoneLoginActivity target;

  /**
   * Click-bound views are kept only so unbind can remove their listeners.
   */
  private View nextBtnView;
  private View loginLlView;
  private View countdownTvView;
  private View loginBtnView;
  private View soundSMSTvView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
    // The description string appears in the exception raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked,
    // which then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginLl, "field 'loginLl' and method 'onViewClicked'");
    target.loginLl = Utils.castView(view, R.id.loginLl, "field 'loginLl'", LinearLayout.class);
    loginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.SMSEdt = Utils.findRequiredViewAsType(source, R.id.SMSEdt, "field 'SMSEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.countdownTv, "field 'countdownTv' and method 'onViewClicked'");
    target.countdownTv = Utils.castView(view, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    countdownTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.showMSMTv = Utils.findRequiredViewAsType(source, R.id.showMSMTv, "field 'showMSMTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.valideLl = Utils.findRequiredViewAsType(source, R.id.valideLl, "field 'valideLl'", LinearLayout.class);
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.soundSMSTv, "field 'soundSMSTv' and method 'onViewClicked'");
    target.soundSMSTv = Utils.castView(view, R.id.soundSMSTv, "field 'soundSMSTv'", TextView.class);
    soundSMSTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Setting target to null right after this check makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.nextBtn = null;
    target.loginLl = null;
    target.SMSEdt = null;
    target.countdownTv = null;
    target.numberTv = null;
    target.showMSMTv = null;
    target.loginBtn = null;
    target.valideLl = null;
    target.messageLl = null;
    target.soundSMSTv = null;

    // Listeners are removed because each anonymous listener holds a reference to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    loginLlView.setOnClickListener(null);
    loginLlView = null;
    countdownTvView.setOnClickListener(null);
    countdownTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    soundSMSTvView.setOnClickListener(null);
    soundSMSTvView = null;
  }
}
