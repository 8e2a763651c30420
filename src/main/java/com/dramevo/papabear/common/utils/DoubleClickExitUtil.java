/*
 * Implements press-back-again-to-exit with a 2000 ms window.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;

/**
 * 再按一次退出
 */
public class DoubleClickExitUtil {
    private static final long INTERVAL = 2000;
    private Activity activity;
    private long lastClickTime;

    public DoubleClickExitUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 两秒内第二次按下返回 true, 第一次提示并返回 false
     */
    public boolean click() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            // Resetting to 0 makes a third press start over. Example: presses at 10,000 and 11,500
            // ms are 1500 ms apart, so the second press returns true.
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        ToastUtil.showViewToast(activity, "再按一次退出程序");
        return false;
    }
}
