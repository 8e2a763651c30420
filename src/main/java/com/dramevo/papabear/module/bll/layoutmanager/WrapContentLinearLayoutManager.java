/*
 * A LinearLayoutManager that logs an IndexOutOfBoundsException thrown while laying out children
 * instead of letting it crash the app.
 */
package com.dramevo.papabear.module.bll.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dramevo.papabear.common.utils.LogUtil;

/**
 * description： 数据在布局时被换掉引起的IndexOutOfBoundsException只记日志，不让应用崩溃
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.e("WrapContentLinearLayoutManager", String.valueOf(e));
        }
    }
}
