/*
 * Binds RecommendeBean entries into list cells exactly as HomeRecommendeAdapter does, with name
 * and share words as text and a rounded image sized from the screen width and loaded via
 * GlideUtil.
 */
package com.dramevo.papabear.module.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;

import java.util.List;

/**
 * 首页晚安故事列表
 */

public class HomeSleepsAdapter extends CommonRecyclerViewAdapter<RtnHomeRecommende.DataBean.RecommendeBean> {

    private int width;
    private int height;

    public HomeSleepsAdapter(int layoutResId, List<RtnHomeRecommende.DataBean.RecommendeBean> data) {
        super(layoutResId, data);
        // Integer division happens before subtraction, so an odd width such as 1081 px still
        // yields 540 before the 20 dp margin is removed.
        width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(20f);
        height = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(10f);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnHomeRecommende.DataBean.RecommendeBean bean) {
        super.convert(holder, bean);
        holder.setText(R.id.papabear_home_title, bean.getName());
        holder.setText(R.id.papabear_home_content, bean.getShareWords());
        RoundedImageView roundedImageView = holder.getView(R.id.imgSDV);
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        // Reapplied on each bind since holders are reused; the params object is edited in place,
        // then set back so the change takes effect.
        layoutParams.width = width;
        layoutParams.height = height;
        roundedImageView.setLayoutParams(layoutParams);
        GlideUtil.displayImg(mContext, bean.getImage(), roundedImageView);
    }


}
