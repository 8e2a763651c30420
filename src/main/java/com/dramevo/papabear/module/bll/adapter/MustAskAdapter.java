/*
 * Binds must-ask card records to rows: type as title, the description, the number with a plus
 * sign, and the time formatted by TimeUtil.toTime.
 */
package com.dramevo.papabear.module.bll.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnMustCard;

import java.util.List;

public class MustAskAdapter extends CommonRecyclerViewAdapter<RtnMustCard.DataBean.MustAskCard> {

    public MustAskAdapter(int layoutResId, List<RtnMustCard.DataBean.MustAskCard> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnMustCard.DataBean.MustAskCard item) {
        super.convert(holder, item);
        holder.setText(R.id.titleTv, item.getType());
        holder.setText(R.id.destailsTv, item.getDescription());
        // The number is always shown with a leading plus, so 5 appears as "+5".
        holder.setText(R.id.countTv, "+"+item.getNumber());
        holder.setText(R.id.dateTimeTv, TimeUtil.toTime(item.getTime()));
    }
}
