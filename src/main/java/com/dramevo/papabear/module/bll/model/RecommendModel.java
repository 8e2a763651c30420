/*
 * Fetches two paged lists from the server using OkGo GET requests. Each request sends the
 * inherited access token as a header and is tagged with the context. Each response body is parsed
 * with Gson. When the reply's meta flags success, the list is cached in a field for its getter,
 * the inherited pageCount is set from the total, and the data bean is reported. getMJZL reports
 * through the listener its caller passes in, while getGoodTuiJian reports through the
 * onResponseSuccess and onResponseFailed methods inherited from CommonModel. Every failure passes
 * the raw response to the failure callback, and transport errors also pass the exception.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnGoodWord;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendModel extends CommonModel {
    private Context context;
    private Gson   gson;
    /**
     * Holds the list from the last successful getMJZL call; it stays null until one succeeds, and
     * a failed call leaves it unchanged.
     */
    private List<RtnRecommend.DataBean.Recommend> recommends;
    /**
     * Holds the list from the last successful getGoodTuiJian call; it stays null until one
     * succeeds, and a failed call leaves it unchanged.
     */
    private List<RtnGoodWord.DataBean.GoodWord>   goodWords;

    public RecommendModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public List<RtnRecommend.DataBean.Recommend> getRecommends() {
        return recommends;
    }

    /**
     * Requests the given page with three items per page. requestCode is both appended to
     * API.BASEURL as the endpoint path and handed back to the listener as the identifier of the
     * result.
     */
    public void getMJZL(int page, final ResponseLintener responseLintener, final String requestCode) {
        LogUtil.e("名家专栏", requestCode);
        // Tagging the request with the context lets OkGo cancel every request made for that
        // context together.
        OkGo.<String>get(API.BASEURL + requestCode)
                .tag(context)
                .params("pn", page)
                .params("ps", 3)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {

                        LogUtil.e("名家专栏返回结果:", str);
                        if (!TextUtils.isEmpty(str)) {
                            RtnRecommend rtnRecommend = gson.fromJson(str, RtnRecommend.class);
                            if (rtnRecommend.getMeta().isSuccess()) {
                                // The new page count replaces any value from an earlier page, and
                                // it is set before the listener runs, so the callback can already
                                // read it.
                                pageCount = 0;
                                //总页数
                                pageCount = paging(rtnRecommend.getData().getTotal());
                                // The list is cached before the listener is notified, so
                                // getRecommends() already returns the new page inside the
                                // callback.
                                recommends = rtnRecommend.getData().getList();
                                responseLintener.onResponseSuccess(requestCode, rtnRecommend.getData());
                            } else {
                                // Code 40001 and any other error code both show the server's
                                // message and report failure without an exception.
                                if (rtnRecommend.getMeta().getCode() == 40001) {
                                    ToastUtil.showViewToast(context, rtnRecommend.getMeta().getMessage());
                                    responseLintener.onResponseFailed(response, null);
                                } else {
                                    ToastUtil.showViewToast(context, rtnRecommend.getMeta().getMessage());
                                    responseLintener.onResponseFailed(response, null);
                                }
                            }
                        } else {
                            // An empty body is treated as a server data error.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            responseLintener.onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        // ExceptionUtil presents the exception for this context first, and then
                        // the listener receives both the response and the exception.
                        responseLintener.onResponseFailed(response, e);
                    }
                });
    }

    public List<RtnGoodWord.DataBean.GoodWord> getGoodWords() {
        return goodWords;
    }

    /**
     * Follows the same flow as getMJZL, but sends a page size of ten plus classId 7, and reports
     * through the inherited callbacks instead of a passed listener.
     */
    public void getGoodTuiJian(int page, final String requestCode) {
        LogUtil.e("名家专栏", requestCode);
        OkGo.<String>get(API.BASEURL + requestCode)
                .tag(context)
                .params("pn", page)
                .params("ps", 10)
                .params("classId", 7)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        LogUtil.e("名家专栏返回结果:", str);
                        if (!TextUtils.isEmpty(str)) {
                            RtnGoodWord rtnGoodWord = gson.fromJson(str, RtnGoodWord.class);
                            if (rtnGoodWord.getMeta().isSuccess()) {
                                pageCount = 0;
                                pageCount = paging(rtnGoodWord.getData().getTotal());
                                goodWords = rtnGoodWord.getData().getList();
                                onResponseSuccess(requestCode, rtnGoodWord.getData());
                            } else {
                                if (rtnGoodWord.getMeta().getCode() == 40001) {
                                    ToastUtil.showViewToast(context, rtnGoodWord.getMeta().getMessage());
                                    onResponseFailed(response, null);
                                } else {
                                    ToastUtil.showViewToast(context, rtnGoodWord.getMeta().getMessage());
                                    onResponseFailed(response, null);
                                }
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
}
