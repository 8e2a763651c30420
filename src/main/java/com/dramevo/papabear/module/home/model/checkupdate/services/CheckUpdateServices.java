/*
 * Receives the raw version-list response fetched by the version-check library and parses it into
 * RtnUpdate. When the first record's version code is above the installed one, it shows the
 * library's version dialog with a title and text chosen by the update type. It also sets the
 * static isForceUpdate flag on CustomVersionDialogActivity. The flag is static, so its value
 * persists until a later response sets it again.
 */
package com.dramevo.papabear.module.home.model.checkupdate.services;

import android.content.Intent;
import android.os.IBinder;

import com.allenliu.versionchecklib.core.AVersionService;
import com.dvp.base.util.MobileUtil;
import com.google.gson.Gson;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.home.bean.RtnUpdate;
import com.dramevo.papabear.module.home.model.checkupdate.ui.CustomVersionDialogActivity;

public class CheckUpdateServices extends AVersionService {
    public CheckUpdateServices() {
    }

    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onResponses(AVersionService service, String response) {
        LogUtil.e("CheckUpdateServices = ", response);
        if (response != null) {
            Gson gson = new Gson();
            RtnUpdate rtnUpdate = gson.fromJson(response, RtnUpdate.class);
            if (rtnUpdate != null) {
                // Only the first entry of the list is used, just as in UpdateModel.
                RtnUpdate.DataBean.Update versionUpdate = rtnUpdate.getData().getList().get(0);
                if (versionUpdate.getVersion() > MobileUtil.getVersionCode(PApp.getContext())) {
                    // For type 1 the flag is set before showVersionDialog, so it is already true
                    // when the dialog is requested. For types 0 and 2 it is reset to false just
                    // after the call. Any other type shows no dialog and leaves the flag
                    // unchanged.
                    switch (versionUpdate.getUpdateType()) {
                        case 0:
                            showVersionDialog(versionUpdate.getUrl(), "更新说明：", versionUpdate.getContent());
                            CustomVersionDialogActivity.isForceUpdate = false;
                            break;
                        case 1:
                            CustomVersionDialogActivity.isForceUpdate = true;
                            showVersionDialog(versionUpdate.getUrl(), "强制更新", "强制更新，如果不更新则退出APP");
                            break;
                        case 2:
                            // The text assumes the package is already downloaded, which matches
                            // UpdateModel turning on silent download for type 2.
                            showVersionDialog(versionUpdate.getUrl(), "新版本免下载", "已为您下载好安装包，请直接安装即可");
                            CustomVersionDialogActivity.isForceUpdate = false;
                            break;
                    }
                } else {
                    LogUtil.e("【不需要更新，最新版本】");
                }
            }
        }
    }

}
