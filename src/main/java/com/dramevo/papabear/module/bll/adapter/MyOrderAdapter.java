/*
 * Binds each order to a row: its creation time, a status label, goods name, price, deduction,
 * amount paid, and an image loaded by Glide from a fixed host prefix plus the item's image path.
 * The order state picks the label and decides whether the action area holding the cancel and pay
 * buttons is visible; only "WAITPAY" shows it. Both buttons pass the order number to the listeners
 * set through setCancleOrder and setPayOrder. A button whose listener is unset does nothing.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.module.bll.bean.RtnMyOrders;

import java.util.List;

public class MyOrderAdapter extends CommonRecyclerViewAdapter<RtnMyOrders.DataBean.MyOrders> {

    /**
     * Both callbacks are optional and are read only at the moment a button is clicked.
     */
    private CancleOrder cancleOrder;
    private PayOrder payOrder;

    public void setCancleOrder(CancleOrder cancleOrder) {
        this.cancleOrder = cancleOrder;
    }

    public void setPayOrder(PayOrder payOrder) {
        this.payOrder = payOrder;
    }

    public MyOrderAdapter(int layoutResId, List<RtnMyOrders.DataBean.MyOrders> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RtnMyOrders.DataBean.MyOrders item) {
        super.convert(helper, item);
        helper.setText(R.id.dateTimeTv, TimeUtil.toTime(item.getCreateDate()));

        // Three states are handled. "PAID" and "REFUND" hide the action area, and "WAITPAY" shows
        // it. Each branch sets the area's visibility explicitly because row views are reused
        // between orders.
        if (item.getOrderState().equals("PAID")) {
            helper.setText(R.id.statusTv, "已付款");
            helper.getView(R.id.doorderRl).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("WAITPAY")) {
            helper.setText(R.id.statusTv, "待付款");
            helper.getView(R.id.doorderRl).setVisibility(View.VISIBLE);
        } else if (item.getOrderState().equals("REFUND")) {
            helper.setText(R.id.statusTv, "已取消");
            helper.getView(R.id.doorderRl).setVisibility(View.GONE);
        }

        helper.setText(R.id.goodsNameTv, item.getGoodsName());
        helper.setText(R.id.priceTv, item.getMoneyPrice() + "");
        helper.setText(R.id.dikouTv, item.getBearMoney() + "");
        // The amounts are shown through plain string concatenation, with no further formatting.
        helper.setText(R.id.shifuPrice, item.getMoneyTotal() + "");

        ImageView imageView = helper.getView(R.id.goodsImg);
        // The image value is joined directly to a fixed host prefix; a path "a/b.png" becomes the
        // prefix followed by "a/b.png".
        GlideUtil.displayImg("https://img.appserver.example/" + item.getImage(), imageView);


        TextView cancleOrderTv = helper.getView(R.id.cancleOrderTv);
        // Both listeners are attached even when the action area is hidden, so they are already in
        // place if a reused row later shows that area.
        cancleOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleOrder != null) {
                    cancleOrder.cancle(item.getOrderSn());
                }
            }
        });
        TextView payOrderTv = helper.getView(R.id.payTv);
        payOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payOrder != null) {
                    payOrder.pay(item.getOrderSn());
                }
            }
        });
    }

    public interface CancleOrder {
        void cancle(String ordersn);
    }

    public interface PayOrder {
        void pay(String orderno);
    }
}
