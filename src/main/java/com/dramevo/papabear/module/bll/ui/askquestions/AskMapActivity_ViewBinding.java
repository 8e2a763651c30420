/*
 * Connects AskMapActivity's annotated fields to the views in its layout and routes clicks on
 * myLocation, clickLl and kkxbbBtn to its click method; unbind undoes both. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. Each required
 * lookup fails with the quoted field description if the view is missing or of the wrong type.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RoundedImageView;

public class AskMapActivity_ViewBinding implements Unbinder {
    private AskMapActivity target;

    /**
     * The three view fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131297004;

    private View view2131296569;

    private View view2131296857;

    @UiThread
    public AskMapActivity_ViewBinding(AskMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskMapActivity_ViewBinding(final AskMapActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'click'");
        target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageButton.class);
        view2131297004 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call to click; the
        // other two clickable views are wired the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // Views that only display data are assigned without listeners.
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.audioLengthTv = Utils.findRequiredViewAsType(source, R.id.audioLengthTv, "field 'audioLengthTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.roundImg = Utils.findRequiredViewAsType(source, R.id.roundImg, "field 'roundImg'", RoundedImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.clickLl, "field 'clickLl' and method 'click'");
        target.clickLl = Utils.castView(view, R.id.clickLl, "field 'clickLl'", LinearLayout.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });


        target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);


        view = Utils.findRequiredView(source, R.id.kkxbbBtn, "field 'kkxbbBtn' and method 'click'");
        target.kkxbbBtn = Utils.castView(view, R.id.kkxbbBtn, "field 'kkxbbBtn'", Button.class);
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AskMapActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's view references; the fields must not be used
        // after unbinding.
        target.mapView = null;
        target.myLocation = null;
        target.userNameTv = null;
        target.audioLengthTv = null;
        target.contentTv = null;
        target.timeTv = null;
        target.roundImg = null;
        target.ll = null;
        target.clickLl = null;
        target.playImg = null;
        target.kkxbbBtn = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
    }
}
