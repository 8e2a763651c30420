/*
 * Collects the network name and password for manual setup and sends them to the device in one
 * request. The name arrives prefilled from the hotspot list; the connect button checks both
 * fields, shows the progress dialog and calls configDevice. Whatever reply comes back, the dialog
 * is closed and either the success or the failure screen opens on top of this one.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

/**
 * 人工配网 输入账号密码
 */
public class ArtificialConfigNetInputActivity extends CommonActivity {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.wifilistLl)
    LinearLayout wifilistLl;
    @BindView(R.id.ssidTv)
    EditText ssidTv;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.connectButton)
    Button connectButton;
    private UserJoinDeviceModel model;
    private String SSID;

    @Override
    protected int setLayout() {
        return R.layout.activity_artificial_config_net_input;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        setCenterText("连接wifi");
        PApp.getInstance().addActivity(this);

        // The SSID comes from the hotspot list's "data" extra and fills ssidTv. The request below
        // sends the text in ssidTv, so edits there are used.
        SSID = getIntent().getStringExtra("data");
        model = new UserJoinDeviceModel(this);
        model.addResponseListener(this);

        ssidTv.setText(SSID);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.connectButton})
    public void click(View v) {
        if (valide()) {
            pd.show();
            // The password is trimmed before sending but the name is not, so " Home " passes the
            // check (as "Home") yet is sent with its spaces.
            model.configDevice(11, passwordEditText.getText().toString().trim(), ssidTv.getText().toString(), "device/playControl");
        }
    }

    @Override
    public void onResponseSuccess(String method, Object data) {
        super.onResponseSuccess(method, data);

        pd.dismiss();

        // This activity is not finished, so going back from the result screen returns here with
        // both fields still filled.
        startActivity(new Intent(this, ConnectionSuccessActivity.class));
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();

        startActivity(new Intent(this, ConnectionFaildActivity.class));
    }

    private boolean valide() {

        // Both fields are checked after trimming, so input of only spaces counts as empty; the
        // name is checked first, and only one toast shows per tap.
        String ssid = ssidTv.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(ssid)) {
            ToastUtil.showViewToast(this, "请输入WIFI名称");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showViewToast(this, "请输入密码");
            return false;
        }

        return true;
    }
}
