// Stand-in for the private com.dvp.base library: AppPreferenceConfig, AppConfig on SharedPreferences.
package com.dvp.base.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferenceConfig extends AppConfig {

    private final SharedPreferences preferences;

    private AppPreferenceConfig(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** name 为 SharedPreferences 的文件名 */
    public static AppConfig getPreferenceConfig(Context context, String name) {
        return new AppPreferenceConfig(context, name);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public Boolean getBoolean(String key, Boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public Integer getInt(String key, Integer defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public void setInt(String key, Integer value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public Long getLong(String key, Long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public void setLong(String key, Long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
