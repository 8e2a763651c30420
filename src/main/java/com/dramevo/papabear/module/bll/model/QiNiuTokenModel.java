/*
 * Manages file uploads to Qiniu storage through one process-wide instance. get7NiuToken fetches an
 * upload token from the app server and caches it. Each upload method receives a token from its
 * caller as filed7NIu, stores the file under a random key, and reads the stored key back from
 * Qiniu's JSON reply. A successful upload hands that key to the callback passed in, caches it for
 * getPhoto(), and then notifies through the inherited onResponseSuccess under "7Niu".
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.dramevo.papabear.API;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn7Niu;
import com.dramevo.papabear.module.bll.bean.Rtn7NiuToken;

import java.io.File;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class QiNiuTokenModel extends CommonModel {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile QiNiuTokenModel instance;
    /**
     * Built once in the constructor and shared by every upload.
     */
    private UploadManager um;
    /**
     * Null until get7NiuToken succeeds, and replaced by each later success.
     */
    private String qiNiuToken;
    /**
     * Overwritten by the setter and by each upload call. The upload callbacks themselves use their
     * own parameter, not this field.
     */
    private OnQiNiuResponse onQiNiuResponse;
    private Gson gson = new Gson();
    /**
     * The key of the last successful upload, read through getPhoto().
     */
    private String id;

    public void setOnQiNiuResponse(OnQiNiuResponse onQiNiuResponse) {
        this.onQiNiuResponse = onQiNiuResponse;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private QiNiuTokenModel(Context context) {
        super(context);
        // Files above the 1024 * 1024 byte put threshold are uploaded in 512 * 1024 byte chunks.
        // The timeouts are given in seconds.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .build();
        um = new UploadManager(config);
    }

    /**
     * The context of the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static QiNiuTokenModel getInstance(Context context) {
        if (instance == null) {
            synchronized (QiNiuTokenModel.class) {
                if (instance == null) {
                    instance = new QiNiuTokenModel(context);
                }
            }
        }
        return instance;
    }

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    /**
     * Only a body with code 1000 stores its data as the token; any other reports the failure.
     */
    public void get7NiuToken () {
        // The access-token header comes from the base model's getToken(), and the success
        // notification uses the endpoint path as its key.
        OkGo.<String>get(API.BASEURL + "general/token")
                .tag(context)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            Rtn7NiuToken rtn = gson.fromJson(s, Rtn7NiuToken.class);
                            if (rtn.getMeta().getCode() == 1000) {
                                qiNiuToken = rtn.getData();
                                onResponseSuccess("general/token", rtn);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }
    
    public String getPhoto() {
        return id;
    }

    // 上传
    public void uploadTo7Niu(File path, String filed7NIu, final OnQiNiuResponse onQiNiuResponse) {
        this.onQiNiuResponse = onQiNiuResponse;
        LogUtil.i("上传开始 =  ", "path = " + path);
        // The file is stored under "Android" + 32 hex characters + ".amr". The final null means no
        // upload options are passed.
        um.put(path, "Android" + getUUID() + ".amr", filed7NIu, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtil.i("7牛返回结果  Key = ",key);
                        LogUtil.i("7牛返回结果  info = ",info.statusCode);
                        // Only status 200 counts as success, and the parsed reply supplies the
                        // stored key.
                        if (info.statusCode == 200) {
                            Rtn7Niu rtn = gson.fromJson(response.toString(), Rtn7Niu.class);
                            id = rtn.getKey();
                            // This variant also skips the callback when the key is null, while the
                            // other two pass the key even if it is null.
                            if (onQiNiuResponse != null && id != null) {
                                onQiNiuResponse.onResult(id);
                            }
                            onResponseSuccess("7Niu", rtn);
                        } else {
                            // A failed upload has no OkHttp response or exception to report, so
                            // both arguments are null. The toast uses the application context
                            // taken from PApp.
                            ToastUtil.showViewToast(PApp.getContext().getApplicationContext(), "上传失败");
                            onResponseFailed(null, null);
                        }
                    }
                }, null);
    }

    public void uploadTo7Niu2(File path, String filed7NIu, final OnQiNiuResponse onQiNiuResponse) {
        this.onQiNiuResponse = onQiNiuResponse;
        LogUtil.i("上传开始 =  ", "path = " + path);
        // Works like uploadTo7Niu, except that the stored key ends in ".m4a".
        um.put(path, "Android" + getUUID() + ".m4a", filed7NIu, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtil.i("7牛返回结果  Key = ",key);
                        LogUtil.i("7牛返回结果  info = ",info.statusCode);
                        if (info.statusCode == 200) {
                            Rtn7Niu rtn = gson.fromJson(response.toString(), Rtn7Niu.class);
                            id = rtn.getKey();
                            if (onQiNiuResponse != null) {
                                onQiNiuResponse.onResult(id);
                            }
                            onResponseSuccess("7Niu", rtn);
                        } else {
                            ToastUtil.showViewToast(PApp.getContext().getApplicationContext(), "上传失败");
                            onResponseFailed(null, null);
                        }
                    }
                }, null);
    }

    public void upload27Niu(File path, String filed7NIu, final OnQiNiuResponse onQiNiuResponse) {
        this.onQiNiuResponse = onQiNiuResponse;
        LogUtil.i("上传开始 =  ", "path = " + path);
        // The key has no extension, only "Android" followed by the dashless UUID.
        um.put(path, "Android" + getUUID(), filed7NIu, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtil.i("7牛返回结果  Key = ",key);
                        LogUtil.i("7牛返回结果  info = ",info.statusCode);
                        if (info.statusCode == 200) {
                            Rtn7Niu rtn = gson.fromJson(response.toString(), Rtn7Niu.class);
                            id = rtn.getKey();
                            if (onQiNiuResponse != null) {
                                onQiNiuResponse.onResult(id);
                            }
                            onResponseSuccess("7Niu", rtn);
                        } else {
                            ToastUtil.showViewToast(PApp.getContext().getApplicationContext(), "上传失败");
                            onResponseFailed(null, null);
                        }
                    }
                }, null);
    }

    /**
     * Removes the four dashes of a random UUID string, leaving 32 hex characters.
     */
    private String getUUID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Receives the stored key of a finished upload.
     */
    public interface OnQiNiuResponse {
        void onResult(String key);
    }

}
