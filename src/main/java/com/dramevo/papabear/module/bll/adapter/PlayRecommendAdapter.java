/*
 * Feeds a RecyclerView that appears endless. getItemCount reports Integer.MAX_VALUE, and each bind
 * wraps the adapter position onto the real list with a modulo, so the covers repeat in a loop.
 * Rows use item_play_recommend and the shared RecyclerViewHolder. A tap reports the raw, unwrapped
 * position to the listener set through setItemClickLinstenner.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.Music;

import java.util.List;

public class PlayRecommendAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<Music> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private ItemClickLinstenner itemClickLinstenner;
    public interface ItemClickLinstenner{
        void click(int position);
    }
    public void setItemClickLinstenner(ItemClickLinstenner itemClickLinstenner) {
        this.itemClickLinstenner = itemClickLinstenner;
    }

    public PlayRecommendAdapter(Context context, List<Music> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list ;
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_play_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // When ArrayUtil reports the list empty, nothing is bound and the row keeps whatever it
        // showed before.
        if(!ArrayUtil.isEmptyList(mList)){
            // position % size maps the huge position onto the list: with 3 items, position 7 shows
            // item 1. The cover path is appended to a fixed image host prefix and loaded with the
            // application context.
            Glide.with(PApp.getContext()).load("https://img.media-host.example/"+mList.get(position%mList.size()).getCoverPath()).into(holder.ivImage);
            holder.tjTitleTv.setText(mList.get(position%mList.size()).getTitle());
            holder.tjTimeTv.setText(TimeUtil.s2m(mList.get(position%mList.size()).getPlayTime()));
            holder.cliclLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickLinstenner != null){
                        // The listener gets the unwrapped position, so the receiver must take it
                        // modulo the list size to find the Music item.
                        itemClickLinstenner.click(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With this count the list never reaches an end; the real list size is used only inside
        // onBindViewHolder.
        return Integer.MAX_VALUE;//返回INT的最大值
    }
}
