/*
 * Binds TeacherFragmentActivity's view fields by looking up each id in a root view and assigning
 * the results to the activity's fields. It attaches debounced click listeners to shareImg, infoTv
 * and listTv, each calling onViewClicked. The one-argument constructor uses the window's decor
 * view as the root. unbind clears every field and detaches the three listeners, and a second call
 * throws.
 */
package com.dramevo.papabear.module.bll.ui.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RoundedImageView;

public class TeacherFragmentActivity_ViewBinding implements Unbinder {
    @UiThread
    public TeacherFragmentActivity_ViewBinding(TeacherFragmentActivity target) {
        // Starting from the decor view lets the lookup reach any view in the activity's window.
        this(target,target.getWindow().getDecorView());
    }
    /**
     * Non-null while bound; unbind sets it to null to mark the binding cleared.
     */
    private TeacherFragmentActivity target;
    @UiThread
    public TeacherFragmentActivity_ViewBinding(TeacherFragmentActivity target, View source) {
        this.target = target;
        
        // Throws when the id is missing or the view is not a Toolbar, naming the field in the
        // error text.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View v;
        // Clickable views are found and cast separately so the raw view can be kept for listener
        // removal.
        v = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(v, R.id.shareImg, "field 'shareImg'", ImageView.class);
        // Kept only so unbind can detach this view's listener.
        shareImgView = v;
        // Debouncing suppresses rapid repeat taps, so a burst of clicks cannot switch pages over
        // and over.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both tab labels use the same pattern, and onViewClicked tells all three views apart by
        // id.
        v = Utils.findRequiredView(source, R.id.infoTv, "field 'infoTv' and method 'onViewClicked'");
        target.infoTv = Utils.castView(v, R.id.infoTv, "field 'infoTv'", TextView.class);
        infoTvView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        v = Utils.findRequiredView(source, R.id.listTv, "field 'listTv' and method 'onViewClicked'");
        target.listTv = Utils.castView(v, R.id.listTv, "field 'listTv'", TextView.class);
        listTvView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chosen labels and display views are not clickable, so they are found by type without
        // a listener.
        target.infoChooseTv = Utils.findRequiredViewAsType(source, R.id.infoChooseTv, "field 'infoChooseTv'", TextView.class);
        target.listChooseTv = Utils.findRequiredViewAsType(source, R.id.listChooseTv, "field 'listChooseTv'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
        target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacherNameTv, "field 'teacherNameTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.nameRl = Utils.findRequiredViewAsType(source, R.id.nameRl, "field 'nameRl'", RelativeLayout.class);
        target.infoLl = Utils.findRequiredViewAsType(source, R.id.infoLl, "field 'infoLl'", LinearLayout.class);
    }
    
    /**
     * Raw references to the three clickable views, cleared in unbind after their listeners are
     * removed.
     */
    private View shareImgView;
    private View infoTvView;
    private View listTvView;
    @CallSuper public void unbind() {
        TeacherFragmentActivity target = this.target;
        // Calling unbind again after a successful call throws here instead of failing later on
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.shareImg = null;
        target.infoTv = null;
        target.listTv = null;
        target.infoChooseTv = null;
        target.listChooseTv = null;
        target.img = null;
        target.teacherNameTv = null;
        target.viewPager = null;
        target.bgImg = null;
        target.fl = null;
        target.nameRl = null;
        target.infoLl = null;
        // Each listener captures the activity, so detaching them stops the views from keeping it
        // reachable after unbinding.
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        infoTvView.setOnClickListener(null);
        infoTvView = null;
        listTvView.setOnClickListener(null);
        listTvView = null;
    }

}
