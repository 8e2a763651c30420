/*
 * Shows the user's cards as a paged list with pull-to-refresh and load-more, fetched from
 * "bwcoupondetail/list" through MineModel. The int passed to newInstance is read into state and
 * sent with every page request. onRefresh and onLoadMoreRequested set page and ask the model. The
 * model answers through onResponseSuccess or onResponseFailed, which read model.getMyCards() and
 * compare page with model.getPageCount() to replace, append or end the list. Tapping a card whose
 * state is "NORMAL" opens PlaceOrderActivity with that card's goods, price and detail id.
 */
package com.dramevo.papabear.module.bll.ui.mycards.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonListFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyCardAdapter;
import com.dramevo.papabear.module.bll.bean.RtnMyCard;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;

import okhttp3.Response;

/**
 * 我的卡券
 */

public class MyCardsFragment extends CommonListFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    /**
     * The adapter is built on model.getMyCards(), and the response callbacks read that same list,
     * so the model must exist before setRecycleView runs.
     */
    private MineModel model;
    /**
     * Filter value sent with every request. It stays 0 when the fragment has no arguments.
     */
    private int state;
    /**
     * Stores the value under "data", the key initData reads back into state.
     */
    public static MyCardsFragment newInstance(int data) {
        MyCardsFragment fragment = new MyCardsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cards, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull gesture calls onRefresh, the same path initData uses for the first load.
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            state = getArguments().getInt("data");
        }
        model = new MineModel(getActivity());
        model.addResponseListener(this);
        pd.show();
        // Order matters: setRecycleView needs model, and onRefresh calls
        // adapter.setEnableLoadMore, so the adapter must exist before the first request.
        setRecycleView();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onResponseSuccess(String result, Object obj) {
        // An empty result shows the empty layout. On a later page it also tells the adapter there
        // is nothing more to load.
        if (ArrayUtil.isEmptyList(model.getMyCards())) {
            adapter.setEmptyView(R.layout.empty_data_layout, (ViewGroup) recycleView.getParent());
            if (page > 1) {
                adapter.loadMoreEnd();
            }
        }
        else if (page >= model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getMyCards());
            }
            else {
                adapter.addData(model.getMyCards());
            }
            adapter.loadMoreEnd();
        }
        else {
            if (page == 1) {
                adapter.setNewData(model.getMyCards());
            }
            else {
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getMyCards());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);
        }
        // Both indicators are cleared on every success, whichever branch ran.
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();
        setRefreshing(false,swipeRefresh);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Stops load-more from firing while page 1 is being fetched.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getMyCard(page, state, "bwcoupondetail/list");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onResponseFailed lowers it again on failure.
        page++;
        model.getMyCard(page, state, "bwcoupondetail/list");
    }
    private void setRecycleView() {
        adapter = new MyCardAdapter(R.layout.item_mycard, model.getMyCards());
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnMyCard.DataBean.MyCard mycard = (RtnMyCard.DataBean.MyCard) adapter.getItem(position);
                // Cards in any other state ignore taps.
                if (!mycard.getState().equals("NORMAL")) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                intent.putExtra("id", mycard.getBwCouponView().getGoodsId());
                intent.putExtra("intent_type", "free");
                // The card's reduce price is passed under "userChooseCardMoney", and the id is
                // converted to a String before it is put in the intent.
                intent.putExtra("userChooseCardMoney", mycard.getBwCouponView().getReducePrice());
                intent.putExtra("name", mycard.getBwCouponView().getName());
                intent.putExtra("couponDetailId", String.valueOf(mycard.getId()));
                startActivity(intent);
            }
        });
    }
}
