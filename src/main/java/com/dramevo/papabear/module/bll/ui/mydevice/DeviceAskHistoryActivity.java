/*
 * Shows the device's ask history with pull-to-refresh and paging. initData creates a
 * UserJoinDeviceModel, registers this activity as its response listener and loads page 1. A
 * refresh resets to page 1, and a load-more request asks for the next page, both with the
 * "quizmatch" argument. The model's success and failure callbacks stop the refresh spinner and
 * dismiss pd.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.DeviceHistoryAdapter;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

public class DeviceAskHistoryActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private DeviceHistoryAdapter adapter;
    /**
     * Created in initData; onRefresh and onLoadMoreRequested both dereference it, so neither may
     * run before initData.
     */
    private UserJoinDeviceModel model;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Registering as the listener routes results back to onResponseSuccess and
        // onResponseFailed below.
        model = new UserJoinDeviceModel(this);
        model.addResponseListener(this);
        onRefresh();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_device_ask_history;
    }

    @Override
    public void onRefresh() {
        // page is inherited state shared with onLoadMoreRequested and onResponseFailed; resetting
        // it makes every refresh start again from the first page.
        page = 1;
        model.deviceAskHistory(page, "quizmatch");
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the response arrives, and a failed load steps it back.
        page++;
        model.deviceAskHistory(page, "quizmatch");
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Undoes the increment from onLoadMoreRequested: if the request for page 3 fails, page
        // goes back to 2, while a failed first page leaves page at 1, so it never drops below 1.
        if (page > 1) {
            page--;
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseSuccess(String url, Object responseContent) {
        // Success ends the same way as failure for the screen: the spinner stops and pd is
        // dismissed.
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }
}
