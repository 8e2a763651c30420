/*
 * Lists prizes with a 60×60 image, a name and one button whose look and behaviour depend on
 * isReceive(). An unclaimed prize gets a highlighted button with white text that hands the whole
 * prize object to the listener set through setPrizeLinsner. A claimed prize gets a grey button
 * with black text and no click listener.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.module.bll.bean.RtnMyPrizes;

import java.util.List;

public class MyPrizesAdapter extends CommonRecyclerViewAdapter<RtnMyPrizes.DataBean.MyPrizes> {
    private GetPrizeLinsner prizeLinsner;

    public MyPrizesAdapter(int layoutResId, List<RtnMyPrizes.DataBean.MyPrizes> data) {
        super(layoutResId, data);
    }

    public void setPrizeLinsner(GetPrizeLinsner prizeLinsner) {
        this.prizeLinsner = prizeLinsner;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnMyPrizes.DataBean.MyPrizes item) {
        super.convert(helper, item);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.program_lv_image);
        FrescoUtil.displayImg(mContext, item.getPrizeImage(), simpleDraweeView,
                60, 60);
        helper.setText(R.id.nameTv, item.getPrizeName());
        final TextView saveOrCancleTv = helper.getView(R.id.saveOrCancleTv);
        // Both branches set the text, background, text colour and click listener, because the row
        // may be reused for a prize in the other state.
        if (!item.isReceive()) {
            saveOrCancleTv.setText("立即领取");
            saveOrCancleTv.setBackgroundResource(R.drawable.bg_minelogin_btn);
            saveOrCancleTv.setTextColor(Color.WHITE);
            saveOrCancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(prizeLinsner!=null){
                        // The full prize record is passed rather than an id, so the listener can
                        // read any of its fields.
                        prizeLinsner.onGetPrize(item);
                    }
                }
            });
        } else {
            helper.setText(R.id.saveOrCancleTv, "已领取");
            helper.getView(R.id.saveOrCancleTv).setBackgroundResource(R.drawable.bg_minelogin_gray_btn);
            saveOrCancleTv.setTextColor(Color.BLACK);
            // Clearing the listener stops a reused row from still claiming the prize it showed
            // before.
            saveOrCancleTv.setOnClickListener(null);
        }

    }

    public interface GetPrizeLinsner{
        void onGetPrize(RtnMyPrizes.DataBean.MyPrizes prizes);
    }
}
