/*
 * Connects MyQuestionFragment's fields to views found under the given root and sends taps on the
 * fab view to its click method; unbind undoes this and works only once.
 */
package com.dramevo.papabear.module.bll.ui.myquestion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class MyQuestionFragment_ViewBinding implements Unbinder {
    private MyQuestionFragment target;

    /**
     * Kept so that unbind can still remove the click listener after the fragment's fab field is
     * set to null.
     */
    private View view2131296700;

    @UiThread
    public MyQuestionFragment_ViewBinding(final MyQuestionFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        // A single lookup serves both the fab field and the click handler, so the layout must
        // contain this id.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'click'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
        view2131296700 = view;
        // The debouncing listener drops taps that arrive in quick succession and passes one on to
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuestionFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recycleView = null;
        target.fab = null;

        view2131296700.setOnClickListener(null);
        view2131296700 = null;
    }
}
