/*
 * Binds a list of Music items into list rows for the play popup. Each row shows the track title, a
 * one-based index and the artist. The title takes the accent colour while the item's choose flag
 * is set, and this is worked out again on every bind.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.listviewadapter.CommonListViewAdapter;
import com.dramevo.papabear.common.adapter.listviewadapter.ViewHolder;
import com.dramevo.papabear.module.bll.bean.Music;

import java.util.List;

public class PlayPopuwindowAdapter extends CommonListViewAdapter<Music> {
    private boolean mIsMember;//是否是会员
    private boolean mIsAlbums;//是否是专辑
    public PlayPopuwindowAdapter(Context context, List<Music> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * Stores the two flags passed by the caller; the three-argument constructor leaves both false.
     */
    public PlayPopuwindowAdapter(Context context, List<Music> datas, int layoutId, boolean isMember, boolean isAlbums) {
        super(context, datas, layoutId);
        mIsMember = isMember;
        mIsAlbums = isAlbums;
    }

    @Override
    public void convent(ViewHolder viewHolder, Music music, int position) {
        viewHolder.setText(R.id.nameTv, music.getTitle());
        // Position is zero-based, so row 0 shows "1", and the empty-string concatenation turns the
        // int into text.
        viewHolder.setText(R.id.indexTv, position+1+"");
        viewHolder.setText(R.id.authorsTv, music.getArtist());


        TextView textView = viewHolder.getView(R.id.nameTv);
        TextView isTryTv = viewHolder.getView(R.id.isTryTv);
        // Both branches set a colour because list rows are reused; setting it only when chosen
        // would leave the accent colour on a reused row.
        if (music.isChoose()) {//被选中
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_back_color));
        }
    }
}
