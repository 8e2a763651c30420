/*
 * Shows a dialog explaining why the listed permissions are needed. The user then resumes or
 * abandons the pending request through the executor that the permission library passes in.
 */
package com.dramevo.papabear.module.home.model;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 权限被拒后再次申请前的说明弹窗
 */
public class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // transformText turns permission strings into readable names, joined one per line under
        // the intro text.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = "我们需要以下权限才能正常使用:\n\n" + TextUtils.join("\n", permissionNames);
        // setCancelable(false) stops back presses and outside touches from closing the dialog. The
        // pending request is settled only by the continue button, which calls execute, or the
        // cancel button, which calls cancel.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
