// Stand-in for OkGo 2.x com.lzy.okgo.cache.CacheMode.
package com.lzy.okgo.cache;

/**
 * 缓存模式: NO_CACHE 不用缓存; FIRST_CACHE_THEN_REQUEST 先回调缓存(onCacheSuccess/onCacheError), 再请求网络
 */
public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
