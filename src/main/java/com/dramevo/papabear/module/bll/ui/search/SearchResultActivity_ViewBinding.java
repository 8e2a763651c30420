/*
 * Connects SearchResultActivity's annotated fields to views found under a root view and sends
 * clicks on albumMoreTv, showMoreTv and hqxMoreTv to SearchResultActivity.onViewClicked. The
 * constructor fills every field and installs the click listeners; unbind clears all fields and
 * detaches those listeners. The three clickable views are kept here as well, because unbind needs
 * them after the activity's fields have been cleared.
 */
package com.dramevo.papabear.module.bll.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.MyRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private SearchResultActivity target;

    /**
     * These three references exist only so unbind can remove the click listeners it installed.
     */
    private View albumMoreTvView;
    private View showMoreTvView;
    private View hqxMoreTvView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Found once and then cast, so the field and the click listener share the same View
        // object; the quoted text names the field and method in any lookup error.
        view = Utils.findRequiredView(source, R.id.albumMoreTv, "field 'albumMoreTv' and method 'onViewClicked'");
        target.albumMoreTv = Utils.castView(view, R.id.albumMoreTv, "field 'albumMoreTv'", TextView.class);
        albumMoreTvView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Utils.findRequiredViewAsType throws when the id is missing or the view is not of the
        // given type, so a layout without one of these ids fails here.
        target.albumRecycleView = Utils.findRequiredViewAsType(source, R.id.albumRecycleView, "field 'albumRecycleView'", MyRecyclerView.class);
        target.albumLl = Utils.findRequiredViewAsType(source, R.id.albumLl, "field 'albumLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.showMoreTv, "field 'showMoreTv' and method 'onViewClicked'");
        target.showMoreTv = Utils.castView(view, R.id.showMoreTv, "field 'showMoreTv'", TextView.class);
        showMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.showRecycleView = Utils.findRequiredViewAsType(source, R.id.showRecycleView, "field 'showRecycleView'", MyRecyclerView.class);
        target.showLl = Utils.findRequiredViewAsType(source, R.id.showLl, "field 'showLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hqxMoreTv, "field 'hqxMoreTv' and method 'onViewClicked'");
        target.hqxMoreTv = Utils.castView(view, R.id.hqxMoreTv, "field 'hqxMoreTv'", TextView.class);
        hqxMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hqxRecycleView = Utils.findRequiredViewAsType(source, R.id.hqxRecycleView, "field 'hqxRecycleView'", MyRecyclerView.class);
        target.hqxLl = Utils.findRequiredViewAsType(source, R.id.hqxLl, "field 'hqxLl'", LinearLayout.class);
        target.albumNumTv = Utils.findRequiredViewAsType(source, R.id.albumNumTv, "field 'albumNumTv'", TextView.class);
        target.showNumTv = Utils.findRequiredViewAsType(source, R.id.showNumTv, "field 'showNumTv'", TextView.class);
        target.hqxNumTv = Utils.findRequiredViewAsType(source, R.id.hqxNumTv, "field 'hqxNumTv'", TextView.class);
        // The swipe layout is bound last; the activity installs its refresh listener later in
        // init.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind throws, because the view references below have already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the bound views.
        target.albumMoreTv = null;
        target.albumRecycleView = null;
        target.albumLl = null;
        target.showMoreTv = null;
        target.showRecycleView = null;
        target.showLl = null;
        target.hqxMoreTv = null;
        target.hqxRecycleView = null;
        target.hqxLl = null;
        target.albumNumTv = null;
        target.showNumTv = null;
        target.hqxNumTv = null;
        target.swipeRefresh = null;

        // Removing each listener stops the views from holding anonymous listeners that reference
        // the activity.
        albumMoreTvView.setOnClickListener(null);
        albumMoreTvView = null;
        showMoreTvView.setOnClickListener(null);
        showMoreTvView = null;
        hqxMoreTvView.setOnClickListener(null);
        hqxMoreTvView = null;
    }
}
