// Stand-in for OkGo 2.x com.lzy.okgo.request.BaseRequest: builds and runs one okhttp request.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * GET 把参数拼到 url 上; POST/PUT/DELETE 以表单提交, 有文件参数时用 multipart.
 * 回调都经 OkGo 的主线程 Handler 分发.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    private final String method;
    private final String url;
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    protected BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = urlParams.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** 文件参数, 作为 multipart 的一个 part 上传 */
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParams.put(key, files);
        }
        return (R) this;
    }

    /** 生成 okhttp 的 Request */
    public Request generateRequest() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) throw new IllegalArgumentException("url 无效: " + url);
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
                for (String v : e.getValue()) urlBuilder.addQueryParameter(e.getKey(), v);
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        return builder.url(httpUrl).method(method, generateBody()).build();
    }

    private RequestBody generateBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String v : e.getValue()) multipart.addFormDataPart(e.getKey(), v);
        }
        for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
        }
        return multipart.build();
    }

    /** 异步执行, 结果回调到主线程 */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler main = okGo.getDelivery();
        final Call call;
        try {
            call = okGo.getOkHttpClient().newCall(generateRequest());
        } catch (final Exception e) {
            sendError(main, callback, null, null, e);
            return;
        }
        final boolean useCache = (cacheMode != null ? cacheMode : okGo.getCacheMode()) == CacheMode.FIRST_CACHE_THEN_REQUEST;
        final String key = cacheKey != null ? cacheKey : url;
        if (useCache) {
            final T cached = (T) okGo.getCache(key);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (cached != null) {
                        callback.onCacheSuccess(cached, call);
                    } else {
                        callback.onCacheError(call, new IllegalStateException("没有获取到缓存"));
                    }
                }
            });
        }
        enqueue(call, callback, useCache ? key : null, 0);
    }

    private <T> void enqueue(Call call, final AbsCallback<T> callback, final String cacheKey, final int retried) {
        final Handler main = OkGo.getInstance().getDelivery();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // 超时重连
                if (e instanceof SocketTimeoutException && retried < OkGo.getInstance().getRetryCount()) {
                    enqueue(call.clone(), callback, cacheKey, retried + 1);
                    return;
                }
                sendError(main, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    sendError(main, callback, call, response, new IllegalStateException("服务器响应码: " + response.code()));
                    return;
                }
                final T t;
                try {
                    t = callback.convertSuccess(response);
                } catch (Exception e) {
                    response.close();
                    sendError(main, callback, call, response, e);
                    return;
                }
                if (cacheKey != null && t != null) OkGo.getInstance().putCache(cacheKey, t);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(t, call, response);
                        callback.onAfter(t, null);
                    }
                });
            }
        });
    }

    private static <T> void sendError(Handler main, final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
