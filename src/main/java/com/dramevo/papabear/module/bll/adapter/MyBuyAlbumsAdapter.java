/*
 * Binds each purchased album record to a list row showing its name, sales count, collect count,
 * price and a 60×60 cover image. The row's play icon forwards the album's id, turned into a
 * String, to the single listener registered through setAlbumsDevicePlayLintener. That setter must
 * therefore run before any row is tapped.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;

import java.util.List;

public class MyBuyAlbumsAdapter extends CommonRecyclerViewAdapter<RtnHomeRecommende.DataBean.RecommendeBean> {
    /**
     * One listener is shared by every row and is read at click time, so it can be set or replaced
     * after the rows are bound.
     */
    private AlbumsDevicePlayLintener albumsDevicePlayLintener;

    public void setAlbumsDevicePlayLintener(AlbumsDevicePlayLintener albumsDevicePlayLintener) {
        this.albumsDevicePlayLintener = albumsDevicePlayLintener;
    }

    public MyBuyAlbumsAdapter(int layoutResId, List<RtnHomeRecommende.DataBean.RecommendeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnHomeRecommende.DataBean.RecommendeBean item) {
        super.convert(helper, item);
        helper.setText(R.id.title,item.getName());
        // Concatenating with an empty string turns each number into text before it is shown.
        helper.setText(R.id.leftNumTv,item.getSaleNum()+"");
        helper.setText(R.id.rightNum,item.getCollect()+"");
        helper.setText(R.id.priceTv,item.getMoneyPrice()+"");

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.program_lv_image);
        FrescoUtil.displayImg(mContext, item.getImage(), simpleDraweeView,
                60, 60);
        ImageView devicePlayTv = helper.getView(R.id.devicePlayTv);

        // A fresh click listener is attached on every bind, replacing the one from the row's
        // previous item. A recycled view therefore always reports the id of the item it currently
        // shows.
        devicePlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an item with id 42 reaches onPlay as "42".
                albumsDevicePlayLintener.onPlay(String.valueOf(item.getId()));
            }
        });

    }

    public interface AlbumsDevicePlayLintener{
        void onPlay(String albums);
    }
}
