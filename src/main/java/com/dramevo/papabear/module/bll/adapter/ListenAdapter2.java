/*
 * Binds listen items to list rows with Fresco: the cover URI is built from the media host prefix
 * plus the item's image path, and the title and the play time, formatted by TimeUtil.s2m, go to
 * the text views.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnListen;

import java.util.List;

public class ListenAdapter2 extends CommonRecyclerViewAdapter<RtnListen.ListenListen> {


    public ListenAdapter2(int layoutResId, List<RtnListen.ListenListen> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RtnListen.ListenListen item) {
        super.convert(holder, item);

        SimpleDraweeView sdv = holder.getView(R.id.program_lv_image);

        // The image path is joined to the host prefix and parsed into a Uri, because this
        // FrescoUtil call takes a Uri.
        Uri uri=Uri.parse("https://img.media.example/" + item.getImage());
        FrescoUtil.displayImg(mContext, uri, sdv, 60, 60);

        holder.setText(R.id.program_lv_title, item.getTitle());
        // The play time is formatted by TimeUtil.s2m before display.
        holder.setText(R.id.program_lv_time, TimeUtil.s2m(item.getPlayTime()));

    }
}
