/*
 * Binds news search results into rows: the title, a date from TimeUtil.toTime, and a picture
 * loaded from a fixed image host prefix plus the item's image path. The divider is hidden under
 * the last row. The type parameter T is not used by any member.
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

public class SearchResultHqxAdapter<T> extends CommonRecyclerViewAdapter<RtnSearchResult.DataBean.NewsListBean.ListBeanX>{

    public SearchResultHqxAdapter(int layoutId, List<RtnSearchResult.DataBean.NewsListBean.ListBeanX> datas) {
        super(layoutId, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, RtnSearchResult.DataBean.NewsListBean.ListBeanX x) {
        super.convert(helper, x);
        helper.setText(R.id.titleTv,x.getTitle() );
        // The empty-string prefix keeps the text a String whatever TimeUtil.toTime returns.
        helper.setText(R.id.dateTimeTv,""+TimeUtil.toTime(x.getDateLine()));
        ImageView imageView = helper.getView(R.id.headPicIv);
        GlideUtil.displayImg("https://img.media-host.example/"+x.getImage(),imageView);
        // Only the final row hides its divider; for example, with 2 results, position 1 hides it.
        // The else branch restores it on recycled holders.
        if(!ArrayUtil.isEmptyList(mData) && mData.size()-1==helper.getPosition()){
            helper.getView(R.id.viewLine).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        }
    }
}
