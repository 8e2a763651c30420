/*
 * Menu screen with two rows, whose clicks go through onViewClicked: myDeviceLl opens
 * BindDevicesActivity and configNetLl opens ConfigNetActivity.
 */
package com.dramevo.papabear.module.bll.ui.scannerqrcode;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.ConfigNetActivity;

public class MyDeviceActivity extends CommonActivity {
    @BindView(R.id.myDeviceLl)
    LinearLayout myDeviceLl;
    @BindView(R.id.configNetLl)
    LinearLayout configNetLl;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_device;
    }

    @Override
    protected void init() {
        // Binds the rows and their click handler; initData has nothing to load.
        ButterKnife.bind(this);
        setCenterText("我的设备");

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.myDeviceLl, R.id.configNetLl})
    public void onViewClicked(View view) {
        // Ids other than the two rows fall through and do nothing.
        switch (view.getId()) {
            case R.id.myDeviceLl:
                startActivity(BindDevicesActivity.class);
                break;
            case R.id.configNetLl:
                startActivity(ConfigNetActivity.class);
                break;
        }
    }
}
