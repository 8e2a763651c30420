/*
 * Binds StoreDetailsActivity's view fields by looking up each id in a root view, assigning the
 * results to the activity's fields and attaching debounced click listeners to the buy and share
 * buttons that call onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind reverses every step: it clears the fields and detaches both listeners, and it
 * may run only once per binding.
 */
package com.dramevo.papabear.module.bll.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.webview.CommonWebView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
    @UiThread
    public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
        // The decor view is the window's top view, so any view in the activity's layout can be
        // found from it.
        this(target,target.getWindow().getDecorView());
    }
    /**
     * Holds the activity until unbind; null marks a binding that has already been cleared.
     */
    private StoreDetailsActivity target;
    @UiThread
    public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field text names the field in that error.
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.priceDesTv = Utils.findRequiredViewAsType(source, R.id.priceDesTv, "field 'priceDesTv'", TextView.class);
        View v;
        // Found and cast in two steps because the raw view is also kept for removing its listener
        // in unbind.
        v = Utils.findRequiredView(source, R.id.goBuyBtn, "field 'goBuyBtn' and method 'onViewClicked'");
        target.goBuyBtn = Utils.castView(v, R.id.goBuyBtn, "field 'goBuyBtn'", Button.class);
        // Kept so unbind can detach the listener set just below.
        goBuyBtnView = v;
        // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
        // cannot start the order screen twice.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CommonWebView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLl = Utils.findRequiredViewAsType(source, R.id.toolbarLl, "field 'toolbarLl'", CollapsingToolbarLayout.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        target.bgCl = Utils.findRequiredViewAsType(source, R.id.bgCl, "field 'bgCl'", CoordinatorLayout.class);
        // The share button follows the same find, cast, keep and listen steps as the buy button.
        v = Utils.findRequiredView(source, R.id.sharevipBtn, "field 'sharevipBtn' and method 'onViewClicked'");
        target.sharevipBtn = Utils.castView(v, R.id.sharevipBtn, "field 'sharevipBtn'", Button.class);
        sharevipBtnView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vipLl = Utils.findRequiredViewAsType(source, R.id.vipLl, "field 'vipLl'", LinearLayout.class);
        target.vipPriceTv = Utils.findRequiredViewAsType(source, R.id.vipPriceTv, "field 'vipPriceTv'", TextView.class);
    }
    
    private View goBuyBtnView;
    private View sharevipBtnView;
    @CallSuper public void unbind() {
        // The field is copied locally so it can be cleared before the activity's views are
        // released.
        StoreDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.priceTv = null;
        target.priceDesTv = null;
        target.goBuyBtn = null;
        target.goodsNameTv = null;
        target.webView = null;
        target.appbar = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarLl = null;
        target.bgImg = null;
        target.bgCl = null;
        target.sharevipBtn = null;
        target.vipLl = null;
        target.vipPriceTv = null;
        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable.
        goBuyBtnView.setOnClickListener(null);
        goBuyBtnView = null;
        sharevipBtnView.setOnClickListener(null);
        sharevipBtnView = null;
    }

}
