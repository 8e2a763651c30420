/*
 * Lists show episodes in the playback popup with a title and a date. The chosen episode is
 * highlighted in the accent colour and the others use the common colour. The date uses
 * getMorningDate() when it is above zero and otherwise falls back to the creation date, so a
 * morning date of 0 shows the creation date.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.List;

public class PlayPopRecyckeViewAdapter extends
        CommonRecyclerViewAdapter<RtnShowList.DataBean.ShowListBean> {

    private boolean mIsMember;
    private boolean mIsAlbums;


    public PlayPopRecyckeViewAdapter(int layoutResId, List<RtnShowList.DataBean.ShowListBean> data, boolean isMember) {
        super(layoutResId, data);
        this.mIsMember = isMember;
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnShowList.DataBean.ShowListBean item) {
        super.convert(helper, item);
        helper.setText(R.id.nameTv, item.getTitle());
        // The comparison is strictly greater than zero, so both zero and negative morning dates
        // fall back to the creation date.
        if (item.getMorningDate() > 0)
            helper.setText(R.id.timeTv, TimeUtil.toTimeNoTime(item.getMorningDate()));
        else
            helper.setText(R.id.timeTv, TimeUtil.toTimeNoTime(item.getCreateDate()));
        TextView nameTv = helper.getView(R.id.nameTv);
        TextView isTryTv = helper.getView(R.id.isTryTv);

        // The colour is set in both branches because row views are reused, and a highlighted row
        // would otherwise stay highlighted for another episode.
        if (item.isChoose()) {
            nameTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
        } else {
            nameTv.setTextColor(ContextCompat.getColor(mContext,R.color.common_back_color));
        }
    }
}
