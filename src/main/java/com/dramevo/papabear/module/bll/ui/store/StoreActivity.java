/*
 * Shows store goods in a two-column grid with pull-to-refresh and paged loading, and opens
 * StoreDetailsActivity for a tapped item. init binds the views and sets up the grid and refresh
 * listener. initData creates the StoreModel, registers this activity for its callbacks and
 * requests page 1. onRefresh and onLoadMoreRequested set page before each request. The response
 * callbacks compare page with the model's page count to decide whether to replace or append
 * adapter data, and whether to end or fail paging.
 */
package com.dramevo.papabear.module.bll.ui.store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.StoreAdapter;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.model.StoreModel;

import okhttp3.Response;

/**
 * 说明: 商城主页面
 */

public class StoreActivity extends CommonActivity implements ResponseLintener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private StoreModel model;
    private StoreAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private ShareModel shareModel;

    @Override
    protected int setLayout() {
        return R.layout.activity_store;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("商城首页");

        gridLayoutManager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(gridLayoutManager);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        model = new StoreModel(this);
        model.addResponseListener(this);
        // This progress dialog is dismissed in both onResponseSuccess and onResponseFailed, so
        // later responses close it too.
        pd.show();

        adapter = new StoreAdapter(R.layout.item_store, model.getStoreList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter is already attached, so the page-1 response can fill it.
        onRefresh();
    }

    @Override
    public void onResponseSuccess(String apiFunction, Object object) {
        // An empty model list leaves the adapter untouched, so an empty refresh keeps the previous
        // items; only the dialog and spinner are stopped.
        if (!ArrayUtil.isEmptyList(model.getStoreList())) {
            // Once page reaches getPageCount, the model's list is set (page 1) or appended and
            // load-more ends. This also covers a result that fits on one page.
            if (page >= model.getPageCount()) {
                if (page == 1) {
                    adapter.setNewData(model.getStoreList());
                } else {
                    adapter.addData(model.getStoreList());
                }
                adapter.loadMoreEnd();
            } else {
                if (page == 1) {
                    adapter.setNewData(model.getStoreList());
                } else {
                    // Swipe-to-refresh is off while the page is appended and is switched back on
                    // just below, at the end of both page cases.
                    swipeRefresh.setEnabled(false);
                    adapter.addData(model.getStoreList());
                    adapter.loadMoreComplete();
                }
                swipeRefresh.setEnabled(true);
            }
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failed load-more steps page back so the next attempt requests the same page; a failed
        // page-1 refresh leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while page 1 loads so a scroll to the bottom does not send a
        // second request at the same time.
        adapter.setEnableLoadMore(false);
        page = 1;
        // Refresh and load-more make the same call; only the page argument differs.
        model.getStore(page, 2, "goods");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getStore(page, 2, "goods");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RtnStore.DataBean.Store store = (RtnStore.DataBean.Store) adapter.getItem(position);

        // StoreDetailsActivity receives the item as a Serializable under "data", and the tapped
        // cell's imgSDV view is handed to IntentUtil.startActByLollipop alongside it.
        ImageView imgSDV = (ImageView) view.findViewById(R.id.imgSDV);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", store);

        IntentUtil.startActByLollipop(this, StoreDetailsActivity.class, imgSDV, bundle);

    }
}
