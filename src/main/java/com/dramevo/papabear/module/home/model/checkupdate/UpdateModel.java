/*
 * Asks the server for the app's version list and, when the first record carries a higher version
 * code than the installed build, starts the version-check library with flags chosen by that
 * record's update type. The library then requests a fixed appversion/list endpoint itself, and
 * CheckUpdateServices parses that second response and shows the dialog. Both public request
 * methods parse the response in the same way and report results through CommonModel's
 * onResponseSuccess and onResponseFailed. Only checkUpdate(String) tells the user when no update
 * exists and reports network errors.
 */
package com.dramevo.papabear.module.home.model.checkupdate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.dvp.base.util.MobileUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.home.bean.RtnUpdate;
import com.dramevo.papabear.module.home.model.checkupdate.services.CheckUpdateServices;
import com.dramevo.papabear.module.home.model.checkupdate.ui.CustomVersionDialogActivity;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateModel extends CommonModel {
    private Context context;
    /**
     * Holds the first record of the most recent successful response. Each call overwrites it, and
     * only the response handlers read it.
     */
    private RtnUpdate.DataBean.Update update;
    /**
     * One Gson instance is reused for every response this model parses.
     */
    private Gson gson;


    public UpdateModel(Context context) {
        super(context);
        this.context = context;
        this.gson = new Gson();
    }
    /**
     * Quiet variant: there is no toast when the app is already current, and onError only calls
     * super, so a network failure never reaches onResponseFailed.
     */
    public void getUpdateVersion(final String url) {
        LogUtil.e("检查更新", url);
        // Appends system=0 as a query parameter and tags the request with the context, so requests
        // can be cancelled by that tag.
        OkGo.<String>get(API.BASEURL + url).tag(context).params("system", 0, new boolean[0]).execute(new StringCallback() {
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("检查更新回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnUpdate update = gson.fromJson(s, RtnUpdate.class);
                    if (update.getMeta().isSuccess()) {
                        // Only the first list entry is considered. A null data object or an empty
                        // list returns without calling either the success or the failure callback.
                        if (update.getData() != null && update.getData().getList().size() > 0) {
                            UpdateModel.this.update = update.getData().getList().get(0);
                            // Compares version codes as integers: a server value of 12 against an
                            // installed 11 triggers an update, while 12 against 12 does not.
                            if (UpdateModel.this.update.getVersion() > MobileUtil.getVersionCode(PApp.getContext())) {
                                // Type 0 passes no flags, type 1 sets isForce, and type 2 sets
                                // isSilence. Any other type shows nothing, but success is still
                                // reported below.
                                if (UpdateModel.this.update.getUpdateType() == 0) {
                                    LogUtil.e("普通更新");
                                    checkUpdate(UpdateModel.this.context, false,false,false);
                                } else if (UpdateModel.this.update.getUpdateType() == 1) {
                                    LogUtil.e("强制更新");
                                    checkUpdate(UpdateModel.this.context, false,false,true);
                                } else if (UpdateModel.this.update.getUpdateType() == 2) {
                                    LogUtil.e("静默更新");
                                    checkUpdate(UpdateModel.this.context, false,true,false);
                                }
                            }
                            // Success is reported whether or not a newer version was found.
                            UpdateModel.this.onResponseSuccess(url, update.getData());
                            return;
                        }
                        return;
                    }
                    // A response whose meta is not successful counts as a failure with no
                    // exception.
                    UpdateModel.this.onResponseFailed(response, null);
                    return;
                }
                // An empty body is treated as bad server data: the user sees a toast and failure
                // is reported.
                ToastUtil.showViewToast(UpdateModel.this.context, UpdateModel.this.context.getString(R.string.server_data_error));
                UpdateModel.this.onResponseFailed(response, null);
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
    /**
     * 检查更新
     *
     * @param url
     */
    public void checkUpdate(final String url) {
        // User-triggered variant: the same parsing as getUpdateVersion, plus a toast when already
        // up to date and error reporting in onError.
        LogUtil.e("检查更新", url);
        OkGo.<String>get(API.BASEURL + url).tag(context).params("system", 0, new boolean[0]).execute(new StringCallback() {
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("检查更新回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnUpdate update = gson.fromJson(s, RtnUpdate.class);
                    if (update.getMeta().isSuccess()) {
                        if (update.getData() != null && update.getData().getList().size() > 0) {
                            UpdateModel.this.update = update.getData().getList().get(0);
                            if (UpdateModel.this.update.getVersion() > MobileUtil.getVersionCode(PApp.getContext())) {
                                if (UpdateModel.this.update.getUpdateType() == 0) {
                                    LogUtil.e("普通更新");
                                    checkUpdate(UpdateModel.this.context, false,false,false);
                                } else if (UpdateModel.this.update.getUpdateType() == 1) {
                                    LogUtil.e("强制更新");
                                    checkUpdate(UpdateModel.this.context, false,false,true);
                                } else if (UpdateModel.this.update.getUpdateType() == 2) {
                                    LogUtil.e("静默更新");
                                    checkUpdate(UpdateModel.this.context, false,true,false);
                                }
                            } else {
                                // Shown only when the first record's version code is not above the
                                // installed one.
                                ToastUtil.showViewToast(UpdateModel.this.context, "您已经是最新版本");
                            }
                            UpdateModel.this.onResponseSuccess(url, update.getData());
                            return;
                        }
                        return;
                    }
                    UpdateModel.this.onResponseFailed(response, null);
                    return;
                }
                ToastUtil.showViewToast(UpdateModel.this.context, UpdateModel.this.context.getString(R.string.server_data_error));
                UpdateModel.this.onResponseFailed(response, null);
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the exception to the user through ExceptionUtil, then reports the failure
                // with the exception attached.
                ExceptionUtil.getException(UpdateModel.this.context, e);
                UpdateModel.this.onResponseFailed(response, e);
            }
        });
    }

    public void checkUpdate() {
    }

    /**
     * 检查更新
     * @param context
     * @param isAuto  为true时始终显示通知和下载对话框
     * @param isSilence  是否静默下载
     * @param isForce  是否强制重新下载
     */
    private void checkUpdate(Context context, boolean isAuto,boolean isSilence,boolean isForce) {
        HttpParams params = new HttpParams();
        params.put("system",0);
        // The library makes its own request to appversion/list with system=0, and
        // CheckUpdateServices receives and handles that response.
        VersionParams.Builder builder = new VersionParams.Builder().setRequestParams(params)
                .setRequestUrl(API.BASEURL + "appversion/list").setService(CheckUpdateServices.class);
        // Stops any running instance of the service, so the new check starts a fresh service with
        // these parameters.
        context.stopService(new Intent(context,CheckUpdateServices.class));
        builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        builder.setSilentDownload(isSilence);
        builder.setForceRedownload(isForce);
        // The notification and the downloading dialog follow isForce. Every call in this class
        // passes isAuto as false, so the override below is never taken here.
        builder.setShowNotification(isForce);
        builder.setShowDownloadingDialog(isForce);
        if(isAuto){
            builder.setShowNotification(true);
            builder.setShowDownloadingDialog(true);
        }
        // Starts the check with the application instance rather than the passed context.
        AllenChecker.startVersionCheck(PApp.getInstance(), builder.build());
    }
}
