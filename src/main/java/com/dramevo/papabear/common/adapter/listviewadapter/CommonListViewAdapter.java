/*
 * Generic BaseAdapter for ListView or GridView rows. It keeps a list and one row layout id.
 * getView lets ViewHolder inflate or reuse the row, then passes holder, item and position to the
 * subclass's convent to fill it.
 */
package com.dramevo.papabear.common.adapter.listviewadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * description： 通用ListView / GridView Adapter，子类在convent里绑定一行
 */
public abstract class CommonListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonListViewAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is reused as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convent(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convent(ViewHolder holder, T t, int position);
}
