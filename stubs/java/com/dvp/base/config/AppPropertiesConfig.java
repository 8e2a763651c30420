// Stand-in for the private com.dvp.base library: AppPropertiesConfig, AppConfig in a properties file of the app.
package com.dvp.base.config;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class AppPropertiesConfig extends AppConfig {

    private final File file;
    private final Properties properties = new Properties();

    private AppPropertiesConfig(Context context) {
        file = new File(context.getFilesDir(), "config.properties");
    }

    public static AppConfig getPropertiesConfig(Context context) {
        return new AppPropertiesConfig(context);
    }

    @Override
    public synchronized void loadConfig() {
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.loadConfig();
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    @Override
    public synchronized void setString(String key, String value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean getBoolean(String key, Boolean defValue) {
        String s = getString(key, null);
        return s == null ? defValue : Boolean.valueOf(s);
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public Integer getInt(String key, Integer defValue) {
        String s = getString(key, null);
        return s == null ? defValue : Integer.valueOf(s);
    }

    @Override
    public void setInt(String key, Integer value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public Long getLong(String key, Long defValue) {
        String s = getString(key, null);
        return s == null ? defValue : Long.valueOf(s);
    }

    @Override
    public void setLong(String key, Long value) {
        setString(key, String.valueOf(value));
    }
}
