/*
 * Shows the user's collected programs as a paged list with pull-to-refresh and load-more, backed
 * by a MineModel that reports back through the ResponseLintener callbacks. Refresh and load-more
 * both call getMyCollec with the shared page counter. The success callback pushes the model's list
 * into the adapter, and the failure callback rolls back the page and may install a retry view.
 * Tapping a row opens PlayActivity, and cancelling a collection sends a cancel request and flags
 * the next successful response to reload from page one.
 */
package com.dramevo.papabear.module.bll.ui.mycollect.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.NetworkUtils;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyCollecAdapter;
import com.dramevo.papabear.module.bll.bean.RtnMyCollection;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.Response;

public class MyCollectFragment extends CommonFragment implements ResponseLintener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MineModel model;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private MyCollecAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Label passed to newInstance under the "data" key. It stays null when the fragment was
     * created without arguments, and it is sent with every list, cancel and play request.
     */
    private String type;
    /**
     * Set when a cancel request is sent; the next successful response then reloads from page one
     * and clears it.
     */
    private boolean clickCollec = false;

    @Override
    protected View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect, null);
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Stores the label in the arguments bundle so initData can read it back as type, and arguments
     * are kept when the fragment is recreated.
     */
    public static MyCollectFragment newInstance(String label) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle args = new Bundle();
        args.putString("data", label);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("data");
        }
        // The model and its listener must be in place before onRefresh sends the first request, or
        // the response would not reach this fragment.
        model = new MineModel(getActivity());
        model.addResponseListener(this);
        // The progress dialog shown here is dismissed in both response callbacks.
        pd.show();
        // The adapter must exist before onRefresh runs, since onRefresh calls setEnableLoadMore on
        // it; it starts from the model's collection list.
        mAdapter = new MyCollecAdapter(R.layout.item_mycollection, model.getMyCollectionList());
        mAdapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(mAdapter);
        initRecycleViewClick();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 is fetched, so a load-more request does not run
        // against the shared page counter at the same time.
        mAdapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getMyCollec(type, page, "mycoll/");
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared page before requesting. If the request fails, onResponseFailed steps
        // it back so the retry asks for the same page: page 2 fails, page returns to 1, and the
        // next load-more asks for 2 again.
        page++;
        model.getMyCollec(type, page, "mycoll/");

    }

    @Override
    public void onResponseFailed(Response response, Exception mException) {
        // Only a failed load-more rolls the page back; a failed refresh leaves page at 1.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // The retry empty view is installed only when there is no network or the host can't be
        // resolved, and tapping it reruns onRefresh. Other failures keep whatever empty view was
        // already set.
        if (!NetworkUtils.isNetworkAvailable(PApp.getContext()) || mException instanceof UnknownHostException) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_network_error_layout, null);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onResponseSuccess(String isSuccess, Object message) {
        // Hands the current page, the model's page count and list, the refresh layout, the list
        // view and the empty-collection layout to the adapter.
        mAdapter.injectDataToAdapter2(page, model.getPageCount(), model.getMyCollectionList(), swipeRefresh, recycleView, R.layout.emptydata_collection);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        // After a cancel, the successful response reloads the list from page 1 so the cancelled
        // program no longer shows.
        if (clickCollec) {
            onRefresh();
            clickCollec = false;
        }


    }

    private void initRecycleViewClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //点击跳转到播放页面 然后做一系列播放页面操作
                ImageView imageView = IntentUtil.getRecycleViewView(position, linearLayoutManager, view, R.id.program_lv_image);
                // The tapped MyCollection is copied property by property into a ShowListBean, the
                // type the play screen is given. If the copy throws, the trace is printed and the
                // launch goes on with that bean anyway.
                RtnMyCollection.DataBean.MyCollection data = (RtnMyCollection.DataBean.MyCollection) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
                try {
                    BeanUtil.copyProperties(data, showListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                ArrayList<Object> dataBeans = new ArrayList<>();
                dataBeans.add(mAdapter.getData().get(position));
                bundle.putString("intent_type", "COAXSLEEP");
                bundle.putSerializable("onlinemusic", showListBean);
                bundle.putString("type",type);
                // Besides the bundle, startActPlay gets the cover image found in the tapped row
                // through the layout manager, the position and the whole adapter data list.
                IntentUtil.startActPlay(getActivity(), PlayActivity.class, imageView, bundle, showListBean, position, adapter.getData());

            }
        });
        mAdapter.setOnCancleCollecListener(new MyCollecAdapter.OnCancleCollecListener() {
            @Override
            public void onCancle(int progId) {
                // Sends the cancel request for this program id and marks clickCollec so the next
                // success callback refreshes the list.
                model.cancleCollec(progId, type, "mycoll/");
                clickCollec=true;
            }
        });

    }
}
