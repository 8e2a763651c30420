/*
 * Shows the Wi-Fi connection-failure screen. init binds the views, registers the activity with
 * PApp and sets the title; a click on startBtn closes this screen, and configBtn opens
 * ArtificialConfigNetActivity.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class ConnectionFaildActivity extends CommonActivity {

    @BindView(R.id.configBtn)
    Button configBtn;

    @Override
    protected void init() {
        // Fills configBtn and installs the click handlers through
        // ConnectionFaildActivity_ViewBinding, so it must run before any bound field is used.
        ButterKnife.bind(this);
        PApp.getInstance().addActivity(this);
        setCenterText(getString(R.string.wificonn_falid));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_connection_falid;
    }


    @OnClick({R.id.startBtn ,R.id.configBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startBtn:
                finish();
                break;
            case R.id.configBtn:
                startActivity(ArtificialConfigNetActivity.class);
                break;
        }
    }
}
