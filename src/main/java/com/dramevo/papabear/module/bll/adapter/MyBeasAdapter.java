/*
 * Binds bean balance records to rows, showing the type name, the creation time formatted by
 * TimeUtil.toTime, and the balance change with a sign chosen by the item's add flag.
 */
package com.dramevo.papabear.module.bll.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnMybeans;

import java.util.List;

public class MyBeasAdapter extends CommonRecyclerViewAdapter<RtnMybeans.DataBean.MyBeans> {
    public MyBeasAdapter(int layoutResId, List<RtnMybeans.DataBean.MyBeans> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnMybeans.DataBean.MyBeans item) {
        super.convert(holder, item);
        holder.setText(R.id.mothedTv,item.getTypeName());
        holder.setText(R.id.dateTimeTv,TimeUtil.toTime(item.getCreateDate()));
        // isAddIs picks the sign put before the amount: a balance variable of 10 shows as "+10"
        // when true and "-10" when false.
        if (item.isAddIs()){
            holder.setText(R.id.mybeansNumTv,"+"+item.getBalanceVariable());
        }else {
            holder.setText(R.id.mybeansNumTv,"-"+item.getBalanceVariable());
        }
    }
}
