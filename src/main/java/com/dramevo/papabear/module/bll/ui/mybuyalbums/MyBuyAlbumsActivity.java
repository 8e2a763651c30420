/*
 * Shows the signed-in user's purchased albums in a paged list with pull-to-refresh and load-more,
 * lets each album be played on a device or opened in a detail screen, and fetches a share image
 * for the album id passed in the intent. init binds views and reads the intent; initData creates
 * the three models, registers this activity as the listener of each, starts the share-image
 * request, builds the adapter on the model's list and triggers the first refresh. Every response
 * arrives in onResponseSuccess, which branches on the request path string. The page field is
 * shared by onRefresh, onLoadMoreRequested and both response callbacks, so they must agree on its
 * value.
 */
package com.dramevo.papabear.module.bll.ui.mybuyalbums;

import android.content.Intent;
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.MyBuyAlbumsAdapter;
import com.dramevo.papabear.module.bll.dialog.XBBDialog;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import okhttp3.Response;

/**
 * 我的购买的专辑
 */
public class MyBuyAlbumsActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled in by ButterKnife.bind in init, so it is null before that call.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    /**
     * Holds the album list and page count; the adapter is built directly on
     * model.getMyBuyAlbumsList().
     */
    private MineModel model;
    private MyBuyAlbumsAdapter adapter;
    private String userId;
    private UserJoinDeviceModel deviceModel;
    private ShareModel shareModel;
    /**
     * Album id from the intent extra "albums", 0 when the extra is absent; only used for the
     * share-image request.
     */
    private int albumsId;
    /**
     * A new dialog is created each time the share-image response arrives.
     */
    XBBDialog xbbDialog;
    /**
     * Kept as a field because gotoAlbumsActivity needs it to find the clicked row's image view.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_buy_albums;
    }

    @Override
    protected void init() {
        // Must run before any bound view is touched, otherwise swipeRefresh and recycleView are
        // still null.
        ButterKnife.bind(this);
        setCenterText("我购买的专辑");
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        albumsId = getIntent().getIntExtra("albums", 0);//传过来的专辑id
        userId = getUserId_2();
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        // ShareUtil is initialised here so the share dialog opened later from the XBBDialog click
        // has it ready.
        ShareUtil.init(this);
        deviceModel = new UserJoinDeviceModel(this);
        // All three models report to this same activity, so onResponseSuccess tells their
        // responses apart only by the url string.
        model.addResponseListener(this);
        deviceModel.addResponseListener(this);
        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        //获取分享专辑图片
        shareModel.shareAlbums(String.valueOf(albumsId), "/shareImgByAlbum");
        // Hidden again by whichever response callback runs first.
        pd.show();
        adapter = new MyBuyAlbumsAdapter(R.layout.item_mybuyalbums, model.getMyBuyAlbumsList());
        adapter.setOnLoadMoreListener(this, recycleView);
        adapter.setAlbumsDevicePlayLintener(new MyBuyAlbumsAdapter.AlbumsDevicePlayLintener() {
            @Override
            public void onPlay(String albumsID) {
                pd.show();
                LogUtil.e("专辑iD = =" + albumsID);
                // The path "device/playControl" matches neither list nor share branch, so its
                // success falls to the final else and shows the start-playing toast.
                deviceModel.playDevicesAudio(0, "0", albumsID, 1, "device/playControl");
            }
        });
        recycleView.setAdapter(adapter);
        //设置item点击事件
        initRecycleViewClick();
        // Issues the page-1 request that fills the list for the first time.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 is fetched so a scroll to the bottom cannot fire
        // a second request at the same time.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        // Resetting to 1 makes the response handler replace the list with setNewData instead of
        // appending.
        page = 1;
        model.getMyBuyAlbums(page, userId, "user/album/");
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onResponseFailed decrements it again if the load fails.
        page++;
        model.getMyBuyAlbums(page, userId, "user/album/");
    }

    @Override
    public void onResponseSuccess(String url, Object o) {
        // Any response, whichever request it answers, hides both the progress dialog and the
        // refresh spinner.
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        if (url.equals("user/album/")) {
            // An empty list shows the empty layout; if this was a later page, loadMoreEnd also
            // stops further load-more calls.
            if (ArrayUtil.isEmptyList(model.getMyBuyAlbumsList())) {
                adapter.setEmptyView(R.layout.emptydata_buy, (ViewGroup) recycleView.getParent());
                if (page > 1) {
                    adapter.loadMoreEnd();
                }
            } else {
                // Last page reached, e.g. pageCount 3 and page 3: the rows are appended and
                // loadMoreEnd stops paging; with pageCount 1 and page 1 the list is replaced and
                // paging ends at once.
                if (page >= model.getPageCount()) {
                    if (page == 1) {
                        adapter.setNewData(model.getMyBuyAlbumsList());
                    } else {
                        adapter.addData(model.getMyBuyAlbumsList());
                    }
                    adapter.loadMoreEnd();
                } else {
                    // More pages remain: page 1 replaces the data, a later page is appended and
                    // loadMoreComplete lets the next load-more fire.
                    if (page == 1) {
                        adapter.setNewData(model.getMyBuyAlbumsList());
                    } else {// 不是第1页 则继续加载更多数据
                        // Swipe refresh is off while the page is appended and turned back on at
                        // the end of this branch.
                        swipeRefresh.setEnabled(false);
                        adapter.addData(model.getMyBuyAlbumsList());
                        adapter.loadMoreComplete();
                    }
                    swipeRefresh.setEnabled(true);
                }
            }
        } else if (url.equals("/shareImgByAlbum")) {
            //获取分享专辑图片
            xbbDialog = new XBBDialog(this, "分享已经购买的专辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取到分享图片
                    ShareUtil.showShareDialog(view, "", "", shareModel.getAlbumsImg(), "");
                }
            });
            xbbDialog.show();
        } else {
            ToastUtil.showViewToast(this, "开始播放");
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        swipeRefresh.setEnabled(true);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more is rolled back: e.g. page 2 fails, page returns to 1, and the
        // retry requests page 2 again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * 设置item点击事件
     */
    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in this adapter are album beans; the cast relies on MyBuyAlbumsAdapter
                // holding that type.
                RtnHomeRecommende.DataBean.RecommendeBean data = (RtnHomeRecommende.DataBean.RecommendeBean) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean onlineMusic = new RtnShowList.DataBean.ShowListBean();
                try {
                    // A failed copy is only printed, so the click still goes on to open the album.
                    BeanUtil.copyProperties(data.getProgramList().get(getCurrentPlayPoition()), onlineMusic);// 列表点击
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The clicked album's program list goes into the static PApp.albumsList before the
                // detail screen opens.
                PApp.albumsList = data.getProgramList();
                // R.id.imgSDV names the image view inside the clicked row that is handed to the
                // transition.
                gotoAlbumsActivity(position, linearLayoutManager, view, R.id.imgSDV, data);
            }
        });
    }

    /**
     * 跳转指定播放页面
     *
     * @param onlineMusic
     * @param type
     */
    private void goToPlay(RtnShowList.DataBean.ShowListBean onlineMusic, String type, String exarId) {
        // Sets the static play type to "ALBUM", then starts the play screen with the track under
        // "onlinemusic", the type under "intent_type" and the id under "exarId".
        PApp.PLAY_TYPE = "ALBUM";
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", onlineMusic);
        bundle.putString("intent_type", type);
        bundle.putString("exarId", exarId);
        IntentUtil.startPlayAlbumsActivity(this, bundle);
    }

    /**
     * 跳转至专辑详情
     *
     * @param selectPosition
     * @param manager
     * @param view
     * @param id
     * @param data
     */
    private void gotoAlbumsActivity(int selectPosition, LinearLayoutManager manager, View view, int id, RtnHomeRecommende.DataBean.RecommendeBean data) {
        // Looks up the view with the given id inside the row at selectPosition; it is passed with
        // the bundle, whose album is under the key "data", to startActByLollipop.
        ImageView imageView = IntentUtil.getRecycleViewView(selectPosition, manager, view, id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        IntentUtil.startActByLollipop(MyBuyAlbumsActivity.this, AlbumsActivityDetailsFragmentActivity.class, imageView, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Tencent SDK so a QQ share started from this screen can
        // complete; the listener's callbacks are empty, so the outcome is not acted on here.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes a redelivered intent to ShareUtil's share handler with its callback, so a share
        // result that comes back by relaunching this activity is processed.
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());
    }
}
