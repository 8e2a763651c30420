/*
 * Wraps the playback screen's network calls: fetching a page of comments, posting comments from
 * several screens, loading show details by id or by scanned code, and loading shared program data.
 * Each request method builds its URL from API.BASEURL plus a key supplied by the caller. It sends
 * the request through OkGo with the inherited token in the access-token header and parses the JSON
 * body with one shared Gson. Results leave through the inherited onResponseSuccess, tagged with
 * the key or a suffixed key, and every failure path ends in onResponseFailed. Some results are
 * also cached in fields before that notification, so a listener can read them back through the
 * getters.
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
import com.dramevo.papabear.module.bll.bean.RtnComment;
import com.dramevo.papabear.module.bll.bean.RtnSendComment;
import com.dramevo.papabear.module.bll.bean.RtnShareProgram;
import com.dramevo.papabear.module.bll.bean.RtnShowInfo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each instance keeps its own cached results, so read the getters on the same instance that issued
 * the request.
 */
public class PlayModel extends CommonModel {

    /**
     * Holds the page from the latest successful getComment. It is null until one succeeds, and
     * each new page replaces it rather than being appended.
     */
    private List<RtnComment.DataBean.Comment> commentList;
    /**
     * Starts as an empty instance, so getShowListInfo() returns an object before any load. Both
     * getShowListInfo(model, key) and qrCodeRequest overwrite it when they succeed.
     */
    private RtnShowInfo.ShowListInfo showListInfo = new RtnShowInfo.ShowListInfo();
    /**
     * Set only by shareProgram on code 1000 and null before that.
     */
    private RtnShareProgram.DataBean shareProgram;
    /**
     * Serves as the OkGo tag of every request, so cancelling by this tag stops them all. It is
     * also used for toasts and string resources.
     */
    private Context context;
    /**
     * The server-reported total from the last comment page, not the size of commentList.
     */
    private int commentCount;
    /**
     * One parser, reused by every response callback.
     */
    private Gson gson;

