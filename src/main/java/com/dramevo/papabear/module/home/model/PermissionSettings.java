/*
 * Shows a dialog listing permissions the user must grant in system settings. Its buttons either
 * open the settings screen or cancel, both through the permission library's SettingService.
 */
package com.dramevo.papabear.module.home.model;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * 权限被永久拒绝时, 提示用户到设置中开启
 */
public class PermissionSettings {
    /**
     * This context is used for the readable permission names and for building the AlertDialog, so
     * it must be one that can show a dialog, such as an activity.
     */
    private final Context mContext;

    public PermissionSettings(Context context) {
        this.mContext = context;
    }

    public void showSetting(final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = "请在设置中允许以下权限:\n\n" + TextUtils.join("\n", permissionNames);
        // The setting service is created once, before the dialog, and captured as final. Both
        // button listeners therefore act on the same instance, and the dialog cannot be dismissed
        // any other way.
        final SettingService settingService = AndPermission.permissionSetting(mContext);
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settingService.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settingService.cancel();
                    }
                })
                .show();
    }
}
