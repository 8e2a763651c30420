/*
 * Loads a paged BabyAllAsk question list and, for a given id, a paged detail list, keeping the
 * latest page of each in its own field. Both methods send a GET with pn, the page size and the
 * inherited token as the access-token header, then parse the body with Gson into RtnBabyAllAsk. On
 * meta code 1000 they set the inherited pageCount, store the list and pass the data bean with itm
 * to onResponseSuccess. Other codes and empty bodies show a toast and call onResponseFailed with a
 * null exception, while transport errors pass the exception itself. Read either list only after
 * its success callback, since both stay null until then.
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
import com.dramevo.papabear.module.bll.bean.RtnBabyAllAsk;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BabyAllAskMoel extends CommonModel {

    private Context context;
    private Gson gson;
    /**
     * Holds the latest page from getBabyAllAsk. It is null until the first success, and each page
     * replaces the previous one.
     */
    private List<RtnBabyAllAsk.DataBean.BabyAllAsk> babyAllAsks;

    public BabyAllAskMoel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }


    public List<RtnBabyAllAsk.DataBean.BabyAllAsk> getBabyAllAsks() {
        return babyAllAsks;
    }

    /**
     * itm is appended to API.BASEURL as the path and reused as the key for onResponseSuccess. The
     * method returns before any response arrives.
     */
    public void getBabyAllAsk(int pn, final String itm) {
        LogUtil.e("宝宝都在问参数", itm);
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("宝宝都在问返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnBabyAllAsk rtnBabyAllAsk = gson.fromJson(s, RtnBabyAllAsk.class);
                            // Only meta code 1000 is success. Any other code leaves babyAllAsks
                            // and pageCount untouched.
                            if (rtnBabyAllAsk.getMeta().getCode() == 1000) {
                                pageCount = rtnBabyAllAsk.getData().getTotal() / 20;
                                babyAllAsks = rtnBabyAllAsk.getData().getList();
                                onResponseSuccess(itm, rtnBabyAllAsk.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnBabyAllAsk.getMeta().getMessage());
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
                        super.onError(call, response, e);
                        // The exception goes to ExceptionUtil first, and then to the listener
                        // through onResponseFailed.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Unlike the other fields it is package-private. It holds the latest page from
     * getBabyAllAskDetails, kept separate from babyAllAsks, so loading details never replaces the
     * main list.
     */
    List<RtnBabyAllAsk.DataBean.BabyAllAsk> babyDetailsAllAsks;

    public List<RtnBabyAllAsk.DataBean.BabyAllAsk> getBabyDetailsAllAsks() {
        return babyDetailsAllAsks;
    }

    /**
     * id is sent twice: in the path, placed directly after itm with no separator added, and again
     * as the id query parameter. pn and id are final only because the callback class can see them.
     */
    public void getBabyAllAskDetails(final int pn, final int id, final String itm) {
        LogUtil.e("宝宝都在问详情参数", itm);
        OkGo.get(API.BASEURL + itm + id)
                .tag(context)
                .params("pn", pn)
                .params("id", id)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("宝宝都在问详情返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnBabyAllAsk rtnBabyAllAsk = gson.fromJson(s, RtnBabyAllAsk.class);
                            if (rtnBabyAllAsk.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                // Both methods here write the single inherited pageCount, so the
                                // response that arrives last decides it.
                                pageCount = rtnBabyAllAsk.getData().getTotal() / 20;
                                babyDetailsAllAsks = rtnBabyAllAsk.getData().getList();
                                onResponseSuccess(itm, rtnBabyAllAsk.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnBabyAllAsk.getMeta().getMessage());
                                // A null exception tells the listener the server answered with a
                                // failure code rather than the request failing.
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
                        // Transport failures reach the listener with their exception, unlike the
                        // null passed for server-reported failures above.
                        onResponseFailed(response, e);
                    }
                });
    }


}
