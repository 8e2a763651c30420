/*
 * Binds album entries into list cells: title, share text and sale count go into text views, and
 * the rounded cover is forced to a size fixed in the constructor before GlideUtil loads its URL.
 */
package com.dramevo.papabear.module.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnAlbums;

import java.util.List;

/**
 * 首页推荐列表
 */

public class AlbumsAdapter extends CommonRecyclerViewAdapter<RtnAlbums.DataBean.Albums> {

    private int width;
    private int height;
    private Context context;

    public AlbumsAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.context = context;
        // Integer half of the screen width less a 28 dp margin; e.g. a 1080 px screen with
        // dp2px(28f) returning 84 gives 540 - 84 = 456 px.
        width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(28f);
        height = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(10f);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnAlbums.DataBean.Albums bean) {
        super.convert(holder, bean);
        holder.setText(R.id.papabear_home_title, bean.getName());
        holder.setText(R.id.papabear_home_content, bean.getShareWords());
        // Appending an empty string makes the count a String, so the text overload of setText is
        // used rather than one that takes a resource id.
        holder.setText(R.id.papabear_home_lookNum, bean.getSaleNum() + "");
        RoundedImageView roundedImageView = holder.getView(R.id.imgSDV);
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        roundedImageView.setLayoutParams(layoutParams);
        GlideUtil.displayImg(mContext, bean.getImage(), roundedImageView);
    }


}
