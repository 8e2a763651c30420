/*
 * Binds program search results into rows: the title, a play time converted by TimeUtil.s2mString,
 * and a picture loaded from a fixed image host prefix plus the item's image path. The divider line
 * is shown on every row except the last.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnSearchResult;

import java.util.List;

public class SearchResultShowAdapter extends CommonRecyclerViewAdapter<RtnSearchResult.DataBean.ProgramListBean.ListBeanXX> {

    public SearchResultShowAdapter(int layoutId, List<RtnSearchResult.DataBean.ProgramListBean.ListBeanXX> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RtnSearchResult.DataBean.ProgramListBean.ListBeanXX item) {
        super.convert(helper, item);
        helper.setText(R.id.titleTv,item.getTitle() );
        // The raw play time is turned into display text by TimeUtil.s2mString.
        helper.setText(R.id.timeTv, TimeUtil.s2mString(item.getPlayTime()));
        ImageView imageView = helper.getView(R.id.headPicIv);
        GlideUtil.displayImg("https://img.media-host.example/"+item.getImage(),imageView);
        // Compares against size - 1, so with a single result, position 0 hides the divider. Every
        // other row explicitly shows it again, since holders are reused.
        if(!ArrayUtil.isEmptyList(mData) && mData.size()-1==helper.getPosition()){
            helper.getView(R.id.viewLine).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        }
    }

}