    public PlayModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public List<RtnComment.DataBean.Comment> getCommentList() {
        return commentList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    //获取评论列表
    public void getComment(int pn, int ps, String model, int type, String tag, String key) {
        LogUtil.e("评论", key);
        // The URL is BASEURL + key + model, so key works as the path prefix and model as the
        // trailing part. For example, key "a/" with model "7" requests BASEURL + "a/7". type, pn
        // and ps travel as query parameters.
        OkGo.<String>get(API.BASEURL + key + model)
                .tag(context)
                .params("type", type)
                .params("pn", pn)
                .params("ps", ps)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.e("评论返回结果:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            // Parsing expects a body shaped like RtnComment. Meta and data are
                            // read from the parsed object without further checks.
                            RtnComment rtn = gson.fromJson(s, RtnComment.class);
                            //判断是否成功
                            if (rtn.getMeta().isSuccess()) {
                                // pageCount is cleared and then recomputed by the inherited
                                // paging() from the server's total, so it follows the latest
                                // response.
                                pageCount = 0;
                                pageCount = paging(rtn.getData().getTotal());

                                // This is the total over all pages. It can be larger than the list
                                // stored on the next line, which holds only the current page.
                                commentCount = rtn.getData().getTotal();
                                commentList = rtn.getData().getList();

                                // Notifies with the bare key and the whole data object, after the
                                // fields above are updated.
                                onResponseSuccess(key, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                // On this path every failure, including an empty body, shows no
                                // toast and passes no exception to onResponseFailed, unlike the
                                // send methods.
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
                        // super.onError runs first, then the failure is reported with the
                        // exception attached.
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    //发送评论
    public void sendComment(String model, String content, boolean isApp, String mediaId, int type, String key) {
        LogUtil.e("发送评论", key);
        // POSTs content, isApp, type and mediaId as request parameters to BASEURL + key + model.
        OkGo.<String>post(API.BASEURL + key + model)
                .tag(context)
                .params("content", content)
                .params("isApp", isApp)
                .params("type", type)
                .params("mediaId", mediaId)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.e("发送评论返回结果:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnSendComment rtn = gson.fromJson(s, RtnSendComment.class);

                            //判断是否成功
                            if (rtn.getMeta().isSuccess()) {
                                // Reports under the unchanged key. sendCommentByPlay and
                                // sendCommentByBirthday append "send" and sendCommentByAlbums
                                // appends "1", so each variant gets a distinct result key when the
                                // same base key is used.
                                onResponseSuccess(key, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                // Both server-error branches toast the server's own message before
                                // reporting failure. An empty body toasts the app's
                                // server_data_error string instead.
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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
                        // Transport errors go first to ExceptionUtil with the context, then to
                        // onResponseFailed with the exception.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    //发送评论
    public void sendCommentByPlay(String model, String content, boolean isApp, String mediaId, int type, String key) {
        LogUtil.e("发送评论", key);
        // Sends the same request as sendComment; only the result key differs.
        OkGo.<String>post(API.BASEURL + key + model)
                .tag(context)
                .params("content", content)
                .params("isApp", isApp)
                .params("type", type)
                .params("mediaId", mediaId)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.e("发送评论返回结果:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnSendComment rtn = gson.fromJson(s, RtnSendComment.class);

                            //判断是否成功
                            if (rtn.getMeta().isSuccess()) {
                                // The result key is key + "send", so "c/" becomes "c/send".
                                onResponseSuccess(key + "send", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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

    //生日栏目发送评论
    public void sendCommentByBirthday(String model, String content, boolean isApp, String mediaId, String id, String key) {
        LogUtil.e("发送评论", key);
        // Sends an id parameter in place of type. Otherwise it matches sendCommentByPlay,
        // including the key + "send" result key.
        OkGo.<String>post(API.BASEURL + key + model)
                .tag(context)
                .params("content", content)
                .params("id", id)
                .params("isApp", isApp)
                .params("mediaId", mediaId)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.e("发送评论返回结果:", s);
                        // 判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnSendComment rtn = gson.fromJson(s, RtnSendComment.class);

                            // 判断是否成功
                            if (rtn.getMeta().isSuccess()) {
                                onResponseSuccess(key + "send", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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

    //专辑发送评论
    public void sendCommentByAlbums(String model, String content, boolean isApp, String mediaId, int type, String key) {
        LogUtil.e("发送评论", key);
        // Takes the same parameters and URL rule as sendComment.
        OkGo.<String>post(API.BASEURL + key + model)
                .tag(context)
                .params("content", content)
                .params("isApp", isApp)
                .params("type", type)
                .params("mediaId", mediaId)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.e("发送评论返回结果:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnSendComment rtn = gson.fromJson(s, RtnSendComment.class);

                            //判断是否成功
                            if (rtn.getMeta().isSuccess()) {
                                // The result key is key + "1", so "c/" becomes "c/1".
                                onResponseSuccess(key + "1", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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

    /**
     * Returns the cached show info. This is the initial empty object until a show request or a QR
     * request succeeds.
     */
    public RtnShowInfo.ShowListInfo getShowListInfo() {
        return showListInfo;
    }

    //节目信息
    public void getShowListInfo(String model, String key) {
        LogUtil.e("节目详情", key);
        // A GET with no parameters besides the token header; model is appended to key to form the
        // path.
        OkGo.<String>get(API.BASEURL + key + model)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.e("节目详情返回结果:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnShowInfo rtn = gson.fromJson(s, RtnShowInfo.class);
                            //返回码1000表示成功
                            if (rtn.getMeta().getCode() == 1000) {
                                // Caches only the data, but the notification carries the whole
                                // RtnShowInfo with its meta, whereas qrCodeRequest passes only the
                                // data.
                                showListInfo = rtn.getData();
                                onResponseSuccess(key, rtn);
                            } else {
                                // Any code other than 1000 toasts the server's message.
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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

    //扫码获取节目播放信息
    public void qrCodeRequest(long qrCodeID, String key) {
        LogUtil.e("扫码请求参数", key + " id = " + qrCodeID);
        // The numeric id is appended directly to key, so key "q/" with id 123 gives BASEURL +
        // "q/123".
        OkGo.<String>get(API.BASEURL + key + qrCodeID)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.d("扫码请求返回:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnShowInfo rtn = gson.fromJson(s, RtnShowInfo.class);
                            //返回码1000表示成功
                            if (rtn.getMeta().getCode() == 1000) {
                                // Shares showListInfo with getShowListInfo, so whichever request
                                // succeeds last decides what the getter returns.
                                showListInfo = rtn.getData();
                                onResponseSuccess(key, rtn.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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

    /**
     * Null until shareProgram succeeds.
     */
    public RtnShareProgram.DataBean getShareProgram() {
        return shareProgram;
    }

    //根据分享id获取它的播放信息
    public void shareProgram(long id, String key) {
        LogUtil.e("分享故事参数", key + " id = " + id);

        // key is a format pattern filled with the id by String.format, so "s/%d" with id 5 gives
        // "s/5". A pattern with no specifier leaves the id out of the URL.
        OkGo.<String>get(API.BASEURL + String.format(key, id))
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.d("分享故事返回:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            RtnShareProgram rtn = gson.fromJson(s, RtnShareProgram.class);
                            //返回码1000表示成功
                            if (rtn.getMeta().getCode() == 1000) {
                                // Stores the data before notifying, so getShareProgram() already
                                // returns it inside the listener.
                                shareProgram = rtn.getData();
                                onResponseSuccess(key, rtn.getData());
                            } else {
                                // Unlike the other loaders, failures here show no toast and skip
                                // ExceptionUtil, on both the meta and the empty-body paths.
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    //获取分享故事图片地址
    public String shareProgramGetImage(long id, String key) {
        // Builds the same URL that shareProgram would request but sends nothing; the caller gets
        // only the string.
        return API.BASEURL + String.format(key, id);
    }

    //分享专辑的故事信息
    public void shareAlbumsProgram(long id, String key) {
        LogUtil.e("分享专辑故事参数", key + " id = " + id);
        // Uses the same URL rule as shareProgram, but parses the body as the generic Rtn and
        // caches nothing, so the data reaches only the listener.
        OkGo.<String>get(API.BASEURL + String.format(key, id))
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        LogUtil.d("分享专辑故事返回:", s);
                        //判断请求是否成功
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            //返回码1000表示成功
                            if (rtn.getMeta().getCode() == 1000) {
                                onResponseSuccess(key, rtn.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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

    //专辑获取分享故事图片地址
    public String shareAlbumsProgramGetImage(long id, String key) {
        // Works like shareProgramGetImage: it only formats the key with the id and prefixes
        // BASEURL.
        return API.BASEURL + String.format(key, id);
    }

}
