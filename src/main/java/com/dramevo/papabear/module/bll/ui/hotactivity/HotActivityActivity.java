/*
 * Shows hot activities in a list with pull-to-refresh and scroll-triggered paging, and opens a
 * tapped item as a web page. initData builds HotActivityModel and an adapter over the model's
 * list, then loads page 1 through onRefresh. onRefresh and onLoadMoreRequested set the shared page
 * counter before asking the model for a page. onResponseSuccess and onResponseFailed then update
 * the adapter, the load-more state and the refresh indicator.
 */
package com.dramevo.papabear.module.bll.ui.hotactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.HotActivityAdapter;
import com.dramevo.papabear.module.bll.bean.RtnHotActivi;
import com.dramevo.papabear.module.bll.model.HotActivityModel;

import okhttp3.Response;

public class HotActivityActivity extends CommonActivity implements ResponseLintener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HotActivityModel model;
    private LinearLayoutManager linearLayoutManager;
    private HotActivityAdapter adapter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    @Override
    protected int setLayout() {
        return R.layout.activity_hot_activity;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("热门活动");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new HotActivityModel(this);
        model.addResponseListener(this);
        setRefreshing(true, swipeRefresh);
        adapter = new HotActivityAdapter(R.layout.item_hotactivity, model.getHotActivities());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off, so scrolling to the bottom cannot request another page while
        // page 1 is loading.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        // Passes the fixed arguments 2 and "newsSlide" with the page number, and load-more uses
        // the same ones.
        model.getHotActivi(page, 2, "newsSlide");
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request. onResponseFailed steps it back if the request
        // fails, so the next load-more asks for the same page.
        page++;
        model.getHotActivi(page, 2, "newsSlide");
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        // Once `page` reaches the model's page count, the last page replaces (page 1) or extends
        // the list and load-more stops. With a page count of 1, the first refresh ends paging at once.
        if (page >= model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getHotActivities());
            } else {
                adapter.addData(model.getHotActivities());
            }
            adapter.loadMoreEnd();
        } else {
            // With a page count of 3, page 1 replaces the list here and page 2 appends below. Page
            // 3 then takes the branch above, appends its rows and ends load-more.
            if (page == 1) {
                adapter.setNewData(model.getHotActivities());
            } else {
                // Swipe refresh is off only while rows are appended and load-more is marked
                // complete. It is switched back on just after, before the method returns.
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getHotActivities());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);
        }
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        swipeRefresh.setEnabled(true);
        setRefreshing(false, swipeRefresh);
        // After a failed first page, the counter stays at 1 and only the indicators are reset.
        // After a failed later page, the counter is rolled back and the adapter shows its
        // load-more failure state.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnHotActivi.DataBean.HotActivity data = (RtnHotActivi.DataBean.HotActivity) adapter.getItem(position);
                // The item's address is appended to the fixed prefix, and the item's name becomes
                // the page title.
                IntentUtil.startX5WebActivity(HotActivityActivity.this, "http://m.webapp-host.example/webapp/?#" + data.getUrlAddress(), data.getName());
            }
        });
    }

}
