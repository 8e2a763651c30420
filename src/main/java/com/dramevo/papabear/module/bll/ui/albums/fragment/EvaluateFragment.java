/*
 * Lists an album's comments page by page and lets the user post a text or voice comment. initData
 * reads the album id, registers this fragment on an AlbumsModel, hands the input views to a
 * PostComment and requests the first page. onRefresh and onLoadMoreRequested set the page counter
 * shared with the base class and request again. onResponseSuccess then feeds the model's list to
 * the adapter or shows the empty view. The speaker icon swaps the text box for the record button,
 * and the isTxt flag it sets is passed on every send.
 */
package com.dramevo.papabear.module.bll.ui.albums.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.AlbumsEvaluateAdapter;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.postcomment.PostComment;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;

import okhttp3.Response;

/**
 * @类名 EvaluateFragment
 * @功能描述 评价
 */
public class EvaluateFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.messageImg)
    ImageView messageImg;
    @BindView(R.id.snedTv)
    TextView snedTv;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.touchSpcakAb)
    AudioRecordButton touchSpcakAb;
    @BindView(R.id.speakImg)
    ImageView speakImg;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.top)
    LinearLayout top;

    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;


    /**
     * True while the text box is shown and false while the record button is shown; sendComment
     * receives it on each send.
     */
    private boolean isTxt = true;

    AlbumsEvaluateAdapter adapter;
    private AlbumsModel model;
    private PlayModel pModel;
    private int id;
    private String mFilePath;
    private String qiNiuToken;
    private String mediaId;


    PostComment postComment;
    PermissionHelper mHelper;


    public static EvaluateFragment newInstance(int id) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            this.id = getArguments().getInt("id");
        }
        // The progress dialog from the base class is dismissed in both response callbacks.
        pd.show();
        this.model = new AlbumsModel(getActivity());
        this.model.addResponseListener(this);
        postComment = new PostComment(getActivity(), touchSpcakAb, contentEdit,
                pd, String.valueOf(id), 1);
        postComment.init(contentEdit);
        // The adapter must exist before onRefresh, because both response callbacks call into it.
        setRecycleView();
        onRefresh();
    }

    @Override
    public void onResponseSuccess(String url, Object ipInfo) {
        // The url is the literal tag passed with each request, compared as written rather than
        // formatted with the id.
        if (url.equals("album/%d/comment/")) {
            // An empty first page hides the top and bottom bars and shows the empty view instead.
            if (model != null && model.getEvaluteList() != null && (page > 1 || model.getEvaluteList().size() > 0)) {
                // With page 2 or later, an empty list still reaches the adapter, because the check
                // only demands items on page 1.
                adapter.injectDataToAdapter(page, model.getPageCount(), model.getEvaluteList(), swipeRefresh);
                setRefreshing(false, swipeRefresh);
                top.setVisibility(View.VISIBLE);
                bottomLl.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            } else {
                top.setVisibility(View.GONE);
                bottomLl.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every url, including responses this fragment does not otherwise handle.
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        // Only a failed load-more rolls the page back, for example from 3 to 2, so the next scroll
        // asks for page 3 again. A failed refresh leaves page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Each request asks for 3 comments per page, and a refresh always restarts from page 1.
        model.getAlbumsEvaluateList(id, page, 3, "album/%d/comment/");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request goes out, and onResponseFailed lowers it again if
        // the load fails.
        page = page + 1;
        model.getAlbumsEvaluateList(id, page, 3, "album/%d/comment/");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setRecycleView() {
        // The adapter is built over the list the model returns at this moment, before any page has
        // arrived.
        adapter = new AlbumsEvaluateAdapter(R.layout.item_albums_evaluate, model.getEvaluteList());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
    }


    @OnClick({R.id.snedTv, R.id.speakImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.snedTv:
                postComment.sendComment(contentEdit, isTxt);
                break;
            case R.id.speakImg:
                // A visible text box means text mode, so the click switches to voice: it hides the
                // box and the send label and shows the record button with the keyboard icon. The
                // else branch restores text mode.
                if (contentEdit.isShown()) {
                    isTxt = false;
                    contentEdit.setVisibility(View.GONE);
                    touchSpcakAb.setVisibility(View.VISIBLE);
                    speakImg.setImageResource(R.mipmap.ic_jianpan);
                    snedTv.setVisibility(View.GONE);
                } else {
                    isTxt = true;
                    contentEdit.setVisibility(View.VISIBLE);
                    touchSpcakAb.setVisibility(View.GONE);
                    speakImg.setImageResource(R.mipmap.ic_laba);
                    snedTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
