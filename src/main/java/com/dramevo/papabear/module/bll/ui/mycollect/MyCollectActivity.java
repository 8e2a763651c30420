/*
 * Shows the user's collection list from "mycoll/" through MineModel, with pull-to-refresh, paging,
 * tap-to-play and cancel. initData builds the adapter on the model's list and calls onRefresh.
 * List loads and cancel requests all report to the same listener methods. The clickCollec and
 * loadingMore flags tell those methods which request has finished. onResponseSuccess passes page
 * and page count to injectDataToAdapter2, which places the data. Tapping an item copies it into a
 * ShowListBean, starts playback with the whole list and opens PlayActivity.
 */
package com.dramevo.papabear.module.bll.ui.mycollect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyCollecAdapter;
import com.dramevo.papabear.module.bll.bean.RtnMyCollection;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import okhttp3.Response;

public class MyCollectActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    private MineModel model;
    private MyCollecAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when a cancel request is sent, so its successful response reloads the list from page 1.
     */
    private boolean clickCollec = false;
    /**
     * Marks a pending load-more, so a failure rolls page back only for load-more requests and not
     * for refreshes or cancels.
     */
    private boolean loadingMore = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的收藏");
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
        pd.show();
        adapter = new MyCollecAdapter(R.layout.item_mycollection, model.getMyCollectionList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // The empty view is set before the first load, so an empty first result shows it at once.
        adapter.setEmptyView(R.layout.emptydata_collection, (ViewGroup) recycleView.getParent());
        initRecycleViewClick();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        // The spinner is turned on in code because onRefresh is also called directly, from
        // initData and after a cancel, not only by the pull gesture.
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getMyCollec("", page, "mycoll/");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadingMore = true;
        model.getMyCollec("", page, "mycoll/");
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        swipeRefresh.setEnabled(true);
        if (loadingMore) {
            loadingMore = false;
            // For example, a failed request for page 3 sets page back to 2, so the next load-more
            // asks for page 3 again.
            page--;
            adapter.loadMoreFail();
        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseSuccess(String s, Object o) {
        loadingMore = false;
        // The adapter gets page, page count, list, refresh view and empty layout, and decides from
        // these whether to replace the data, append it or end loading.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getMyCollectionList(), swipeRefresh, recycleView, R.layout.emptydata_collection);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        // After a cancel succeeds, reloads from page 1 so the list reflects the cancel. The flag
        // is then cleared so the reload's own response does not trigger another reload.
        if (clickCollec) {
            onRefresh();
            clickCollec = false;
        }
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's image view is passed to startAct for the activity transition.
                ImageView ivAlbum = IntentUtil.getRecycleViewView(position, linearLayoutManager, view, R.id.program_lv_image);

                RtnMyCollection.DataBean.MyCollection bean = (RtnMyCollection.DataBean.MyCollection) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
                // Copy errors are only printed, so playback goes ahead with whatever properties
                // were copied.
                try {
                    BeanUtil.copyProperties(bean, showListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bund = new Bundle();
                bund.putSerializable("onlinemusic", showListBean);
                // Playback gets the tapped position and the adapter's full list, not just the one
                // item.
                Play.play(MyCollectActivity.this, showListBean, position, adapter.getData());
                IntentUtil.startAct(MyCollectActivity.this, PlayActivity.class, ivAlbum, bund);
            }
        });
        adapter.setOnCancleCollecListener(new MyCollecAdapter.OnCancleCollecListener() {
            @Override
            public void onCancle(int position) {
                // The list position is passed to the model along with the same "mycoll/" path used
                // for loading.
                model.cancleCollec(position, "", "mycoll/");
                clickCollec = true;
            }
        });
    }
}
