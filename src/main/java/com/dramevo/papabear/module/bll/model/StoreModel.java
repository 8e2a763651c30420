/*
 * Loads store listings, product details, order details and logistics data, and submits address
 * updates. Each outcome goes to listeners through the inherited onResponseSuccess and
 * onResponseFailed, keyed by the code argument that also forms the URL. Every request carries the
 * access-token header and the context as its tag. Bodies are parsed with one shared Gson into
 * typed Rtn beans, and meta code 1000 marks success. The store list, store details and order
 * details are kept in fields for the getters. Only getStore uses OkGo's cache: it replays a cached
 * page at most once per model instance and strips COUPON entries from the stored list.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnOrderDetails;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.bean.RtnStoreDetails;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreModel extends CommonModel {

    /**
     * Set on the first cached delivery and never cleared. Later getStore calls on the same
     * instance, even for other pages or types, ignore cached bodies and wait for the network.
     */
    private boolean isInitCache = false;
    private Context context;
    private Gson gson;
    /**
     * Replaced on each successful getStore with that response's list, so it holds one page and
     * never accumulates pages.
     */
    private List<RtnStore.DataBean.Store> storeList;
    private RtnStoreDetails.StoreDetails storeDetails;
    /**
     * Both getOrderDetails and getLogistics write this field, so the getter returns whichever of
     * them succeeded last.
     */
    private RtnOrderDetails.OrderDetails orderDetails;

    public StoreModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    // Drops coupon entries from the store list
    private void remove() {
        for (int i = 0; i < storeList.size(); i++) {
            if (storeList.get(i).getType().equals("COUPON")) {
                storeList.remove(i);
            }
        }
    }

    public List<RtnStore.DataBean.Store> getStoreList() {
        return storeList;
    }

    /**
     * Requests page pn of the given type, 20 items per page. The cache key combines code, pn and
     * type, so each page and type under one code has its own cached entry.
     */
    public void getStore(int pn, int type, final String code) {
        LogUtil.e("商城参数", code);
        // pn, ps and type go out as query parameters, and ps comes from APIConst.PAGESIZE.
        OkGo.get(API.BASEURL + code)
                .tag(context)
                .cacheKey(code + "_" + pn + "_" + type)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("type", type)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("商城返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            RtnStore rtnStore = gson.fromJson(s, RtnStore.class);
                            // On a non-1000 code the user sees the server's message and listeners
                            // get a failure with no exception.
                            if (rtnStore.getMeta().getCode() == 1000) {
                                storeList = rtnStore.getData().getList();
                                if (!ArrayUtil.isEmptyList(storeList)) {

                                    // Stepping i back after a removal re-checks the element that
                                    // shifted into the freed slot. For example, with [A, COUPON,
                                    // COUPON, B], removing at 1 moves the second COUPON to 1, and
                                    // i-- plus the loop's ++ checks index 1 again.
                                    for (int i = 0; i < storeList.size(); i++) {
                                        if (storeList.get(i).getType().equals("COUPON")) {
                                            storeList.remove(i--);
                                        }
                                    }

                                    if (storeList.size() > 0) {
                                        for (int i = 0; i < storeList.size(); i++) {
                                            if (storeList.get(i).getType().equals("COUPON")) {
                                                storeList.remove(i);
                                            }
                                        }
                                        remove();
                                    }
                                }
                                // Listeners get the data bean, whose list was obtained from the
                                // same getData().getList() call the filter used.
                                onResponseSuccess(code, rtnStore.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnStore.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        // FIRST_CACHE_THEN_REQUEST delivers the cached body here before the
                        // network reply reaches onSuccess.
                        super.onCacheSuccess(s, call);
                        if (!isInitCache) {
                            // The cached body goes through the same parsing as a network reply.
                            // The response is null on this path, so a failure branch hands null to
                            // onResponseFailed.
                            onSuccess(s, call, null);
                            isInitCache = true;
                            LogUtil.e("获取缓存成功");
                        }
                    }

                    @Override
                    public void onCacheError(Call call, Exception e) {
                        // A cache failure is only logged, and listeners are not notified.
                        LogUtil.e("获取缓存失败");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // ExceptionUtil gets the exception along with the context, and listeners
                        // also receive it.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public RtnStoreDetails.StoreDetails getStoreDetails() {
        return storeDetails;
    }

    /**
     * id is appended right after code with no separator. For example, code "goods/" and id 5 give
     * BASEURL + "goods/5".
     */
    public void getStoreDetails(int id, final String code) {
        LogUtil.e("商品详情参数", code);
        OkGo.get(API.BASEURL + code + id)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("商品详情返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            RtnStoreDetails rtnStoreDetails = gson.fromJson(s, RtnStoreDetails.class);
                            if (rtnStoreDetails.getMeta().getCode() == 1000) {
                                // Kept for getStoreDetails() before listeners are called, so they
                                // can read either the passed data or the field.
                                storeDetails = rtnStoreDetails.getData();
                                onResponseSuccess(code, rtnStoreDetails.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnStoreDetails.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // No toast and no ExceptionUtil call on this path. Only the listeners
                        // learn of the error.
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public RtnOrderDetails.OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * The URL is built as in getStoreDetails, but id is a String and is concatenated as given.
     */
    public void getOrderDetails(String id, final String code) {
        OkGo.get(API.BASEURL + code + id)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("订单详情返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            RtnOrderDetails rtnOrderDetails = gson.fromJson(s, RtnOrderDetails.class);
                            if (rtnOrderDetails.getMeta().getCode() == 1000) {
                                orderDetails = rtnOrderDetails.getData();
                                onResponseSuccess(code, rtnOrderDetails.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnOrderDetails.getMeta().getMessage());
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
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * com and nu travel as query parameters on the code URL.
     */
    public void getLogistics(String com, String nu, final String code) {
        OkGo.get(API.BASEURL + code)
                .tag(context)
                .params("com", com)
                .params("nu", nu)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("物流信息返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            // The reply is parsed as an order-details bean, and a success
                            // overwrites the orderDetails set by getOrderDetails.
                            RtnOrderDetails rtnOrderDetails = gson.fromJson(s, RtnOrderDetails.class);
                            if (rtnOrderDetails.getMeta().getCode() == 1000) {
                                orderDetails = rtnOrderDetails.getData();
                                onResponseSuccess(code, rtnOrderDetails.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnOrderDetails.getMeta().getMessage());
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
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * This sends a POST to code plus id with no body. The result is not stored in a field and only
     * goes to listeners.
     */
    public void updateAddress(String id, final String code) {
        OkGo.post(API.BASEURL + code + id)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("修改收货地址返回结果:", s);

                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().getCode() == 1000) {
                                // Listeners receive the data object from the generic Rtn.
                                onResponseSuccess(code, rtn.getData());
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
                        onResponseFailed(response, e);
                    }
                });
    }

}
