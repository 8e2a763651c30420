/*
 * Binds ShowListBean entries into list cells with the same view ids as the other home adapters:
 * title and abstract text, then a rounded image sized from the screen width and loaded by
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
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.List;

/**
 * 首页推荐晨读列表
 */

public class HomeMoringsAdapter extends CommonRecyclerViewAdapter<RtnShowList.DataBean.ShowListBean> {
    private int width;
    private int height;

    public HomeMoringsAdapter(int layoutResId, List<RtnShowList.DataBean.ShowListBean> data) {
        super(layoutResId, data);
        // Dimensions are computed once here and shared by every bind; with a 1080 px screen and
        // dp2px giving 60 for 20 dp and 30 for 10 dp, the image is 480 by 510 px, and later screen
        // changes do not alter them.
        width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(20f);
        height = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(10f);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnShowList.DataBean.ShowListBean bean) {
        super.convert(holder, bean);
        holder.setText(R.id.papabear_home_title, bean.getTitle());
        holder.setText(R.id.papabear_home_content, bean.getAbstracts());
        RoundedImageView roundedImageView = holder.getView(R.id.imgSDV);
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        roundedImageView.setLayoutParams(layoutParams);
        GlideUtil.displayImg(mContext, bean.getImage(), roundedImageView);
    }
}
