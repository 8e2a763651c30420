/*
 * Shows the questions asked for the lesson whose id is LessonDetailsActivity.SCIENCEID as a paged
 * list with pull-to-refresh and load-more, and opens HotQuestionsActivity when a question is
 * tapped. initView binds the views. initData then builds a ScienceLessonModel, registers this
 * fragment for its responses and wraps the model's question list in a BabyAllAskAdapter. Every
 * request goes through model.lessonQuestion with the inherited page counter, and onResponseSuccess
 * and onResponseFailed read that counter to decide whether to replace or append the list and
 * whether load-more is finished. onRefresh resets the counter to 1, and onLoadMoreRequested moves
 * it forward by one.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson.fragment;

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
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.BabyAllAskAdapter;
import com.dramevo.papabear.module.bll.bean.RtnBabyAllAsk;
import com.dramevo.papabear.module.bll.model.ScienceLessonModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.sciencelesson.LessonDetailsActivity;

import okhttp3.Response;

public class AskFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Built in initData over the model's question list, and refilled from that list after each
     * successful response.
     */
    private BabyAllAskAdapter adapter;
    private ScienceLessonModel model;
    /**
     * Set by ButterKnife.bind in initView, and set back to null when the binding is undone.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask, container, false);
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;

    }

    @Override
    protected void initData() {
        model = new ScienceLessonModel(getActivity());
        model.addResponseListener(this);
        model.lessonQuestion(1, LessonDetailsActivity.SCIENCEID,"lesson/");
        adapter = new BabyAllAskAdapter(R.layout.item_babyallask, model.getLessonQuesionList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);

        initRecycleViewClick();
        pd.show();
        // onRefresh dereferences adapter, so it has to run after the adapter is created; it sets
        // page to 1 before requesting.
        onRefresh();

    }


    /**
     * The flag is not checked, so every response from the model is handled as a page of questions.
     * For example, with page 2 and a page count of 3 the else branch runs: it appends the new
     * items and calls loadMoreComplete so the adapter can ask for page 3.
     */
    @Override
    public void onResponseSuccess(String flag, Object obj) {
        super.onResponseSuccess(flag, obj);
        // This is the last page, for example page 3 of 3. The list is replaced on page 1 and
        // appended to otherwise, and load-more is closed, so no further page is requested.
        if (page>=model.getPageCount()) {
            if (page == 1) {
                adapter.setNewData(model.getLessonQuesionList());
            } else {
                adapter.addData(model.getLessonQuesionList());
            }
            adapter.loadMoreEnd();
        } else {
            if (page == 1) {
                adapter.setNewData(model.getLessonQuesionList());
            } else {
                // Refresh is switched off while the page is appended and switched back on just
                // below, within the same call.
                swipeRefresh.setEnabled(false);
                adapter.addData(model.getLessonQuesionList());
                adapter.loadMoreComplete();
            }
            swipeRefresh.setEnabled(true);

        }
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }


    /**
     * Only a failed load-more rolls the counter back: if page 3 fails, page returns to 2 and the
     * next load-more asks for 3 again. A failed page 1 leaves the shown list as it was.
     */
    @Override
    public void onResponseFailed(Response response, Exception error) {
        super.onResponseFailed(response, error);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        pd.dismiss();
        swipeRefresh.setEnabled(true);
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // Stops the adapter from asking for a further page while page 1 is being fetched again.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.lessonQuestion(page, LessonDetailsActivity.SCIENCEID,"lesson/");
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is sent; onResponseFailed steps it back if the request
        // fails.
        page++;
        model.lessonQuestion(page, LessonDetailsActivity.SCIENCEID,"lesson/");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaManager.pause();
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the adapter's items to be BabyAllAsk objects. The item's id
                // and content are passed to HotQuestionsActivity as the "id" and "title" extras.
                RtnBabyAllAsk.DataBean.BabyAllAsk babyAllAsk = (RtnBabyAllAsk.DataBean.BabyAllAsk) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), HotQuestionsActivity.class);
                intent.putExtra("id", babyAllAsk.getId());
                intent.putExtra("title", babyAllAsk.getContent());
                intent.putExtra("2", 0);
                startActivity(intent);
            }
        });
    }

}
