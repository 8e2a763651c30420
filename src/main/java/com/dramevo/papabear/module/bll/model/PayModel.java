/*
 * Sends order-related HTTP requests through OkGo: placing an order, refreshing its payment status,
 * listing orders by page, cancelling, and paying an unpaid order. Each request goes to API.BASEURL
 * followed by the caller's code and carries the inherited token as the access-token header. Each
 * reply string is parsed with one shared Gson into a typed response. When the meta reports
 * success, the data goes to onResponseSuccess under the same code, and order or list data is also
 * cached in fields that getPlaceData and getMyOrdersList expose. Empty bodies, rejected meta and
 * transport errors all end in onResponseFailed.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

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
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnMyOrders;
import com.dramevo.papabear.module.bll.bean.RtnPlaceOrder;
import com.dramevo.papabear.module.bll.bean.RtnUpdateOrdersStatus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付相关
 */
public class PayModel extends CommonModel {

    private Context context;
    private Gson gson;
    /**
     * Order data from the last successful placeOrder or payOrder; it is null until one of them
     * succeeds, and each later success overwrites it.
     */
    private RtnPlaceOrder.DataBean placeData;
    /**
     * Rows of the page most recently loaded by myOrders; each successful load replaces the list
     * rather than appending to it.
     */
    private List<RtnMyOrders.DataBean.MyOrders> myOrdersList;


