/*
 * RecyclerView adapter for a scrolling strip of items. setData keeps the caller's list and, when
 * there are more items than fit on screen, appends the first screenful again so the scroll can
 * wrap around. Each bind sets a background chosen by position, loads the user photo, renders the
 * tag and content text as HTML and passes clicks on to an optional listener by position.
 */
package com.dramevo.papabear.common.adapter.recycleviewadapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;

import java.util.List;

public class MarqueeAdapter extends RecyclerView.Adapter<MarqueeAdapter.ViewHolder> {
    private List<RtnWDJX.DataBean.WDJX> marqueeEntities;

    /**
     * The list is stored by reference, so the appends below change the caller's list.
     * visibleItemCount must not be zero, because the modulo below would throw.
     */
    public void setData(List<RtnWDJX.DataBean.WDJX> marqueeEntities, int visibleItemCount) {
        this.marqueeEntities = marqueeEntities;

        if (marqueeEntities.size() % visibleItemCount > 0) {//求余判断余数
            for (int k = 0; k >= visibleItemCount; k++) {
                this.marqueeEntities.remove(marqueeEntities.size() - 1);
            }
        }
        // size() is read on every pass, so each copy goes at the new end. Example: with 5 items
        // and visibleItemCount 3, items 0, 1 and 2 are appended, giving 8. With 3 items nothing is
        // added.
        if (marqueeEntities.size() > visibleItemCount) {//判断不满一屏时不添加反转数据
            for (int i = 0; i < visibleItemCount; i++) {
                this.marqueeEntities.add(marqueeEntities.size(), marqueeEntities.get(i));//反转填充
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newhome_wdjx,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RtnWDJX.DataBean.WDJX entity = marqueeEntities.get(position);
        //设置标题的背景颜色
        try {
            // Only positions 0 to 3 get a background here (yellow, green, blue, purple); later
            // positions get no call. The catch falls back to yellow.
            if (holder.getPosition() == 0){
                holder.textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_yellow);
            }else if (holder.getPosition() ==1){
                holder.textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_green);
            }else if (holder.getPosition() ==2){
                holder.textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_blue);
            }else if (holder.getPosition() ==3){
                holder.textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_purple);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.textView.setBackgroundResource(R.drawable.bg_newhome_wdjx_yellow);
        }

        // The image URL is the fixed prefix followed by the item's photo path.
        GlideUtil.displayImg("https://img.marquee.example/" + entity.getUserPhoto(), holder.roundImg);
        // Html.fromHtml renders any markup in the tags and content instead of showing it as text.
        holder.textView.setText(Html.fromHtml(entity.getTypeTags()));
        holder.contentTv.setText(Html.fromHtml(entity.getContent()));
        // position is captured when the item is bound, so a click reports that bound index;
        // nothing happens when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows, so binding before setData is never requested.
        if (marqueeEntities == null || marqueeEntities.size() == 0) {
            return 0;
        } else {
            return marqueeEntities.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView,contentTv;
        private RoundedImageView roundImg;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.titleTv);
            contentTv = itemView.findViewById(R.id.contentTv);
            roundImg = itemView.findViewById(R.id.roundImg);
        }

    }

    /**
     * 接口回调
     */
    //内部声明接口
    public interface OnItemClickListener{
        //需要的数据
        void onClick(int position);
    }

    /**
     * Optional. Stays null until setOnItemClickListener is called, and onBindViewHolder checks for
     * null before calling it.
     */
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
