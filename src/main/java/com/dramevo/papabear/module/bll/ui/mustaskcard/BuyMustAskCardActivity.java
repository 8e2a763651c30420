/*
 * Shows buyable answer-card offers in a two-column grid and sends the chosen one to the order
 * screen. initData seeds the list with one offer built locally that starts selected. It then fires
 * three price requests, and each successful reply appends one offer. The adapter's selection
 * callback and the buy click share mStore: the callback overwrites it, and the click puts it into
 * the bundle for PlaceOrderActivity.
 */
package com.dramevo.papabear.module.bll.ui.mustaskcard;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.BuyMustAskCardAdapter;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.model.MustAskCardModel;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 购买必答卡
 */

public class BuyMustAskCardActivity extends CommonActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MustAskCardModel model;
    private List<RtnStore.DataBean.Store> storeList;
    private BuyMustAskCardAdapter adapter;
    /**
     * The offer the buy click will send. It starts as the locally seeded offer, so buying works
     * before any tap or network reply.
     */
    private RtnStore.DataBean.Store mStore;

    @Override
    protected int setLayout() {
        return R.layout.activity_buy_must_ask_card;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("购买必答卡");
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));

    }

    @Override
    protected void initData() {
        pd.show();
        RtnStore.DataBean.Store store = new RtnStore.DataBean.Store();
        storeList = new ArrayList<>();
        store.setId(1);
        store.setMoneyPrice(49.9);
        store.setBearPer(499.0);
        store.setGoodsName("一张必答卡");
        // The selected flag agrees with mStore, which is set to this same object two lines below.
        store.setSelected(true);
        storeList.add(store);
        mStore = store;

        model = new MustAskCardModel(this);
        model.addResponseListener(this);
        // Three separate requests, with second argument 2, 3 and 4. Each success calls
        // onResponseSuccess once, so up to three offers can follow the seeded one.
        model.getMustCardPrice(1, 2, "goods");
        model.getMustCardPrice(1, 3, "goods");
        model.getMustCardPrice(1, 4, "goods");

        adapter = new BuyMustAskCardAdapter(R.layout.item_buy_mustcard, storeList);
        recycleView.setAdapter(adapter);
        adapter.setStoreLinstener(new BuyMustAskCardAdapter.StoreLinstener() {
            @Override
            public void onStoreLinstener(RtnStore.DataBean.Store store) {
                mStore = store;
            }
        });


    }

    /**
     * 点击购买
     */
    @OnClick(R.id.buyTv)
    public void buyClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mStore);
        // The string "mustCard" travels under key "2" next to the offer under "data". The order
        // screen must use these exact keys.
        bundle.putString("2", "mustCard");
        startActivity(PlaceOrderActivity.class, bundle);
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag, data);
        // When the model holds no store, nothing is appended, but the dialog is still dismissed
        // below.
        if (model.getStore() != null) {
            storeList.add(model.getStore());
            // The grid is refreshed as each fetched store joins the local one.
            adapter.setNewData(storeList);
        }

        // Dismissed on every reply, so the first of the three responses to arrive hides the
        // progress dialog.
        pd.dismiss();
    }
}
