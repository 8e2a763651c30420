/*
 * Binds show list items to program rows, showing the title, a length built from the item's number
 * and a cover loaded through FrescoUtil. Every row hides the device play label and shows the more
 * icon.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.List;

public class MorningAdapter extends CommonRecyclerViewAdapter<RtnShowList.DataBean.ShowListBean> {


    public MorningAdapter(int layoutResId, List<RtnShowList.DataBean.ShowListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnShowList.DataBean.ShowListBean item) {
        super.convert(holder, item);
        holder.setText(R.id.program_lv_title, item.getTitle());
        // TimeUtil.s2mString converts the item's number, and a fixed unit suffix is appended to
        // the result.
        holder.setText(R.id.program_lv_time, TimeUtil.s2mString(item.getNumber()) + "分钟");
        SimpleDraweeView sdv = holder.getView(R.id.program_lv_image);
        FrescoUtil.displayImg(mContext, item.getImage(), sdv, 60, 60);
        // Both visibilities are set on every bind, so each row, reused or new, hides devicePlayTv
        // and shows moreIv.
        holder.getView(R.id.devicePlayTv).setVisibility(View.GONE);
        holder.getView(R.id.moreIv).setVisibility(View.VISIBLE);

    }
}
