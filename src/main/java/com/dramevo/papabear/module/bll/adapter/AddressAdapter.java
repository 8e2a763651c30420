/*
 * Binds each address row and routes its three inline buttons to a DoClickLisnter set by the page.
 * Set-default and delete send the item id as a string, and edit sends the whole item. Listeners
 * are attached anew on every bind, each capturing that bind's item, so recycled rows act on the
 * address they currently show.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.module.bll.bean.RtnAddressList;

import java.util.List;

/**
 * 收货地址列表：姓名、电话、"地区 详细地址"，每行可设为默认、编辑、删除
 */
public class AddressAdapter extends CommonRecyclerViewAdapter<RtnAddressList.DataBean.ListBean> {
    /**
     * May stay null; clicks then do nothing.
     */
    private DoClickLisnter doClickLisnter;

    public AddressAdapter(int layoutResId, List<RtnAddressList.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setDoClickLisnter(DoClickLisnter doClickLisnter) {
        this.doClickLisnter = doClickLisnter;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RtnAddressList.DataBean.ListBean item) {
        super.convert(holder, item);
        holder.setText(R.id.nameTv, item.getRealName());
        holder.setText(R.id.phoneTv, item.getMobile());
        // Region and street address are joined with one space.
        holder.setText(R.id.addressTv, item.getRegion() + " " + item.getAddress());
        holder.getView(R.id.defaultCb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding is still used.
                if (doClickLisnter != null) {
                    doClickLisnter.setDefault(String.valueOf(item.getId()));
                }
            }
        });
        holder.getView(R.id.editTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickLisnter != null) {
                    doClickLisnter.update(item);
                }
            }
        });
        holder.getView(R.id.deleteTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickLisnter != null) {
                    doClickLisnter.delete(String.valueOf(item.getId()));
                }
            }
        });
    }

    /**
     * 行内按钮的回调
     */
    public interface DoClickLisnter {
        void delete(String adId);

        void update(RtnAddressList.DataBean.ListBean item);

        void setDefault(String adId);
    }
}
