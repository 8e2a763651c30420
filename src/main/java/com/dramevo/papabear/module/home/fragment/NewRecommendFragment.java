/*
 * Shows a paged vertical list of recommendation items from the recommendation model, with a header
 * view, pull-to-refresh and load-more. initData builds the adapter over the model's list, adds the
 * header, attaches load-more and the layout manager, then calls onRefresh. onRefresh fetches page
 * one and reloads the header's data. Each success re-renders the whole list with the current page
 * and the model's page count.
 */
package com.dramevo.papabear.module.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.RecommendAdapter;
import com.dramevo.papabear.module.bll.footerview.RecommendFooterView;
import com.dramevo.papabear.module.bll.model.RecommendModel;

import okhttp3.Response;

public class NewRecommendFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;

    private RecommendModel model;
    private RecommendAdapter adapter;

    public static NewRecommendFragment newInstance() {
        return new NewRecommendFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        model = new RecommendModel(getActivity());
        model.addResponseListener(this);
        adapter = new RecommendAdapter(R.layout.item_newrecommend, model.getGoodWords());
        // The header is added before the adapter is set on the recycler view; onRefresh refreshes
        // its content through the static loadData call.
        adapter.addHeaderView(RecommendFooterView.getRecommendFooterView(getActivity()));
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);
        setRefreshing(false, swipeRefresh);
        // There is no hidden check here, so every successful response re-renders the list at once.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getGoodWords(), swipeRefresh, recycleView);
    }

    @Override
    public void onResponseFailed(Response response, Exception ex) {
        super.onResponseFailed(response, ex);
        setRefreshing(false, swipeRefresh);
        // A failure counts as a load-more failure only when page is above 1; a failed refresh
        // leaves page at 1 and the load-more state untouched. For example, page 3 failing drops
        // back to 2, and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on explicitly because this method also runs from initData, not
        // only from a swipe.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getGoodTuiJian(1, "wechat/news/list");
        RecommendFooterView.loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request and rolled back by onResponseFailed if it
        // fails.
        page++;
        model.getGoodTuiJian(page, "wechat/news/list");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
