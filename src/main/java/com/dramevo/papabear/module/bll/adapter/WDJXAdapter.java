/*
 * Binds entries with an avatar, a tag title and content text, and colours the tag background by
 * row position.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;

import java.util.List;

public class WDJXAdapter extends CommonRecyclerViewAdapter<RtnWDJX.DataBean.WDJX> {

    List<RtnWDJX.DataBean.WDJX> list;

    public WDJXAdapter(int layoutId, List<RtnWDJX.DataBean.WDJX> list) {
        super(layoutId, list);
    }

    @Override
    public int getItemCount() {
        // Reports Integer.MAX_VALUE rows no matter how many entries the list holds.
        return Integer.MAX_VALUE;
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnWDJX.DataBean.WDJX item) {
        super.convert(helper, item);
        RoundedImageView userPhoto=(RoundedImageView) helper.getView(R.id.roundImg);
        TextView textView=helper.getView(R.id.titleTv);
        GlideUtil.displayImg("https://img.media-host.example/" + item.getUserPhoto(), userPhoto);
        helper.setText(R.id.titleTv, item.getTypeTags());
        helper.setText(R.id.contentTv, item.getContent());
        try {
            // Rows 0 to 3 get yellow, green, blue and purple tags in that order; later rows keep
            // whatever background their recycled view last had.
            if (helper.getPosition()==0){
                textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_yellow);
            }else if (helper.getPosition()==1){
                textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_green);
            }else if (helper.getPosition()==2){
                textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_blue);
            }else if (helper.getPosition()==3){
                textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_purple);
            }
        }catch (Exception e){
            // If any exception occurs while choosing the colour, the tag falls back to the yellow
            // background.
            e.printStackTrace();
            textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_yellow);
        }
    }
}
