// Stand-in for the private com.dvp.base library: AppConfig, the app's key/value settings store.
package com.dvp.base.config;

import com.google.gson.Gson;

/**
 * 配置存取: 基本类型按 key 存; 对象(如个人资料、上次播放的 Music)以 Gson 形式按类名存
 */
public abstract class AppConfig {

    private static final Gson GSON = new Gson();

    private boolean loadConfig;

    public boolean isLoadConfig() {
        return loadConfig;
    }

    /** 载入配置 */
    public void loadConfig() {
        loadConfig = true;
    }

    public abstract String getString(String key, String defValue);

    public abstract void setString(String key, String value);

    public abstract Boolean getBoolean(String key, Boolean defValue);

    public abstract void setBoolean(String key, Boolean value);

    public abstract Integer getInt(String key, Integer defValue);

    public abstract void setInt(String key, Integer value);

    public abstract Long getLong(String key, Long defValue);

    public abstract void setLong(String key, Long value);

    /** 读回 setConfig 存的对象, 没有时为 null */
    public <T> T getConfig(Class<T> clazz) {
        String json = getString(clazz.getName(), null);
        return json == null || json.isEmpty() ? null : GSON.fromJson(json, clazz);
    }

    /** 保存对象, 同类的对象只存一个 */
    public void setConfig(Object entity) {
        setString(entity.getClass().getName(), GSON.toJson(entity));
    }
}
