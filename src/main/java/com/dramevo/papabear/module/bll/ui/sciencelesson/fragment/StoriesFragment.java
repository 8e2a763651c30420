/*
 * Shows the programs of the lesson whose id is LessonDetailsActivity.SCIENCEID as a paged list
 * with load-more. On a tap it starts playback of that program and opens PlayActivity. initData
 * builds a ScienceLessonModel that reports back here, wraps its program list in a ShowListAdapter
 * and loads page 1. loadData records the requested page in the inherited page field before calling
 * the model, and the response handlers read that field to choose between replacing and appending.
 * Responses with the "program" flag update the list, and any other flag only shows a toast.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson.fragment;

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
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.ScienceLessonModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.sciencelesson.LessonDetailsActivity;
import com.dramevo.papabear.module.home.adapter.ShowListAdapter;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import okhttp3.Response;

public class StoriesFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    private ShowListAdapter adapter;
    private ScienceLessonModel model;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stories, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    protected void initData() {
        model = new ScienceLessonModel(getActivity());
        model.addResponseListener(this);

        pd.show();
        adapter = new ShowListAdapter(R.layout.item_showlist, model.getShowListBeanList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // The fragment itself handles item clicks, through onItemClick below.
        adapter.setOnItemClickListener(this);
        loadData(1);
    }


    @Override
    public void onResponseSuccess(String flag, Object obj) {
        if (flag.equals("program")) {
            if (!ArrayUtil.isEmptyList(model.getShowListBeanList())) {
                // This is the last page, for example page 2 with a page count of 2. The page is
                // shown and load-more is ended.
                if (page>=model.getPageCount()) {
                    if (page == 1) {
                        adapter.setNewData(model.getShowListBeanList());
                    } else {
                        adapter.addData(model.getShowListBeanList());
                    }
                    adapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        adapter.setNewData(model.getShowListBeanList());
                    } else {
                        swipeRefresh.setEnabled(false);
                        adapter.addData(model.getShowListBeanList());
                        adapter.loadMoreComplete();
                    }
                    swipeRefresh.setEnabled(true);

                }
            } else {
                // An empty result clears the adapter and shows empty_data_layout, placed in the
                // RecyclerView's parent.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.empty_data_layout, (ViewGroup) recycleView.getParent());
            }
        } else {
            ToastUtil.showViewToast(getActivity(),"开始播放");
        }

        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }


    @Override
    public void onResponseFailed(Response response, Exception error) {
        // isLoading reports a load-more in progress, so only that case rolls the page back: a
        // failed page 3 returns page to 2. A failed page 1 leaves the list as it was.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        loadData(1);
    }

    /**
     * The parameter shadows the field of the same name. Assigning this.page first lets the
     * response handlers know which page the reply belongs to.
     */
    private void loadData(int page) {
        this.page = page;
        model.getLessonStories(page, LessonDetailsActivity.SCIENCEID, "program");
    }

    @Override
    public void onLoadMoreRequested() {
        // page + 1 is passed in, so the field moves forward only when the request is sent, for
        // example from 2 to 3.
        loadData(page + 1);
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires each adapter item to be a ShowListBean. Play.play receives the tapped
        // item, its position and the model's whole list. The same item goes into the bundle under
        // "onlinemusic" for PlayActivity, and the tapped row's program_lv_image view is passed to
        // IntentUtil.startAct as well.
        RtnShowList.DataBean.ShowListBean showListBean = (RtnShowList.DataBean.ShowListBean) adapter.getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.program_lv_image);
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", showListBean);
        Play.play(getActivity(), showListBean, position, model.getShowListBeanList());
        IntentUtil.startAct(getActivity(), PlayActivity.class, imageView, bundle);
    }
}
