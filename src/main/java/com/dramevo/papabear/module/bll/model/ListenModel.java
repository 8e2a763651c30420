/*
 * Loads listen items from the server in pages of ten and keeps a running list of them for display.
 * getListenNewData puts each new page in front of the accumulated programList, and getListen
 * appends each page to its end. Both first mark every item as ANSWER_PROGRAM. getListen2 fetches a
 * free-zone page that goes into listenListens but not into programList. All three requests treat
 * only meta code 1000 as success and report results through the callbacks inherited from
 * CommonModel.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnListen;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ListenModel extends CommonModel {
    /**
     * Used as the OkGo tag for every request and as the source of toasts and string resources in
     * the callbacks.
     */
    private Context context;
    private Gson gson;

    //听一听累计的数据
    private List<RtnListen.ListenListen> programList = new ArrayList<>();
    //最近一次获取的数据
    private List<RtnListen.ListenListen> list = new ArrayList<>();
    //听一听的集合
    private List<RtnListen.ListenListen> listenListens;

    /**
     * Passes the context to CommonModel, keeps it for tagging and toasts, and creates the parser
     * the callbacks share.
     */
    public ListenModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * Returns the live accumulated list rather than a copy, so callers see later prepends and
     * appends; nothing in this class clears it.
     */
    public List<RtnListen.ListenListen> getProgramList() {
        return programList;
    }

    /**
     * 获取听一听的数据，插入到列表开头
     */
    public void getListenNewData(int pn, String url) {
        // Each request asks for a fixed page size of 10 with the caller's page number pn.
        LogUtil.e("地址参数", url + " Token=" + token);
        OkGo.get(API.BASEURL + url)
                .tag(context)
                .params("pn", pn)
                .params("ps", 10)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("获取地址返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnListen rtnCheckInResultMsg = gson.fromJson(s, RtnListen.class);
                            if (rtnCheckInResultMsg.getMeta().getCode() == 1000) {
                                // The inherited pageCount is set to 100 on every success, whatever
                                // the number of items that arrived.
                                pageCount = 100;
                                // list is pointed at the response's own list, so
                                // it is the same object that is passed to onResponseSuccess.
                                list = rtnCheckInResultMsg.getData();
                                //将获取的api联播设置type
                                if (!ArrayUtil.isEmptyList(list)) {
                                    for (int o = 0; o < list.size(); o++) {
                                        list.get(o).setType("ANSWER_PROGRAM");
                                    }
                                }
                                // addAll at index 0 inserts the page in front in its reply order,
                                // so existing [A, B] plus page [C, D] gives [C, D, A, B].
                                programList.addAll(0, list);
                                onResponseSuccess(url, rtnCheckInResultMsg.getData());
                            } else if (rtnCheckInResultMsg.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnCheckInResultMsg.getMeta().getMessage());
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


    public List<RtnListen.ListenListen> getListenListens() {
        return listenListens;
    }

    /**
     * 获取听一听的数据，追加到列表末尾
     */
    public void getListen(int pn, String url) {
        // Same request as getListenNewData; only the place the page goes into programList differs.
        LogUtil.e("地址参数", url + " Token=" + token);
        OkGo.get(API.BASEURL + url)
                .tag(context)
                .params("pn", pn)
                .params("ps", 10)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("获取听一听返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnListen rtnCheckInResultMsg = gson.fromJson(s, RtnListen.class);
                            if (rtnCheckInResultMsg.getMeta().getCode() == 1000) {
                                pageCount = 100;
                                // listenListens and list both point at the parsed page, so
                                // getListenListens returns these items with their type already
                                // set.
                                listenListens = rtnCheckInResultMsg.getData();
                                list = rtnCheckInResultMsg.getData();
                                //将获取的api联播设置type
                                if (!ArrayUtil.isEmptyList(list)) {
                                    for (int o = 0; o < list.size(); o++) {
                                        list.get(o).setType("ANSWER_PROGRAM");
                                    }
                                }
                                // Appending keeps reply order, so [A, B] plus [C, D] gives [A, B,
                                // C, D]; used together with getListenNewData, one list grows from
                                // both ends.
                                programList.addAll(list);
                                onResponseSuccess(url, rtnCheckInResultMsg.getData());
                            } else if (rtnCheckInResultMsg.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnCheckInResultMsg.getMeta().getMessage());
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

    /**
     * 获取免费专区
     */
    public void getListen2(String ids, int pn, String url) {
        // ids is sent along with the usual pn and page size of 10.
        LogUtil.e("地址参数", url + " Token=" + token);
        OkGo.get(API.BASEURL + url)
                .tag(context)
                .params("ids", ids)
                .params("pn", pn)
                .params("ps", 10)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("免费专区返回", s);
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("免费专区返回", s);
                            RtnListen rtnCheckInResultMsg = gson.fromJson(s, RtnListen.class);
                            if (rtnCheckInResultMsg.getMeta().getCode() == 1000) {
                                pageCount = 100;
                                // Only listenListens takes the new page; programList and list keep
                                // their earlier contents.
                                listenListens = rtnCheckInResultMsg.getData();
                                //将获取的api联播设置type
                                if (!ArrayUtil.isEmptyList(list)) {
                                    for (int o = 0; o < list.size(); o++) {
                                        list.get(o).setType("ANSWER_PROGRAM");
                                    }
                                }
                                onResponseSuccess(url, rtnCheckInResultMsg.getData());
                            } else if (rtnCheckInResultMsg.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnCheckInResultMsg.getMeta().getMessage());
                                // Failures in this success handler report a null response, while
                                // onError passes on the real one.
                                onResponseFailed(null, null);
                            } else {
                                onResponseFailed(null, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(null, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        // Network errors follow the shared path: superclass handler,
                        // ExceptionUtil, then onResponseFailed with the exception.
                        onResponseFailed(response, e);
                    }
                });
    }
}
