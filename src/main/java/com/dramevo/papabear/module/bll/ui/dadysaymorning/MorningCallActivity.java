/*
 * Full-screen morning-call screen with no toolbar, whose content sits under a translucent status
 * bar. init pads the top frame by the status bar height on newer devices, and setStatusBar makes
 * the bar translucent over that frame. initData starts the ripple animation and the sun rotation.
 * The close button finishes the activity.
 */
package com.dramevo.papabear.module.bll.ui.dadysaymorning;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.AnimUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.module.bll.view.RippleSpreadView;

public class MorningCallActivity extends CommonActivity {

    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.sunImg)
    ImageView sunImg;
    @BindView(R.id.playBgImg)
    ImageView playBgImg;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView rippleSpreadView;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_morning_call;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // Only above API 19 is the frame pushed down by the status bar height. This keeps its
        // content clear of the translucent bar that setStatusBar applies over fl.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            fl.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    protected void initData() {
        rippleSpreadView.startAnim();
        AnimUtil.rotate(sunImg);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The base status bar setup runs first, and this call then applies to fl with 0 as the
        // second argument.
        StatusBarUtil.setTranslucentForImageView(this, 0, fl);
    }

    /********************************************
     * 说明: 监听点击
     *******************************************/
    @OnClick(R.id.closeIv)
    public void click(View view) {
        // Only closeIv is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.closeIv:
                finish();
                break;
        }
    }

}
