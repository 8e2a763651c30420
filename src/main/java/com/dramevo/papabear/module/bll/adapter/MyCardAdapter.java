/*
 * Fills a coupon list row from each card's nested coupon view: the reduction amount, name,
 * remarks, and start and end dates formatted by TimeUtil.toTimeNoTime. The card's state string
 * chooses how the row looks. "NORMAL" hides the status image and shows the use-now button on the
 * card background. "CONSUMED" and "EXPIRE" show a stamp image, hide the button and grey out the
 * row background.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnMyCard;

import java.util.List;

public class MyCardAdapter extends CommonRecyclerViewAdapter<RtnMyCard.DataBean.MyCard> {

    public MyCardAdapter(int layoutResId, List<RtnMyCard.DataBean.MyCard> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnMyCard.DataBean.MyCard item) {
        super.convert(helper, item);
        // Every text here comes from getBwCouponView(), so each card must carry that coupon view.
        helper.setText(R.id.numTv,item.getBwCouponView().getReducePrice()+"");
        helper.setText(R.id.titleTv,item.getBwCouponView().getName());
        helper.setText(R.id.contentTv,item.getBwCouponView().getRemarks());
        helper.setText(R.id.dateTimeTv, TimeUtil.toTimeNoTime(item.getBwCouponView().getStartDate()));
        helper.setText(R.id.endTimeTv, TimeUtil.toTimeNoTime(item.getBwCouponView().getEndDate()));
        ImageView statusIg = helper.getView(R.id.statusImg);

        // State matching is exact and case-sensitive. The two later branches differ only in which
        // stamp image they show.
        if(item.getState().equals("NORMAL")){
            statusIg.setVisibility(View.GONE);
            // Each branch sets the status image, the button and the background together, because
            // rows are reused. A view last bound to a consumed card would otherwise keep its
            // hidden button and grey background.
            helper.getView(R.id.lijiUseTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.bgLl).setBackgroundResource(R.mipmap.bg_mycard);
        }else if(item.getState().equals("CONSUMED")){
            statusIg.setVisibility(View.VISIBLE);
            statusIg.setBackgroundResource(R.mipmap.bg_used);
            helper.getView(R.id.lijiUseTv).setVisibility(View.GONE);
            helper.getView(R.id.bgLl).setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_6));
        }
        else if(item.getState().equals("EXPIRE")){
            statusIg.setVisibility(View.VISIBLE);
            statusIg.setBackgroundResource(R.mipmap.bg_ygq);
            helper.getView(R.id.lijiUseTv).setVisibility(View.GONE);
            helper.getView(R.id.bgLl).setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_6));
        }

    }
}
