/*
 * Binds the hot question ranking to rows. The adapter position decides the rank badge: the first
 * three rows show fixed medal images and every later row shows its 1-based rank as text. Each row
 * also shows the title and the question count.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.module.bll.bean.RtnHotQuestionTop;

import java.util.List;

public class HotQuestionTopAdapter extends CommonRecyclerViewAdapter<RtnHotQuestionTop.DataBean.HotQuestionTop> {


    public HotQuestionTopAdapter(int layoutResId, List<RtnHotQuestionTop.DataBean.HotQuestionTop> data) {
        super(layoutResId, data);

    }

    /**
     * Both the image and the text views get an explicit visibility in every branch because rows
     * are reused, so a row that showed a medal can later show a number.
     */
    @Override
    protected void convert(BaseViewHolder holder, RtnHotQuestionTop.DataBean.HotQuestionTop item) {
        super.convert(holder, item);
        ImageView imageView = holder.getView(R.id.topImg);
        TextView textView = holder.getView(R.id.topTv);
        // Positions 0, 1 and 2 get the first, second and third rank images.
        if (holder.getPosition() == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_hotquesion_one);
            textView.setVisibility(View.GONE);
        } else if (holder.getPosition() == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_hotquesion_two);
            textView.setVisibility(View.GONE);
        } else if (holder.getPosition() == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_hotquesion_three);
            textView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // The position is zero-based, so position 3 shows "4" and position 9 shows "10".
            textView.setText("" + (holder.getPosition() + 1));
        }
        holder.setText(R.id.titleTv, item.getTitle());
        // The count is prefixed with an empty string so it is set as text and not read as a
        // resource id.
        holder.setText(R.id.numTv, "" + item.getQuizCount());
    }
}
