/*
 * Shows one paged list of the user's orders, filtered by a state string from the arguments, and
 * lets each row open its details, cancel the order or pay through WeChat. PayModel sends every
 * request and reports back through onResponseSuccess or onResponseFailed. The request key decides
 * what happens next: "order" pages fill the adapter, "order/cancel" reloads page 1, and
 * "order/payOnceOrder" builds a WeChat PayReq. The inherited page counter is shared by onRefresh,
 * onLoadMoreRequested and both callbacks, so a failed load-more rolls it back by one. initView
 * must run before initData, because the adapter setup needs the bound RecyclerView and the WeChat
 * api.
 */
package com.dramevo.papabear.module.bll.ui.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyOrderAdapter;
import com.dramevo.papabear.module.bll.bean.RtnMyOrders;
import com.dramevo.papabear.module.bll.bean.RtnPlaceOrder;
import com.dramevo.papabear.module.bll.model.PayModel;
import com.dramevo.papabear.module.bll.ui.myorder.MyOrderDetailsActivity;

import java.net.UnknownHostException;

import okhttp3.Response;

/**
 * @说明: 我的订单列表
 */
public class MyOrderListFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The same id is registered with the WeChat API in initView and copied into every PayReq.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private PayModel model;
    /**
     * Order filter read from the "data" argument and sent with every list request; it stays null
     * when no arguments were set.
     */
    private String state;
    private MyOrderAdapter adapter;
    /**
     * Created in initView; pay() checks it for a WeChat install, and payClallBack sends the
     * request through it.
     */
    private IWXAPI api;

    /**
     * Stores the filter under "data", the key initData reads back into state.
     */
    public static MyOrderListFragment newInstance(String data) {
        MyOrderListFragment f = new MyOrderListFragment();
        Bundle b = new Bundle();
        b.putString("data", data);
        f.setArguments(b);
        return f;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        // Registering the app id lets the WeChat client accept the PayReq sent later from
        // payClallBack.
        api = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        return view;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            state = getArguments().getString("data");
        }
        model = new PayModel(getActivity());
        model.addResponseListener(this);
        // The model must exist first, because the adapter is built on model.getMyOrdersList();
        // onRefresh then loads page 1 while the progress dialog is up.
        setRecycleView();
        pd.show();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResponseSuccess(String code, Object obj) {
        // Dispatches on the key that was passed when the request was made.
        if (code.equals("order/payOnceOrder")) {
            payClallBack(model.getPlaceData());
        } else if (code.equals("order/cancel")) {
            onRefresh();
        } else {
            // Reaching the page count means this is the last page. For example, page 3 of 3
            // appends and calls loadMoreEnd so no further load-more fires, while page 2 of 5
            // appends and calls loadMoreComplete to allow the next one. Page 1 always replaces the
            // list.
            if (page >= model.getPageCount()) {
                if (page == 1) {
                    adapter.setNewData(model.getMyOrdersList());
                } else {
                    adapter.addData(model.getMyOrdersList());
                    adapter.loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    adapter.setNewData(model.getMyOrdersList());
                } else {
                    swipeRefresh.setEnabled(false);
                    adapter.addData(model.getMyOrdersList());
                    adapter.loadMoreComplete();
                }
                swipeRefresh.setEnabled(true);
            }
        }
        // Reached for every key, so the dialog and the spinner stop after a cancel or pay response
        // too.
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more undoes the increment from onLoadMoreRequested, so the next
        // load-more asks for the same page again; a failed refresh leaves page at 1.
        if (adapter.isLoading()) {
            page -= 1;
            adapter.loadMoreFail();
        }
        // When the host cannot be resolved, the empty view is replaced by a network-error layout,
        // and tapping it reloads page 1.
        if (e instanceof UnknownHostException) {
            View view = getLayoutInflater().inflate(R.layout.empty_network_error_layout, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
            adapter.setEmptyView(view);
        }
    }


    @Override
    public void onRefresh() {
        // Page 1 makes the success handler replace the adapter data instead of appending.
        page = 1;
        model.myOrders(page, state, "order");
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the success handler sees the page that was just
        // fetched.
        page += 1;
        model.myOrders(page, state, "order");
    }

    private void setRecycleView() {
        adapter = new MyOrderAdapter(R.layout.item_myorder, model.getMyOrdersList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // Shown while the list is empty; it is inflated into the RecyclerView's parent.
        adapter.setEmptyView(R.layout.emptydata_order, (ViewGroup) recycleView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnMyOrders.DataBean.MyOrders item = (RtnMyOrders.DataBean.MyOrders) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });
        adapter.setCancleOrder(new MyOrderAdapter.CancleOrder() {
            @Override
            public void cancle(String OrderSN) {
                LogUtil.e("订单Id== ", OrderSN);
                // The reply arrives under "order/cancel", which reloads the list from page 1.
                pd.show();
                model.cancleOrder(OrderSN, "order/cancel");
            }
        });
        adapter.setPayOrder(new MyOrderAdapter.PayOrder() {
            @Override
            public void pay(String OrderSN) {
                // Stops before any request when WeChat is missing; the check is skipped if api is
                // null.
                if (api != null && !api.isWXAppInstalled()) {
                    ToastUtil.showViewToast(getActivity(), "请安装微信");
                    return;
                }
                pd.show();
                // The reply arrives under "order/payOnceOrder" and goes to payClallBack with
                // model.getPlaceData().
                model.payOrder(OrderSN, "order/payOnceOrder");
            }
        });
    }


    /**
     * 支付
     *
     * @param payData
     */
    private void payClallBack(RtnPlaceOrder.DataBean payData) {
        // Needs both the order data and its payInfo; otherwise it shows an error toast and sends
        // nothing.
        if (payData != null && payData.getPayInfo() != null) {
            PayReq req = new PayReq();
            req.appId = WX_APP_ID;
            req.partnerId = payData.getPayInfo().getPartnerid();
            req.prepayId = payData.getPayInfo().getPrepayid();
            req.nonceStr = payData.getPayInfo().getNoncestr();
            req.timeStamp = payData.getPayInfo().getTimestamp();
            req.packageValue = payData.getPayInfo().getPackageX();
            req.sign = payData.getPayInfo().getPaySign();
            req.extData = "app data";
            api.sendReq(req);
            // Keeps the paid order's number in the static PApp.ORDERSN once the request has been
            // sent.
            PApp.ORDERSN = model.getPlaceData().getOrderSn();
        } else {
            ToastUtil.showViewToast(getActivity(), "订单信息错误，请重试");
        }
    }
}
