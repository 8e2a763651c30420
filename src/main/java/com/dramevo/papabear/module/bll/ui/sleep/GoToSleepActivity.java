/*
 * Shows a full-screen sleep screen with no toolbar, runs a ripple animation and closes when the
 * close icon is tapped. init binds the views first, then pads the frame layout by the status bar
 * height. setStatusBar makes the status bar translucent over that same frame layout, so the
 * padding keeps content from sitting under the bar.
 */
package com.dramevo.papabear.module.bll.ui.sleep;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.module.bll.view.RippleSpreadView;

public class GoToSleepActivity extends CommonActivity {


    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.sleepSVG)
    SVGAImageView sleepSVG;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView rippleSpreadView;
    @BindView(R.id.fl)
    FrameLayout fl;


    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_go_to_sleep;
    }

    @Override
    protected void init() {
        // Binding must come first: fl stays null until ButterKnife fills it, so the padding call
        // below would fail.
        ButterKnife.bind(this);
        // Only on API levels above 19; on 19 and below no padding is added.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            fl.setPadding(0, statusBarHeight, 0, 0);
        }

    }

    @Override
    protected void initData() {
        // Starts the ripple each time initData runs; nothing here stops it when the screen closes.
        rippleSpreadView.startAnim();
    }

    @OnClick(R.id.closeIv)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //fl 设置兼容沉浸式模型
        StatusBarUtil.setTranslucentForImageView(GoToSleepActivity.this, 0, fl);
    }


}
