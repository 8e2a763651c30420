// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): request entry points and global settings over okhttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * 全局入口: 持有 OkHttpClient、全局缓存模式/重试次数, 回调经主线程 Handler 分发
 */
public class OkGo {

    private static OkGo instance;
    private static Application context;

    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .build();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;
    /** 缓存(内存中): cacheKey -> {保存时间, 解析后的结果} */
    private final Map<String, Object[]> cache = new HashMap<>();

    public static OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** 初始化: 换成新的实例(全局设置在其后调用) */
    public static void init(Application app) {
        context = app;
        instance = null;
    }

    public static Context getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /** 主线程分发 */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setConnectTimeout(long ms) {
        okHttpClient = okHttpClient.newBuilder().connectTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setReadTimeOut(long ms) {
        okHttpClient = okHttpClient.newBuilder().readTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setWriteTimeOut(long ms) {
        okHttpClient = okHttpClient.newBuilder().writeTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** 缓存时长(毫秒), -1 为永不过期 */
    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo setCookieStore(CookieJar cookieStore) {
        okHttpClient = okHttpClient.newBuilder().cookieJar(cookieStore).build();
        return this;
    }

    /**
     * Entries live only in this in-memory map and are lost when the process ends, whereas OkGo 2.x
     * keeps its cache in a database that survives restarts.
     */
    public synchronized Object getCache(String key) {
        Object[] entry = cache.get(key);
        if (entry == null || (cacheTime >= 0 && System.currentTimeMillis() - (Long) entry[0] > cacheTime)) {
            return null;
        }
        return entry[1];
    }

    public synchronized void putCache(String key, Object value) {
        cache.put(key, new Object[]{System.currentTimeMillis(), value});
    }

    /** 取消 tag 相同的请求 */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
