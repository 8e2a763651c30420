/*
 * Shows the hotspot list that the device reports for manual setup and lets the user pick one. The
 * first load, a pull to refresh and a tap on the empty view all go through onRefresh, which
 * creates the UserJoinDeviceModel on first use and asks it for the hotspot list. The reply arrives
 * in onResponseSuccess, which reloads the adapter from the model's stored list. Tapping a row
 * opens ArtificialConfigNetInputActivity with that row's id as the "data" extra.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.bean.RtnWiFIList;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

/**
 * 人工配网 连接设备热点
 */
public class ArtificialConfigNetConnecActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    /**
     * Built in initData only after the model exists, because its first rows come from
     * model.getWifiBodyList().
     */
    private CommonRecyclerViewAdapter<RtnWiFIList.DataBean.WifiBodyBean.ApListBean> adapter;
    private UserJoinDeviceModel model;

    @Override
    protected int setLayout() {
        return R.layout.activity_artificial_config_net_connec;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        setCenterText("wifi列表");
        swipeRefresh.setOnRefreshListener(this);

        PApp.getInstance().addActivity(this);
    }

    @Override
    protected void initData() {

        // Must run before the adapter is built: onRefresh is where model is created, and the
        // adapter constructor below reads model.getWifiBodyList(), which would throw on a null
        // model.
        onRefresh();

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerViewAdapter<RtnWiFIList.DataBean.WifiBodyBean.ApListBean>(
                R.layout.item_wifi_list, model.getWifiBodyList()) {
            @Override
            protected void convert(BaseViewHolder helper, RtnWiFIList.DataBean.WifiBodyBean.ApListBean item) {
                super.convert(helper, item);
                // Each row shows the access point's id, and that same id is what is passed on as
                // the network name.
                helper.setText(R.id.wifiNameTv, item.getId());
            }


        };

        // Inflated without a parent; the adapter shows it while the list is empty, and tapping it
        // starts another fetch.
        View view = getLayoutInflater().inflate(R.layout.empty_click_refersh, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        adapter.setEmptyView(view);
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnWiFIList.DataBean.WifiBodyBean.ApListBean item = (RtnWiFIList.DataBean.WifiBodyBean.ApListBean) adapter.getData().get(position);


                Intent intent = new Intent(ArtificialConfigNetConnecActivity.this, ArtificialConfigNetInputActivity.class);
                intent.putExtra("data", item.getId());
                startActivity(intent);
            }
        });

        model.getHotSpot(10, "device/playControl");
        adapter.setNewData(model.getWifiBodyList());
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);

        // Creating the model lazily keeps one model for every refresh and registers this activity
        // as its listener just once.
        if (model == null) {
            model = new UserJoinDeviceModel(this);
            model.addResponseListener(this);
        }
        model.getHotSpot(10, "device/playControl");
    }

    @Override
    public void onResponseSuccess(String method, Object data) {
        super.onResponseSuccess(method, data);

        try {
            // A reply can arrive after the user has left, and this guard skips touching views
            // then. Any success reply, whatever its method, stops the spinner and reloads the
            // rows; exceptions are printed rather than thrown.
            if (isFinishing())
                return;

            setRefreshing(false, swipeRefresh);

            adapter.setNewData(model.getWifiBodyList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);

        try {
            if (isFinishing())
                return;

            // On failure only the spinner stops; the list keeps whatever rows it already had.
            setRefreshing(false, swipeRefresh);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
