/*
 * Connects EvaluateFragment's annotated fields to views in its inflated layout and routes taps on
 * the send label and speaker icon to its onViewClicked. The constructor looks up every field by id
 * and keeps the two clickable views in fields of its own so their listeners can be removed later.
 * unbind nulls the fragment's fields and detaches both listeners. It may run only once, because a
 * second call finds target cleared and throws.
 */
package com.dramevo.papabear.module.bll.ui.albums.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
    private EvaluateFragment target;

    /**
     * Holds the send label view so unbind can detach its listener after the fragment's field has
     * been nulled.
     */
    private View view2131297313;
    private View view2131297319;

    @UiThread
    public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
        this.target = target;

        View view;
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
        target.messageImg = Utils.findRequiredViewAsType(source, R.id.messageImg, "field 'messageImg'", ImageView.class);
        // The description names both the field and the method and is used in the error raised when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.snedTv, "field 'snedTv' and method 'onViewClicked'");
        target.snedTv = Utils.castView(view, R.id.snedTv, "field 'snedTv'", TextView.class);
        view2131297313 = view;
        // The debouncing listener ignores taps that arrive before the previous one is handled,
        // which guards against repeated fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
        target.touchSpcakAb = Utils.findRequiredViewAsType(source, R.id.touchSpcakAb, "field 'touchSpcakAb'", AudioRecordButton.class);
        // Follows the same steps as for the send label; both views call onViewClicked, which tells
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.speakImg, "field 'speakImg' and method 'onViewClicked'");
        target.speakImg = Utils.castView(view, R.id.speakImg, "field 'speakImg'", ImageView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateFragment target = this.target;
        // Because target is cleared first, a second unbind fails at once instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefresh = null;
        target.contentEdit = null;
        target.messageImg = null;
        target.snedTv = null;
        target.bottomRl = null;
        target.touchSpcakAb = null;
        target.speakImg = null;
        target.ll_empty = null;
        target.top = null;
        target.bottomLl = null;

        // Listeners are removed through the stored views, because the fragment's fields are
        // already null at this point.
        view2131297313.setOnClickListener(null);
        view2131297313 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
    }
}
