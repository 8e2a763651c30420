/*
 * Drives the morning and sleep recommendation strip the same way as an endless carousel. It
 * reports Integer.MAX_VALUE items and wraps each position onto the list with a modulo, so a short
 * list repeats indefinitely. It inflates item_play_recommend_morningandsleep into the shared
 * RecyclerViewHolder. Taps forward the raw position to an optional listener.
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

public class PlayRecommendMorningAndSleepAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<Music> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Set through setItemClickLinstenner; left null, taps are ignored.
     */
    private ItemClickLinstenner itemClickLinstenner;
    public interface ItemClickLinstenner{
        void click(int position);
    }
    public void setItemClickLinstenner(ItemClickLinstenner itemClickLinstenner) {
        this.itemClickLinstenner = itemClickLinstenner;
    }

    public PlayRecommendMorningAndSleepAdapter(Context context, List<Music> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list ;
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_play_recommend_morningandsleep, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // If the list is reported empty, the bind is skipped, which also avoids a modulo by zero
        // below.
        if(!ArrayUtil.isEmptyList(mList)){
            // Example: with 5 items, adapter position 12 reads item 2 (12 % 5). The cover path is
            // appended to a fixed image host prefix and loaded with the application context.
            Glide.with(PApp.getContext()).load("https://img.media-host.example/"+mList.get(position%mList.size()).getCoverPath()).into(holder.ivImage);
            holder.tjTitleTv.setText(mList.get(position%mList.size()).getTitle());
            holder.tjTimeTv.setText(TimeUtil.s2m(mList.get(position%mList.size()).getPlayTime()));
            holder.cliclLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickLinstenner != null){
                        // The position passed on is not reduced modulo the list size, so callers
                        // must wrap it themselves.
                        itemClickLinstenner.click(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Makes the strip scroll without end; the list size matters only in onBindViewHolder.
        return Integer.MAX_VALUE;//返回INT的最大值
    }
}
