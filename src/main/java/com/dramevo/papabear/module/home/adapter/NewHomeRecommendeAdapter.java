/*
 * Binds RecommendeBean entries like HomeRecommendeAdapter but also shows the sale count and uses
 * larger margins: the rounded image box loses 30 dp of width and 60 dp of height from half the
 * screen width.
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
 * 首页推荐列表
 */

public class NewHomeRecommendeAdapter extends CommonRecyclerViewAdapter<RtnHomeRecommende.DataBean.RecommendeBean> {

    private int width;
    private int height;

    public NewHomeRecommendeAdapter(int layoutResId, List<RtnHomeRecommende.DataBean.RecommendeBean> data) {
        super(layoutResId, data);
        width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(30f);
        // Height subtracts more than width, so the box is wider than tall; e.g. 1080 px with dp2px
        // giving 90 and 180 yields 450 by 360 px.
        height = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(60f);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnHomeRecommende.DataBean.RecommendeBean bean) {
        super.convert(holder, bean);
        holder.setText(R.id.papabear_home_title, bean.getName());
        holder.setText(R.id.papabear_home_content, bean.getShareWords());
        // The empty-string concatenation turns the numeric count into text so the String overload
        // of setText is called.
        holder.setText(R.id.papabear_home_lookNum, bean.getSaleNum() + "");
        RoundedImageView roundedImageView = holder.getView(R.id.imgSDV);
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        roundedImageView.setLayoutParams(layoutParams);
        GlideUtil.displayImg(mContext, bean.getImage(), roundedImageView);
    }


}
