/*
 * Shows a device's online state and sends playback and volume commands to it through
 * UserJoinDeviceModel. deviceStatus asks for the device info. onResponseSuccess then shows the
 * control panel ll2 when the device is online, or the retry panel ll with a toast when it is not,
 * and onResponseFailed shows the retry panel. Button taps and seek bar releases call controlDevice
 * with a command code and the current desiredVolume. controlDevice uses the model that
 * deviceStatus creates, so deviceStatus must run first, and initData runs it.
 */
package com.dramevo.papabear.module.bll.ui.scannerqrcode;

import android.Manifest;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import java.util.List;

import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BindDevicesActivity extends CommonActivity implements EasyPermissions.PermissionCallbacks,SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.bindDiviceBtn)
    Button bindDiviceBtn;
    @BindView(R.id.testPlayTv)
    TextView testPlayTv;
    @BindView(R.id.pauseTv)
    TextView pauseTv;
    @BindView(R.id.continueTv)
    TextView continueTv;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.preTv)
    TextView preTv;
    @BindView(R.id.nextTv)
    TextView nextTv;
    @BindView(R.id.Ll)
    LinearLayout ll;

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.bindLl)
    LinearLayout bindLl;

    private UserJoinDeviceModel model;
    /**
     * Volume sent with every control command, kept as the text of the seek bar's last progress; it
     * stays "50" until the bar is first released.
     */
    private String desiredVolume = "50";

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_devices;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Asks for camera and external storage permission as soon as the screen opens, unless they
        // are already held.
        requestCodeQRCodePermissions();

        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        setCenterText("设备信息");
        deviceStatus();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back, for example from the QR scanner started here, it queries
        // the device status again.
        deviceStatus();
    }

    @OnClick({R.id.bindDiviceBtn, R.id.pauseTv, R.id.continueTv, R.id.cancleTv, R.id.preTv, R.id.nextTv, R.id.testPlayTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindDiviceBtn:
                startActivity(ScannerQRCodeActivity.class);
                break;
            case R.id.pauseTv:
                // Buttons map to control codes 1 to 5, and each call also sends desiredVolume.
                controlDevice(1);
                break;
            case R.id.continueTv:
                controlDevice(2);
                break;
            case R.id.cancleTv:
                controlDevice(3);
                break;
            case R.id.preTv:
                controlDevice(4);
                break;
            case R.id.nextTv:
                controlDevice(5);
                break;
            case R.id.testPlayTv:
                pd.show();
                // The retry text re-queries the status instead of sending a command.
                deviceStatus();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 一些权限被授予!
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 用户否认了一些权限。
    }

    @Override
    public void onResponseSuccess(String url, Object data) {
        super.onResponseSuccess(url, data);
        pd.dismiss();
        // pd is dismissed for every response, including control commands that never showed it;
        // only the device info url changes the panels.
        if ("my/deviceInfo".equals(url)) {
            // Online swaps the retry panel ll for the control panel ll2; offline does the reverse
            // and sets the retry text.
            if (model.isLine()) {
                ll.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showViewToast(this, "设备不在线");
                testPlayTv.setText("设备不在线，点击重试");
                ll.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();
        // Any failed request, whether for status or for a command, falls back to the retry panel.
        ll.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Volume is sent only on release, not on every progress change; for example, dragging to
        // 80 and letting go sends code 6 with "80".
        desiredVolume = String.valueOf(seekBar.getProgress());
        controlDevice(6);
    }

    /**
     * EasyPermissions calls this method again once the permissions for this request code are
     * granted; it then finds them held and does nothing.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }


    /**
     * 查询设备状态，首次调用时创建模型
     */
    private void  deviceStatus(){
        pd.show();

        // Later calls reuse the model, so the response listener is added only once.
        if (model==null) {
            model = new UserJoinDeviceModel(this);
            model.addResponseListener(this);
        }

        model.deviceStatus(9,"my/deviceInfo");
    }

    /**
     * 设备类型 1 暂停 2 播放 3 停止,4上一首, 5下一首, 6 实时音量调节
     */

    private void controlDevice(int i) {

        // Every command goes to the same endpoint, and desiredVolume is sent with codes 1 to 5 as
        // well.
        model.control(i, desiredVolume, "device/playControl");
    }

}
