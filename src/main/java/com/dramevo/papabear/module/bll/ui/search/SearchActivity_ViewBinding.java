/*
 * Connects SearchActivity's annotated fields to views found under a root view and sends clicks on
 * deleteImg, cancleTv and deleteSearchDataTv to SearchActivity.onViewClicked. The constructor
 * fills every field and installs the click listeners; unbind later clears all fields and detaches
 * the listeners. The three clickable views are also kept here, since unbind needs them after the
 * target's fields have been set to null.
 */
package com.dramevo.papabear.module.bll.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.AutoLineLinearLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    private SearchActivity target;

    /**
     * Held only so unbind can remove the click listener from each clickable view.
     */
    private View deleteImgView;
    private View cancleTvView;
    private View deleteSearchDataTvView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The window's decor view is the root of the activity's whole layout, so every id is
        // searched across the full screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws when the id is absent or the view has another type;
        // the quoted text names the field in that error.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        // Views that carry both a field and a click handler are found once and then cast, so the
        // field and the listener refer to the same View object.
        view = Utils.findRequiredView(source, R.id.deleteImg, "field 'deleteImg' and method 'onViewClicked'");
        target.deleteImg = Utils.castView(view, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
        deleteImgView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchReal = Utils.findRequiredViewAsType(source, R.id.searchReal, "field 'searchReal'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancleTv, "field 'cancleTv' and method 'onViewClicked'");
        target.cancleTv = Utils.castView(view, R.id.cancleTv, "field 'cancleTv'", TextView.class);
        cancleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
        target.searchLineTv = Utils.findRequiredViewAsType(source, R.id.searchLineTv, "field 'searchLineTv'", TextView.class);
        target.hotSearchAutoLl = Utils.findRequiredViewAsType(source, R.id.hotSearchAutoLl, "field 'hotSearchAutoLl'", AutoLineLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.deleteSearchDataTv, "field 'deleteSearchDataTv' and method 'onViewClicked'");
        target.deleteSearchDataTv = Utils.castView(view, R.id.deleteSearchDataTv, "field 'deleteSearchDataTv'", TextView.class);
        deleteSearchDataTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchHistoryAutoLl = Utils.findRequiredViewAsType(source, R.id.searchHistoryAutoLl, "field 'searchHistoryAutoLl'", AutoLineLinearLayout.class);
        target.searchistoryhRl = Utils.findRequiredViewAsType(source, R.id.searchistoryhRl, "field 'searchistoryhRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the view references already
        // set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views it was bound to.
        target.searchEdit = null;
        target.deleteImg = null;
        target.searchReal = null;
        target.cancleTv = null;
        target.searchRl = null;
        target.searchLineTv = null;
        target.hotSearchAutoLl = null;
        target.deleteSearchDataTv = null;
        target.searchHistoryAutoLl = null;
        target.searchistoryhRl = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which references the target activity.
        deleteImgView.setOnClickListener(null);
        deleteImgView = null;
        cancleTvView.setOnClickListener(null);
        cancleTvView = null;
        deleteSearchDataTvView.setOnClickListener(null);
        deleteSearchDataTvView = null;
    }
}
