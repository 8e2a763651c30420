/*
 * Lists nearby question entries in a paged RecyclerView with pull-to-refresh and load-more.
 * initData wires AskMapModel and the adapter, then calls onRefresh for page 1. Each load-more
 * requests the next page, and every response goes to the adapter together with the current page
 * and the model's page count.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.AskMapDetailsAdapter;
import com.dramevo.papabear.module.bll.model.AskMapModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import okhttp3.Response;

/**
 * desc 描述 随问随答--提问地图 -- 附近提问
 */
public class AskMapDetailsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private AskMapModel model;
    private double latitude;
    private double longitude;
    private AskMapDetailsAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_ask_map_details;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("附近提问");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new AskMapModel(this);
        model.addResponseListener(this);
        // Defaults to 1.0 when the caller passed no coordinates.
        latitude = getIntent().getDoubleExtra("latitude", 1.0);
        longitude = getIntent().getDoubleExtra("longitude", 1.0);
        pd.show();
        adapter = new AskMapDetailsAdapter(R.layout.item_askmapdetails, model.getUserLocationLists());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.emptydata_layout_mycollection, (ViewGroup) recycleView.getParent());
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so a next-page request cannot overlap the
        // page-1 reload.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getUserPositionList(page, "quizmatch/all");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getUserPositionList(page, "quizmatch/all");
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        swipeRefresh.setEnabled(true);
        // Only a failed load-more rolls back. For example, if page 3 fails, page returns to 2, so
        // the next load-more asks for page 3 again; a failed refresh leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        // Refresh and load-more responses both go through this one call, which receives the
        // current page and the model's page count.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getUserLocationLists(), swipeRefresh, recycleView, R.layout.empty_data_layout);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio started from a list item when the screen closes.
        MediaManager.stop();
    }
}
