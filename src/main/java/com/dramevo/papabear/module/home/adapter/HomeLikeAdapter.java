/*
 * Binds LikeBean entries into list cells: title and abstract go into text views, and the rounded
 * image is given a size fixed in the constructor before GlideUtil loads the bean's image.
 */
package com.dramevo.papabear.module.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.home.bean.RtnHomeYouLike;

import java.util.List;

/**
 * 首页精彩介绍-猜你喜欢
 */

public class HomeLikeAdapter extends CommonRecyclerViewAdapter<RtnHomeYouLike.DataBean.LikeBean> {

    private int width;
    private int height;

    public HomeLikeAdapter(int layoutResId, List<RtnHomeYouLike.DataBean.LikeBean> data) {
        super(layoutResId, data);
        // Half the screen width less 20 dp; e.g. 1080 px with dp2px(20f) = 60 gives 540 - 60 = 480
        // px, while the height subtracts only 10 dp (say 30 px), giving 510 px, so the box is
        // slightly taller than wide.
        width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(20f);
        height = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(10f);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnHomeYouLike.DataBean.LikeBean bean) {
        super.convert(holder, bean);
        holder.setText(R.id.papabear_home_title, bean.getTitle());
        holder.setText(R.id.papabear_home_content, bean.getAbstracts());
        RoundedImageView roundedImageView = holder.getView(R.id.imgSDV);
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=height;
        roundedImageView.setLayoutParams(layoutParams);
        GlideUtil.displayImg(mContext, bean.getImage(), roundedImageView);
    }
}
