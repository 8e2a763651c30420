/*
 * Runtime permission flow for one activity. requestPermissions finds the missing permissions, may
 * explain why in a dialog, and then asks the system. The activity must forward
 * onRequestPermissionsResult to handleRequestPermissionsResult, which reports to the listener
 * stored by the latest request. REQUEST_CODE ties the two halves together.
 */
package com.dramevo.papabear.module.bll.record.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请: 需要时先说明原因, 结果由 handleRequestPermissionsResult 转交
 */
public class PermissionHelper {
    /**
     * Results carrying any other request code are ignored by handleRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 0x50;

    private Activity activity;
    private PermissionListener listener;
    private String[] permissions;

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 申请权限, 已全部允许时直接回调 doAfterGrand
     *
     * @param explanation 需要说明时显示的文字
     */
    public void requestPermissions(String explanation, PermissionListener listener, final String... permissions) {
        // These are kept for handleRequestPermissionsResult. A new request overwrites them, so
        // only one request should be pending at a time.
        this.listener = listener;
        this.permissions = permissions;
        final String[] denied = getDenied(permissions);
        // If nothing is missing, the listener gets the full list synchronously and no dialog or
        // system prompt appears.
        if (denied.length == 0) {
            listener.doAfterGrand(permissions);
            return;
        }
        boolean rationale = false;
        for (String permission : denied) {
            // The explanation is shown if the system says any one of the missing permissions needs
            // a rationale.
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (rationale) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(explanation)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining the explanation reports only the missing permissions as
                            // denied, without asking the system.
                            PermissionHelper.this.listener.doAfterDenied(denied);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用
     */
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // An empty result, which Android gives when the request is cancelled, is reported through
        // doAfterDenied with no names.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && grantResults.length > 0) {
            // On success the listener gets every permission from the original request, including
            // those granted before it.
            listener.doAfterGrand(this.permissions);
        } else {
            listener.doAfterDenied(denied.toArray(new String[denied.size()]));
        }
    }

    /**
     * Keeps the request order, and returns an empty array when everything is granted.
     */
    private String[] getDenied(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }
}
