/*
 * Shows the hot question ranking in a list with pull-to-refresh and scroll-triggered paging, and
 * opens a tapped question in HotQuestionsActivity. initData builds AskTopModel, calls pd.show()
 * and attaches an adapter over the model's list, then loads page 1 through onRefresh. Every reply,
 * success or failure, dismisses pd, resets the refresh indicator and updates the adapter's
 * load-more state.
 */
package com.dramevo.papabear.module.bll.ui.hotquestions;

import android.content.Intent;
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
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.HotQuestionTopAdapter;
import com.dramevo.papabear.module.bll.bean.RtnHotQuestionTop;
import com.dramevo.papabear.module.bll.model.AskTopModel;

import okhttp3.Response;

public class HotQuestionTopActivity extends CommonActivity implements ResponseLintener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private AskTopModel model;
    private LinearLayoutManager linearLayoutManager;
    private HotQuestionTopAdapter adapter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    @Override
    protected int setLayout() {
        return R.layout.activity_hot_question_top;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("热门问题榜");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new AskTopModel(this);
        model.addResponseListener(this);
        pd.show();
        adapter = new HotQuestionTopAdapter(R.layout.item_hotquestiontop, model.getHotQuestionTops());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled while page 1 loads. The refresh indicator is not switched on here,
        // so the first load from initData relies on pd alone.
        adapter.setEnableLoadMore(false);
        page = 1;
        // Passes the fixed arguments 3 and "answer" with the page number, as load-more does.
        model.getHotQuestionTop(page, 3, "answer");
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request. onResponseFailed steps it back on failure, so
        // the next load-more asks for the same page.
        page++;
        model.getHotQuestionTop(page, 3, "answer");
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        // Once `page` reaches the model's page count, load-more stops. Page 1 replaces the list
        // and later pages append.
        if (page >= model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getHotQuestionTops());
            } else {
                adapter.addData(model.getHotQuestionTops());
            }
            adapter.loadMoreEnd();
        } else {
            // With a page count of 2, page 1 replaces the list here. The next load-more requests
            // page 2, which reaches the branch above, appends its rows and ends load-more.
            if (page == 1) {
                adapter.setNewData(model.getHotQuestionTops());
            } else {
                // Swipe refresh stays off only while rows are appended, and it is switched back on
                // below before the method returns.
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getHotQuestionTops());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        swipeRefresh.setEnabled(true);
        setRefreshing(false, swipeRefresh);
        // Only a failed later page is rolled back and marked as a load-more failure. A failed page
        // 1 leaves the list as it was.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnHotQuestionTop.DataBean.HotQuestionTop data = (RtnHotQuestionTop.DataBean.HotQuestionTop) adapter.getItem(position);
                Intent intent = new Intent(HotQuestionTopActivity.this, HotQuestionsActivity.class);
                // The row is passed whole as the "data" extra, so its type must be Serializable or
                // Parcelable. The integer 0 goes under the key "2".
                intent.putExtra("data", data);
                intent.putExtra("2", 0);
                startActivity(intent);
            }
        });
    }

}
