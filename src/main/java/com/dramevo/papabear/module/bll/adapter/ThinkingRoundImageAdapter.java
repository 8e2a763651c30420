/*
 * Shows each string of the list as a rounded image, passing it unchanged to GlideUtil as the image
 * address; the rows have no click handling.
 */
package com.dramevo.papabear.module.bll.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;

import java.util.List;

/**
 * @description :圆角图片
 */

public class ThinkingRoundImageAdapter extends CommonRecyclerViewAdapter<String> {

    public ThinkingRoundImageAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String imageUrl) {
        super.convert(holder, imageUrl);
        RoundedImageView imageView = holder.getView(R.id.roundImg);
        GlideUtil.displayImg(mContext,imageUrl,imageView);
    }
}
