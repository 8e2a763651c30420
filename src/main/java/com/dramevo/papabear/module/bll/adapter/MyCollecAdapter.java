/*
 * Shows each collected item as a row with a 60×60 image, its title and its creation time formatted
 * by TimeUtil.toTime. Tapping the row's cancel control hands the item's integer id to the listener
 * set through setOnCancleCollecListener. Until such a listener is set, taps do nothing.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnMyCollection;

import java.util.List;

public class MyCollecAdapter extends CommonRecyclerViewAdapter<RtnMyCollection.DataBean.MyCollection> {
    private OnCancleCollecListener onCancleCollecListener;

    public void setOnCancleCollecListener(OnCancleCollecListener onCancleCollecListener) {
        this.onCancleCollecListener = onCancleCollecListener;
    }

    public MyCollecAdapter(int layoutResId, List<RtnMyCollection.DataBean.MyCollection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnMyCollection.DataBean.MyCollection item) {
        super.convert(helper, item);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.program_lv_image);
        FrescoUtil.displayImg(mContext, item.getImage(), simpleDraweeView,
                60, 60);

        helper.setText(R.id.program_lv_title, item.getTitle());
        helper.setText(R.id.program_lv_time, TimeUtil.toTime(item.getCreateDate()));

        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set later still receives taps on rows that are already shown.
        helper.getView(R.id.cancleCollecTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancleCollecListener!=null){
                    // Because item is captured as final, the id sent is that of the item bound
                    // when this click listener was attached.
                    onCancleCollecListener.onCancle(item.getId());
                }
            }
        });
    }

    public interface OnCancleCollecListener{
        void onCancle(int id);
    }
}
