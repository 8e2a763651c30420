/*
 * Sizes and fills recommended-teacher tiles in a RecyclerView, with each tile image about a third
 * of the screen width.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;

import java.util.List;

public class FooterItemAdapter extends CommonRecyclerViewAdapter<RtnRecommend.DataBean.Recommend> {
    /**
     * Computed once in the constructor and applied to every bound image.
     */
    private int width;
    private int height;

    public FooterItemAdapter(int layoutResId, List<RtnRecommend.DataBean.Recommend> data) {
        super(layoutResId, data);
        // Example: on a 1080 px wide screen where 15 dp is 45 px and 10 dp is 30 px, width is 360
        // - 45 = 315 and height is 360 - 30 = 330.
        width = ScreenUtils.getScreenWidth()/3-ScreenUtils.dp2px(15);
        height = ScreenUtils.getScreenWidth()/3-ScreenUtils.dp2px(10);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnRecommend.DataBean.Recommend item) {
        super.convert(helper, item);
        RoundedImageView imageView = helper.getView(R.id.img);
        // The size is written on every bind, so each reused view takes the computed size.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        // Photo paths are relative and get the fixed media host in front.
        GlideUtil.displayImg("https://img.media-cdn.example/" + item.getPhoto(), imageView);
        helper.setText(R.id.titleTv, item.getTeacherName());
        helper.setText(R.id.contentTv, item.getIntro());
    }
}
