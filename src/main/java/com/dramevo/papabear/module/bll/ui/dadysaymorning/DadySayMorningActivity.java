/*
 * Shows a paged list of morning-call programs fetched through HomeModel, 20 per request.
 * Pull-to-refresh resets the inherited page counter to 1, and the adapter's load-more increments
 * it; both go through getHomeMoring. onResponseSuccess compares page with the model's page count
 * to decide whether to replace or append the model's latest batch and whether to end paging.
 * onResponseFailed rolls the counter back. Tapping an item starts playback over the whole list and
 * opens PlayActivity with the cover as a shared element. The setmorning button opens
 * SettingMorningTimeActivity.
 */
package com.dramevo.papabear.module.bll.ui.dadysaymorning;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MorningAdapter;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.setting.SettingMorningTimeActivity;
import com.dramevo.papabear.module.home.bean.RtnHomeYouLike;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

/*******************************************************
 * 类说明：爸爸说早列表
 *******************************************************/
public class DadySayMorningActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.setmorning)
    TextView setmorning;
    private HomeModel model;
    private MorningAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_dady_say_morning;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("叫早列表");
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(DadySayMorningActivity.this);
        recycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        model = new HomeModel(this);
        model.addResponseListener(this);
        // Shown before the first load. Both response callbacks dismiss it.
        pd.show();
        // The adapter starts on the model's morning list and is attached before onRefresh, so the
        // first response already has somewhere to go.
        adapter = new MorningAdapter(R.layout.item_showlist, model.getMorings());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        initRecycleViewClick();
        // The first load reuses the refresh path, so it always starts at page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while page 1 reloads, so the adapter does not ask for a next
        // page during the reset.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getHomeMoring(page, 20, 0, "program");
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request. onResponseFailed undoes this if the request
        // fails.
        page++;
        model.getHomeMoring(page, 20, 0, "program");
    }

    @Override
    public void onResponseSuccess(String tag, Object bean) {
        // Example with a page count of 3: pages 1 and 2 take the else branch, and page 3 is
        // appended and ends paging. With a count of 1 or less, page 1 replaces the data and ends
        // paging immediately.
        if (page >= model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getMorings());
            } else {
                adapter.addData(model.getMorings());
            }
            // Marks the list as complete, so no further load-more requests fire.
            adapter.loadMoreEnd();
        } else {
            if (page == 1) {
                //第一次请求数据
                adapter.setNewData(model.getMorings());
            } else {
                //添加更多数据
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getMorings());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);
        }
        pd.dismiss();
        // Runs on every success, stopping the refresh spinner whichever branch was taken.
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // On a failed page 3, page returns to 2, so the next load-more asks for 3 again. A failed
        // page 1 leaves the current list untouched.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @OnClick(R.id.setmorning)
    public void click() {
        startActivity(SettingMorningTimeActivity.class);
    }

    /********************************************
     * 说明: 初始化RV监听
     *******************************************/
    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //获取共享元素的封面view
                ImageView imageView = IntentUtil.getRecycleViewView(i, linearLayoutManager, view, R.id.program_lv_image);

                RtnShowList.DataBean.ShowListBean orign = (RtnShowList.DataBean.ShowListBean) adapter.getItem(i);

                //实列化与播放界面进行交互的Bean
                RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
                try {
                    // The play screen gets a copy, not the adapter's own item. If copying throws,
                    // the trace is printed and the partly filled copy is still used.
                    BeanUtil.copyProperties(orign, showListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //播放参数
                Bundle bundle = new Bundle();
                bundle.putSerializable("onlinemusic", showListBean);
                // The tapped position and the adapter's full list are passed along, so playback
                // knows the item's place in the list.
                Play.play(DadySayMorningActivity.this, showListBean, i, adapter.getData());
                IntentUtil.startAct(DadySayMorningActivity.this, PlayActivity.class, imageView, bundle);
            }
        });
    }
}
