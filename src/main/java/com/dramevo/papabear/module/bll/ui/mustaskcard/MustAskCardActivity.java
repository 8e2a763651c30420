/*
 * Lists the user's answer cards with pull-to-refresh and paged loading, and shows the card count
 * passed in by the caller. Each fetch goes through MineModel, which calls back onResponseSuccess
 * or onResponseFailed. The inherited page counter decides whether a reply replaces the list or is
 * appended. onRefresh resets to page 1 and onLoadMoreRequested advances one page, and the failure
 * path undoes that advance. The buy button opens BuyMustAskCardActivity.
 */
package com.dramevo.papabear.module.bll.ui.mustaskcard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MustAskAdapter;
import com.dramevo.papabear.module.bll.model.MineModel;

import okhttp3.Response;

/**
 * @describe 我的必答卡
 */

public class MustAskCardActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mybeans)
    TextView mybeans;
    @BindView(R.id.myMustCardNumTv)
    TextView myMustCardNumTv;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.butMustCardBtn)
    Button butMustCardBtn;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private MineModel model;
    private MustAskAdapter adapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_must_ask_card;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的必答卡");
        swipeRefresh.setOnRefreshListener(this);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
        // The count comes from the int intent extra "data"; a missing extra shows 0.
        myMustCardNumTv.setText(getIntent().getIntExtra("data", 0) + "");
        pd.show();

        adapter = new MustAskAdapter(R.layout.item_mustaskcard, model.getMustCardList());
        adapter.setOnLoadMoreListener(this, recycleView);
        // The empty view is attached through the recycler's parent, which is cast to ViewGroup, so
        // the recycler must sit directly inside one.
        adapter.setEmptyView(R.layout.emptydata_layout_myquestion, (ViewGroup) recycleView.getParent());
        recycleView.setAdapter(adapter);

        // The first page loads through the same path a pull-down uses.
        onRefresh();

    }


    @OnClick(R.id.butMustCardBtn)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.butMustCardBtn:
                startActivity(BuyMustAskCardActivity.class);
                break;
        }
    }


    @Override
    public void onResponseSuccess(String tag, Object data) {
        // Last page reached. For example, with 3 pages, a reply for page 3 appends and calls
        // loadMoreEnd so no further page is requested. A single-page result at page 1 replaces the
        // list instead.
        if (page >= model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getMustCardList());
            } else {
                adapter.addData(model.getMustCardList());
            }
            adapter.loadMoreEnd();
        } else {
            if (page == 1) {
                adapter.setNewData(model.getMustCardList());
            } else {
                // A middle page (2 of 3, say) is appended and the load-more footer is reset, so
                // the next scroll asks for page 3. Swipe refresh is turned off around the append
                // and back on just after.
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getMustCardList());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);
        }
        // Both branches end here: the refresh spinner stops and the dialog hides, whatever page
        // came back.
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }


    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only a load-more failure rolls back. If page 2 fails, page returns to 1, so the next
        // scroll retries page 2. A page-1 failure leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before page is reset to 1 and the first page is requested.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getMyMustCard(page, "my/answerTime");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getMyMustCard(page, "my/answerTime");
    }

}
