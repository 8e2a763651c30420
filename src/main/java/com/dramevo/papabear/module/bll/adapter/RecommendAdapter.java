/*
 * Binds GoodWord items into rows. Each row gets a cover loaded from a fixed image host prefix plus
 * the item's image path, the title, and a date formatted by TimeUtil.toTimeNoTime. The comment and
 * hit counts are shown as text. The adapter holds no state beyond its base class.
 */
package com.dramevo.papabear.module.bll.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnGoodWord;

import java.util.List;

public class RecommendAdapter extends CommonRecyclerViewAdapter<RtnGoodWord.DataBean.GoodWord> {

    public RecommendAdapter(int layoutId, List<RtnGoodWord.DataBean.GoodWord> datas) {
        super(layoutId, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, RtnGoodWord.DataBean.GoodWord o) {
        super.convert(helper, o);
        RoundedImageView imageView = helper.getView(R.id.img);
        GlideUtil.displayImg("https://img.media-host.example/" + o.getImage(), imageView);
        helper.setText(R.id.titleTv, o.getTitle());
        helper.setText(R.id.timeTv, TimeUtil.toTimeNoTime(o.getDateLine()));
        // The comment count goes into lookNumTv and the hit count into likeNumTv; the empty-string
        // prefix turns each number into text.
        helper.setText(R.id.lookNumTv,""+o.getComments());
        helper.setText(R.id.likeNumTv,""+o.getHits());
    }

}
