/*
 * Binds store goods into cards showing name, price, an image forced to a fixed size derived from
 * the screen width, and a VIP price row that appears only when that price is positive.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnStore;

import java.util.List;

public class StoreAdapter extends CommonRecyclerViewAdapter<RtnStore.DataBean.Store> {

    /**
     * Half the screen width minus 20dp. For a 1080 px screen where dp2px(20) is 60, the width is
     * 540 − 60 = 480 px. The height below, half the width minus 10dp, is 510 px at the same
     * density. Both are computed once, when the adapter is created.
     */
    private int width = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(20.0F);
    private int height = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(10.0F);

    public StoreAdapter(int layoutId, List<RtnStore.DataBean.Store> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnStore.DataBean.Store store) {
        super.convert(holder, store);
        LinearLayout rootLayout = holder.getView(R.id.rootViewLl);
        LinearLayout vipPriceLayout = holder.getView(R.id.vipPriceLl);

        holder.setText(R.id.titleTv, store.getGoodsName());
        holder.setText(R.id.priceTv, store.getMoneyPrice() + "");

        RoundedImageView sdView =  holder.getView(R.id.imgSDV);
        // The size is overwritten on every bind, so every image gets the same dimensions whatever
        // the layout file says.
        ViewGroup.LayoutParams layoutParams = sdView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        sdView.setLayoutParams(layoutParams);

        GlideUtil.displayImg(mContext,store.getImage(),sdView);

        // A zero or negative VIP price hides the row; the visibility is set on both branches
        // because rows are recycled.
        if (store.getVipPrice() > 0.0) {
            vipPriceLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.vipPriceTv, store.getVipPrice() + "");
        } else {
            vipPriceLayout.setVisibility(View.GONE);
        }
    }
}
