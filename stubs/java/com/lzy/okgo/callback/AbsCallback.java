// Stand-in for OkGo 2.x com.lzy.okgo.callback.AbsCallback: request callback, every on* method runs on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * convertSuccess 在子线程解析响应, 其余回调都在主线程; onAfter 总在 onSuccess 或 onError 之后
 */
public abstract class AbsCallback<T> {

    /** 子线程: 把响应体转成结果 */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** 缓存读取成功 (FIRST_CACHE_THEN_REQUEST) */
    public void onCacheSuccess(T t, Call call) {
    }

    /** 网络错误、非 2xx 响应或解析失败; response 在没有响应时为 null */
    public void onError(Call call, Response response, Exception e) {
        if (e != null) e.printStackTrace();
    }

    public void onCacheError(Call call, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }

    /** 下载进度, progress 为 0~1, networkSpeed 为 字节/秒 */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
