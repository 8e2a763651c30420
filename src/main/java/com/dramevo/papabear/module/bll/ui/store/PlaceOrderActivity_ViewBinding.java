/*
 * Connects the order screen's views to PlaceOrderActivity's fields and routes taps on three of
 * them to onViewClicked. The constructor looks up each view by id under the given root. It also
 * keeps each clickable view in a private field so unbind can remove its listener. unbind reverses
 * the binding: it clears the target reference, nulls every bound field and detaches the three
 * click listeners. The binding is single use, so a second unbind throws.
 */
package com.dramevo.papabear.module.bll.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.ToggleButton;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  /**
   * Holds the youhuijuanRl view so unbind can remove its click listener; the two fields below do
   * the same for submitGoodsTv and addSelTv.
   */
  private View view2131297581;

  private View view2131297352;

  private View view2131296306;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Binds against the activity's decor view, so every id below must already be in the window's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.goosImgIv = Utils.findRequiredViewAsType(source, R.id.goosImgIv, "field 'goosImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceDesTv = Utils.findRequiredViewAsType(source, R.id.priceDesTv, "field 'priceDesTv'", TextView.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggleBtn, "field 'toggleBtn'", ToggleButton.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // Clickable views are fetched untyped first. That one View is stored for unbinding, given a
    // listener and cast into the typed field. The message names both the field and the method, so
    // a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.youhuijuanRl, "field 'youhuijuanRl' and method 'onViewClicked'");
    target.youhuijuanRl = Utils.castView(view, R.id.youhuijuanRl, "field 'youhuijuanRl'", RelativeLayout.class);
    view2131297581 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap does not call onViewClicked twice. All three listeners pass the clicked
    // view, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reducedPriceTv = Utils.findRequiredViewAsType(source, R.id.reducedPriceTv, "field 'reducedPriceTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freightTv, "field 'freightTv'", TextView.class);
    target.sumPriceTv = Utils.findRequiredViewAsType(source, R.id.sumPriceTv, "field 'sumPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitGoodsTv, "field 'submitGoodsTv' and method 'onViewClicked'");
    target.submitGoodsTv = Utils.castView(view, R.id.submitGoodsTv, "field 'submitGoodsTv'", TextView.class);
    // Same pattern as above: the submit view is kept for unbinding and its taps go to
    // onViewClicked.
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toggleRl = Utils.findRequiredViewAsType(source, R.id.toggleRl, "field 'toggleRl'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addSelTv, "field 'addSelTv' and method 'onViewClicked'");
    target.addSelTv = Utils.castView(view, R.id.addSelTv, "field 'addSelTv'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.selAddressLl = Utils.findRequiredViewAsType(source, R.id.selAddressLl, "field 'selAddressLl'", LinearLayout.class);
    target.myBeansTv = Utils.findRequiredViewAsType(source, R.id.myBeansTv, "field 'myBeansTv'", TextView.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.cardNameTv, "field 'cardNameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.toggleMoneyBtn = Utils.findRequiredViewAsType(source, R.id.toggleMoneyBtn, "field 'toggleMoneyBtn'", ToggleButton.class);
    target.monryKeYongTv = Utils.findRequiredViewAsType(source, R.id.monryKeYongTv, "field 'monryKeYongTv'", TextView.class);
    // The field must be declared as NestedGridView or a subtype, since the lookup checks the view
    // against this class and fails otherwise.
    target.robotRv = Utils.findRequiredViewAsType(source, R.id.robotRv, "field 'robotRv'", NestedGridView.class);
    target.vipJianRl = Utils.findRequiredViewAsType(source, R.id.vipJianRl, "field 'vipJianRl'", RelativeLayout.class);
    target.vipJianPriceTv = Utils.findRequiredViewAsType(source, R.id.vipJianPriceTv, "field 'vipJianPriceTv'", TextView.class);
    target.quanRl = Utils.findRequiredViewAsType(source, R.id.quanRl, "field 'quanRl'", RelativeLayout.class);
    target.quanPriceTv = Utils.findRequiredViewAsType(source, R.id.quanPriceTv, "field 'quanPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a repeated unbind throws IllegalStateException
    // rather than running twice.
    this.target = null;

    target.goosImgIv = null;
    target.goodsNameTv = null;
    target.priceTv = null;
    target.priceDesTv = null;
    target.toggleBtn = null;
    target.addressTv = null;
    target.youhuijuanRl = null;
    target.reducedPriceTv = null;
    target.freightTv = null;
    target.sumPriceTv = null;
    target.submitGoodsTv = null;
    target.toggleRl = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addSelTv = null;
    target.selAddressLl = null;
    target.myBeansTv = null;
    target.cardNameTv = null;
    target.moneyTv = null;
    target.toggleMoneyBtn = null;
    target.monryKeYongTv = null;
    target.robotRv = null;
    target.vipJianRl = null;
    target.vipJianPriceTv = null;
    target.quanRl = null;
    target.quanPriceTv = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above. This also drops the anonymous listeners' captured reference to the activity.
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
