/*
 * Callback that receives a click's position and the clicked View.
 */
package com.dramevo.papabear.module.bll.listener;

import android.view.View;

/**
 * 首页点击了某个点监听
 *
 */

public interface DotClickListener {
    void onDotClick(int position, View v);
}
