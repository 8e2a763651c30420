/*
 * Feeds a list of time strings into an AdapterView, one row per string, and shows a tick image
 * only on the checked row. setCheckItem moves the tick and redraws, and rows are recycled through
 * a ViewHolder kept in the view's tag.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;

import java.util.List;

/**
 * @description : 选择时间
 */
public class TimeingAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first row is ticked until setCheckItem is called. A value of -1 makes
     * fillValue leave the tick's visibility as the recycled view had it.
     */
    private int checkItemPosition = 0;

    public TimeingAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag; a new view gets a holder, which
        // is stored with setTag for later reuse.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_popup_time_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        fillValue(i, holder);
        return view;
    }

    private void fillValue(int i, ViewHolder holder) {
        holder.timeTv.setText(list.get(i));
        if (checkItemPosition != -1) {
            // Both branches set visibility, so a recycled row that was ticked before loses the
            // tick when it is not the checked one.
            if (checkItemPosition == i) {
                holder.chooseImg.setVisibility(View.VISIBLE);
            } else {
                holder.chooseImg.setVisibility(View.GONE);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.chooseImg)
        ImageView chooseImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
