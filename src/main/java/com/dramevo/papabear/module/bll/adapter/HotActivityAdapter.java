/*
 * Binds hot activity items to rows, showing each item's name and loading its image from the media
 * host prefix plus the item's image path through GlideUtil.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.module.bll.bean.RtnHotActivi;

import java.util.List;

public class HotActivityAdapter extends CommonRecyclerViewAdapter<RtnHotActivi.DataBean.HotActivity> {

    public HotActivityAdapter(int layoutResId, List<RtnHotActivi.DataBean.HotActivity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnHotActivi.DataBean.HotActivity item) {
        super.convert(holder, item);
        holder.setText(R.id.content,item.getName());
        ImageView img = holder.getView(R.id.img);
        // The stored image value is a path, so the fixed host prefix is put in front of it before
        // loading.
        GlideUtil.displayImg("https://img.media.example/" + item.getImage(), img);

    }
}
