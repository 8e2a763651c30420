/*
 * Connects `DeviceManageActivity` to its layout by looking up each required view by id under a
 * root view, storing it in the activity's matching field and attaching click listeners that all
 * forward to `click`. Views used only for clicks are kept in the `view` fields here instead of the
 * activity. The constructor performs the lookups, and `unbind` later nulls the activity fields and
 * detaches every listener. `unbind` may be called only once.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind`; a null value is how a second `unbind` is
   * detected.
   */
  private DeviceManageActivity target;

  /**
   * Each of these fields holds one view that received a listener, so that `unbind` can detach it.
   * For example, `view2131297339` holds the `statusTv` view.
   */
  private View view2131296983;

  private View view2131297339;

  private View view2131296987;

  private View view2131297306;

  private View view2131296823;

  private View view2131297537;

  private View view2131296821;

  private View view2131297347;

  private View view2131296305;

  private View view2131296514;

  private View view2131297226;

  private View view2131297545;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be inflated.
    // Otherwise each required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error message.
    target.playBgLl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'playBgLl'", RelativeLayout.class);
    target.ssidTv = Utils.findRequiredViewAsType(source, R.id.ssidTv, "field 'ssidTv'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // For views that have both a field and a click handler, the view is found once, cast into the
    // field, remembered here and then given a listener.
    view = Utils.findRequiredView(source, R.id.statusTv, "field 'statusTv' and method 'click'");
    target.statusTv = Utils.castView(view, R.id.statusTv, "field 'statusTv'", TextView.class);
    view2131297339 = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards the clicked view so
    // `click` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'click'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteTv, "field 'inviteTv' and method 'click'");
    target.inviteTv = Utils.castView(view, R.id.inviteTv, "field 'inviteTv'", TextView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wchatTv, "field 'wchatTv' and method 'click'");
    target.wchatTv = Utils.castView(view, R.id.wchatTv, "field 'wchatTv'", TextView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inteverImg, "field 'inteverImg' and method 'click'");
    target.inteverImg = Utils.castView(view, R.id.inteverImg, "field 'inteverImg'", ImageView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a field only; it receives no listener and needs no cleanup beyond nulling the
    // field.
    target.deviceLl = Utils.findRequiredViewAsType(source, R.id.deviceLl, "field 'deviceLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.storyTv, "field 'storyTv' and method 'click'");
    target.storyTv = Utils.castView(view, R.id.storyTv, "field 'storyTv'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.statusLl, "field 'statusLl'", RelativeLayout.class);
    target.addDeviceLl = Utils.findRequiredViewAsType(source, R.id.addDeviceLl, "field 'addDeviceLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyTv, "field 'buyTv' and method 'click'");
    target.buyTv = Utils.castView(view, R.id.buyTv, "field 'buyTv'", TextView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.connectionStatusImg = Utils.findRequiredViewAsType(source, R.id.connectionStatusImg, "field 'connectionStatusImg'", ImageView.class);
    // These five views have no activity field, so the remembered reference here is the only handle
    // `unbind` has on them.
    view = Utils.findRequiredView(source, R.id.morningTv, "method 'click'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleepTv, "method 'click'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addDeviceTv, "method 'click'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scannerAskCardTv, "method 'click'");
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiLiaoTv, "method 'click'");
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    // A second call throws here because the first call already nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.playBgLl = null;
    target.ssidTv = null;
    target.swipeRefresh = null;
    target.recycleView = null;
    target.statusTv = null;
    target.moreTv = null;
    target.inviteTv = null;
    target.wchatTv = null;
    target.inteverImg = null;
    target.deviceLl = null;
    target.storyTv = null;
    target.statusLl = null;
    target.addDeviceLl = null;
    target.buyTv = null;
    target.connectionStatusImg = null;

    // Detaching listeners means the views no longer hold the anonymous listeners, each of which
    // captures `target`.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
  }
}
