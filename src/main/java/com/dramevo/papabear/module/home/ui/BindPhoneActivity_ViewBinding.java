/*
 * Binds BindPhoneActivity's layout views to its annotated fields and routes clicks on four of them
 * to onViewClicked. The constructor looks each view up by id under source and fails, naming the
 * quoted field, if a view is missing or has the wrong type. The clickable views are also kept in
 * the view… fields so that unbind can detach their listeners. unbind clears the fields and those
 * listeners, and it works only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These four fields only keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131297030;

  private View view2131296730;

  private View view2131296861;

  private View view2131297314;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // By default the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.inputPhoneEdt = Utils.findRequiredViewAsType(source, R.id.inputPhoneEdt, "field 'inputPhoneEdt'", EditText.class);
    target.inputValideCodeEdt = Utils.findRequiredViewAsType(source, R.id.inputValideCodeEdt, "field 'inputValideCodeEdt'", EditText.class);
    // Lookup and cast are split because the same view is needed both as a typed field and as the
    // click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.getViladeCodeTv, "field 'getViladeCodeTv' and method 'onViewClicked'");
    target.getViladeCodeTv = Utils.castView(view, R.id.getViladeCodeTv, "field 'getViladeCodeTv'", TextView.class);
    view2131296730 = view;
    // The debouncing listener guards against rapid repeat taps before forwarding the view to the
    // shared handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLl, "field 'layoutLl' and method 'onViewClicked'");
    target.layoutLl = Utils.castView(view, R.id.layoutLl, "field 'layoutLl'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soundSMSTv, "field 'soundSMSTv' and method 'onViewClicked'");
    target.soundSMSTv = Utils.castView(view, R.id.soundSMSTv, "field 'soundSMSTv'", TextView.class);
    view2131297314 = view;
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
    BindPhoneActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneEdt = null;
    target.inputValideCodeEdt = null;
    target.getViladeCodeTv = null;
    target.nextBtn = null;
    target.layoutLl = null;
    target.soundSMSTv = null;

    // Dropping the listeners stops the views from holding a reference to the activity after
    // unbinding.
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
  }
}
