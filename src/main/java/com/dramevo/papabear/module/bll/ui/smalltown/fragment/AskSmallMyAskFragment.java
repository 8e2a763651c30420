/*
 * Shows a paged, pull-to-refresh list of the user's own asks in a RecyclerView, with taps opening
 * a details screen and a share action per item. initView binds the views and hooks up refresh, and
 * initData builds the model, adapter and listeners before starting the first refresh. onRefresh
 * and onLoadMoreRequested ask the model for a page, and the model reports back through
 * onResponseSuccess or onResponseFailed. The page counter is shared between these calls and must
 * match the page the model last loaded.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.AskSmallMyAskAdapter;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

public class AskSmallMyAskFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private AskSmallMyAskAdapter adapter;
    /**
     * Set by initData so that later resumes trigger a reload; before initData runs, onResume does
     * nothing.
     */
    private boolean isFirst = true;
    private boolean isLoad;

    Unbinder unbinder;
    private HomeModel model;

    public static AskSmallMyAskFragment newInstance(int data) {
        AskSmallMyAskFragment fragment = new AskSmallMyAskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_small_my_ask, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        ShareUtil.init(getActivity());
        return view;
    }

    @Override
    protected void initData() {
        isLoad = true;
        // The model is built once per fragment instance and reused if initData runs again, so its
        // listener is only registered once.
        if (model == null) {
            model = new HomeModel(getActivity());
            model.addResponseListener(this);
        }

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the model's list, and each response hands that list to the adapter
        // again.
        adapter = new AskSmallMyAskAdapter(R.layout.item_smalltown_myask, model.getMyAskList());
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnWDJX.DataBean.WDJX data = (RtnWDJX.DataBean.WDJX) adapter.getData().get(position);
                // Items without type tags are ignored, so a tap opens details only when tags are
                // present.
                if (data.getTypeTags() != null) {
                    Intent intent = new Intent(getActivity(), SmallTownDetailsActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnShare(new AskSmallMyAskAdapter.OnShare() {
            @Override
            public void onShare(RtnWDJX.DataBean.WDJX data) {
                ShareUtil.showShareMiniProgramDialog(recycleView, "测试分析小程序", "小程序内容", "", "https://img.media-host.example/" + data.getClassImage(), "https://www.baidu.com", "pages/quiz/main", "MINI_PROGRAM_ID_PLACEHOLDER");
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh is in flight so a scroll to the end cannot
        // advance page mid-reset.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getAskSmallTownMyAsk(page, 3, "quizmatch");
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; if the request fails, onResponseFailed rolls it back.
        page++;
        model.getAskSmallTownMyAsk(page, 3, "quizmatch");
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        super.onResponseSuccess(tag, object);
        setRefreshing(false, swipeRefresh);
        // Uses page together with the model's page count to place the new rows and decide whether
        // more pages remain; R.layout.empty_data_layout is passed for the case of no data.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getMyAskList(), swipeRefresh, recycleView, R.layout.empty_data_layout);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        // A failed page-1 request only stops the spinner. For a later page, e.g. page 3 failing,
        // page drops back to 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so nothing may touch recycleView or swipeRefresh after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume once initData has run.
        if (isLoad) {
            onRefresh();
        }
    }

}
