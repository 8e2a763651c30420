package com.dramevo.papabear.common.interfaces;

import okhttp3.Response;

/**
 * 网络请求回调
 */
public interface ResponseLintener {

    /**
     * 请求成功
     *
     * @param tag    请求的功能码(路径)
     * @param object 返回的数据
     */
    void onResponseSuccess(String tag, Object object);

    /**
     * 请求失败
     *
     * @param response 响应, 可能为空
     * @param e        网络异常, 服务器返回错误码时为空
     */
    void onResponseFailed(Response response, Exception e);
}
