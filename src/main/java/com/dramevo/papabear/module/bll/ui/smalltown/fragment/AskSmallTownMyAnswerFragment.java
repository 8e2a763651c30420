/*
 * Shows a paged, pull-to-refresh list of answers fetched through HomeModel.getAskSmallTownAnswer,
 * and opens SmallTownDetailsActivity for a tapped answer. initData creates the model and registers
 * this fragment to receive its success and failure callbacks. It then builds the adapter over the
 * model's answer list and requests page 1. onRefresh and onLoadMoreRequested set page before each
 * request. The response callbacks then read page: success passes it to the adapter's
 * injectDataToAdapter2 with the model's page count, and failure steps it back. onRefresh uses the
 * adapter, swipe layout and model that initData creates, so initData has to run first.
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
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.AskSmallTownMyAnswerAdapter;
import com.dramevo.papabear.module.bll.bean.RtnSmallTownMyAnswer;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

public class AskSmallTownMyAnswerFragment extends CommonFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    private HomeModel model;
    private AskSmallTownMyAnswerAdapter adapter;
    private boolean isLoad;
    private boolean isFirst = true;

    /**
     * Stores type in the arguments Bundle under the key "data".
     */
    public static AskSmallTownMyAnswerFragment newInstance(int type) {
        AskSmallTownMyAnswerFragment fragment = new AskSmallTownMyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_ask_small_town_my_answer, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views; recycleView and
        // swipeRefresh stay null until this bind runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Set before the first refresh so that every later onResume reloads page 1, including
        // after returning from the detail screen opened below.
        isLoad = true;
        model = new HomeModel(getActivity());
        // Success and failure results for this fragment's requests arrive in onResponseSuccess and
        // onResponseFailed through this registration.
        model.addResponseListener(this);
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts out over the model's answer list object; later updates go through
        // injectDataToAdapter2.
        adapter = new AskSmallTownMyAnswerAdapter(R.layout.item_smalltown_myanswer, model.getSmallTownMyAnwers());
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the bean's nested quizMatchView is used; its fields are copied one by one
                // into a WDJX, which is passed to SmallTownDetailsActivity as the "data" extra.
                RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer bean = (RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer) adapter.getData().get(position);

                RtnWDJX.DataBean.WDJX wdjx = new RtnWDJX.DataBean.WDJX();

                wdjx.setClassImage(bean.getQuizMatchView().getClassImage());
                wdjx.setClassName(bean.getQuizMatchView().getClassName());
                wdjx.setCommentNum(bean.getQuizMatchView().getCommentNum());
                wdjx.setArea(bean.getQuizMatchView().getArea());
                wdjx.setAge(bean.getQuizMatchView().getAge());
                wdjx.setThumbsUpNumber(bean.getQuizMatchView().getThumbsUpNumber());
                wdjx.setUserNickName(bean.getQuizMatchView().getUserNickName());
                wdjx.setUserNickName(bean.getQuizMatchView().getUserNickName());
                wdjx.setContent(bean.getQuizMatchView().getContent());
                wdjx.setPlayTime(bean.getQuizMatchView().getPlayTime());
                wdjx.setCanThumbsUpNumber(bean.getQuizMatchView().isCanThumbsUpNumber());
                wdjx.setId(bean.getQuizMatchView().getId());
                wdjx.setFilePath(bean.getQuizMatchView().getFilePath());

                Intent intent = new Intent(getActivity(), SmallTownDetailsActivity.class);
                intent.putExtra("data", wdjx);
                startActivity(intent);
            }
        });
        // Loads page 1 as soon as the views, model and adapter are ready.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in initView; the model and adapter fields are left as
        // they are.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 is fetched, so a scroll to the bottom cannot send
        // a second request at the same time.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        // Resetting page matters because both callbacks read it: success hands it to the adapter,
        // and failure only decrements it above 1.
        page = 1;
        model.getAskSmallTownAnswer(1, "quiz/my/answer ");
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request. If page 3 fails, onResponseFailed returns the
        // counter to 2, so the next load-more asks for page 3 again.
        page++;
        model.getAskSmallTownAnswer(page, "quiz/my/answer ");
    }

    @Override
    public void onResponseSuccess(String apiFunction, Object object) {
        super.onResponseSuccess(apiFunction, object);
        // Stops the spinner, then hands the current page, the model's page count and its list to
        // the adapter, with R.layout.empty_data_layout as the layout given for an empty result.
        setRefreshing(false, swipeRefresh);
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getSmallTownMyAnwers()
                , swipeRefresh, recycleView, R.layout.empty_data_layout);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        // On failure the spinner stops and a failed load-more steps back a page; the list keeps
        // what it already shows.
        setRefreshing(false, swipeRefresh);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until initData has set isLoad, the adapter and model do not exist, so this flag keeps
        // onRefresh from running on null fields.
        if (isLoad) {
            onRefresh();
        }
    }
}
