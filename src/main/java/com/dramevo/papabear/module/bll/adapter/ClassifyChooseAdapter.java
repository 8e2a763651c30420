/*
 * Fills each category choice row with the category's name and its image, loaded from the media
 * host.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.module.bll.bean.RtnClassify;

import java.util.List;

public class ClassifyChooseAdapter extends CommonRecyclerViewAdapter<RtnClassify.DataBean.Classify> {
    public ClassifyChooseAdapter(int layoutResId, @Nullable List<RtnClassify.DataBean.Classify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnClassify.DataBean.Classify item) {
        super.convert(helper, item);
        helper.setText(R.id.classifyTv,item.getName());
        ImageView classifyIv=helper.getView(R.id.classifyIv);
        // The image path is appended to the fixed media host prefix. A null path would be
        // concatenated as the text "null".
        GlideUtil.displayImg("https://img.media-host.example/"+item.getImage(),classifyIv);
    }
}
