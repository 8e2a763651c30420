/*
 * Counts started activities to log when the app as a whole moves between foreground and
 * background.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听应用前后台切换
 */
public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    private static ForegroundObserver instance;
    private int startedCount;

    public static void init(Application application) {
        // Registering only once keeps each activity start from being counted twice.
        if (instance == null) {
            instance = new ForegroundObserver();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // The first start takes the count from 0 to 1 and logs foreground; the last stop takes it
        // from 1 to 0 and logs background. When moving between activities, the new one starts
        // before the old one stops, so the count stays above 0 and no switch is logged.
        if (startedCount == 1) {
            LogUtil.d("应用切到前台");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            LogUtil.d("应用切到后台");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
