/*
 * Binds coupon cards showing reduction amount, name, remarks, start date and end date. The action
 * button reads "use now" for a usable coupon and "claim now" otherwise. A tap is forwarded to
 * CardLinstener: useCard with the coupon detail id, name and amount, or getCard with the coupon
 * id.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnCards;

import java.util.List;

public class UseCardsAdapter extends CommonRecyclerViewAdapter<RtnCards.DataBean.UseCards> {

    /**
     * Null until setCardLinstener is called; taps are ignored while it is null.
     */
    CardLinstener cardLinstener;

    public void setCardLinstener(CardLinstener cardLinstener) {
        this.cardLinstener = cardLinstener;
    }

    public UseCardsAdapter(int layoutId, List<RtnCards.DataBean.UseCards> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnCards.DataBean.UseCards item) {
        super.convert(holder, item);
        holder.setText(R.id.numTv, item.getReducePrice() + "");
        holder.setText(R.id.titleTv, item.getName());
        holder.setText(R.id.contentTv, item.getRemarks());
        holder.setText(R.id.dateTimeTv, TimeUtil.toTimeNoTime(item.getStartDate()));
        holder.setText(R.id.endTimeTv, TimeUtil.toTimeNoTime(item.getEndDate()));

        TextView lijiUseTv = holder.getView(R.id.lijiUseTv);
        // Both branches set the button's text and listener, because a recycled row would otherwise
        // keep the previous item's action.
        if (item.isIsUsable()) {
            holder.setText(R.id.lijiUseTv, "立即使用");
            lijiUseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cardLinstener != null) {
                        // Using a coupon passes getCouponDetailId, whereas claiming one passes
                        // getId, so the two callbacks receive different ids.
                        cardLinstener.useCard(item.getCouponDetailId(), item.getName(), item.getReducePrice());
                    }
                }
            });
        } else {
            lijiUseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cardLinstener != null) {
                        cardLinstener.getCard(item.getId());
                    }
                }
            });
            holder.setText(R.id.lijiUseTv, "立即领取");
        }
    }

    /**
     * Receives the two button actions. useCard gets the detail id, the name and the reduction
     * amount; getCard gets the coupon id.
     */
    public interface CardLinstener {
        void useCard(int id, String name, double price);

        void getCard(int id);
    }
}
