/*
 * Shows a one-page onboarding card for the second binding step and, when its finish button is
 * pressed, asks for camera permission before opening the QR code scanner. onCreate registers the
 * activity with the application, builds the page list, sets the colours and hides navigation. If
 * the user refuses the permission and has also chosen never to be asked again, the settings dialog
 * is shown instead of the scanner.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity;
import com.dramevo.papabear.module.bll.view.onboarder.AhoyOnboarderActivity;
import com.dramevo.papabear.module.bll.view.onboarder.AhoyOnboarderCard;
import com.dramevo.papabear.module.home.model.DefaultRationale;
import com.dramevo.papabear.module.home.model.PermissionSettings;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of binding the device
 */
public class StartBind2Activity extends AhoyOnboarderActivity {
    private Rationale mRationale; // Dynamic permissions: Prompt for authorization dialog.
    private PermissionSettings mSetting; // Dynamic Permissions: Display Settings dialog.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the application's activity list, as StartBindActivity also does.
        PApp.getInstance().addActivity(this);

        AhoyOnboarderCard ahoyOnboarderCard1 = new AhoyOnboarderCard("", "", R.mipmap.bg_device1);
        AhoyOnboarderCard ahoyOnboarderCard2 = new AhoyOnboarderCard("", "", R.mipmap.bg_device2);


        // Only the second card goes into the page list, so the screen shows a single page with
        // bg_device2.
        List<AhoyOnboarderCard> pages = new ArrayList<>();
        pages.add(ahoyOnboarderCard2);


        for (AhoyOnboarderCard page : pages) {
            page.setTitleColor(R.color.black);
            page.setDescriptionColor(R.color.grey_600);
        }

        // Navigation controls are hidden; the finish button carries the user on to the scan step
        // through onFinishButtonPressed.
        setFinishButtonTitle("点击扫描");
        showNavigationControls(false);

        List<Integer> colorList = new ArrayList<>();
        colorList.add(R.color.solid_one);
        colorList.add(R.color.solid_two);

        setColorBackground(colorList);
        setOnboardPages(pages);
    }

    @Override
    public void onFinishButtonPressed() {
        //Click Scan
        initRequestPermission(Manifest.permission.CAMERA);

    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

    }

    /**
     * Creates new rationale and settings helpers on each call and starts the AndPermission
     * request. Granting opens the scanner; a denial shows the settings dialog only when the
     * permission is permanently denied, and otherwise nothing happens, so the user can press the
     * button again.
     */
    protected void initRequestPermission(String... permissions) {
        mRationale = new DefaultRationale();
        mSetting = new PermissionSettings(this);
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)//Prompt for authorization dialog.
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivity(new Intent(StartBind2Activity.this, ScannerQRCodeActivity.class));
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(PApp.getContext(), permissions)) {
                            // Inform the user that the permission is required.
                            mSetting.showSetting(permissions);
                        }
                    }
                }).start();
    }
}
