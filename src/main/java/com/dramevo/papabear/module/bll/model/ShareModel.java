/*
 * Fetches shareable content for several app features from the backend and reports each outcome to
 * listeners through the inherited onResponseSuccess and onResponseFailed. Each of the six share
 * methods sends an authenticated GET built from API.BASEURL and parses the body into Rtn. All of
 * them except sharePet put a "user/" segment in the path. On success each one stores
 * data.toString() in its own field, which the matching getter exposes once the success callback
 * has fired. The code argument is both the URL tail and the key handed to onResponseSuccess, so
 * listeners tell requests apart by it. addShareCount posts a share record and treats meta code
 * 1000 as success.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;

import okhttp3.Call;
import okhttp3.Response;

public class ShareModel extends CommonModel {

    /**
     * Serves as the request tag, as the toast target and as the source of string resources for the
     * error message.
     */
    private Context context;
    /**
     * One Gson instance is reused by every callback in this model.
     */
    private Gson gson;
    /**
     * Each of the six string fields holds data.toString() from the last successful response of its
     * share method. It stays null until such a response arrives, and a later success overwrites
     * it.
     */
    private String petImgUrl;
    private String levelLogImg;
    private String albumsImg;
    private String vipImg;
    private String kkxbbImgUrl;
    private String everyAsk;

    public ShareModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * The request is asynchronous, so calling this right after sharePet returns still yields the
     * previous value or null. Read it from the success callback instead.
     */
    public String getPetImgUrl() {
        return petImgUrl;
    }

    /**
     * code is appended directly to API.BASEURL with no "user/" segment, unlike the other share
     * methods.
     */
    public void sharePet(final String code) {
        LogUtil.e("分享宠物参数", code);

        // Tagging with the context lets OkGo cancel every pending request of this screen by that
        // tag.
        OkGo.get(API.BASEURL + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("分享宠物返回结果:", s);

                        // An empty body counts as a server data error: the user sees the generic
                        // message and listeners get a failure with no exception.
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            // isSuccess decides the outcome here, while addShareCount compares the
                            // meta code against 1000 itself.
                            if (rtn.getMeta().isSuccess()) {
                                // Whatever type the parsed data has, only its string form is kept
                                // in the field.
                                petImgUrl = rtn.getData().toString();
                                // Listeners receive the raw data object, not the string kept in
                                // petImgUrl.
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then ExceptionUtil gets the exception
                        // with the context. The exception is also forwarded so listeners can tell
                        // network errors from server-side failures, which pass null.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public String getKkxbbImgUrl() {
        return kkxbbImgUrl;
    }

    public void shareKKXBB(final String code) {
        LogUtil.e("分享考考熊爸爸参数", code);

        // The path is "user/" followed by code, so code must not start with its own slash.
        OkGo.get(API.BASEURL + "user/" + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("分享考考熊爸爸返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Same flow as sharePet, but the result lands in kkxbbImgUrl.
                                kkxbbImgUrl = rtn.getData().toString();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                    }
                });
    }


    public String getEveryAsk() {
        return everyAsk;
    }

    /**
     * urlKey and code are joined after "user/" with no separator. For example, urlKey "a/" and
     * code "b" give BASEURL + "user/a/b", and only "b" becomes the listener key.
     */
    public void shareEveryAsk(String urlKey, final String code) {
        LogUtil.e("分享每日三问爸爸参数", code);

        OkGo.get(API.BASEURL + "user/" + urlKey + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("分享每日三问返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The result is stored in everyAsk for getEveryAsk.
                                everyAsk = rtn.getData().toString();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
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


    public String getLevelLogImg() {
        return levelLogImg;
    }

    /**
     * Unlike the logged variants, this method writes nothing to the log. Apart from that, the flow
     * matches sharePet with the "user/" path.
     */
    public void shareLevelLog(final String code) {
        OkGo.get(API.BASEURL + "user/" + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The result is stored in levelLogImg for getLevelLogImg.
                                levelLogImg = rtn.getData().toString();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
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

    public String getVipImg() {
        return vipImg;
    }

    /**
     * The flow matches shareLevelLog, including the "user/" path. Only the field that receives the
     * result differs.
     */
    public void shareVIP(final String code) {
        OkGo.get(API.BASEURL + "user/" + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The result is stored in vipImg for getVipImg.
                                vipImg = rtn.getData().toString();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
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

    public String getAlbumsImg() {
        return albumsImg;
    }

    /**
     * The URL is built like shareEveryAsk's from urlKey plus code. No branch here shows a toast,
     * so the user sees failures only through whatever the listeners do.
     */
    public void shareAlbums(String urlKey, final String code) {
        OkGo.get(API.BASEURL + "user/" + urlKey + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The result is stored in albumsImg for getAlbumsImg.
                                albumsImg = rtn.getData().toString();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // ExceptionUtil is not called here. Only the superclass handler and the
                        // listeners see the exception.
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * This sends a POST with no body or parameters, and the whole target path comes from code. The
     * token comes from getToken() rather than the token field the share methods read.
     */
    public void addShareCount(final String code) {
        LogUtil.d("增加分享记录", code);
        OkGo.post(API.BASEURL + code)
                .tag(context)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("增加分享记录返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            // Success means meta code 1000, and listeners receive the whole Rtn
                            // rather than its data. Nothing is cached in a field.
                            if (rtn.getMeta().getCode() == 1000) {
                                onResponseSuccess(code, rtn);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or parse errors reach listeners with the exception attached and
                        // show no toast.
                        onResponseFailed(response, e);
                    }
                });
    }

}
