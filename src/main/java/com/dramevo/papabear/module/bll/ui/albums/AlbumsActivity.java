/*
 * Shows a two-column grid of albums for the "tagId" intent extra, with pull-to-refresh and paged
 * load-more. Three models, for listening rights, album lists and sharing, report to this one
 * listener. `onResponseSuccess` treats "my/isListenProgram" as the rights check and hands every
 * other response to the adapter as album data. The inherited `page` counter goes up before each
 * load-more, resets on refresh and rolls back when a load-more fails. A tapped album opens its
 * details only when the rights flag is true; otherwise a dialog is shown.
 */
package com.dramevo.papabear.module.bll.ui.albums;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.bean.RtnAlbums;
import com.dramevo.papabear.module.bll.dialog.XBBDialog2;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.home.adapter.AlbumsAdapter;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

public class AlbumsActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private AlbumsAdapter adapter;
    private HomeModel homeModel;
    /**
     * Stays false until the "my/isListenProgram" response arrives, so taps before then show the
     * dialog.
     */
    private boolean isListenProgram;

    private AlbumsModel model;
    private ShareModel shareModel;
    private GridLayoutManager manager;
    /**
     * Read from the intent in `initData`; it is null when the extra is absent and is sent with
     * every album request.
     */
    private String tagId;
    /**
     * True only while a load-more request is pending, which tells the failure handler to undo the
     * page increment.
     */
    private boolean loadingMore;

    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    XBBDialog2 xbbDialog2;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        ShareUtil.init(this);
        setCenterText(getString(R.string.albums));
        swipeRefresh.setOnRefreshListener(this);
        manager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        homeModel = new HomeModel(this);
        homeModel.isListenProgram("my/isListenProgram");
        homeModel.addResponseListener(this);
        model = new AlbumsModel(this);
        model.addResponseListener(this);
        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        shareModel.shareAlbums("21", "/shareImgByAlbum");
        tagId = getIntent().getStringExtra("tagId");
        pd.show();
        // The adapter starts on the model's album list, and `injectDataToAdapter2` later refreshes
        // it from the same model.
        adapter = new AlbumsAdapter(this, R.layout.item_jptuijian, model.getAlbumsList());
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        initRecycleViewClick();
        // Starts the first page request; the dialog shown just above is closed in one of the
        // response callbacks.
        onRefresh();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_albums;
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        // Responses that arrive after the activity starts finishing are ignored, so no views are
        // touched during teardown.
        if (isFinishing()) return;
        setRefreshing(false, swipeRefresh);
        if (url.equals("my/isListenProgram")) {
            isListenProgram = homeModel.getIsprogram().getData().isIsListenProgram();
        } else {
            pd.dismiss();
            loadingMore = false;
            // Passes the current page, the model's page count, the list and an empty-state layout,
            // so the adapter can decide between replacing and appending rows.
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getAlbumsList(), swipeRefresh, recycleView, R.layout.emptydata_play);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Only a failed load-more rolls back. For example, if page 3 fails, `page` goes back to 2,
        // so the next scroll requests page 3 again. A failed refresh keeps `page` at 1.
        if (loadingMore && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        loadingMore = false;
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so it cannot fire in parallel with the page-1
        // request.
        adapter.setEnableLoadMore(false);
        loadingMore = false;
        page = 1;
        model.getAlbumsList(false, false, page, tagId, isMember(), "album");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request; `onResponseFailed` undoes this if the
        // request fails.
        page++;
        loadingMore = true;
        model.getAlbumsList(false, false, page, tagId, isMember(), "album");
    }

    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isListenProgram) {
                    RtnAlbums.DataBean.Albums albums = (RtnAlbums.DataBean.Albums) adapter.getItem(position);
                    RtnHomeRecommende.DataBean.RecommendeBean recommendeBean = new RtnHomeRecommende.DataBean.RecommendeBean();
                    try {
                        // Copies the album's fields into the bean type the detail screen expects.
                        // A copy failure is only printed, and navigation still goes ahead with
                        // whatever was copied.
                        BeanUtil.copyProperties(albums, recommendeBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    gotoAlbumsActivity(position, manager, view, R.id.imgSDV, recommendeBean);
                } else {
                    // A notice dialog whose only handler closes it.
                    xbbDialog2 = new XBBDialog2(AlbumsActivity.this, getString(R.string.dialog_vip2),null,null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            xbbDialog2.dismiss();
                        }
                    },null);
                    xbbDialog2.show();
                }
            }
        });
    }

    /**
     * 跳转到专辑详情
     */
    private void gotoAlbumsActivity(int position, GridLayoutManager manager, View view, int id, RtnHomeRecommende.DataBean.RecommendeBean data) {
        // Finds the image view in the tapped grid cell and passes it, with the album bundle, to
        // `startActByLollipop`.
        ImageView iv = IntentUtil.getGridViewView(position, manager, view, id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        IntentUtil.startActByLollipop(AlbumsActivity.this, AlbumsActivityDetailsFragmentActivity.class, iv, bundle);
    }

    /**
     * 跳转到正在播放页面
     */
    private void goToPlay(RtnShowList.DataBean.ShowListBean currentUser, String type, String columnId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", currentUser);
        bundle.putString("intent_type", type);
        bundle.putString("exarId", columnId);
        IntentUtil.startPlayAlbumsActivity(this, bundle);
    }
}
