/*
 * A LinearLayoutManager whose vertical scrolling can be switched off and on at runtime.
 */
package com.dramevo.papabear.module.bll.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * description： 可以禁止竖向滚动的LinearLayoutManager（加载历史消息时先禁止滚动）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so setting the flag to true never allows scrolling that the
        // base manager would refuse.
        return isScrollEnabled && super.canScrollVertically();
    }
}
