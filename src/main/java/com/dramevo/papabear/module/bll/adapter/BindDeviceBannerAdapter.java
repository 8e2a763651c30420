/*
 * Shows banner pages whose items are drawable resource ids, each set directly on the row's image
 * view.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 描述：Banner Adapter
 */

public class BindDeviceBannerAdapter extends CommonRecyclerViewAdapter<Integer> {
    public BindDeviceBannerAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        super.convert(helper, item);
        ImageView img =helper.getView(R.id.image);
        // The Integer is unboxed here, so a null entry in the list throws.
        img.setImageResource(item);
    }
}
