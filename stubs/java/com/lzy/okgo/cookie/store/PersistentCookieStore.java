// Stand-in for OkGo 2.x com.lzy.okgo.cookie.store.PersistentCookieStore: cookies kept in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * cookie 持久化: 按 域名|名称 保存, 启动时从 SharedPreferences 读回
 */
public class PersistentCookieStore implements CookieJar {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        prefs = context == null ? null : context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        if (prefs != null) {
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                String[] parts = ((String) e.getValue()).split("\n", 2);
                HttpUrl url = HttpUrl.parse(parts[0]);
                Cookie cookie = url == null || parts.length < 2 ? null : Cookie.parse(url, parts[1]);
                if (cookie != null) cookies.put(e.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : list) {
            String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
            boolean expired = cookie.expiresAt() < System.currentTimeMillis();
            if (expired) {
                cookies.remove(key);
                if (editor != null) editor.remove(key);
            } else {
                cookies.put(key, cookie);
                if (editor != null && cookie.persistent()) editor.putString(key, url + "\n" + cookie);
            }
        }
        if (editor != null) editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() >= now && cookie.matches(url)) result.add(cookie);
        }
        return result;
    }
}
