/*
 * Shows a paged list of question entries for the item whose "id" comes from the launching intent,
 * using pull-to-refresh and scroll-to-load-more. init binds views and reads the id, and initData
 * builds the model, registers this activity for its responses, attaches the adapter to the model's
 * list and starts the first load. Both the refresh and load-more callbacks request the
 * "quizmatch/questionPayDay" endpoint through the model for the current page. Results come back
 * through onResponseSuccess and onResponseFailed, and these read the shared page counter to decide
 * how the adapter shows the result.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonListActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.EveryDayAskAdapter;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

import okhttp3.Response;

/**
 * 其他宝宝的提问Activity
 */

public class OtherBabyAskActivity extends CommonListActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.backAskTv)
    TextView backAskTv;
    @BindView(R.id.clickLlTop)
    LinearLayout clickLlTop;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.includLl)
    RelativeLayout includLl;
    private EveryDayAskModel model;
    private int id;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // If the extra is missing, id defaults to 0, and that value is still sent unchanged with
        // every page request.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initData() {
        model = new EveryDayAskModel(this);
        model.addResponseListener(this);
        // The adapter is given the model's list, and the same list is handed to
        // injectDataToAdapter2 after each response.
        adapter = new EveryDayAskAdapter(R.layout.item_everyask_babyask, model.getEveryDayOthers());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);

        // Loads page 1 straight away, so the screen fills without the user having to pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during a refresh so a later-page request cannot race the reset
        // to page 1.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        // page must be set before the request, because onResponseSuccess passes it to the adapter
        // to tell a first page from an appended one.
        page = 1;
        model.getEveryAskOther(id, page,"quizmatch/questionPayDay");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, and onResponseFailed steps it back: from page 2 it
        // goes to 3, and if that fails it returns to 2, so the next scroll asks for page 3 again.
        page++;
        model.getEveryAskOther(id, page,"quizmatch/questionPayDay");
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag, data);
        // The spinner is stopped for any tag, even though only one tag is handled below.
        setRefreshing(false, swipeRefresh);
        if (tag.equals("quizmatch/questionPayDay")) {
            // The model's page count lets the adapter decide whether more pages remain, and the
            // empty layout is used when the list has no entries.
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getEveryDayOthers(), swipeRefresh, recycleView, R.layout.emptydata_everyday_ask);

        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        // Only a failure during load-more rolls back the page; a failed refresh leaves page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_other_baby_ask;
    }

    @OnClick(R.id.clickLlTop)
    public void click(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Closes with the bottom_close exit animation and no enter animation.
        overridePendingTransition(0, R.anim.bottom_close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MediaManager playback when the screen goes away, so audio does not keep playing
        // after leaving.
        MediaManager.stop();
    }
}
