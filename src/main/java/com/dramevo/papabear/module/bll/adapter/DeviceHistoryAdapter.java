/*
 * Lists plain objects with the given row layout, passing both straight to the base adapter's
 * constructor and adding nothing else.
 */
package com.dramevo.papabear.module.bll.adapter;

import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;

import java.util.List;

public class DeviceHistoryAdapter extends CommonRecyclerViewAdapter<Object> {

    public DeviceHistoryAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
