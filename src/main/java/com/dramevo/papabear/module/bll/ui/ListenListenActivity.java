/*
 * Shows a paged list of programs from the "program/random" path, with pull-to-refresh and
 * load-more. Refresh resets the page counter to 1 and load-more increments it. Each response
 * passes that page, the model's page count and the model's whole program list back to the adapter.
 * A failed load-more rolls the counter back. Tapping an item copies it into a show-list bean and
 * hands it to Play together with its position and the adapter's data.
 */
package com.dramevo.papabear.module.bll.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.ListenAdapter2;
import com.dramevo.papabear.module.bll.bean.RtnListen;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.ListenModel;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import okhttp3.Response;

public class ListenListenActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private ListenAdapter2 adapter;
    private ListenModel model;

    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void init() {
        // Binding comes first, because swipeRefresh and recycleView stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        setCenterText("听一听");
        linearLayoutManager = new LinearLayoutManager(this);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        model = new ListenModel(this);
        // The model reports to this activity through onResponseSuccess and onResponseFailed. The
        // adapter starts with the model's program list as its data.
        model.addResponseListener(this);
        adapter = new ListenAdapter2(R.layout.item_showlist, model.getProgramList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        // Shows the progress dialog and runs a first refresh, so the list loads when the screen
        // opens.
        pd.show();
        onRefresh();

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh calls getListenNewData, while load-more calls getListen against the same path.
        model.getListenNewData(page, "program/random");
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.e("加载更多");
        page++;
        model.getListen(page, "program/random");
    }

    @Override
    public void onResponseSuccess(String what, Object obj) {
        super.onResponseSuccess(what, obj);
        // Refresh and load-more responses both arrive here, so the refresh spinner is stopped in
        // either case.
        setRefreshing(false, swipeRefresh);

        // Passes the current page, the model's page count and its full program list.
        // empty_data_layout is supplied for the case with no items.
        adapter.injectNewDataToAdapter(page, model.getPageCount(), model.getProgramList(), swipeRefresh, recycleView, R.layout.empty_data_layout);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more steps the page back, so the next load-more asks for the same
        // page again. For example, a failed request for page 3 leaves page at 2.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }


    /**
     * adapter 点击事件
     */
    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the global play type to "story" before playback starts.
                PApp.PLAY_TYPE = "story";
                IntentUtil.getRecycleViewView(position, linearLayoutManager, view, R.id.program_lv_image);

                RtnListen.ListenListen datasBean = (RtnListen.ListenListen) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean bean = new RtnShowList.DataBean.ShowListBean();
                try {
                    // Copies the listen item's properties into a show-list bean. If the copy
                    // fails, the exception is only printed and playback still goes ahead with
                    // whatever was copied.
                    BeanUtil.copyProperties(datasBean, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("onlinemusic", bean);

                Play.play(ListenListenActivity.this,bean,position,adapter.getData());
                bundle.putString("intent_type", "ANSWER_PROGRAM");
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_listen_listen;
    }
}