    /**
     * Keeps the context for toasts, string lookups and request tags, and builds the one Gson
     * instance reused by every callback below.
     */
    public PayModel(Context context) {
        super(context);
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * Returns what the last successful placeOrder or payOrder stored; the same object is also
     * handed directly to onResponseSuccess.
     */
    public RtnPlaceOrder.DataBean getPlaceData() {
        return placeData;
    }

    /**
     * 下单
     *
     * @param addressId
     * @param bearBeans
     * @param couponDetailId
     * @param goodsId
     * @param isApp
     * @param isPear
     * @param isCash         是否使用现金
     * @param cash           现金数量
     * @param source
     * @param remark
     * @param code
     */
    public void placeOrder(String addressId, int bearBeans, String couponDetailId, String goodsId, boolean isApp, boolean isPear, boolean isCash, double cash, int source, String remark, final String code) {
        // The code argument is both the path appended to API.BASEURL and the key passed back to
        // onResponseSuccess, so the listener can tell which request answered.
        LogUtil.e("下单", API.BASEURL + code);
        // Tagging with the context groups this request with others under that tag in OkGo, so they
        // can be cancelled together.
        OkGo.post(API.BASEURL + code).tag(this.context)
                .params("addressId", addressId)
                .params("bearBeans", bearBeans)
                .params("couponDetailId", couponDetailId)
                .params("goodsId", goodsId)
                .params("isApp", isApp)
                .params("isPear", isPear)
                .params("isCash", isCash)
                .params("cash", cash)
                .params("remark", remark)
                .params("source", source)
                .headers("access-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A call reaching onSuccess only means the HTTP exchange produced a body;
                        // whether the order went through is decided by the meta flag inside the
                        // JSON.
                        LogUtil.e("下单返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnPlaceOrder rtn = gson.fromJson(s, RtnPlaceOrder.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Stored before notifying, so a listener calling getPlaceData from
                                // inside onResponseSuccess already sees this order.
                                placeData = rtn.getData();
                                onResponseSuccess(code, rtn.getData());
                            } else if(rtn.getMeta().getCode() == 40001) {
                                // Code 40001 is handled the same way as any other rejected meta
                                // here: the server's own message is toasted and failure is
                                // reported with no exception.
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
                    } else {
                            // An empty body is not parsed, because Gson would return null for it;
                            // it is reported as a server data error instead.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the base handling first, then lets ExceptionUtil report the
                        // exception, and passes the exception on to onResponseFailed, unlike the
                        // other failure paths, which pass null.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });

    }


    /**
     * 更新订单支付状态
     *
     * @param orderSn
     * @param source
     * @param code
     */
    public void updateOrders(String orderSn, int source, final String code) {
        // Uses GET with orderSn and source as query parameters; on success the data goes to
        // onResponseSuccess but is not cached in any field.
        LogUtil.e("wx支付更新订单", code);
        OkGo.get(API.BASEURL + code).tag(this.context)
                .params("orderSn", orderSn)
                .params("source", source)
                .headers("access-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("wx支付更新订单返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnUpdateOrdersStatus rtn = gson.fromJson(s, RtnUpdateOrdersStatus.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The status data is delivered only through the callback, so a
                                // caller must read it there.
                                onResponseSuccess(code, rtn.getData());
                            } else if(rtn.getMeta().getCode() == 40001) {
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

    public List<RtnMyOrders.DataBean.MyOrders> getMyOrdersList() {
        return myOrdersList;
    }

    /**
     * 我的订单
     *
     * @param pageNo
     * @param status
     * @param code
     */
    public void myOrders(int pageNo, String status, final String code) {
        LogUtil.e("我的订单", code);
        // Requests one page: pn is the page number as given, and ps fixes the page size at 20 for
        // every call.
        OkGo.get(API.BASEURL + code).tag(this.context)
                .params("orderState", status)
                .params("pn", pageNo)
                .params("ps", 20)
                .headers("access-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("我的订单返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnMyOrders rtn = gson.fromJson(s, RtnMyOrders.class);
                            if (rtn.getMeta().isSuccess()) {
                                // pageCount is derived from the total the server reports before
                                // the list is replaced, so both are current when onResponseSuccess
                                // runs.
                                pageCount = 0;
                                // Rounds up. A total of 45 gives 3, a total of 40 gives 2, and a
                                // total from 1 to 20 gives 1.
                                pageCount = paging(rtn.getData().getTotal());
                                // Holds only this page's rows; a caller that shows several pages
                                // has to keep the earlier rows itself.
                                myOrdersList = rtn.getData().getList();
                                onResponseSuccess(code, rtn.getData());
                            } else if(rtn.getMeta().getCode() == 40001) {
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
     * 取消支付订单
     *
     * @param orderSn
     * @param code
     */
    public void cancleOrder(String orderSn, final String code) {
        LogUtil.e("取消订单", code);
        // Sent as an HTTP PUT with only orderSn, and the reply is read as the generic Rtn type
        // rather than an order type.
        OkGo.put(API.BASEURL + code).tag(this.context)
                .params("orderSn", orderSn)
                .headers("access-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("取消订单返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // On success the data's toString is toasted through
                                // PApp.getContext() instead of the stored context, and the same
                                // data then goes to onResponseSuccess.
                                ToastUtil.showViewToast(PApp.getContext(), rtn.getData().toString());
                                onResponseSuccess(code, rtn.getData());
                            } else if(rtn.getMeta().getCode() == 40001) {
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
     * 支付未支付订单
     *
     * @param orderSn
     * @param code
     */
    public void payOrder(String orderSn, final String code) {
        LogUtil.e("支付未支付订单", code);
        // Pays an existing order by orderSn and reads the reply as RtnPlaceOrder, the same shape
        // placeOrder returns.
        OkGo.post(API.BASEURL + code).tag(this.context)
                .params("orderSn", orderSn)
                .headers("access-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("支付未支付返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnPlaceOrder rtn = gson.fromJson(s, RtnPlaceOrder.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Shares placeData with placeOrder, so getPlaceData returns
                                // whichever of the two succeeded last.
                                placeData = rtn.getData();
                                onResponseSuccess(code, rtn.getData());
                            } else if(rtn.getMeta().getCode() == 40001) {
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
                        // Same error path as the other requests: base handling, then
                        // ExceptionUtil, then onResponseFailed with the exception.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

}
