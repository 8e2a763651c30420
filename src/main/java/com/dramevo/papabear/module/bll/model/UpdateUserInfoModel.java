/*
 * Wraps three asynchronous network steps around a user's profile: fetching an upload token from
 * the app server, pushing a file to Qiniu cloud storage, and sending edited profile fields back
 * with a PUT. Each step reports through the inherited onResponseSuccess/onResponseFailed
 * callbacks, tagged "general/token", "7Niu" or the caller's endpoint code. The token and the
 * uploaded file's key are kept in fields, so a caller can pass getQiNiuToken() into uploadTo7Niu
 * and then getPhoto() into updateUserInfo.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PutRequest;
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
import com.dramevo.papabear.module.bll.bean.RtnStore;

import java.io.File;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdateUserInfoModel extends CommonModel {

    private Gson gson;
    private Context context;
    private UploadManager um;
    /**
     * Set only by a successful get7NiuToken and null until then.
     */
    private String qiNiuToken;
    /**
     * Key of the last file stored by uploadTo7Niu; null before the first status-200 upload, and
     * overwritten by each later one.
     */
    private String photo;

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    public String getPhoto() {
        return photo;
    }


    public UpdateUserInfoModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
        // 创建上传对象
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // With these settings a file up to 1 MB goes up in one request, while a larger one is
        // split into 512 KB pieces, so a 3 MB photo is sent as 6 chunks; one manager is built per
        // model and reused by every upload.
        um = new UploadManager(config);
    }


    /**
     * 获取七牛云的token
     */
    public void get7NiuToken() {
        String url = API.BASEURL + "general/token";
        // Tagging with the context lets OkGo cancel the request by that tag, and the inherited
        // access token authenticates it.
        OkGo.get(url).tag(context)
                .headers("access-token", super.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An empty body counts as failure: listeners are told first, then a
                        // generic server-data-error toast is shown.
                        if (TextUtils.isEmpty(s)) {
                            onResponseFailed(response, null);
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            return;
                        }
                        Rtn7NiuToken rtn7NiuToken = gson.fromJson(s, Rtn7NiuToken.class);
                        // Meta code 1000 is the server's success value; any other code shows the
                        // server's own message and fails.
                        if (rtn7NiuToken.getMeta().getCode() != 1000) {
                            ToastUtil.showViewToast(context, rtn7NiuToken.getMeta().getMessage());
                            onResponseFailed(response, null);
                            return;
                        }

                        // Stored before listeners run, so a success handler can read it back
                        // through getQiNiuToken().
                        qiNiuToken = rtn7NiuToken.getData();
                        onResponseSuccess("general/token", rtn7NiuToken);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The library's default handling runs first, then ExceptionUtil gets the
                        // exception with this context, and listeners are told last with the
                        // exception attached.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }



    public void uploadTo7Niu(File file, String token) {

        LogUtil.i("上传开始 =  ", "path = " + file);
        // Each upload gets a fresh key of "Android" plus 32 hex digits, so repeat uploads of one
        // file never share a key; the trailing null passes no extra upload options.
        um.put(file, "Android" + getUUID(), token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A null JSON response is treated as an upload error whatever the status.
                        if (response != null) {
                            LogUtil.i("7牛返回结果  Key = ", key);
                            LogUtil.i("7牛返回结果  info = ", Integer.valueOf(info.statusCode));
                            LogUtil.i("7牛返回结果  response = ", response.toString());
                            // Only HTTP 200 with a body succeeds, and the key parsed from that
                            // body becomes photo before listeners fire.
                            if (info.statusCode == 200) {
                                Rtn7Niu rtn7Niu = gson.fromJson(response.toString(), Rtn7Niu.class);
                                photo = rtn7Niu.getKey();
                                //返回结果如果上传成功
                                onResponseSuccess("7Niu", rtn7Niu);
                            } else {
                                // 返回上传失败的报文
                                onResponseFailed(null, null);
                                ToastUtil.showViewToast(PApp.getContext().getApplicationContext(), "上传失败");
                            }
                        } else {
                            // 出错后，这里可以给个信息确认
                            ToastUtil.showViewToast(PApp.getContext().getApplicationContext(), "上传出错，请重试");
                            // Both failure branches report a null response and null exception, so
                            // listeners cannot tell them apart by the arguments.
                            onResponseFailed(null, null);
                        }
                    }
                }, null);
    }

    private String getUUID() {
        // A random UUID's 36 characters lose their four hyphens, leaving 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }


    /**
     * 修改用户信息
     */
    public void updateUserInfo(String birthday, String realName, String sex, String photo,final String code) {
       LogUtil.e("修改用户信息",code);
        // code is both the path appended to BASEURL and the tag passed to onResponseSuccess, so
        // listeners can tell which endpoint answered.
        PutRequest putRequest = OkGo.put(API.BASEURL + code).tag(context)
                .params("birthday", birthday)
                .params("realName", realName)
                .params("sex", sex)
                .params("photo", photo);
        putRequest.headers("access-token", super.token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("修改用户信息返回结果:", s);
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                    return;
                }
                RtnStore rtn = gson.fromJson(s, RtnStore.class);
                if (rtn.getMeta().getCode() == 1000) {
                    // Unlike the token call, listeners get only the data part of the parsed reply,
                    // not the whole bean.
                    onResponseSuccess(code, rtn.getData());
                } else {
                    ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                    onResponseFailed(response, null);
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

}
