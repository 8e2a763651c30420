/*
 * Binds a story row in an album: a cover loaded through Fresco at 60 by 60, the title, and the
 * play time formatted by TimeUtil.s2m. A try-listen tag is shown only for test items, and a title
 * color marks the item flagged as playing.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsStories;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 专辑里的节目列表：封面、标题、时长，试听节目显示"试听"，正在播放的标题用强调色
 */
public class AlbumsStoriesAdapter extends CommonRecyclerViewAdapter<RtnAlbumsStories.DataBean.AlbumsStories> {

    public AlbumsStoriesAdapter(int layoutResId, List<RtnAlbumsStories.DataBean.AlbumsStories> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RtnAlbumsStories.DataBean.AlbumsStories item) {
        super.convert(holder, item);
        SimpleDraweeView image = holder.getView(R.id.program_lv_image);
        FrescoUtil.displayImg(mContext, item.getImage(), image, 60, 60);
        holder.setText(R.id.program_lv_title, item.getTitle());
        holder.setText(R.id.program_lv_time, TimeUtil.s2m(item.getPlayTime()));
        // The tag text is set on every bind; only its visibility varies per item.
        holder.setText(R.id.isTryTv, "试听");
        holder.getView(R.id.isTryTv).setVisibility(item.isIsTest() ? View.VISIBLE : View.GONE);
        TextView titleTv = holder.getView(R.id.program_lv_title);
        // Both colors are set explicitly each time because recycled rows keep the color of the
        // previous item.
        titleTv.setTextColor(ContextCompat.getColor(mContext, item.isPlay() ? R.color.colorAccent : R.color.common_back_color));
    }
}
