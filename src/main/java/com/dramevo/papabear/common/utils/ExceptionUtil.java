/*
 * Logs network request exceptions and shows a toast for common connection failures.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 网络请求异常提示
 */
public class ExceptionUtil {

    public static void getException(Context context, Exception e) {
        if (e == null) {
            return;
        }
        LogUtil.e("请求异常:", e.toString());
        // Timeouts and unreachable hosts get a toast; every other exception type is only logged.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showViewToast(context, "网络连接超时,请稍后重试");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtil.showViewToast(context, "网络连接失败,请检查网络");
        }
    }
}
