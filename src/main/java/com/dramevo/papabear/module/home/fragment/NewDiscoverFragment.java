/*
 * Shows a two-column, paged grid of albums filtered by a tag id from the host activity's intent,
 * with pull-to-refresh and load-more. initData registers this fragment as the response listener of
 * three models. It fires a listen-permission check and a share request, builds the adapter over
 * the albums model's list, then calls onRefresh for page one. Every success callback, whatever its
 * tag, stops the spinners and re-renders the list unless the fragment is hidden, and
 * onHiddenChanged renders it on return. Item taps open the album detail screen only once the
 * permission check has set isListenProgram.
 */
package com.dramevo.papabear.module.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.bean.RtnAlbums;
import com.dramevo.papabear.module.bll.dialog.XBBDialog2;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.home.adapter.AlbumsAdapter;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

public class NewDiscoverFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;

    private AlbumsAdapter adapter;
    private AlbumsModel model;
    /**
     * Starts false and is set only by the my/isListenProgram response, so taps made before that
     * answer arrives, or when it says false, show the dialog instead of opening an album.
     */
    private boolean isListenProgram;
    private HomeModel homemodel;
    private ShareModel shareModel;
    private int width, height;
    private View headerView;
    private GridLayoutManager manager;
    /**
     * Read once in initData from the activity intent and passed as is, possibly null, to every
     * page request.
     */
    private String tagId;
    XBBDialog2 xbbDialog2;

    public static NewDiscoverFragment newInstance() {
        return new NewDiscoverFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        setTitle("专辑");
        // gotoAlbumsActivity uses this same manager to locate the tapped cell's image view.
        manager = new GridLayoutManager(getActivity(),2);
        recycleView.setLayoutManager(manager);
        return view;
    }

    @Override
    protected void initData() {
        model = new AlbumsModel(getActivity());
        model.addResponseListener(this);
        shareModel = new ShareModel(getActivity());
        shareModel.addResponseListener(this);
        homemodel = new HomeModel(getActivity());
        homemodel.addResponseListener(this);
        homemodel.isListenProgram("my/isListenProgram");
        shareModel.shareAlbums("21", "/shareImgByAlbum");

        tagId = getActivity().getIntent().getStringExtra("tagId");

        pd.show();
        // The adapter must exist before onRefresh runs, since onRefresh calls setEnableLoadMore on
        // it.
        adapter = new AlbumsAdapter(getActivity(), R.layout.item_jptuijian, model.getAlbumsList());
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        initRecycleViewClick();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Rebuilds the home model and repeats the permission check only when it is missing;
        // initData normally creates it first.
        if (homemodel == null) {
            homemodel = new HomeModel(getActivity());
            homemodel.addResponseListener(this);
            homemodel.isListenProgram("my/isListenProgram");
        }
        // Load-more is switched off while page one reloads, so a scroll to the bottom cannot start
        // a page-two request during the reload.
        adapter.setEnableLoadMore(false);
        page = 1;
        model.getAlbumsList(false, false, page, tagId,
                isMember(), "album");
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request; if it fails while the adapter is loading,
        // onResponseFailed lowers it again, so after page 3 a failed attempt and a retry both ask
        // for page 4.
        page++;
        model.getAlbumsList(false, false, page, tagId,
                isMember(), "album");
    }

    // 响应回调
    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        // Only the permission-check response updates the flag; other responses fall straight
        // through to the list refresh below.
        if (tag.equals("my/isListenProgram")) {
            isListenProgram = homemodel.getIsprogram().getData().isIsListenProgram();

        }
        // While hidden, the list is not re-rendered; onHiddenChanged renders it when shown again.
        if (isHidden()) {
            return;
        }
        // Renders the model's whole album list with the current page, the model's page count and
        // emptydata_play as the empty layout.
        adapter.injectDataToAdapter2(page, model.getPageCount(), model.getAlbumsList(), swipeRefresh, recycleView, R.layout.emptydata_play);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null checks cover calls that arrive before initData has built the adapter and model.
        if (!hidden && adapter != null && model != null) {
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getAlbumsList(), swipeRefresh, recycleView, R.layout.emptydata_play);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception ex) {
        super.onResponseFailed(response, ex);
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
        // Only a failure during load-more rolls the page back and marks load-more failed; a failed
        // refresh, permission check or share request just stops the spinners.
        if (adapter != null && adapter.isLoading()) {
            // Page 1 is never lowered, so the counter stays at least 1.
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
        }
    }

    /**
     * RecyclerView中的点击事件，点击去专辑详情页面
     */
    private void initRecycleViewClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isListenProgram) {

                    // The grid item is an album bean but the detail screen takes a recommendation
                    // bean, so matching properties are copied across; if copying throws, the
                    // partly filled bean is still sent.
                    RtnAlbums.DataBean.Albums albums = (RtnAlbums.DataBean.Albums) adapter.getItem(position);
                    RtnHomeRecommende.DataBean.RecommendeBean oldBean = new RtnHomeRecommende.DataBean.RecommendeBean();
                    try {
                        BeanUtil.copyProperties(albums, oldBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    gotoAlbumsActivity(position, manager, view, R.id.imgSDV, oldBean);
                } else {
                    // The only listener given to the dialog just dismisses it, so this path never
                    // reaches the detail screen.
                    xbbDialog2 = new XBBDialog2(getActivity(), getString(R.string.dialog_vip2), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            xbbDialog2.dismiss();
                        }
                    }, null);
                    xbbDialog2.show();
                }
            }
        });

    }

    //去专辑详情页面
    private void gotoAlbumsActivity(int position, GridLayoutManager manager, View view, int ids, RtnHomeRecommende.DataBean.RecommendeBean mData) {
        // Finds the imgSDV view inside the tapped grid cell and hands it to the launcher together
        // with the bundle, which carries the bean under the key data.
        ImageView imageView = IntentUtil.getGridViewView(position, manager, view, ids);
        Bundle b = new Bundle();
        b.putSerializable("data", mData);
        IntentUtil.startActByLollipop(getActivity(), AlbumsActivityDetailsFragmentActivity.class, imageView, b);
    }

    /**
     * 去播放页面
     */
    private void goToPlay(RtnShowList.DataBean.ShowListBean showlistBean, String intent_type, String exar_id) {
        // Packs the show bean, intent type and extra id under onlinemusic, intent_type and exarId
        // before starting the play screen.
        Bundle b = new Bundle();
        b.putSerializable("onlinemusic", showlistBean);
        b.putString("intent_type", intent_type);
        b.putString("exarId", exar_id);
        IntentUtil.startPlayAlbumsActivity(getActivity(), b);
    }

}
