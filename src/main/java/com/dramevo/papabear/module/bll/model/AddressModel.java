/*
 * Performs address calls through OkGo. Each method builds a request on API.BASEURL plus a
 * caller-supplied code path and adds the access-token header from the inherited token. It tags the
 * request with the context and runs it asynchronously. A non-empty body is parsed with Gson; meta
 * code 1000 hands the data to onResponseSuccess under a key built from code. In the create,
 * update, delete and default methods any other meta code toasts the server's message and calls
 * onResponseFailed. Transport errors pass through ExceptionUtil before onResponseFailed. Only
 * getAddress keeps state, caching the last page and setting pageCount.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnAddAddress;
import com.dramevo.papabear.module.bll.bean.RtnAddressList;
import com.dramevo.papabear.module.bll.bean.RtnDeleteAddress;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收货地址管理
 *
 */

public class AddressModel extends CommonModel {
    /**
     * Used to tag every request with one shared tag, to show toasts and to read string resources.
     */
    private Context context;
    /**
     * A single Gson instance reused to parse every response body.
     */
    private Gson gson;
    /**
     * Null until the first successful getAddress; each success replaces it with that page's list
     * rather than appending to it.
     */
    private List<RtnAddressList.DataBean.ListBean> addressList;
    public AddressModel(Context context) {
        super(context);
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * Returns the list from the most recent successful getAddress, or null before any has
     * succeeded.
     */
    public List<RtnAddressList.DataBean.ListBean> getAddressList() {
        return addressList;
    }

    /**
     * Fetches one page of addresses: pn is the page number and ps the fixed page size from
     * APIConst. Results arrive only through the callbacks, never as a return value.
     */
    public void getAddress(int pageNumber, final String code) {
        LogUtil.e("地址参数", code);
        // code is appended straight to BASEURL, so it must hold the whole relative path of the
        // request.
        GetRequest request = OkGo.get(API.BASEURL + code)
                .tag(context)
                .params("pn", pageNumber)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取地址返回结果:", s);
                // TextUtils.isEmpty treats both null and "" as empty, so neither reaches Gson.
                if (!TextUtils.isEmpty(s)) {
                    RtnAddressList result = gson.fromJson(s, RtnAddressList.class);
                    if (result.getMeta().getCode() == 1000) {
                        pageCount =0;
                        // Integer division by 20 truncates: a total of 45 gives 2, so a partial
                        // last page is not counted.
                        pageCount  = result.getData().getTotal()/ 20;
                        addressList = result.getData().getList();
                        // Listeners receive the whole data object, not only the list, under the
                        // same code the caller passed in.
                        onResponseSuccess(code, result.getData());
                    } else if (result.getMeta().getCode() == 40001) {
                        ToastUtil.showViewToast(context,result.getMeta().getMessage());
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
                // The base callback's error handling runs first, then ExceptionUtil reacts to the
                // exception. The failure is reported with the exception attached, unlike the null
                // passed for server-side failures.
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }
    //创建地址
    public void AddAddress(String realName, String address, boolean defaultIs, String mobile, String region, final String code) {
        // Creates an address by sending the fields as POST form parameters; on success the result
        // is delivered under code.
        LogUtil.e("地址参数", code);
        PostRequest post = OkGo.post(API.BASEURL+code)
                .tag(context)
                .params("realName", realName)
                .params("address", address)
                .params("defaulels", defaultIs)
                .params("mobile", mobile)
                .params("region", region)
                .headers("access-token", token);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取地址返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnAddAddress result = gson.fromJson(s, RtnAddAddress.class);
                    // Any meta code other than 1000 counts as failure, and the server's message is
                    // toasted.
                    if (result.getMeta().getCode() == 1000) {
                        onResponseSuccess(code,result.getData());
                    } else {
                        ToastUtil.showViewToast(context,result.getMeta().getMessage());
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
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }
    //修改地址
    public void AddAddress(String realName,String  id, String address, boolean defaultIs, String mobile, String region, final String code) {
        // Overload that updates an existing address: it takes the same fields as creation but
        // sends them with PUT and appends the id to the path.
        LogUtil.e("修改参数", code);
        // id is concatenated directly after code with no separator added, so code must end with
        // whatever the path needs before the id.
        PutRequest post = OkGo.put(API.BASEURL+code+id)
                .tag(context)
                .params("realName", realName)
                .params("address", address)
                .params("defaulels", defaultIs)
                .params("mobile", mobile)
                .params("region", region)
                .headers("access-token", token);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("修改地址返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnAddAddress result = gson.fromJson(s, RtnAddAddress.class);
                    if (result.getMeta().getCode() == 1000) {
                        onResponseSuccess(code,result.getData());
                    } else {
                        ToastUtil.showViewToast(context,result.getMeta().getMessage());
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
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }
    //删除地址
    public void deleteAddress (  String id,final String code) {
        LogUtil.e("删除地址参数", code);
        // Deletion is a POST with no body parameters; only the path code+id identifies the
        // address.
        PostRequest post = OkGo.post(API.BASEURL+code+id)
                .tag(context)
                .headers("access-token", token);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("删除地址返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnDeleteAddress result = gson.fromJson(s, RtnDeleteAddress.class);
                    if (result.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, result.getData());
                    } else {
                        ToastUtil.showViewToast(context,result.getMeta().getMessage());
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
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }
    //设为默认
    public void setDefault(  String id,final String code) {
        LogUtil.e("设为默认参数", code);
        // Sends only defaultIs=true with PUT to code+id, leaving the other address fields out of
        // the request.
        PutRequest put = OkGo.put(API.BASEURL+code+id)
                .tag(context)
                .params("defaultIs", true)
                .headers("access-token", token);
        put.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("设为默认回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn result = gson.fromJson(s, Rtn.class);
                    if (result.getMeta().getCode() == 1000) {
                        // Success is keyed as code plus "default", so this result does not collide
                        // with others reported under the bare code.
                        onResponseSuccess(code+"default", result.getData());
                    } else {
                        ToastUtil.showViewToast(context,result.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    // An empty body reports failure here as well.
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }

}
