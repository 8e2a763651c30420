/*
 * Shows a pull-to-refresh list of question-and-answer items held by a HomeModel, loads it page by
 * page, and opens SmallTownDetailsActivity for a tapped item. Refresh and load-more both call
 * model.getAskStart with the inherited page counter. This fragment is registered as the model's
 * response listener and passes the model's list and page count to the adapter on success. When a
 * load-more fails, the page counter is stepped back so that the next attempt asks for the same
 * page. Audio played through MediaManager is stopped when the view is destroyed.
 */
package com.dramevo.papabear.module.bll.ui.smalltown.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.adapter.AskSmallTownAdapter;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

/**
 * 问答小镇：大家的提问，分页加载，点一条进入详情
 */
public class AskSmallTownFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String PATH = "quizmatch/quizStar";

    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefresh;
    private HomeModel model;
    private AskSmallTownAdapter adapter;

    /**
     * The int is stored in the arguments under the key "data".
     */
    public static AskSmallTownFragment newInstance(int data) {
        AskSmallTownFragment fragment = new AskSmallTownFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_small_town, container, false);
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        model = new HomeModel(getActivity());
        model.addResponseListener(this);
        // The adapter is built over the model's own list, and that same list is passed again with
        // every successful response.
        adapter = new AskSmallTownAdapter(R.layout.item_smalltown, model.getWdjxList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SmallTownDetailsActivity.class);
                // The tapped item is cast to RtnWDJX.DataBean.WDJX, so the adapter's data must
                // hold that type; it is sent as the "data" extra.
                intent.putExtra("data", (RtnWDJX.DataBean.WDJX) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // The first page is requested straight away, through the same path that a pull to refresh
        // takes.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 is being fetched, so scrolling to the bottom
        // cannot request page 2 during a refresh.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        // page is inherited state that refresh, load-more and both response handlers share; each
        // request asks for 20 items.
        page = 1;
        model.getAskStart(page, 20, true, PATH);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is sent, and onResponseFailed lowers it again if the
        // request fails; for example, a failed request for page 3 leaves page at 2.
        page++;
        model.getAskStart(page, 20, true, PATH);
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        super.onResponseSuccess(tag, object);
        setRefreshing(false, swipeRefresh);
        // The adapter receives the current page, the model's page count and its list, along with
        // R.layout.empty_data_layout for when there is nothing to show.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getWdjxList(), swipeRefresh, recycleView, R.layout.empty_data_layout);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more rolls the page back; a failed refresh leaves page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any audio that MediaManager is playing once this list's views are gone.
        MediaManager.stop();
    }
}
