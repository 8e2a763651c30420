/*
 * Lists purchasable cards as a single-choice grid. A tap clears the selected flag on every item,
 * marks the tapped one, and rebinds all rows. During the rebind, each selected row is highlighted
 * and reported to the optional StoreLinstener. Selection state lives on the beans themselves, and
 * the adapter reads them through its own reference to the list it was given.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.module.bll.bean.RtnStore;

import java.util.List;

public class BuyMustAskCardAdapter extends CommonRecyclerViewAdapter<RtnStore.DataBean.Store> {
    private StoreLinstener storeLinstener;
    public void setStoreLinstener(StoreLinstener storeLinstener) {
        this.storeLinstener = storeLinstener;
    }

    /**
     * The same list reference passed to super, kept so a tap can clear every item's selection. If
     * it is null, the click handler throws.
     */
    private List<RtnStore.DataBean.Store> data;
    public BuyMustAskCardAdapter(int layoutResId, @Nullable List<RtnStore.DataBean.Store> data) {
        super(layoutResId, data);
        this.data=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, final RtnStore.DataBean.Store item) {
        super.convert(helper, item);
        LinearLayout bgLl=helper.getView(R.id.bgLl);
        TextView priceTv=helper.getView(R.id.goodsPriceTv);
        TextView nameTv=helper.getView(R.id.goodsNameTv);

        // Position 0 shows a price in 熊豆 with a fixed card name, so a getBearPer of 10 shows
        // "10熊豆". Every other position shows the money price in 元 and the goods name.
        if (helper.getPosition()==0){
            helper.setText(R.id.goodsPriceTv,item.getBearPer()+"熊豆");
            helper.setText(R.id.goodsNameTv,"一张必答卡");
        }else {
            helper.setText(R.id.goodsPriceTv,item.getMoneyPrice()+"元");
            helper.setText(R.id.goodsNameTv,item.getGoodsName());
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all items before setting this one keeps at most one item selected.
                // notifyDataSetChanged then rebinds every visible row, so the old highlight goes
                // away.
                for (RtnStore.DataBean.Store store:data){
                    store.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();

            }
        });
        if (item.isSelected()){
            // The listener runs while a selected row is being bound, not in the click handler. It
            // therefore fires after a tap's rebind and again whenever that row is bound later,
            // such as after scrolling.
            if (storeLinstener!=null){
                storeLinstener.onStoreLinstener(item);
            }
            bgLl.setBackgroundResource(R.drawable.bg_mast_card_check);
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        }else {
            bgLl.setBackgroundResource(R.drawable.bg_mast_card_uncheck);
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_back_color));
            nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_back_color));
        }
    }

    public interface StoreLinstener{
        void onStoreLinstener(RtnStore.DataBean.Store store);
    }
}
