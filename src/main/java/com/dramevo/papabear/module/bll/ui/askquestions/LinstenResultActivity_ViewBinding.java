/*
 * Connects LinstenResultActivity's annotated fields to views in its layout and sends clicks on
 * seven of them to the activity's onClick. The constructor looks up each view by id under the
 * given root, throwing if one is missing or of the wrong type. It keeps each clickable view so
 * unbind can detach its listener. unbind clears the target, nulls every bound field and removes
 * the listeners; a second call throws.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class LinstenResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LinstenResultActivity target;

  /**
   * This and the six fields below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296577;

  private View view2131297443;

  private View view2131297442;

  private View view2131296902;

  private View view2131297354;

  private View view2131297158;

  private View view2131296670;

  @UiThread
  public LinstenResultActivity_ViewBinding(LinstenResultActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinstenResultActivity_ViewBinding(final LinstenResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    view2131296577 = view;
    // Debouncing listeners drop rapid repeat clicks, so a quick double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryListenTv, "field 'tryListenTv' and method 'onClick'");
    target.tryListenTv = Utils.castView(view, R.id.tryListenTv, "field 'tryListenTv'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener because no click handler covers it.
    target.exampleContentLl = Utils.findRequiredViewAsType(source, R.id.exampleContentLl, "field 'exampleContentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tryListenLl, "field 'tryListenLl' and method 'onClick'");
    target.tryListenLl = Utils.castView(view, R.id.tryListenLl, "field 'tryListenLl'", LinearLayout.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listenEditLl, "field 'listenEditLl' and method 'onClick'");
    target.listenEditLl = Utils.castView(view, R.id.listenEditLl, "field 'listenEditLl'", LinearLayout.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reSetTv, "field 'reSetTv' and method 'onClick'");
    target.reSetTv = Utils.castView(view, R.id.reSetTv, "field 'reSetTv'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tryListenImg and resultTv are only displayed and changed in code, so they get no listener.
    target.tryListenImg = Utils.findRequiredViewAsType(source, R.id.tryListenImg, "field 'tryListenImg'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editImg, "field 'editImg' and method 'onClick'");
    target.editImg = Utils.castView(view, R.id.editImg, "field 'editImg'", ImageView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinstenResultActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.tryListenTv = null;
    target.exampleContentLl = null;
    target.tryListenLl = null;
    target.listenEditLl = null;
    target.submitTv = null;
    target.reSetTv = null;
    target.tryListenImg = null;
    target.resultTv = null;
    target.editImg = null;

    // Clearing the listeners drops the anonymous classes' hold on the target activity.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
