/*
 * Shows either the user's questions or, when state is 2, the user's answers as a paged
 * pull-to-refresh list. initData reads state, toggles the history button, creates ChatModel and
 * EveryDayAnwserModel with this fragment as their listener, then picks the matching adapter and
 * loads page one. For a given state, refresh and load-more use the same model and tag. Each
 * success passes the page, page count and model list to the inherited adapter's
 * injectDataToAdapter2, and a failed load-more steps page back so the next scroll retries it.
 */
package com.dramevo.papabear.module.bll.ui.myquestion.fragment;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonListFragment;
import com.dramevo.papabear.module.bll.adapter.MyAnswerAdapter;
import com.dramevo.papabear.module.bll.adapter.MyQuestionAdapter;
import com.dramevo.papabear.module.bll.model.ChatModel;
import com.dramevo.papabear.module.bll.model.EveryDayAnwserModel;
import com.dramevo.papabear.module.bll.ui.myquestion.HistoryMyQuestionActivity;

import okhttp3.Response;

/**
 * 我的提问页面
 */

public class MyQuestionFragment extends CommonListFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.fab)
    ImageView fab;
    // 2：我的回答
    private int state;
    private EveryDayAnwserModel anwserModel;
    private ChatModel chatModel;
    /**
     * onResponseFailed uses this flag to tell a failed next page from a failed refresh; it is
     * cleared by refresh or by a failed load-more.
     */
    private boolean isLoadMore = false;

    /**
     * The state value travels under the "data" key and initData reads it back; without arguments
     * state stays 0.
     */
    public static MyQuestionFragment newInstance(int data) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_question, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        pd.show();
        if (getArguments() != null) {
            state = getArguments().getInt("data");
        }
        // The history button belongs only to the question view, so the answer view hides it.
        if (state == 2) {//显示我的回答
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }
        anwserModel = new EveryDayAnwserModel(getActivity());
        anwserModel.addResponseListener(this);
        chatModel = new ChatModel(getActivity());
        chatModel.addResponseListener(this);
        // setRecycleView reads the models' lists, so it must follow their creation; onRefresh then
        // sends the first request.
        setRecycleView();
        onRefresh();
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Tag "quizmatch" comes from the question list; any other tag, such as "quiz/my/answer",
        // is handled as answer data.
        if (tag.equals("quizmatch")) {//提问
            loadData();
        } else {
            adapter.injectDataToAdapter2(page, anwserModel.getPageCount(), anwserModel.getEveryDayLists(), swipeRefresh, recycleView);
        }
    }

    /**
     * The model is chosen by state, so the list and page count passed in match the adapter built
     * in setRecycleView.
     */
    private void loadData() {
        if (state == 2) {
            adapter.injectDataToAdapter2(page, anwserModel.getPageCount(), anwserModel.getEveryDayLists(), swipeRefresh, recycleView);
        } else {
            adapter.injectDataToAdapter2(page, chatModel.getPageCount(), chatModel.getMyQuestionList(), swipeRefresh, recycleView);
        }
    }

    @Override
    public void onResponseFailed(Response r, Exception e) {
        // The parent handler runs first, then the dialog and the refresh spinner are cleared.
        super.onResponseFailed(r, e);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        if (isLoadMore && adapter.isLoading()) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page one resets the list, and turning off load-more keeps a scroll from
        // requesting a later page before this response arrives.
        page = 1;
        isLoadMore = false;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (state == 2) {//显示我的回答
            anwserModel.getEveryDayAnswerList(1, "quiz/my/answer");
        } else {
            chatModel.getMyQuestionLogList(1, "quizmatch");
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request and steps back if it fails. Refresh and load-more
        // share one tag, so the page value decides how the result is injected.
        page++;
        isLoadMore = true;
        if (state == 2) {//显示我的回答
            anwserModel.getEveryDayAnswerList(page, "quiz/my/answer");
        } else {
            chatModel.getMyQuestionLogList(page, "quizmatch");
        }
    }

    /**
     * State 2 pairs MyAnswerAdapter with the answer model's list, and any other value pairs
     * MyQuestionAdapter with the chat model's question list; both register this fragment for
     * load-more on the same RecyclerView.
     */
    private void setRecycleView() {
        if (state == 2) {
            adapter = new MyAnswerAdapter(R.layout.item_myanswer, anwserModel.getEveryDayLists());
            adapter.setOnLoadMoreListener(this, recycleView);
            recycleView.setAdapter(adapter);
        } else {
            adapter = new MyQuestionAdapter(R.layout.item_myquestion, chatModel.getMyQuestionList());
            adapter.setOnLoadMoreListener(this, recycleView);
            recycleView.setAdapter(adapter);
        }
    }

    /**
     * 查看提问历史
     */
    @OnClick(R.id.fab)
    public void click(View view) {
        // Opens the question history screen; the button is visible only when state is not 2.
        startActivity(new Intent(getActivity(), HistoryMyQuestionActivity.class));
    }
}
