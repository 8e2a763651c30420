/*
 * Shows the user's own ask history as a paged list with pull-to-refresh and load-more. initData
 * builds the model, registers this activity for its responses, attaches an adapter backed by the
 * model's list and starts the first refresh. Each request sets the page first; success hands the
 * page and the model's page count to the adapter, and a failed load-more rolls the page back.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonListActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.EveryDayAnswerhistoryAdapter;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import okhttp3.Response;

/**
 * 我的提问历史
 */
public class MyAskHistoryActivity extends CommonListActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_ask_history;
    }

    private EveryDayAskModel model;

    @Override
    protected void init() {
        // Binding must come before the next lines, which touch swipeRefresh and recycleView.
        ButterKnife.bind(this);
        setCenterText("提问历史");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new EveryDayAskModel(this);
        model.addResponseListener(this);
        // The adapter starts from the model's history list; injectDataToAdapter2 later feeds it
        // the list the model returns.
        adapter = new EveryDayAnswerhistoryAdapter(R.layout.item_everyask_askhistorylist, model.getMyAskHistories());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // The first load goes through the same path as pull-to-refresh, so page starts at 1.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Load-more is turned off while page 1 reloads so that a scroll cannot request page 2 from
        // stale state during the refresh.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.askHistory(page, "1", "quizmatch/questionPayDay/my");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so a failure has to undo it.
        page++;
        model.askHistory(page, "1", "quizmatch/questionPayDay/my");
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        super.onResponseSuccess(url, object);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        // The adapter uses page and the model's page count to decide whether more pages remain,
        // and shows the empty layout when there is no data.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getMyAskHistories(), swipeRefresh, recycleView, R.layout.empty_data_layout);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        if (adapter.isLoading()) {
            // Only a failed load-more rolls back: if page 3 fails, page returns to 2 and the next
            // load-more asks for 3 again. A failed refresh leaves page at 1.
            page--;
            adapter.loadMoreFail();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls MediaManager.stop when the screen is destroyed.
        MediaManager.stop();
    }

}
