/*
 * Callback that passes a key code and KeyEvent to a fragment and returns a boolean.
 */
package com.dramevo.papabear.module.bll.listener;

import android.view.KeyEvent;

/**
 * 首页事件监听
 *
 *
 */

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
