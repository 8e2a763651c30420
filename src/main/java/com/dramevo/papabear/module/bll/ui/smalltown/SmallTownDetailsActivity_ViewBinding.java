/*
 * Looks up eighteen views of SmallTownDetailsActivity by id under a root view and stores each in a
 * field of the activity. unbind later sets every one of those fields back to null. No click
 * listeners are attached, so the binding holds no view of its own and unbind has only fields to
 * clear. Both constructors must run on the UI thread, and the activity's layout must be in place
 * before binding.
 */
package com.dramevo.papabear.module.bll.ui.smalltown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;

public class SmallTownDetailsActivity_ViewBinding implements Unbinder {
    private SmallTownDetailsActivity target;

    @UiThread
    public SmallTownDetailsActivity_ViewBinding(SmallTownDetailsActivity target) {
        // Uses the window's decor view as the root, so every id below must be in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallTownDetailsActivity_ViewBinding(SmallTownDetailsActivity target, View source) {
        // Kept only so unbind knows which activity's fields to clear.
        this.target = target;

        // Each lookup throws if its id is missing or the view is not the named class, so a layout
        // change that drops or retypes one of these views fails at bind time.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.jianpanImg = Utils.findRequiredViewAsType(source, R.id.jianpanImg, "field 'jianpanImg'", ImageView.class);
        // Stored as a plain View with no cast, so any view type may carry this id.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
        // This RippleSpreadView comes from the common.view package, not the module.bll.view one
        // used by the sleep screen.
        target.rippleSpreadView = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'rippleSpreadView'", RippleSpreadView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CommnetRippleButton.class);
        target.showRecoderFl = Utils.findRequiredViewAsType(source, R.id.showRecoderFl, "field 'showRecoderFl'", FrameLayout.class);
        target.recordRl = Utils.findRequiredViewAsType(source, R.id.recordRl, "field 'recordRl'", RelativeLayout.class);
        target.speakImg = Utils.findRequiredViewAsType(source, R.id.speakImg, "field 'speakImg'", ImageView.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
        target.touchSpcakAb = Utils.findRequiredViewAsType(source, R.id.touchSpcakAb, "field 'touchSpcakAb'", AudioRecordButton.class);
        target.messageImg = Utils.findRequiredViewAsType(source, R.id.messageImg, "field 'messageImg'", ImageView.class);
        target.snedTv = Utils.findRequiredViewAsType(source, R.id.snedTv, "field 'snedTv'", TextView.class);
        target.parentRightLl = Utils.findRequiredViewAsType(source, R.id.parentRightLl, "field 'parentRightLl'", LinearLayout.class);
        target.inputRl = Utils.findRequiredViewAsType(source, R.id.inputRl, "field 'inputRl'", RelativeLayout.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
        target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the views are cleared.
        SmallTownDetailsActivity target = this.target;
        // Bindings are one-shot: calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields read as null, so code that runs after unbinding
        // must check them.
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.jianpanImg = null;
        target.lineView = null;
        target.cancleTv = null;
        target.rippleSpreadView = null;
        target.btn = null;
        target.showRecoderFl = null;
        target.recordRl = null;
        target.speakImg = null;
        target.contentEdit = null;
        target.touchSpcakAb = null;
        target.messageImg = null;
        target.snedTv = null;
        target.parentRightLl = null;
        target.inputRl = null;
        target.bottomRl = null;
        target.sc = null;
    }
}
