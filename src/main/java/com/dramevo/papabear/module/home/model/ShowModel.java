/*
 * Fetches one page of show listings from the server, keeps that page in memory and mirrors page
 * one into the local database. The cache lets a list appear before the network answers.
 * getShowList sends the paging and filter parameters with the stored token. It reports through the
 * inherited onResponseSuccess and onResponseFailed hooks, keyed by code. getLocaShowListData loads
 * the cached list and reports success at once. Callers read the list from getShowListBeanList
 * after the success callback.
 */
package com.dramevo.papabear.module.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.db.DBUtil;
import com.dramevo.papabear.module.bll.db.table.ShowListDataTable;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 秀场节目列表
 */
public class ShowModel extends CommonModel {
    /**
     * 最近一次取到的一页(或本地缓存)
     */
    private List<RtnShowList.DataBean.ShowListBean> showListBeanList = new ArrayList<>();

    public ShowModel(Context context) {
        super(context);
    }

    public List<RtnShowList.DataBean.ShowListBean> getShowListBeanList() {
        return showListBeanList;
    }

    /**
     * 取一页节目, 第一页同时缓存到本地
     *
     * @param type 分类: 0 最新, 1 最热, 其它为分类id
     * @param code 路径, 也是回调的功能码
     */
    public void getShowList(final int pn, int ps, int programType, int isShow, int status, int type, final String code) {
        LogUtil.e("秀场参数", code);
        // code is both the URL path appended to BASEURL and the key handed back to the callbacks,
        // which lets one listener tell replies apart. The request is tagged with the context, so
        // OkGo can cancel it by that tag.
        OkGo.<String>get(API.BASEURL + code)
                .tag(context)
                .params("pn", pn)
                .params("ps", ps)
                .params("programType", programType)
                .params("isShow", isShow)
                .params("status", status)
                .params("type", type)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("秀场返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnShowList rtnShowList = gson.fromJson(s, RtnShowList.class);
                            // Only meta code 1000 counts as success. Any other code shows the
                            // server's message and reports failure without an exception.
                            if (rtnShowList.getMeta().getCode() == 1000) {
                                // pageCount comes from the total through the inherited paging
                                // helper. The list is replaced, not appended, so it holds only
                                // this page.
                                pageCount = paging(rtnShowList.getData().getTotal());
                                showListBeanList = rtnShowList.getData().getList();
                                // Only page one is cached, so the offline list always shows the
                                // start of the listing.
                                if (pn == 1) {
                                    saveLocalShowListData(showListBeanList);
                                }
                                onResponseSuccess(code, rtnShowList.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            // An empty body is not parsed; it is reported as a server data error.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handler runs first. ExceptionUtil then produces the user-facing
                        // message, and failure is reported together with the exception.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * 本地缓存的列表, 无缓存时为空
     */
    public List<RtnShowList.DataBean.ShowListBean> localShowListData() {
        List<ShowListDataTable> tables = DBUtil.getShowListData(context);
        // Returns null, not an empty list, when there is no row or the first row holds no JSON;
        // only row 0 is ever read.
        if (ArrayUtil.isEmptyList(tables) || TextUtils.isEmpty(tables.get(0).getShowListData())) {
            return null;
        }
        return gson.fromJson(tables.get(0).getShowListData(),
                new TypeToken<List<RtnShowList.DataBean.ShowListBean>>() {
                }.getType());
    }

    /**
     * 先显示本地缓存的列表
     */
    public void getLocaShowListData(String code) {
        // When nothing is cached the previous in-memory list is kept. Success is still reported
        // with null data, so listeners must read getShowListBeanList, not the payload.
        List<RtnShowList.DataBean.ShowListBean> local = localShowListData();
        if (local != null) {
            showListBeanList = local;
        }
        onResponseSuccess(code, null);
    }

    private void saveLocalShowListData(List<RtnShowList.DataBean.ShowListBean> list) {
        ShowListDataTable table = new ShowListDataTable();
        table.setId("1");
        table.setShowListData(gson.toJson(list));
        // The table is cleared before the insert, so the fresh page replaces the old cache instead
        // of sitting beside it.
        DBUtil.deleteShowListHomeData(context);
        DBUtil.addShowListHomeData(context, table);
    }
}
