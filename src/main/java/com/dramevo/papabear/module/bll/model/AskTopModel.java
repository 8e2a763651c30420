/*
 * Fetches two paged question rankings over HTTP and keeps the latest page of each. getAskTop and
 * getHotQuestionTop each send a GET to API.BASEURL plus a caller-supplied path, with the page
 * number, the page size and the inherited token as the access-token header. The asynchronous
 * callback parses the body with Gson, stores the page list, updates the inherited pageCount and
 * hands the data bean with the same path to onResponseSuccess. Read getAskTopList or
 * getHotQuestionTops only after that success callback, because the fields are written from the
 * callback and stay null until the first good response. Empty bodies, meta codes other than 1000
 * and transport errors all end in onResponseFailed.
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
import com.dramevo.papabear.module.bll.bean.RtnAskTop;
import com.dramevo.papabear.module.bll.bean.RtnHotQuestionTop;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AskTopModel extends CommonModel {

    /**
     * Serves as the OkGo request tag and also supplies toasts and string resources inside the
     * callbacks.
     */
    private Context context;
    private Gson gson;
    /**
     * Holds the latest ask-top page. It is null until the first response with meta code 1000, and
     * each later page replaces it rather than appending to it.
     */
    private List<RtnAskTop.DataBean.AskTop> askTopList;
    private List<RtnHotQuestionTop.DataBean.HotQuestionTop> hotQuestionTops;

    public AskTopModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();

    }

    public List<RtnAskTop.DataBean.AskTop> getAskTopList() {
        return askTopList;
    }

    /**
     * Requests page pn filtered by programType and returns at once. itm is both the path appended
     * to API.BASEURL and the key later passed to onResponseSuccess.
     */
    public void getAskTop(int pn, String programType, final String itm) {
        LogUtil.e("提问精选", itm);
        // Tagging with context lets OkGo cancel all requests started under that tag in one call.
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .params("programType", programType)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("提问精选返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnAskTop rtnAskTop = gson.fromJson(s, RtnAskTop.class);
                            // Only meta code 1000 counts as success. Any other code shows the
                            // server's message and fails, leaving askTopList and pageCount as they
                            // were.
                            if (rtnAskTop.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                // Rounds up: a total of 45 gives 3, and any total from 1 to 20
                                // gives 1.
                                pageCount = (rtnAskTop.getData().getTotal() + 19) / 20;
                                askTopList = rtnAskTop.getData().getList();
                                // The listener gets the whole data bean, so it can read the total
                                // as well as the list.
                                onResponseSuccess(itm, rtnAskTop.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnAskTop.getMeta().getMessage());
                                // A null exception here marks a failure reported by the server.
                                // onError below passes the transport exception instead.
                                onResponseFailed(response, null);
                            }
                        } else {
                            // An empty body shows a toast and reports the failure.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent StringCallback handling runs first, then ExceptionUtil gets
                        // the exception, and only then does the listener hear of the failure.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }


    //热门排行
    public List<RtnHotQuestionTop.DataBean.HotQuestionTop> getHotQuestionTops() {
        return hotQuestionTops;
    }


    /**
     * Follows the same flow as getAskTop but filters by the numeric type and stores the page in
     * hotQuestionTops. Both lists share the one inherited pageCount, so whichever response arrives
     * last sets it.
     */
    public void getHotQuestionTop(int pn, int type, final String itm) {
        LogUtil.e("热门问题榜", itm);
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .params("type", type)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("热门问题榜返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHotQuestionTop rtnHotQuestionTop = gson.fromJson(s, RtnHotQuestionTop.class);
                            if (rtnHotQuestionTop.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                // Rounds up, as in getAskTop: a total of 45 gives 3.
                                pageCount = (rtnHotQuestionTop.getData().getTotal() + 19) / 20;
                                hotQuestionTops = rtnHotQuestionTop.getData().getList();
                                onResponseSuccess(itm, rtnHotQuestionTop.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnHotQuestionTop.getMeta().getMessage());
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
}
