/*
 * Shows the answers for one answerId as a list that loads 9 items per page, with pull-to-refresh
 * and load-more, backed by EveryDayAnwserModel. init reads the intent and wires the views, and
 * initData builds the model and adapter and starts the first refresh. Replies come back through
 * onResponseSuccess or onResponseFailed, tagged with a url string. The page counter inherited from
 * CommonListActivity records the last page requested. The activity registers with MediaManager in
 * initData and unregisters in onDestroy.
 */
package com.dramevo.papabear.module.bll.ui.thinking.answer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonListActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.EveryDayBabyAnswerListAdapter;
import com.dramevo.papabear.module.bll.model.EveryDayAnwserModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import okhttp3.Response;

public class EveryDayBabyAnswerListActivity extends CommonListActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MediaManager.OnStopOtherLiistener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private int id;
    private EveryDayAnwserModel model;
    private int answerId;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("熊宝回答");
        // Both extras default to 0 when absent. Only answerId is passed to the model's requests.
        id = getIntent().getIntExtra("id", 0);
        answerId = getIntent().getIntExtra("answerid", 0);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {

        model = new EveryDayAnwserModel(this);
        model.addResponseListener(this);
        model.getXBBAnswer(answerId, 0, "answer/details/");
        // The adapter is built on the model's answer list. Tying load-more to recycleView makes
        // reaching the end of the list call onLoadMoreRequested.
        adapter = new EveryDayBabyAnswerListAdapter(R.layout.item_everyanswer_babyanswer, model.getBabyAnswers());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // The progress dialog shown here is dismissed by whichever response callback runs first,
        // whether success or failure.
        pd.show();
        onRefresh();
        MediaManager.setOnStopOtherLiistener(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so scrolling cannot request another page while the refresh is
        // running. The refresh then restarts paging at page 1, with 9 items per request.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getBabyAnswer(answerId, page, 9, "comment/");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is sent. If that request fails, onResponseFailed
        // steps it back.
        page++;
        model.getBabyAnswer(answerId, page, 9, "comment/");
    }

    @Override
    public void onResponseSuccess(String url, Object o) {
        super.onResponseSuccess(url, o);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only replies tagged "comment/every" update the list. Each passes the current page, the
        // model's page count, the answer list and the empty-data layout to injectDataToAdapter2.
        if (url.equals("comment/every"))
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getBabyAnswers(), swipeRefresh, recycleView, R.layout.emptydata_everyday_answer);
        if (url.equals("answer/details/")) {

        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more rolls back. For example, if page 3 fails, page returns to 2, so
        // the next load-more asks for page 3 again. A failed refresh leaves page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void stopOther() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and clears the listener set in initData, so MediaManager holds no
        // callback into this destroyed activity.
        MediaManager.stop();
        MediaManager.setOnStopOtherLiistener(null);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_every_day_baby_answer_list;
    }
}
