/*
 * Binds a user ranking. The first three rows show medal images for first, second and third place;
 * from the fourth row on, the image is hidden and a text shows the 1-based rank. Every row also
 * shows the avatar, name and number of answers.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnTop;

import java.util.List;

public class TopAdapter extends CommonRecyclerViewAdapter<RtnTop.DataBean.UserTop> {


    private List<RtnTop.DataBean.UserTop> mData;

    public TopAdapter(int layoutId, List<RtnTop.DataBean.UserTop> data) {
        super(layoutId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnTop.DataBean.UserTop userTop) {
        super.convert(holder, userTop);
        ImageView topImg = holder.getView(R.id.topImg);
        TextView topNumTv = holder.getView(R.id.topNumTv);
        RoundedImageView userHeadImg = holder.getView(R.id.userHeadPImg);
        // The rank comes from the row position, not from the data, so the list must already be in
        // rank order. Visibility is set on every branch because rows are recycled.
        if (holder.getPosition() == 0) {
            topImg.setVisibility(View.VISIBLE);
            topImg.setImageResource(R.mipmap.ic_dialog_topone);
            topNumTv.setVisibility(View.GONE);
        } else {
            if (holder.getPosition() == 1) {
                topImg.setVisibility(View.VISIBLE);
                topImg.setImageResource(R.mipmap.ic_dialog_toptwo);
                topNumTv.setVisibility(View.GONE);
            } else if (holder.getPosition() == 2) {
                topImg.setVisibility(View.VISIBLE);
                topImg.setImageResource(R.mipmap.ic_dialog_topthree);
                topNumTv.setVisibility(View.GONE);
            } else {
                topImg.setVisibility(View.GONE);
                topNumTv.setVisibility(View.VISIBLE);
                // The position is 0-based, so position 3 shows "4" and position 9 shows "10".
                topNumTv.setText((holder.getPosition() + 1) + "");
            }
        }

        GlideUtil.displayImg(mContext, userTop.getPhoto(), userHeadImg);
        holder.setText(R.id.userNameTv, userTop.getRealName());
        holder.setText(R.id.yihuidaNumTv, "已回答数：" + userTop.getTotalAnswerQuzi());
    }
}
