package com.dramevo.papabear.common.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程管理: 主线程Handler
 */
public class ThreadManager {
    private static Handler mainHandler;

    /**
     * Lazily creates one Handler on the main Looper and returns it on every call. Synchronized so
     * concurrent first calls share a single instance.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
