/*
 * Connects the detail activity's view fields to views under a given root and routes clicks on four
 * of those views to onViewClicked. The single-argument constructor uses the window's decor view as
 * that root. unbind reverses everything: it nulls the fields, removes the four click listeners and
 * may run only once per binding.
 */
package com.dramevo.papabear.module.bll.ui.albums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class AlbumsActivityDetailsFragmentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
     */
    private AlbumsActivityDetailsFragmentActivity target;

    /**
     * The view2131297446, view2131296725, view2131296514 and view2131296315 fields keep the
     * clickable trylistenTv, freeGetTv, buyTv and albumVIPImg views, in that order, so unbind can
     * clear their listeners.
     */
    private View view2131297446;
    private View view2131296725;
    private View view2131296514;
    private View view2131296315;

    @UiThread
    public AlbumsActivityDetailsFragmentActivity_ViewBinding(AlbumsActivityDetailsFragmentActivity target) {
        // Uses the whole window as the search root, so setContentView must already have run before
        // this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumsActivityDetailsFragmentActivity_ViewBinding(final AlbumsActivityDetailsFragmentActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws at once with the field name in the
        // message, instead of leaving a null field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.priceDesTv = Utils.findRequiredViewAsType(source, R.id.priceDesTv, "field 'priceDesTv'", TextView.class);
        // Clickable views are found as plain View first so the same object can be both stored in
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.trylistenTv, "field 'trylistenTv' and method 'onViewClicked'");
        target.trylistenTv = Utils.castView(view, R.id.trylistenTv, "field 'trylistenTv'", TextView.class);
        view2131297446 = view;
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap starts
        // only one action in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.freeGetTv, "field 'freeGetTv' and method 'onViewClicked'");
        target.freeGetTv = Utils.castView(view, R.id.freeGetTv, "field 'freeGetTv'", TextView.class);
        view2131296725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyTv, "field 'buyTv' and method 'onViewClicked'");
        target.buyTv = Utils.castView(view, R.id.buyTv, "field 'buyTv'", TextView.class);
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbarLl = Utils.findRequiredViewAsType(source, R.id.toolbarLl, "field 'toolbarLl'", CollapsingToolbarLayout.class);
        target.isBuyBgTv = Utils.findRequiredViewAsType(source, R.id.isBuyBgTv, "field 'isBuyBgTv'", ImageView.class);
        target.lineLl = Utils.findRequiredViewAsType(source, R.id.lineLl, "field 'lineLl'", LinearLayout.class);
        target.rightLl = Utils.findRequiredViewAsType(source, R.id.rightLl, "field 'rightLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.albumVIPImg, "field 'albumVIPImg' and method 'onViewClicked'");
        target.albumVIPImg = Utils.castView(view, R.id.albumVIPImg, "field 'albumVIPImg'", ImageView.class);
        view2131296315 = view;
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
        AlbumsActivityDetailsFragmentActivity target = this.target;
        // A second unbind throws rather than silently nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tab = null;
        target.toolbarTitle = null;
        target.bgImg = null;
        target.titleTv = null;
        target.contentTv = null;
        target.priceTv = null;
        target.priceDesTv = null;
        target.trylistenTv = null;
        target.freeGetTv = null;
        target.buyTv = null;
        target.bottomLl = null;
        target.toolbar = null;
        target.appbar = null;
        target.toolbarLl = null;
        target.isBuyBgTv = null;
        target.lineLl = null;
        target.rightLl = null;
        target.albumVIPImg = null;

        // Removing the listener drops its reference to the activity, which would otherwise live on
        // as long as the view does.
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
        view2131296725.setOnClickListener(null);
        view2131296725 = null;
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
    }
}
