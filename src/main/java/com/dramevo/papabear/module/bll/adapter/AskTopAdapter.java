/*
 * Fills each top-question row with the item's share words as its title and its creation date
 * formatted by TimeUtil.toTime.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnAskTop;

import java.util.List;

public class AskTopAdapter extends CommonRecyclerViewAdapter<RtnAskTop.DataBean.AskTop> {
    public AskTopAdapter(int layoutResId, @Nullable List<RtnAskTop.DataBean.AskTop> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnAskTop.DataBean.AskTop item) {
        super.convert(helper, item);
        // The title comes from getShareWords rather than from a content field.
        helper.setText(R.id.askTitleTv,item.getShareWords());
        helper.setText(R.id.askDateTimeTv, TimeUtil.toTime(item.getCreateDate()));
    }
}
