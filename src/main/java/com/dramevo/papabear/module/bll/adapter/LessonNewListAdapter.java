/*
 * Binds new lesson list items to rows: the image is loaded through GlideUtil with the adapter
 * context, and the title and abstract fill the two text views.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.module.bll.bean.RtnLessonNewList;

import java.util.List;

public class LessonNewListAdapter extends CommonRecyclerViewAdapter<RtnLessonNewList.DataBean.ListBean> {

    public LessonNewListAdapter(int layoutResId, List<RtnLessonNewList.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnLessonNewList.DataBean.ListBean item) {
        super.convert(holder, item);
        ImageView imageView = holder.getView(R.id.program_lv_image);
        // The image value is passed as stored, with no host prefix, unlike the adapters that add
        // the media host.
        GlideUtil.displayImg(mContext, item.getImage(), imageView);
        holder.setText(R.id.nameTv, item.getTitle());
        holder.setText(R.id.contentTv, item.getAbstracts());

    }
}
