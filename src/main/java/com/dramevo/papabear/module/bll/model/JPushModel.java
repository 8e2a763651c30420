/*
 * Sends the device's push registration id to the server in POST requests that carry the inherited
 * access token. Both methods send to API.BASEURL plus the caller's url and pass the registration
 * id and a version number. Their replies are only logged, and neither callback calls
 * onResponseSuccess or onResponseFailed, so callers get no notice of the outcome.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：极光发送设备id
 */
public class JPushModel extends CommonModel {

    private Context context;

    private Gson gson;

    public JPushModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * 发送设备id
     */
    public void sendDeviceId(String registrationID, int type, int code, String url) {
        // The code argument goes out as the version parameter and type as the type parameter.
        LogUtil.e("发送设备Id", url + " version ==" + code + " Token=" + token);
        OkGo.post(API.BASEURL + url)
                .tag(context)
                .params("registrationId", registrationID)
                .params("type", type)
                .params("version", code)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("发送设备返回结果:", s);
                        TextUtils.isEmpty(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // An error only runs the superclass handler: nothing is toasted and
                        // nothing is reported to listeners.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 加入设备id
     */
    public void joinDeviceId(String registrationID, int code, String url) {
        // Posts the same registration id and version as sendDeviceId, but without a type
        // parameter.
        LogUtil.e("发送设备Id", url + " Token=" + token);
        OkGo.post(API.BASEURL + url)
                .tag(context)
                .params("registrationId", registrationID)
                .params("version", code)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("发送设备返回结果:", s);
                        TextUtils.isEmpty(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
