/*
 * Lists the users bound to the device and lets one of them be unbound. `initData` creates the
 * model, registers this activity as its listener, requests the list and builds the adapter over
 * the model's list. The adapter's unbind callback sends an unbind request for the chosen user id.
 * `onResponseSuccess` routes by url tag: a list result refills the adapter or shows an empty
 * layout, and an unbind result shows a toast and reloads the list through `onRefresh`.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.DeviceUserListAdapter;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

public class DeviceMnamgerListActivity extends CommonActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private UserJoinDeviceModel model;
    private DeviceUserListAdapter adapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_device_mnamger;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("绑定机器人人员列表");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        pd.show();
        model = new UserJoinDeviceModel(this);
        // The listener must be registered before the request is sent so its result reaches
        // `onResponseSuccess`.
        model.addResponseListener(this);
        model.getDeviceList("device/user/list");

        adapter =
                new DeviceUserListAdapter(R.layout.item_deivce_userlist, model.getDeviceUserLists());
        recycleView.setAdapter(adapter);
        // The adapter passes the user id to unbind; the request's tag is matched again in
        // `onResponseSuccess`.
        adapter.setBindUser(new DeviceUserListAdapter.UnBindUser() {
            @Override
            public void unBind(String id) {
                model.unBindUserDevice(id,"device/relieve/userUntieDevice");
            }
        });
    }

    @Override
    public void onResponseSuccess(String url, Object data) {
        super.onResponseSuccess(url, data);
        setRefreshing(false, swipeRefresh);
        if (url.equals("device/user/list")) {
            // A null or empty list clears the adapter and attaches the empty-data layout to the
            // recycler's parent view.
            if (!ArrayUtil.isEmptyList(model.getDeviceUserLists())) {
                adapter.setNewData(model.getDeviceUserLists());
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.empty_data_layout, (ViewGroup) recycleView.getParent());
                adapter.notifyDataSetChanged();
            }
        } else if (url.equals("device/relieve/userUntieDevice")) {
            ToastUtil.showViewToast(this, "解绑成功");
            onRefresh();
        }
    }

    @Override
    public void onResponseFailed(Response call, Exception e) {
        super.onResponseFailed(call, e);
        // On failure only the spinner stops; the list keeps its last contents.
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // Re-sends the list request with the same tag, so the result goes through the list branch
        // of `onResponseSuccess`.
        model.getDeviceList("device/user/list");
    }
}
