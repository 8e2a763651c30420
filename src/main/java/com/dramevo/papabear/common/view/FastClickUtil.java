/*
 * A global time gate shared by all callers through one static timestamp: it returns true for a
 * call within 1000 ms of the last call that returned false. Calls at 0, 600 and 1200 ms give
 * false, true and false, because rejected calls don't move the timestamp.
 */
package com.dramevo.papabear.common.view;

/**
 * description： 防止连续快速点击
 */
public class FastClickUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次有效点击不到1秒返回true；否则记下这次点击并返回false
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
