/*
 * Binds album search results into rows: the name, sale count, collect count and a cover. The cover
 * is loaded through GlideUtil with the constructor's context, using the image value as it comes,
 * without the host prefix the other adapters add. The divider line is hidden under the last row
 * only.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.module.bll.bean.RtnSearchResult;

import java.util.List;

public class SearchResultAlbumsAdapter extends CommonRecyclerViewAdapter<RtnSearchResult.DataBean.AlbumListBean.ListBean> {
    private Context context;
    private List<RtnSearchResult.DataBean.AlbumListBean.ListBean> mDate;
    public SearchResultAlbumsAdapter(Context context,int layoutId, List<RtnSearchResult.DataBean.AlbumListBean.ListBean> datas) {
        super(layoutId, datas);
        mDate=datas;
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, RtnSearchResult.DataBean.AlbumListBean.ListBean o) {
        super.convert(helper, o);
        helper.setText(R.id.titleTv,o.getName() );
        helper.setText(R.id.numTv,o.getSaleNum()+"" );
        helper.setText(R.id.liwuTv,o.getCollect()+"" );
        ImageView imageView = helper.getView(R.id.headPicIv);
        GlideUtil.displayImg(context,o.getImage(),imageView);
        // The row whose position equals size - 1 hides its divider: with 4 items, position 3 hides
        // it and positions 0 to 2 show it.
        if(!ArrayUtil.isEmptyList(mData) && mData.size()-1==helper.getPosition()){
            helper.getView(R.id.viewLine).setVisibility(View.GONE);
        }else{
            // Set back to visible explicitly because holders are recycled and may have been the
            // last row before.
            helper.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        }
    }

}
