/*
 * Shows the user's question history in a paged pull-to-refresh list. initData reads the numeric
 * state argument, creates MineModel and AskQuestionModel with this fragment as their shared
 * response listener, builds the adapter over MineModel's question list and triggers the first
 * refresh. Every request returns through onResponseSuccess or onResponseFailed, which branch on
 * the tag string. The inherited page counter and the isLoadMore flag are shared by refresh,
 * load-more and both response handlers, and they decide whether results replace or extend the
 * list.
 */
package com.dramevo.papabear.module.bll.ui.myquestion.fragment;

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
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.adapter.HisrotyMyQuestionAdapter;
import com.dramevo.papabear.module.bll.model.AskQuestionModel;
import com.dramevo.papabear.module.bll.model.MineModel;

import okhttp3.Response;

/**
 *
 * 我的提问.
 */
public class HistoryMyQuestionFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private HisrotyMyQuestionAdapter adapter;
    private MineModel model;
    /**
     * Filter value from the "data" argument, sent with every question request; 2 makes page-one
     * results show directly instead of chaining to the sound request.
     */
    private int state;
    /**
     * Set by a load-more request and cleared only by onRefresh or a failed load-more, so it stays
     * true after a successful load-more until the next refresh.
     */
    private boolean isLoadMore = false;
    private AskQuestionModel askQuestionModel;

    /**
     * The state value travels under the "data" key and initData reads it back; without arguments
     * state keeps its default of 0.
     */
    public static HistoryMyQuestionFragment newInstance(int data) {
        HistoryMyQuestionFragment fragment = new HistoryMyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_my_question, container, false);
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
        // The models must exist before setRecycleView, which hands MineModel's list to the
        // adapter, and the adapter must exist before onRefresh uses it.
        model = new MineModel(getActivity());
        askQuestionModel = new AskQuestionModel(getActivity());
        askQuestionModel.addResponseListener(this);
        model.addResponseListener(this);
        setRecycleView();
        onRefresh();
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // A page-1 quiz response chains to the sound request. Load-more responses and state 2 show
        // the questions themselves.
        if (tag.equals("quiz")) {
            if (isLoadMore || state == 2) {
                if (isLoadMore) {
                    adapter.addData(model.getMyQuestionList());
                } else {
                    adapter.setNewData(model.getMyQuestionList());
                }
                // With a page count of 3, a response for page 3 ends paging, while a response for
                // page 2 only finishes the current load so another can start.
                if (page >= model.getPageCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                return;
            }
            // For any state other than 2, page one of questions is followed by the sound request,
            // and that response fills the list.
            model.getUserSound(1, "sound/getUserSound");
        } else if (tag.equals("sound/getUserSound")) {
            // With one page or fewer, the list is filled and paging ends at once; otherwise page 1
            // replaces the data and paging stays open.
            if (page >= model.getPageCount()) {
                //显示加载到底的提示
                adapter.setNewData(model.getMyQuestionList());
                adapter.loadMoreEnd();
            } else {
                if (page == 1) {
                    adapter.setNewData(model.getMyQuestionList());
                } else {
                    swipeRefresh.setEnabled(false);
                    adapter.addData(model.getMyQuestionList());
                    adapter.loadMoreComplete();
                }
                swipeRefresh.setEnabled(true);
            }
        } else if (tag.equals("sound/delUserSound/")) {
            // After a delete, the list reloads from page one so the removed item disappears.
            ToastUtil.showViewToast(getActivity(), "删除成功");
            onRefresh();
        }
    }

    @Override
    public void onResponseFailed(Response r, Exception e) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more is rolled back: if page 3 fails, page returns to 2, so the next
        // scroll asks for page 3 again.
        if (isLoadMore && adapter.isLoading()) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        // Turning off load-more during a refresh keeps a scroll from requesting a later page
        // before page one returns.
        adapter.setEnableLoadMore(false);
        model.getMyQuestion(1, state, "quiz");
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request, and a failed request steps it back.
        page++;
        isLoadMore = true;
        model.getMyQuestion(page, state, "quiz");
    }

    private void setRecycleView() {
        adapter = new HisrotyMyQuestionAdapter(R.layout.item_hisroty_myquestion, model.getMyQuestionList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and appears while the adapter
        // has no items.
        adapter.setEmptyView(R.layout.empty_data_layout, (ViewGroup) recycleView.getParent());
        adapter.setDeleteUserSound(new HisrotyMyQuestionAdapter.DeleteUserSound() {
            @Override
            public void deleteSound(String soundId, String isAdopt) {
                LogUtil.e("删除声音Id== ", soundId);
                String status;
                // A non-null isAdopt sends status "0" and null sends "1"; the must-ask handler
                // below uses the same mapping.
                if (isAdopt != null) {
                    status = "0";
                } else {
                    status = "1";
                }
                model.deleteUserSound(soundId, status, "sound/delUserSound/");
            }
        });
        adapter.setSetMustAsk(new HisrotyMyQuestionAdapter.SetMustAsk() {
            @Override
            public void setMust(String questionId, String isAdopt) {
                pd.show();
                String status;
                if (isAdopt != null) {
                    status = "0";
                } else {
                    status = "1";
                }
                // The "quiz/" tag matches none of the branches in onResponseSuccess, so its
                // success only dismisses the dialog shown above and stops the refresh indicator.
                askQuestionModel.setMustAsk(questionId, status, "quiz/");
            }
        });
    }

}
