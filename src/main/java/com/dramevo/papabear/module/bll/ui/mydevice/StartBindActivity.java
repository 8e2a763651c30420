/*
 * Shows the first screen of device binding: init binds views, sets the title and a FAQ link, and
 * at once asks for location permission and for Bluetooth LE to be turned on. initData fills a
 * banner with three copies of the same image, and tapping any of them goes straight to the QR
 * scanner. The start button leads instead to StartBind2Activity for the camera-permission step.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.adapter.BindDeviceBannerAdapter;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity;
import com.dramevo.papabear.module.home.view.recyclebanner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Start page for binding a device
 */
public class StartBindActivity extends CommonActivity {

    /**
     * Request code sent with the enable-Bluetooth intent, so that its result can be told apart
     * when it comes back to onActivityResult.
     */
    private final int REQUEST_ENABLE = 1;
    @BindView(R.id.recycler)
    BannerLayout bannerLayout;

    private List<Integer> imgList;
    private BindDeviceBannerAdapter adapter;
    @BindView(R.id.startBindBtn)
    Button startBindBtn;
    @BindView(R.id.llBanner)
    LinearLayout llBanner;
    @BindView(R.id.llStart)
    LinearLayout llStart;

    @Override
    protected int setLayout() {
        return R.layout.activity_start_bind;
    }

    /**
     * BluetoothManager, used in openBle, needs API 18, hence this annotation here and on openBle.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void init() {
        ButterKnife.bind(this);
        PApp.getInstance().addActivity(this);
        setCenterText(getString(R.string.startbind_title));
        setRightText(getString(R.string.FAQ));
        // The right-hand title text opens the device FAQ screen.
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DeviceFAQActivity.class);
            }
        });
        openBle();

    }

    @Override
    protected void initData() {
        imgList = new ArrayList<>();
        imgList.add(R.mipmap.ic_xb);
        imgList.add(R.mipmap.ic_xb);
        imgList.add(R.mipmap.ic_xb);

        adapter = new BindDeviceBannerAdapter(R.layout.item_image, imgList);
        bannerLayout.setAdapter(adapter);
        // Every banner position opens the scanner; the position itself is not used.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ScannerQRCodeActivity.class);
            }
        });
    }

    @SuppressLint("ResourceType")
    @OnClick(R.id.startBindBtn)
    public void onViewClicked() {
        startActivity(StartBind2Activity.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void openBle() {
        // Location permission is requested before the BLE checks, whatever their outcome.
        initRequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);


        // Check if the device supports Bluetooth BLE.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showViewToast(this, "抱歉，您的手机蓝牙不支持Ble");
            return;
        }
        // Get a reference to the Bluetooth adapter
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothManager.getAdapter();

        // The application requests the user to open the Bluetooth BLE interface.
        Intent enableBtIntent =
                new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Asks the system to turn Bluetooth on; REQUEST_ENABLE tags the result.
        startActivityForResult(enableBtIntent, REQUEST_ENABLE);
    }

}
