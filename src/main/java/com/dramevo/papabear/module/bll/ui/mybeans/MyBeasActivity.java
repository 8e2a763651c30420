/*
 * Shows the user's bean balance and a paged history list with pull-to-refresh and load-more. Two
 * kinds of request share one MineModel listener. Replies tagged "my" fill the balance; every other
 * reply is a history page, passed with the inherited page counter to the adapter's
 * injectDataToAdapter2. onRefresh restarts at page 1 and onLoadMoreRequested moves one page on; a
 * failed load-more moves back. The adapter and page fields are inherited.
 */
package com.dramevo.papabear.module.bll.ui.mybeans;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonListActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyBeasAdapter;
import com.dramevo.papabear.module.bll.model.MineModel;

import okhttp3.Response;

/**
 * @describe 我的熊豆
 */

public class MyBeasActivity extends CommonListActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mybeans)
    TextView mybeans;
    @BindView(R.id.myBeansNumTv)
    TextView myBeansNumTv;
    @BindView(R.id.whatBeansTv)
    TextView whatBeansTv;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private MineModel model;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_beas;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的熊豆");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
        // The balance request goes out before the list request that onRefresh sends below.
        // onResponseSuccess tells the replies apart by tag.
        model.getMine("my");

        pd.show();

        // The adapter is built on the model's history list. It must exist before onRefresh, since
        // both reply handlers call into it.
        adapter = new MyBeasAdapter(R.layout.item_mybeans, model.getMyBeansList());
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);

        initRecycleViewClick();
        onRefresh();
    }

    @OnClick({R.id.myBeansNumTv, R.id.whatBeansTv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.myBeansNumTv:

                break;
            case R.id.whatBeansTv:
                startActivity(WhatBeansActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        model.getMyBeans(page, "my/flowers");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getMyBeans(page, "my/flowers");
    }


    @Override
    public void onResponseSuccess(String tag, Object data) {
        // The dialog and spinner stop on any reply, so the first of the two replies hides the
        // dialog.
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Any tag other than "my" is handled as a history page.
        if (tag.equals("my")) {
            myBeansNumTv.setText(model.getMyBeans() + "");
        } else {
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getMyBeansList(), swipeRefresh, recycleView, R.layout.empty_data_layout);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // The parent's failure handling runs first, then the dialog and spinner stop.
        super.onResponseFailed(response, e);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // isLoading separates a failed load-more from a failed refresh or balance request. Only a
        // load-more failure steps page back, for example from 3 to 2, and shows the adapter's
        // load-more failure footer.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }


    /**
     * 点击事件
     */
    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}
