/*
 * Binds RecommendeBean entries into list cells: name and share words fill the text views, and the
 * rounded image gets a fixed size before GlideUtil loads its URL. HomeSleepsAdapter binds the same
 * bean type the same way.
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

public class HomeRecommendeAdapter extends CommonRecyclerViewAdapter<RtnHomeRecommende.DataBean.RecommendeBean> {

    private int width;
    private int height;

    public HomeRecommendeAdapter(int layoutResId, List<RtnHomeRecommende.DataBean.RecommendeBean> data) {
        super(layoutResId, data);
        // Sizes come from the screen width at construction, so rotating later does not change them
        // for this adapter instance; e.g. 1080 px with 20 dp = 60 px gives a width of 540 - 60 =
        // 480.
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
        layoutParams.width = width;
        layoutParams.height = height;
        roundedImageView.setLayoutParams(layoutParams);
        GlideUtil.displayImg(mContext, bean.getImage(), roundedImageView);
    }


}
