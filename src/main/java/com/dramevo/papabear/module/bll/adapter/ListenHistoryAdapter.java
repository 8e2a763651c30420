/*
 * Binds listen history entries to rows: the cover goes through FrescoUtil with the image value as
 * stored, and the title and the creation time, formatted by TimeUtil.toTime, fill the text views.
 */
package com.dramevo.papabear.module.bll.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnListenerHistory;

import java.util.List;

public class ListenHistoryAdapter extends CommonRecyclerViewAdapter<RtnListenerHistory.DataBean.ListenHistory> {


    public ListenHistoryAdapter(int layoutResId, List<RtnListenerHistory.DataBean.ListenHistory> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnListenerHistory.DataBean.ListenHistory item) {
        super.convert(holder, item);
        SimpleDraweeView sdv = holder.getView(R.id.program_lv_image);
        // The image value is passed as it is, with no host prefix, unlike ListenAdapter2 which
        // builds a full Uri.
        FrescoUtil.displayImg(mContext, item.getImage(), sdv, 60, 60);
        holder.setText(R.id.program_lv_title, item.getTitle());
        holder.setText(R.id.program_lv_time, TimeUtil.toTime(item.getCreateDate()));

    }
}
