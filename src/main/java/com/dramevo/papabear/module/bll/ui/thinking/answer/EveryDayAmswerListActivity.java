/*
 * Shows the user's own answers as a pull-to-refresh list that is loaded page by page from an
 * EveryDayAnwserModel. A progress dialog covers only the first load. Refresh and load-more both
 * call getEveryDayAnswerList with the inherited page counter. This activity is registered as the
 * model's response listener: it hands results to the adapter, or steps the page back after a
 * failed load-more. Audio from MediaManager is stopped when the activity is destroyed.
 */
package com.dramevo.papabear.module.bll.ui.thinking.answer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.adapter.EveryDayAnswerListAdapter;
import com.dramevo.papabear.module.bll.model.EveryDayAnwserModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import okhttp3.Response;

/**
 * 每日三答：我的回答列表，下拉刷新、上拉加载
 */
public class EveryDayAmswerListActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String PATH = "quiz/my/answer";

    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefresh;
    private EveryDayAnwserModel model;
    private EveryDayAnswerListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_every_day_amswer_list;
    }

    @Override
    protected void init() {
        setCenterText(getString(R.string.screens_my_answers));
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        model = new EveryDayAnwserModel(this);
        model.addResponseListener(this);
        adapter = new EveryDayAnswerListAdapter(R.layout.item_myanswer, model.getEveryDayLists());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // pd is shown only before this first load, and both response handlers dismiss it; a later
        // pull to refresh uses the swipe indicator instead.
        pd.show();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 is being fetched, so a scroll to the bottom
        // cannot request the next page during a refresh.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getEveryDayAnswerList(page, PATH);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getEveryDayAnswerList(page, PATH);
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        pd.dismiss();
        swipeRefresh.setRefreshing(false);
        // R.layout.emptydata_everyday_answer is passed to the adapter for the case where there are
        // no answers.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getEveryDayLists(), swipeRefresh, recycleView, R.layout.emptydata_everyday_answer);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        swipeRefresh.setRefreshing(false);
        // Only a failed load-more steps page back, for example from 3 to 2, so that the same page
        // is requested next time.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.stop();
    }
}
