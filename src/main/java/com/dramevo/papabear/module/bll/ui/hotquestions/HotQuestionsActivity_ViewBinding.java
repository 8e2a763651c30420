/*
 * Binds HotQuestionsActivity's annotated fields to views from its layout and routes clicks from
 * five views to onViewClicked. The constructor finds each required view by id, checks its type and
 * stores it in the matching activity field. For clickable views it also keeps a reference here so
 * unbind can detach the listener. unbind clears every field and listener and may be called only
 * once.
 */
package com.dramevo.papabear.module.bll.ui.hotquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class HotQuestionsActivity_ViewBinding implements Unbinder {
    private HotQuestionsActivity target;

    /**
     * Kept only so unbind can remove the click listeners; clickLl has no field in the activity, so
     * clickLlView is the only reference to that view.
     */
    private View backTvView;
    private View lookAllRlView;
    private View snedTvView;
    private View speakImgView;
    private View clickLlView;

    @UiThread
    public HotQuestionsActivity_ViewBinding(HotQuestionsActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotQuestionsActivity_ViewBinding(final HotQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if the layout lacks
        // the id; castView also checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.questionNumTv = Utils.findRequiredViewAsType(source, R.id.questionNumTv, "field 'questionNumTv'", TextView.class);
        target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.messageNumTv, "field 'messageNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lookAllRl, "field 'lookAllRl' and method 'onViewClicked'");
        target.lookAllRl = Utils.castView(view, R.id.lookAllRl, "field 'lookAllRl'", RelativeLayout.class);
        lookAllRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headLl = Utils.findRequiredViewAsType(source, R.id.headLl, "field 'headLl'", LinearLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.showTipTv = Utils.findRequiredViewAsType(source, R.id.showTipTv, "field 'showTipTv'", TextView.class);
        target.recycleViewLl = Utils.findRequiredViewAsType(source, R.id.recycleViewLl, "field 'recycleViewLl'", LinearLayout.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
        target.messageImg = Utils.findRequiredViewAsType(source, R.id.messageImg, "field 'messageImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.snedTv, "field 'snedTv' and method 'onViewClicked'");
        target.snedTv = Utils.castView(view, R.id.snedTv, "field 'snedTv'", TextView.class);
        snedTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
        target.touchSpcakAb = Utils.findRequiredViewAsType(source, R.id.touchSpcakAb, "field 'touchSpcakAb'", AudioRecordButton.class);
        view = Utils.findRequiredView(source, R.id.speakImg, "field 'speakImg' and method 'onViewClicked'");
        target.speakImg = Utils.castView(view, R.id.speakImg, "field 'speakImg'", ImageView.class);
        speakImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.himAllSpeakTv = Utils.findRequiredViewAsType(source, R.id.himAllSpeakTv, "field 'himAllSpeakTv'", TextView.class);
        target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);
        target.soundTimeTv = Utils.findRequiredViewAsType(source, R.id.soundTimeTv, "field 'soundTimeTv'", TextView.class);
        // Method-only binding: clickLl gets a click listener but no field is assigned on the
        // activity.
        view = Utils.findRequiredView(source, R.id.clickLl, "method 'onViewClicked'");
        clickLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotQuestionsActivity target = this.target;
        // Calling unbind a second time throws, because target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.titleTv = null;
        target.questionNumTv = null;
        target.messageNumTv = null;
        target.lookAllRl = null;
        target.headLl = null;
        target.recycleView = null;
        target.swipeRefresh = null;
        target.showTipTv = null;
        target.recycleViewLl = null;
        target.contentEdit = null;
        target.messageImg = null;
        target.snedTv = null;
        target.bottomRl = null;
        target.touchSpcakAb = null;
        target.speakImg = null;
        target.himAllSpeakTv = null;
        target.playImg = null;
        target.soundTimeTv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // handlers that point at the activity.
        backTvView.setOnClickListener(null);
        backTvView = null;
        lookAllRlView.setOnClickListener(null);
        lookAllRlView = null;
        snedTvView.setOnClickListener(null);
        snedTvView = null;
        speakImgView.setOnClickListener(null);
        speakImgView = null;
        clickLlView.setOnClickListener(null);
        clickLlView = null;
    }
}
