/*
 * Connects BindDevicesActivity's eleven view fields to their layout views and routes clicks on
 * seven of them to onViewClicked. The constructor looks up each view under the given root, by
 * default the activity window's decor view, and keeps the clickable ones in its own fields. unbind
 * uses those fields to detach the listeners after it has nulled every activity field. ll, seekBar,
 * ll2 and bindLl get no click listener here, and unbind may run only once.
 */
package com.dramevo.papabear.module.bll.ui.scannerqrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class BindDevicesActivity_ViewBinding implements Unbinder {
  private BindDevicesActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View bindDiviceBtnView;
  private View testPlayTvView;
  private View pauseTvView;
  private View continueTvView;
  private View cancleTvView;
  private View preTvView;
  private View nextTvView;

  @UiThread
  public BindDevicesActivity_ViewBinding(BindDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDevicesActivity_ViewBinding(final BindDevicesActivity target, View source) {
    this.target = target;

    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.Ll, "field 'll'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // Button; both messages name the field and the click method.
    view = Utils.findRequiredView(source, R.id.bindDiviceBtn, "field 'bindDiviceBtn' and method 'onViewClicked'");
    target.bindDiviceBtn = Utils.castView(view, R.id.bindDiviceBtn, "field 'bindDiviceBtn'", Button.class);
    bindDiviceBtnView = view;
    // DebouncingOnClickListener shares one enabled flag across these listeners and resets it by
    // posting to the main thread, so taps that land before that reset are dropped and a quick
    // double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button goes to the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testPlayTv, "field 'testPlayTv' and method 'onViewClicked'");
    target.testPlayTv = Utils.castView(view, R.id.testPlayTv, "field 'testPlayTv'", TextView.class);
    testPlayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pauseTv, "field 'pauseTv' and method 'onViewClicked'");
    target.pauseTv = Utils.castView(view, R.id.pauseTv, "field 'pauseTv'", TextView.class);
    pauseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueTv, "field 'continueTv' and method 'onViewClicked'");
    target.continueTv = Utils.castView(view, R.id.continueTv, "field 'continueTv'", TextView.class);
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleTv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    cancleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preTv, "field 'preTv' and method 'onViewClicked'");
    target.preTv = Utils.castView(view, R.id.preTv, "field 'preTv'", TextView.class);
    preTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound only as fields; the activity sets their listeners, such as the seek
    // bar's, itself.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.bindLl = Utils.findRequiredViewAsType(source, R.id.bindLl, "field 'bindLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDevicesActivity target = this.target;
    // target is cleared at the start, so a second unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.bindDiviceBtn = null;
    target.testPlayTv = null;
    target.pauseTv = null;
    target.continueTv = null;
    target.cancleTv = null;
    target.preTv = null;
    target.nextTv = null;
    target.seekBar = null;
    target.ll2 = null;
    target.bindLl = null;

    // Setting the listener to null detaches the debouncing listener, so these views no longer call
    // into the activity.
    bindDiviceBtnView.setOnClickListener(null);
    bindDiviceBtnView = null;
    testPlayTvView.setOnClickListener(null);
    testPlayTvView = null;
    pauseTvView.setOnClickListener(null);
    pauseTvView = null;
    continueTvView.setOnClickListener(null);
    continueTvView = null;
    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
    preTvView.setOnClickListener(null);
    preTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
