/*
 * Finds the five position text views, the next button and the bind-device text in a
 * ConfigThreeFragment's layout and stores them in the fragment's fields. It sends clicks on those
 * two views and on the start button to the fragment's single onViewClicked handler, which tells
 * them apart by view id. The constructor does every lookup and listener setup in one pass. unbind
 * later clears the same fields and detaches the three listeners, and it may run only once per
 * binding object.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ConfigThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as a sign that the bindings
   * are already gone.
   */
  private ConfigThreeFragment target;

  /**
   * Holds the bindDeviceTv view so that unbind can remove its click listener.
   */
  private View view2131296471;

  private View view2131297030;

  /**
   * Holds the start button, which is reachable only through this field because the fragment has no
   * field of its own for it.
   */
  private View view2131297334;

  @UiThread
  public ConfigThreeFragment_ViewBinding(final ConfigThreeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different type, so a layout that drops one of these views fails at bind time instead of with
    // a later null dereference.
    target.postionOneTv = Utils.findRequiredViewAsType(source, R.id.postionOneTv, "field 'postionOneTv'", TextView.class);
    target.postionTwoTv = Utils.findRequiredViewAsType(source, R.id.postionTwoTv, "field 'postionTwoTv'", TextView.class);
    target.postionThreeTv = Utils.findRequiredViewAsType(source, R.id.postionThreeTv, "field 'postionThreeTv'", TextView.class);
    target.postionFourTv = Utils.findRequiredViewAsType(source, R.id.postionFourTv, "field 'postionFourTv'", TextView.class);
    target.postionFiveTv = Utils.findRequiredViewAsType(source, R.id.postionFiveTv, "field 'postionFiveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131297030 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // run again, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindDeviceTv, "field 'bindDeviceTv' and method 'onViewClicked'");
    target.bindDeviceTv = Utils.castView(view, R.id.bindDeviceTv, "field 'bindDeviceTv'", TextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup has only a method description, so the start button is wired for clicks but never
    // stored on the fragment.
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
    ConfigThreeFragment target = this.target;
    // A second unbind call fails here instead of nulling fields that may already belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postionOneTv = null;
    target.postionTwoTv = null;
    target.postionThreeTv = null;
    target.postionFourTv = null;
    target.postionFiveTv = null;
    target.nextBtn = null;
    target.bindDeviceTv = null;

    // Each anonymous listener captures the fragment, so clearing the listeners stops the old views
    // from keeping the fragment reachable.
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
