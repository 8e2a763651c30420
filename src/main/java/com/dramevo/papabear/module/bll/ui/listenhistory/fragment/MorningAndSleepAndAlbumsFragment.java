/*
 * Lists one kind of listen history, chosen by the status argument, as a paged RecyclerView with
 * pull-to-refresh and load-more, and opens the player on tap. initView inflates and binds the
 * views. initData then reads status, creates the MineModel, registers this fragment as its
 * listener, builds the adapter on the model's list and starts the first refresh. Refresh and
 * load-more both pass the same status to the model. The response callbacks stop the progress
 * indicators, then either feed the adapter or roll back a failed load-more page.
 */
package com.dramevo.papabear.module.bll.ui.listenhistory.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonListFragment;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.ListenHistoryAdapter;
import com.dramevo.papabear.module.bll.bean.RtnListenerHistory;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;

import okhttp3.Response;

public class MorningAndSleepAndAlbumsFragment extends CommonListFragment implements ResponseLintener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    /**
     * Read from the "data" argument in initData; it stays 0 when the fragment has no arguments.
     */
    private int status;
    private LinearLayoutManager linearLayoutManager;
    private MineModel model;

    /**
     * 构造MorningAndSleepAndAlbumsFragment
     *
     * @param status 传给收听历史请求的类型
     */
    public static MorningAndSleepAndAlbumsFragment newInstance(int status) {

        // Status goes in the arguments bundle under "data" rather than into a constructor, so it
        // is still there when the system recreates the fragment from its saved arguments.
        MorningAndSleepAndAlbumsFragment fragment = new MorningAndSleepAndAlbumsFragment();
        Bundle args = new Bundle();
        args.putInt("data", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here, so initData, which uses recycleView, must run after initView.
        View view = inflater.inflate(R.layout.fragment_morning_and_sleep, null);
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            status = getArguments().getInt("data");
        }
        model = new MineModel(getActivity());
        model.addResponseListener(this);
        pd.show();
        // adapter is an inherited field; it is built on the model's history list, so the model has
        // to exist first.
        adapter = new ListenHistoryAdapter(R.layout.item_listenhistory,
                model.getListenHistoryList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        page = 1;
        // Unlike in the activity, refresh and load-more both send this fragment's status as the
        // second argument.
        model.getListenerHistory(page, status, "history");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        model.getListenerHistory(page, status, "history");
    }

    @Override
    public void onResponseSuccess(String method, Object bean) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getListenHistoryList()
                , swipeRefresh, recycleView, R.layout.emptydata_play);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // adapter.isLoading decides whether the failure came from a load-more. A failed refresh
        // keeps page at 1, while a failed page 2 drops back to 1 so the next attempt asks for 2
        // again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView imageView = IntentUtil.getRecycleViewView(position, linearLayoutManager
                        , view, R.id.program_lv_image);

                // The history entry is copied into a ShowListBean; if copying throws, the trace is
                // printed and the bean is still used as it stands.
                RtnListenerHistory.DataBean.ListenHistory item = (RtnListenerHistory.DataBean.ListenHistory) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean showList = new RtnShowList.DataBean.ShowListBean();
                try {
                    BeanUtil.copyProperties(item, showList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("onlinemusic", showList);
                ArrayList<RtnListenerHistory.DataBean.ListenHistory> list = new ArrayList<>();
                list.add((RtnListenerHistory.DataBean.ListenHistory) adapter.getData().get(position));
                // Only the types MORNINGCALL and COAXSLEEP add an "intent_type" extra; a null or
                // any other type sends the bundle without it.
                if (item.getType()!=null){
                    if (item.getType().equals("MORNINGCALL")){
                        bundle.putString("intent_type","MORNINGCALL");
                    }else if (item.getType().equals("COAXSLEEP")){
                        bundle.putString("intent_type","COAXSLEEP");
                    }
                }
                // startActPlay gets the bundle and converted bean together with the tapped
                // position and the adapter's full data list.
                IntentUtil.startActPlay(getActivity(), PlayActivity.class, imageView
                        , bundle, showList, position, adapter.getData());
            }
        });
    }
}
