/*
 * Connects ConfigFiveFragment's annotated fields and its click handler to views found in a given
 * root view, and undoes that link on unbind. The constructor looks up each view by id and casts it
 * to the declared type. It wires the connect button to target.click through a debouncing listener.
 * unbind clears every field, detaches the listener and refuses a second call.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ConfigFiveFragment_ViewBinding implements Unbinder {
  private ConfigFiveFragment target;

  /**
   * Holds the connect button so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131296595;

  @UiThread
  public ConfigFiveFragment_ViewBinding(final ConfigFiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class, so the layout and the field types must agree.
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionFourTv = Utils.findRequiredViewAsType(source, R.id.postionFourTv, "field 'postionFourTv'", TextView.class);
    target.postionFiveTv = Utils.findRequiredViewAsType(source, R.id.postionFiveTv, "field 'postionFiveTv'", TextView.class);
    target.positionLl = Utils.findRequiredViewAsType(source, R.id.positionLl, "field 'positionLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.ssidTv = Utils.findRequiredViewAsType(source, R.id.ssidTv, "field 'ssidTv'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.connectButton, "method 'click'");
    view2131296595 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigFiveFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postionOneTv = null;
    target.postionTwoTv = null;
    target.postionThreeTv = null;
    target.postionFourTv = null;
    target.postionFiveTv = null;
    target.positionLl = null;
    target.titleTv = null;
    target.ssidTv = null;
    target.passwordEditText = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
