package com.dramevo.papabear.common.ui;

import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;

/**
 * description： 列表页基类Fragment，子类在initData中创建adapter，分页用继承的page
 */
public abstract class CommonListFragment extends CommonFragment {
    /**
     * 列表adapter，由子类创建
     */
    protected CommonRecyclerViewAdapter adapter;
}
