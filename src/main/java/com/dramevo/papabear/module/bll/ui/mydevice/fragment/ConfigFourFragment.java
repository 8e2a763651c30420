/*
 * Lists the Wi-Fi access points reported by the device and lets the user pick one for the next
 * step. initView asks UserJoinDeviceModel for the hotspot list and binds the adapter to
 * model.getWifiBodyList(). When the model answers through onResponseSuccess, the adapter receives
 * that list again, and pull-to-refresh repeats the request. Tapping a row passes the access
 * point's id as "data" to ConfigFiveFragment, which then replaces this fragment in R.id.container.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.bean.RtnWiFIList;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

public class ConfigFourFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.postionOneTv)
    TextView postionOneTv;
    @BindView(R.id.postionTwoTv)
    TextView postionTwoTv;
    @BindView(R.id.postionThreeTv)
    TextView postionThreeTv;
    @BindView(R.id.postionFourTv)
    TextView postionFourTv;
    @BindView(R.id.postionFiveTv)
    TextView postionFiveTv;
    @BindView(R.id.positionLl)
    LinearLayout positionLl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private UserJoinDeviceModel model;
    /**
     * Each row shows only the access point's id, in wifiNameTv.
     */
    private CommonRecyclerViewAdapter<RtnWiFIList.DataBean.WifiBodyBean.ApListBean> adapter;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config_four, null);
        ButterKnife.bind(this, rootView);

        // Four step indicators are selected here, one fewer than the last step shows.
        postionOneTv.setSelected(true);
        postionTwoTv.setSelected(true);
        postionThreeTv.setSelected(true);
        postionFourTv.setSelected(true);
        model = new UserJoinDeviceModel(getActivity());
        model.addResponseListener(this);
        // The request is asynchronous, so the list handed to the adapter below may still be empty
        // until onResponseSuccess supplies fresh data.
        model.getHotSpot(10, "device/playControl");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecyclerViewAdapter<RtnWiFIList.DataBean.WifiBodyBean.ApListBean>(R.layout.item_wifi_list, model.getWifiBodyList()) {

            @Override
            protected void convert(BaseViewHolder helper, RtnWiFIList.DataBean.WifiBodyBean.ApListBean item) {
                super.convert(helper, item);
                helper.setText(R.id.wifiNameTv, item.getId());

            }
        };
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the position matches the rows on screen
                // after any setNewData.
                RtnWiFIList.DataBean.WifiBodyBean.ApListBean apListBean = (RtnWiFIList.DataBean.WifiBodyBean.ApListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("data", apListBean.getId());
                replaceFragment(new ConfigFiveFragment(), bundle, R.id.container, true, getActivity());

            }
        });
        model.getHotSpot(10, "device/playControl");
        adapter.setNewData(model.getWifiBodyList());
        return rootView;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag, data);

        try {
            // A response can arrive while the host activity is finishing, and returning early
            // keeps the views untouched then. If the fragment is detached, getActivity() returns
            // null, and the resulting exception is caught below.
            if (getActivity().isFinishing()) {
                return;
            }
            // Stops the refresh spinner whether the request came from a pull or from initView.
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
            if (getActivity().isFinishing()) {
                return;
            }

            // On failure the spinner stops, but the list keeps whatever rows it showed before.
            setRefreshing(false, swipeRefresh);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Creates the model if it is missing so a pull still sends a request; initView normally
        // has set it already.
        if (model == null) {
            model = new UserJoinDeviceModel(getActivity());
            model.addResponseListener(this);
        }
        model.getHotSpot(10, "device/playControl");

    }

}
