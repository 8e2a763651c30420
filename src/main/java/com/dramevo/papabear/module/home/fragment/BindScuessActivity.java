/*
 * A screen shown after a device is bound: it shows one button that opens the network setup
 * activity, and it registers itself with the application's activity list.
 */
package com.dramevo.papabear.module.home.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.ConfigNetActivity;

public class BindScuessActivity extends CommonActivity {

    @BindView(R.id.startConnecNetBtn)
    Button startConnecNetBtn;

    @Override
    protected int setLayout() {
        // The layout must contain startConnecNetBtn, or binding in init fails.
        return R.layout.activity_bind_scuess;
    }

    @Override
    protected void init() {
        // Binding has to run before any use of startConnecNetBtn; it relies on the layout already
        // being set by the base class.
        ButterKnife.bind(this);
        PApp.getInstance().addActivity(this);
        setCenterText("连接网络");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.startConnecNetBtn)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.startConnecNetBtn:
                // Opens the network configuration screen through the base class helper, leaving
                // this screen on the back stack.
                startActivity(ConfigNetActivity.class);
                break;
        }

    }
}
