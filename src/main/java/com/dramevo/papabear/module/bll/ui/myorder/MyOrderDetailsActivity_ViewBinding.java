/*
 * Connects MyOrderDetailsActivity's view fields to the views in its layout and attaches two click
 * handlers. The constructor looks up each id under a root view, checks the type, and assigns the
 * field. Clicks on kefuTv go to onViewClicked and clicks on updateAddressTv go to click, both
 * through debouncing listeners. unbind reverses all of this and may be called only once.
 */
package com.dramevo.papabear.module.bll.ui.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as already cleared.
   */
  private MyOrderDetailsActivity target;

  /**
   * Views that were given listeners, kept so that unbind can remove those listeners.
   */
  private View kefuTvView;
  private View updateAddressTvView;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.goosImgIv = Utils.findRequiredViewAsType(source, R.id.goosImgIv, "field 'goosImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.yingfuZongETv = Utils.findRequiredViewAsType(source, R.id.yingfuZongETv, "field 'yingfuZongETv'", TextView.class);
    target.goodsZongJiaTv = Utils.findRequiredViewAsType(source, R.id.goodsZongJiaTv, "field 'goodsZongJiaTv'", TextView.class);
    target.yunfeiTv = Utils.findRequiredViewAsType(source, R.id.yunfeiTv, "field 'yunfeiTv'", TextView.class);
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.orderIdTv, "field 'orderIdTv'", TextView.class);
    target.payMothedTv = Utils.findRequiredViewAsType(source, R.id.payMothedTv, "field 'payMothedTv'", TextView.class);
    target.placeTimeTv = Utils.findRequiredViewAsType(source, R.id.placeTimeTv, "field 'placeTimeTv'", TextView.class);
    // Looked up without a type first because the same view is both cast into the field and given a
    // listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.kefuTv, "field 'kefuTv' and method 'onViewClicked'");
    target.kefuTv = Utils.castView(view, R.id.kefuTv, "field 'kefuTv'", TextView.class);
    kefuTvView = view;
    // The debouncing listener ignores any click that follows another before the main thread
    // re-enables clicks, so a double tap opens customer service once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.orderStatusRl = Utils.findRequiredViewAsType(source, R.id.orderStatusRl, "field 'orderStatusRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.updateAddressTv, "field 'updateAddressTv' and method 'click'");
    target.updateAddressTv = Utils.castView(view, R.id.updateAddressTv, "field 'updateAddressTv'", TextView.class);
    updateAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view to click(View), whereas onViewClicked takes no argument.
        target.click(p0);
      }
    });
    target.wuliuinfoLl = Utils.findRequiredViewAsType(source, R.id.wuliuinfoLl, "field 'wuliuinfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // A second call fails at once instead of setting fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goosImgIv = null;
    target.goodsNameTv = null;
    target.priceTv = null;
    target.yingfuZongETv = null;
    target.goodsZongJiaTv = null;
    target.yunfeiTv = null;
    target.orderIdTv = null;
    target.payMothedTv = null;
    target.placeTimeTv = null;
    target.kefuTv = null;
    target.orderStatusTv = null;
    target.userNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.swipeRefresh = null;
    target.remarkTv = null;
    target.orderStatusRl = null;
    target.updateAddressTv = null;
    target.wuliuinfoLl = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity referenced.
    kefuTvView.setOnClickListener(null);
    kefuTvView = null;
    updateAddressTvView.setOnClickListener(null);
    updateAddressTvView = null;
  }
}
