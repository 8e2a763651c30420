/*
 * Shows the listen history as a paged list with pull-to-refresh and load-more, and opens the
 * player when an item is tapped. initData creates the MineModel, registers this activity as its
 * response listener, builds the adapter on the model's history list and then triggers the first
 * refresh. Refresh and load-more only move the inherited page counter and ask the model for that
 * page. Results come back through onResponseSuccess or onResponseFailed, which stop the progress
 * indicators and then either give the model's list and page count to the adapter or roll the page
 * back.
 */
package com.dramevo.papabear.module.bll.ui.listenhistory;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.ListenHistoryAdapter;
import com.dramevo.papabear.module.bll.bean.RtnListenerHistory;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import okhttp3.Response;

/**
 * Description: 收听历史
 */

public class ListenHistoryActivity extends CommonActivity implements ResponseLintener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled by ButterKnife.bind in init, so it is null until init runs.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    /**
     * Kept as a field because the item click handler passes it to IntentUtil.getRecycleViewView to
     * find the tapped row's image.
     */
    private LinearLayoutManager linearLayoutManager;
    private MineModel model;
    private ListenHistoryAdapter adapter;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("收听历史");
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
        pd.show();
        // The adapter is built on the list the model returns, so the model must be created first;
        // onResponseSuccess later passes the same getter's list back to the adapter.
        adapter = new ListenHistoryAdapter(R.layout.item_listenhistory,
                model.getListenHistoryList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        // Loads page 1 at once; the progress dialog shown above is dismissed only in one of the
        // two response callbacks.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, so a scroll to the bottom can't request
        // another page during the refresh.
        adapter.setEnableLoadMore(false);
        page = 1;
        // Refresh passes 1 as the second argument, while load-more passes 0; both use the
        // "history" tag.
        model.getListenerHistory(page, 1, "history");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so the callbacks see the page just asked for; a
        // failure steps it back.
        page++;
        model.getListenerHistory(page, 0, "history");
    }

    @Override
    public void onResponseSuccess(String method, Object bean) {
        // A response that arrives once the activity is finishing is dropped, so the views of a
        // closing screen are not updated.
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // The adapter gets the current page and the model's page count with the list, plus the
        // refresh layout, the RecyclerView and the emptydata_play layout resource.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getListenHistoryList()
                , swipeRefresh, recycleView, R.layout.emptydata_play);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
        // Only a load-more leaves page above 1, so only then is the page stepped back: a failed
        // page 3 returns to 2, and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        // Pull-to-refresh is re-enabled and its spinner stopped on every failure that reaches
        // here, including a failed first page.
        swipeRefresh.setEnabled(true);
        setRefreshing(false, swipeRefresh);
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView imageView = IntentUtil.getRecycleViewView(position, linearLayoutManager
                        , view, R.id.program_lv_image);

                // The tapped history entry is turned into a ShowListBean by copying properties; if
                // copying throws, the trace is printed and the bean is still used as it stands.
                RtnListenerHistory.DataBean.ListenHistory item = (RtnListenerHistory.DataBean.ListenHistory) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean showList = new RtnShowList.DataBean.ShowListBean();
                try {
                    BeanUtil.copyProperties(item, showList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("onlinemusic", showList);
                // Play.play gets the tapped position and the whole history list before
                // PlayActivity opens with the bean under "onlinemusic" and the row image passed to
                // startAct.
                Play.play(ListenHistoryActivity.this, showList, position
                        , model.getListenHistoryList());
                IntentUtil.startAct(ListenHistoryActivity.this, PlayActivity.class, imageView
                        , bundle);
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_listen_history;
    }
}
