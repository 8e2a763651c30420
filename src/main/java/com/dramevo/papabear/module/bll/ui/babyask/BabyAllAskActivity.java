/*
 * Lists the questions bears are asking, with pull-to-refresh and load-more paging. onRefresh
 * resets the inherited page counter to 1, and onLoadMoreRequested advances it. Both ask
 * BabyAllAskMoel for that page. The reply comes back through onResponseSuccess or
 * onResponseFailed, which compare page with the model's page count to decide whether to replace
 * the list, append to it, or end paging. Tapping a row opens HotQuestionsActivity for that
 * question, and the floating button opens the ask-a-question screen.
 */
package com.dramevo.papabear.module.bll.ui.babyask;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.BabyAllAskAdapter;
import com.dramevo.papabear.module.bll.bean.RtnBabyAllAsk;
import com.dramevo.papabear.module.bll.model.BabyAllAskMoel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionsActivity;

import okhttp3.Response;

public class BabyAllAskActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private BabyAllAskMoel model;
    private BabyAllAskAdapter adapter;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected int setLayout() {
        return R.layout.activity_baby_all_ask2;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("熊宝都在问");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new BabyAllAskMoel(this);
        model.addResponseListener(this);
        // The progress dialog shown here is dismissed by whichever response callback runs for the
        // first refresh.
        pd.show();
        adapter = new BabyAllAskAdapter(R.layout.item_babyallask, model.getBabyAllAsks());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        // The first page is loaded by calling the refresh handler directly, so startup and
        // pull-to-refresh take the same path.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while page 1 reloads, so a load-more request cannot fire during
        // the refresh.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getBabyAllAsk(page, "quiz/getQuizNum");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getBabyAllAsk(page, "quiz/getQuizNum");
    }

    @Override
    public void onResponseSuccess(String where, Object response) {
        // This branch handles the last page or beyond. For example, with a page count of 3 and
        // page 3, the rows are appended and loadMoreEnd stops further requests. With a page count
        // of 1, page 1 simply replaces the list.
        if (page >= model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getBabyAllAsks());
            } else {
                adapter.addData(model.getBabyAllAsks());
                adapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the whole list, whether it came from startup or a pull-to-refresh.
            if (page == 1) {
                adapter.setNewData(model.getBabyAllAsks());
            } else {
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getBabyAllAsks());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Only a failed load-more rolls page back. For example, if page 3 fails, page returns to
        // 2, and the next load-more asks for 3 again. A failed page 1 leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls MediaManager.pause when the screen is destroyed.
        MediaManager.pause();
    }

    /**
     * recycleView中的点击事件
     */
    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's question supplies the id and the content passed on as "id" and
                // "title".
                RtnBabyAllAsk.DataBean.BabyAllAsk bean = (RtnBabyAllAsk.DataBean.BabyAllAsk) adapter.getItem(position);
                Intent intent = new Intent(BabyAllAskActivity.this, HotQuestionsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", bean.getContent());
                intent.putExtra("2", 0);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // The floating button hands off to IntentUtil to open the screen for asking a question.
        IntentUtil.startAskQuestionActivity(this);
    }
}
