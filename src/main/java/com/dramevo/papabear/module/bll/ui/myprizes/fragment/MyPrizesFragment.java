/*
 * Shows one paged list of prizes, unclaimed or claimed according to the type argument, and claims
 * a prize when its row asks for it. MineModel sends the requests and calls back with a key:
 * "my/prize" for list pages, while any other key counts as a successful claim that shows a toast
 * and reloads the list. A physical prize first opens AddressActivity, and the chosen address comes
 * back as a sticky AddressEvent over EventBus. A virtual prize is claimed at once with an empty
 * address id.
 */
package com.dramevo.papabear.module.bll.ui.myprizes.fragment;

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
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyPrizesAdapter;
import com.dramevo.papabear.module.bll.bean.AddressEvent;
import com.dramevo.papabear.module.bll.bean.RtnMyPrizes;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.addressmanage.AddressActivity;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: com.dramevo.papabear.module.bll.ui.myprizes.fragment
 * @说明: 我的奖品列表
 */
public class MyPrizesFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private MineModel model;
    private MyPrizesAdapter adapter;
    /**
     * Prize type from the argument, 0 for unclaimed and 1 for claimed, sent with every list
     * request.
     */
    private int state;
    /**
     * Id of the prize being claimed; it stays 0 until a row asks to claim, and while it is 0
     * address events are ignored.
     */
    private long id;
    /**
     * Address sent with the claim; it is empty for a virtual prize.
     */
    private String addressId;

    /**
     * @param type 0 未领取 1 已领取
     */
    public static MyPrizesFragment newInstance(int type) {
        MyPrizesFragment f = new MyPrizesFragment();
        Bundle b = new Bundle();
        b.putInt("data", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_prizes, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        // Being sticky, the latest AddressEvent is delivered right at registration, and
        // onMessageEvent ignores it while id is still 0.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initData() {
        if (getArguments() != null)
            state = getArguments().getInt("data");
        model = new MineModel(getActivity());
        model.addResponseListener(this);
        pd.show();
        // The adapter must exist before onRefresh, which switches its load-more off.
        setRecycleView();
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent address) {
        // Both tabs subscribe; only the one whose prize is waiting for an address claims it.
        if (address != null && id != 0) {
            pd.show();
            addressId = address.getAddressId();
            get();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, so an address already used is not replayed
        // on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onResponseSuccess(String code, Object obj) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        if (code.equals("my/prize")) {
            // With page 2 of 2, the new items are appended and loadMoreEnd stops further paging; a
            // single-page result also calls loadMoreEnd.
            if (page >= model.getPageCount()) {
                if (page == 1) {
                    adapter.setNewData(model.getPrizesList());
                } else {
                    adapter.addData(model.getPrizesList());
                }
                adapter.loadMoreEnd();
            } else {
                if (page == 1) {
                    adapter.setNewData(model.getPrizesList());
                } else {
                    swipeRefresh.setEnabled(false);
                    adapter.addData(model.getPrizesList());
                    adapter.loadMoreComplete();
                }
                swipeRefresh.setEnabled(true);
            }
        } else {
            // Any key other than "my/prize" is the claim request ("prize/"), so it is reported as
            // claimed and the list reloads from page 1.
            ToastUtil.showViewToast(getActivity(), "领取成功");
            onRefresh();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // A failed load-more puts page back, so the same page is requested next time.
        if (adapter != null && adapter.isLoading()) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before page 1 is requested, so a scroll cannot ask for the
        // next page meanwhile.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getMyPrizesList(page, state, "my/prize");
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        model.getMyPrizesList(page, state, "my/prize");
    }

    private void setRecycleView() {
        // Starts empty; the first "my/prize" response fills it.
        adapter = new MyPrizesAdapter(R.layout.item_myprize, null);
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_data_layout, (ViewGroup) recycleView.getParent());
        adapter.setPrizeLinsner(new MyPrizesAdapter.GetPrizeLinsner() {
            @Override
            public void onGetPrize(RtnMyPrizes.DataBean.MyPrizes prize) {
                // Saved before branching, because the address path sends the claim later, from
                // onMessageEvent.
                id = prize.getId();
                if (prize.isMaterial()) {
                    // 实物奖品
                    Intent intent = new Intent(getActivity(), AddressActivity.class);
                    // The claim itself is sent once the chosen address reaches onMessageEvent.
                    startActivityForResult(intent, 291);
                } else {
                    // 虚拟奖品
                    addressId = "";
                    get();
                }
            }
        });
    }

    /**
     * Recreates the model if an address event arrives before initData has made one, then sends the
     * claim with the current addressId and id.
     */
    private void get() {
        if (model == null) {
            model = new MineModel(getActivity());
            model.addResponseListener(this);
        }
        model.getMyPrizes(addressId, id, "prize/");
    }
}
