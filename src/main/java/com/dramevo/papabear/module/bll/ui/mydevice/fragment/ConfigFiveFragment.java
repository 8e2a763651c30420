/*
 * Final step of the device network setup flow. It shows a Wi-Fi name prefilled from the "data"
 * argument and takes a password. On the connect click it sends both to the device through
 * UserJoinDeviceModel. The fragment registers itself as the model's response listener in initView,
 * so the model's success or failure callback closes the progress dialog pd and opens either the
 * success activity or the failure activity. valide() lets the request go out only when neither
 * field is blank after trimming.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonListFragment;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.mydevice.ConnectionFaildActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.ConnectionSuccessActivity;

import okhttp3.Response;

public class ConfigFiveFragment extends CommonListFragment {

    @BindView(R.id.postionOneTv)
    TextView postionOneTv;
    @BindView(R.id.postionTwoTv)
    TextView postionTwoTv;
    @BindView(R.id.postionThreeTv)
    TextView postionThreeTv;
    @BindView(R.id.postionFourTv)
    TextView postionFourTv;
    @BindView(R.id.postionFiveTv)
    TextView postionFiveTv;
    @BindView(R.id.positionLl)
    LinearLayout positionLl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ssidTv)
    EditText ssidTv;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    /**
     * Created in initView with this fragment as its listener, so configDevice results come back
     * through onResponseSuccess and onResponseFailed.
     */
    private UserJoinDeviceModel model;
    private String SSID;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config_five, null);
        ButterKnife.bind(this, rootView);
        // Expects a Bundle holding the "data" key, which ConfigFourFragment fills with the chosen
        // access point's id; if the key is absent getString returns null and the field starts
        // empty.
        SSID = getArguments().getString("data");
        // The first four step indicators are selected and the fifth is left unselected, marking
        // this as the last step.
        postionOneTv.setSelected(true);
        postionTwoTv.setSelected(true);
        postionThreeTv.setSelected(true);
        postionFourTv.setSelected(true);
        model=new UserJoinDeviceModel(getActivity());
        model.addResponseListener(this);
        ssidTv.setText(SSID);

        return rootView;
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.connectButton)
    public void click(View view) {
        // The progress dialog shows and the request goes out only when both fields hold non-blank
        // text.
        if (valide()) {
            pd.show();
            // The SSID sent is the text of ssidTv as typed, prefilled from the arguments and checked
            // for emptiness in valide(). The password is trimmed, so leading and trailing spaces
            // never reach the device.
            model.configDevice(10, passwordEditText.getText().toString().trim(), ssidTv.getText().toString(), "device/playControl");
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        // super runs first, so the base class sees the response before the dialog closes and
        // navigation starts.
        super.onResponseSuccess(tag, data);
        pd.dismiss();
        startActivity(new Intent(getActivity(), ConnectionSuccessActivity.class));
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();
        // Every failure leads to the failure screen, whatever the response or exception is.
        startActivity(new Intent(getActivity(), ConnectionFaildActivity.class));
    }

    /**
     * Checks the Wi-Fi name first and the password second, each after trim, and the first blank
     * one shows a prompt toast and returns false. For example, the name "Home" with a password of
     * three spaces trims to an empty password, so the second toast shows and nothing is sent.
     */
    private boolean valide() {
        String ssidStr = ssidTv.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(ssidStr)) {
            ToastUtil.showViewToast(getActivity(), "请输入WIFI名称");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showViewToast(getActivity(), "请输入密码");
            return false;
        }

        return true;
    }
}
