/*
 * Lists the users bound to a device and hands the manager role to one of them before the current
 * user leaves the device. The adapter reports the chosen user through a callback into mUserId. The
 * right-hand confirm text then starts a chain of replies handled in onResponseSuccess and told
 * apart by method path. A user-list reply fills the list or shows an empty view, an assignment
 * reply triggers the unbind request, and the unbind reply shows a toast and closes the screen.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.DeviceUserListAssignManagerAdapter;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

public class AssignManagerActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;


    private UserJoinDeviceModel model;
    private DeviceUserListAssignManagerAdapter adapter;
    /**
     * Starts empty, so confirming before any row is picked is refused with a toast.
     */
    private String mUserId = "";//将要绑定的用户的id

    @Override
    protected int setLayout() {
        return R.layout.activity_assign_manager;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        setCenterText("绑定机器人人员列表");
        setRightText("确定");

        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserId == null || mUserId.equals("")) {
                    ToastUtil.showViewToast(AssignManagerActivity.this, "请指定一个管理员");
                    return;
                }

                AssignManagerActivity.this.pd.show();
                // The handover is two requests. First the chosen user is assigned. After that
                // succeeds, the current binding is removed, and the screen closes only after the
                // second reply.
                model.assignManager(mUserId, "device/adminBindingDevice");
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter below reads the model's user list, so the model has to exist before the
        // adapter is built.
        if (model == null) {
            model = new UserJoinDeviceModel(this);
            model.addResponseListener(this);
        }

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);

        adapter = new DeviceUserListAssignManagerAdapter(R.layout.item_deivce_assugnmanager, model.getDeviceUserLists());
        recycleView.setAdapter(adapter);

        adapter.setAssingManagerListenner(new DeviceUserListAssignManagerAdapter.AssingManagerListenner() {
            @Override
            public void assing(String user_id) {
                // Only the latest choice is kept; picking another row replaces it.
                mUserId = user_id;
            }
        });

        onRefresh();
    }


    @Override
    public void onRefresh() {
        model.getDeviceList("device/user/list");
    }

    @Override
    public void onResponseSuccess(String method, Object data) {
        super.onResponseSuccess(method, data);
        // Every success reply stops the refresh spinner, including the assignment and unbind
        // replies that no pull started.
        setRefreshing(false, swipeRefresh);

        if (method.equals("device/user/list")) {
            if (!ArrayUtil.isEmptyList(model.getDeviceUserLists())) {
                adapter.setNewData(model.getDeviceUserLists());
            } else {
                // For an empty list the old rows are cleared and an empty layout is attached under
                // the RecyclerView's parent, so a list that turns empty on refresh stops showing
                // stale users.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.empty_data_layout, ((ViewGroup) recycleView.getParent()));
                adapter.notifyDataSetChanged();
            }
        } else if (method.equals("device/adminBindingDevice")) {

            model.unBindDevice("device/userUntieDevice");

        } else if (method.equals("device/userUntieDevice")) {
            ToastUtil.showViewToast(this, "解绑成功");
            finish();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        // A failure at any step, the assignment and unbind included, only stops the spinner; the
        // screen stays open.
        setRefreshing(false, swipeRefresh);
    }
}
