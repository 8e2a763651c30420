/*
 * Base for models that make server requests. It keeps a Context, one Gson, the token read at
 * construction and a page count for subclasses to set. Request results passed to onResponseSuccess
 * or onResponseFailed are forwarded to every registered listener, in the order they were added.
 */
package com.dramevo.papabear.common.model;

import android.content.Context;

import com.google.gson.Gson;
import com.dramevo.papabear.common.APP.APP;
import com.dramevo.papabear.common.interfaces.ResponseLintener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 基类Model: 保存上下文, token, 分页数, 并把请求结果分发给注册的监听
 */
public class CommonModel {
    /**
     * 每页条数
     */
    private static final int PAGE_SIZE = 20;

    protected Context context;
    protected Gson gson;
    /**
     * 创建时保存的token, getToken() 取最新值
     */
    protected String token;
    /**
     * 总页数
     */
    protected int pageCount;

    private List<ResponseLintener> listeners = new ArrayList<>();

    public CommonModel(Context context) {
        this.context = context;
        this.gson = new Gson();
        this.token = getToken();
    }

    /**
     * 取保存的token, 未登录为空串
     */
    protected String getToken() {
        return APP.getInstance().getAppConfig().getString("token", "");
    }

    /**
     * 添加请求回调
     */
    public void addResponseListener(ResponseLintener listener) {
        // A listener equal to one already registered is ignored, so it is never notified twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 请求成功, 通知所有监听
     */
    public void onResponseSuccess(String url, Object object) {
        // Loops over a copy, so a listener that registers another during the callback causes no
        // ConcurrentModificationException.
        for (ResponseLintener listener : new ArrayList<>(listeners)) {
            listener.onResponseSuccess(url, object);
        }
    }

    /**
     * 请求失败, 通知所有监听
     */
    public void onResponseFailed(Response response, Exception e) {
        for (ResponseLintener listener : new ArrayList<>(listeners)) {
            listener.onResponseFailed(response, e);
        }
    }

    /**
     * 根据总条数计算页数(每页20条)
     */
    protected int paging(long total) {
        // Rounds up. For example, 40 gives 2, 41 gives 3, and 0 gives 0.
        return (int) (total % PAGE_SIZE == 0 ? total / PAGE_SIZE : total / PAGE_SIZE + 1);
    }

    public int getPageCount() {
        return pageCount;
    }
}
