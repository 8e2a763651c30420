/*
 * Connects MyDevicesMoreActivity's annotated fields to views in its layout and routes taps on ten
 * views to its onViewClicked, then undoes all of this in unbind. The constructor looks up each
 * required view by id, casts it into the matching field and attaches a debouncing click listener.
 * Views that only take a click get no field on the activity but are still kept here. Those kept
 * references let unbind detach every listener after it clears the activity's fields.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.ToggleButton;

public class MyDevicesMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private MyDevicesMoreActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so that unbind can remove
   * that listener later.
   */
  private View view2131296985;

  private View view2131297301;

  private View view2131297415;

  private View view2131296523;

  private View view2131296526;

  private View view2131297486;

  private View view2131296702;

  private View view2131297498;

  private View view2131296265;

  private View view2131296275;

  @UiThread
  public MyDevicesMoreActivity_ViewBinding(MyDevicesMoreActivity target) {
    // With no root given, the window's decor view is used as the search root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDevicesMoreActivity_ViewBinding(final MyDevicesMoreActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an IllegalStateException quoting the given description when
    // the id is absent or the view has the wrong type, so a layout missing any of these ids fails
    // here, at bind time.
    target.unBindLl = Utils.findRequiredViewAsType(source, R.id.unBindLl, "field 'unBindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.morningLl, "field 'morningLl' and method 'onViewClicked'");
    target.morningLl = Utils.castView(view, R.id.morningLl, "field 'morningLl'", LinearLayout.class);
    view2131296985 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each accepted click; the clicked view is passed on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleepLl, "field 'sleepLl' and method 'onViewClicked'");
    target.sleepLl = Utils.castView(view, R.id.sleepLl, "field 'sleepLl'", LinearLayout.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.sleepTimeTv = Utils.findRequiredViewAsType(source, R.id.sleepTimeTv, "field 'sleepTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tobatManagerLl, "field 'tobatManagerLl' and method 'onViewClicked'");
    target.tobatManagerLl = Utils.castView(view, R.id.tobatManagerLl, "field 'tobatManagerLl'", LinearLayout.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two cancel labels get both a field on the activity and a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancleMorningTv, "field 'cancleMorningTv' and method 'onViewClicked'");
    target.cancleMorningTv = Utils.castView(view, R.id.cancleMorningTv, "field 'cancleMorningTv'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleSleepTv, "field 'cancleSleepTv' and method 'onViewClicked'");
    target.cancleSleepTv = Utils.castView(view, R.id.cancleSleepTv, "field 'cancleSleepTv'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moningServerTb = Utils.findRequiredViewAsType(source, R.id.moningServerTb, "field 'moningServerTb'", ToggleButton.class);
    target.sleepServerTb = Utils.findRequiredViewAsType(source, R.id.sleepServerTb, "field 'sleepServerTb'", ToggleButton.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tv_sleep_time'", TextView.class);
    // From here on the views have no field on the activity; only the click route is bound, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.unBINDTv, "method 'onViewClicked'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLl, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useInfoLl, "method 'onViewClicked'");
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FAQLL, "method 'onViewClicked'");
    view2131296265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutBotLl, "method 'onViewClicked'");
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call nulls target before clearing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyDevicesMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, and removing the listeners below
    // drops each view's link back to the activity.
    target.unBindLl = null;
    target.morningLl = null;
    target.sleepLl = null;
    target.timeTv = null;
    target.sleepTimeTv = null;
    target.tobatManagerLl = null;
    target.cancleMorningTv = null;
    target.cancleSleepTv = null;
    target.moningServerTb = null;
    target.sleepServerTb = null;
    target.tv_week_time = null;
    target.tv_sleep_time = null;

    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
  }
}
