/*
 * Binds listen items to grid cells, giving each cover image a fixed height worked out from the
 * screen width. The cover is loaded from the media host prefix plus the item's image path, and the
 * title and abstract fill the text views.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnListen;

import java.util.List;

public class ListenAdapter extends CommonRecyclerViewAdapter<RtnListen.ListenListen> {




    private int width=(ScreenUtils.getScreenWidth()/2)-ScreenUtils.dp2px(30);
    /**
     * Computed once when the adapter is created: half the screen width minus dp2px(60); on a
     * 1080px-wide screen where dp2px(60) returns 180, this gives 540 - 180 = 360px.
     */
    private int height=(ScreenUtils.getScreenWidth()/2)-ScreenUtils.dp2px(60);

    public ListenAdapter(int layoutResId, List<RtnListen.ListenListen> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnListen.ListenListen item) {
        super.convert(holder, item);
        //图片高度
        RoundedImageView sdv = holder.getView(R.id.imgSDV);
        // The existing layout params are changed and set back so that every cell's cover has the
        // same height, whatever the image size.
        ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
        layoutParams.height=height;
        sdv.setLayoutParams(layoutParams);
        GlideUtil.displayImg("https://img.media.example/" + item.getImage(), sdv);
        holder.setText(R.id.papabear_home_title,item.getTitle());
        holder.setText(R.id.papabear_home_content,item.getAbstracts());

    }
}
