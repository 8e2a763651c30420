/*
 * Replaces the version-check library's dialog with a custom layout showing the update title and
 * notes. Confirming hands over to the library's dealAPK. Declining closes the activity and, when
 * the static isForceUpdate flag is set, exits the app.
 */
package com.dramevo.papabear.module.home.model.checkupdate.ui;

import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;

/**
 * 版本更新对话框：显示更新说明，"立即更新" 下载安装；强制更新时 "以后再说" 退出 APP
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {

    /** 由 CheckUpdateServices 按更新类型设置 */
    public static boolean isForceUpdate = false;

    @Override
    public void showVersionDialog() {
        final BaseDialog dialog = new BaseDialog(this, R.style.BaseDialog, R.layout.activity_custom_version_dialog);
        ((TextView) dialog.findViewById(R.id.titleTv)).setText(getVersionTitle());
        ((TextView) dialog.findViewById(R.id.msgTv)).setText(getVersionUpdateMsg());
        dialog.findViewById(R.id.commitTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dealAPK();
            }
        });
        dialog.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so it is not left on a finishing activity.
                // The exit check comes after, so a forced update cannot be declined while keeping
                // the app open.
                dialog.dismiss();
                finish();
                if (isForceUpdate) {
                    PApp.getInstance().exitApp(false);
                }
            }
        });
        dialog.show();
    }
}
