/*
 * Application base class that keeps a static reference to itself, creates the AppManager on first
 * request, loads config objects and keeps a list of activities so they can all be finished
 * together. getInstance is only non-null after onCreate has run. getAppConfig(int) replaces the
 * cached config each time it is called, and the no-argument getter reuses that cache, loading the
 * preference config if nothing is cached yet.
 */
package com.dramevo.papabear.common.APP;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.dvp.base.config.AppConfig;
import com.dvp.base.config.AppPreferenceConfig;
import com.dvp.base.config.AppPropertiesConfig;
import com.dvp.base.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 代表整个应用程序
 */
public class APP extends MultiDexApplication {

    /**
     * Selector value for getAppConfig that picks the preference-backed config.
     */
    public static final int PREFERENCECONFIG = 0;

    /**
     * Selector value for getAppConfig that picks the properties-backed config.
     */
    public static final int PROPERTIESCONFIG = 1;

    /**
     * Assigned in onCreate, so getInstance() returns null before that point.
     */
    private static APP app;

    /**
     * Holds whichever config getAppConfig(int) loaded last, of either type.
     */
    private AppConfig appConfig;

    private AppManager appManager;

    /**
     * Filled by addActivity. finishAllActivity calls finish on each entry but does not remove any
     * entry from the list.
     */
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * 描述 获取静态实例
     *
     * @return APP的静态实例
     */
    public static APP getInstance() {
        return app;
    }

    public AppManager getAppManager() {
        if (null == appManager) {
            appManager = AppManager.getInstance();
        }
        return appManager;
    }

    public AppConfig getPreferenceConfig() {
        return getAppConfig(PREFERENCECONFIG);
    }


    public AppConfig getPropertiesConfig() {
        return getAppConfig(PROPERTIESCONFIG);
    }


    /**
     * The preference name is the last dot-separated part of the package name, e.g.
     * "com.dramevo.papabear" gives "papabear". An unknown configType falls back to the preference
     * config. Every call replaces the cached appConfig and loads it if not yet loaded.
     */
    public AppConfig getAppConfig(int configType) {
        if (configType == PREFERENCECONFIG) {
            appConfig = AppPreferenceConfig.getPreferenceConfig(this, getPackageName().split("\\.")[(getPackageName().split("\\.").length) - 1]);
        } else if (configType == PROPERTIESCONFIG) {
            appConfig = AppPropertiesConfig.getPropertiesConfig(this);
        } else {
            appConfig = AppPreferenceConfig.getPreferenceConfig(this, getPackageName().split("\\.")[(getPackageName().split("\\.").length) - 1]);
        }
        if (!appConfig.isLoadConfig()) {
            appConfig.loadConfig();
        }
        return appConfig;
    }

    /**
     * With nothing cached, getPreferenceConfig fills appConfig as a side effect. Otherwise this
     * returns the config loaded last, which may be the properties one.
     */
    public AppConfig getAppConfig() {
        if (null == appConfig) {
            getPreferenceConfig();
        }
        return appConfig;
    }

    public void exitApp(boolean isBackground) {
        getAppManager().AppExit(this, isBackground);
    }

    /**
     * 添加Activity至列表
     *
     * @param act
     */
    public void addActivity(Activity act) {
        activityList.add(act);
    }

    /**
     * 结束已添加的Activity
     */
    public void finishAllActivity() {
        // The try block wraps the whole loop, so an exception from one finish call stops the loop
        // and the activities after it are not finished.
        try {
            for (Activity act : activityList) {
                if (null != act) {
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
