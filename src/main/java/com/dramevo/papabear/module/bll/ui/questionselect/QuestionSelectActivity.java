/*
 * Shows a paged list of selected questions in a RecyclerView with pull-to-refresh and load-more.
 * onRefresh and onLoadMoreRequested set the inherited page counter and ask AskTopModel for that
 * page. The model answers through onResponseSuccess or onResponseFailed, which push the model's
 * list into AskTopAdapter, set the load-more state and hide the progress and refresh indicators.
 * Tapping an item copies it into a ShowListBean and opens PlayActivity with it.
 */
package com.dramevo.papabear.module.bll.ui.questionselect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.AskTopAdapter;
import com.dramevo.papabear.module.bll.bean.RtnAskTop;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.AskTopModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import okhttp3.Response;

/*
精选提问
 */

public class QuestionSelectActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;


    /**
     * Created in initData; it holds the fetched list and the page count that decide when load-more
     * ends.
     */
    private AskTopModel model;
    private AskTopAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_question_select;
    }

    @Override
    protected void init() {
        setCenterText("精选提问");
        ButterKnife.bind(this);

        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);

        recycleView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        model = new AskTopModel(this);
        model.addResponseListener(this);

        // The progress indicator pd stays up until one of the response callbacks dismisses it.
        pd.show();
        adapter = new AskTopAdapter(R.layout.item_asktop, model.getAskTopList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);

        initRecycleViewClick();

        // Runs only after the adapter is created, because onRefresh calls into it.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, and page goes back to 1 so the next
        // load-more asks for page 2.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getAskTop(page, "2", "program");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request is sent; onResponseFailed steps it back if the
        // request fails.
        ++page;
        model.getAskTop(page, "2", "program");
    }

    @Override
    public void onResponseSuccess(String url, Object data) {
        // An empty model list leaves the adapter unchanged; only the indicators are cleared below.
        if (!ArrayUtil.isEmptyList(model.getAskTopList())) {
            // On the last page (e.g. page 3 with page count 3) the model list is appended, or set
            // when it is page 1, and load-more is ended.
            if (page >= model.getPageCount()) {
                //数据全部加载完毕
                if (page == 1) {
                    adapter.setNewData(model.getAskTopList());
                } else {
                    adapter.addData(model.getAskTopList());
                }
                // Marks that no pages remain; for a single-page result, page 1 is set as new data
                // and load-more ends at once.
                adapter.loadMoreEnd();
            } else {
                //成功获取更多数据
                if (page == 1) {
                    adapter.setNewData(model.getAskTopList());
                } else {
                    swipeRefresh.setEnabled(false);
                    adapter.addData(model.getAskTopList());
                    adapter.loadMoreComplete();
                }
                // Pull-to-refresh is turned back on whenever more pages remain.
                swipeRefresh.setEnabled(true);
            }
            // Each item's abstracts value is copied into its title after the adapter has received
            // the list.
            for (int i = 0; i < model.getAskTopList().size(); i++) {
                model.getAskTopList().get(i)
                        .setTitle(model.getAskTopList().get(i).getAbstracts());
            }

        }

        pd.dismiss();
        // Stops the refresh spinner whether or not any data came back.
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Only a failed load-more rolls the page back. For example, a failed page 3 request leaves
        // page at 2, so the next load-more asks for page 3 again; a failed page 1 keeps page at 1.
        if (page > 1) {
            --page;
            adapter.loadMoreFail();
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter's data are the model's AskTop items, so the tapped item is cast to
                // that type.
                RtnAskTop.DataBean.AskTop item = (RtnAskTop.DataBean.AskTop) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean data = new RtnShowList.DataBean.ShowListBean();
                data.setTitle(data.getAbstracts());
                try {
                    // BeanUtil copies the tapped item's fields into data; a copy failure is only
                    // printed, and the rest of the click still runs.
                    BeanUtil.copyProperties(item, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle b = new Bundle();
                // The bean goes to PlayActivity under the key onlinemusic; before the activity
                // starts, Play.play also receives the position and the whole model list.
                b.putSerializable("onlinemusic", data);
                Play.play(QuestionSelectActivity.this, data, position, model.getAskTopList());
                IntentUtil.startAct(QuestionSelectActivity.this, PlayActivity.class, null, b);


            }
        });
    }
}
