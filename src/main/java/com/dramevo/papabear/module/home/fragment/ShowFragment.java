/*
 * Shows a paged list of radio programs in a swipe-to-refresh RecyclerView with load-more paging,
 * and lets the user pick a newest, hottest or category ordering. Each list request goes through
 * ShowModel under the tag "program", and the results come back in onResponseSuccess or
 * onResponseFailed. UserJoinDeviceModel uses the same two callbacks when a device-play request is
 * sent, and the tag tells the two apart. The fields type, page and loadingMore are shared between
 * the refresh, load-more and failure paths. initView must run before initData, because initData
 * uses the views that initView binds.
 */
package com.dramevo.papabear.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnClassify;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.classify.ClassifyChooseActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.adapter.ShowListAdapter;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.ShowModel;

import okhttp3.Response;

/**
 * 电台节目
 */
public class ShowFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Bundle keys that onActivityCreated reads from the fragment arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Matched in onActivityResult to pick up the category chosen in ClassifyChooseActivity.
     */
    private static final int REQUEST_CODE = 291;

    @BindView(R.id.newTv)
    TextView newTv;
    @BindView(R.id.program_newest_image)
    ImageView programNewestImage;
    @BindView(R.id.newRl)
    RelativeLayout newRl;
    @BindView(R.id.hotTv)
    TextView hotTv;
    @BindView(R.id.program_hottest_image)
    ImageView programHottestImage;
    @BindView(R.id.hotRl)
    RelativeLayout hotRl;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.program_classify_image)
    ImageView programClassifyImage;
    @BindView(R.id.typeRl)
    RelativeLayout typeRl;
    @BindView(R.id.showRv)
    RecyclerView showRv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private String mParam1;
    private String mParam2;


    private LinearLayoutManager layoutManager;
    private View notDataView;

    private ShowListAdapter adapter;
    private ShowModel model;
    private UserJoinDeviceModel deviceModel;
    /**
     * After a category is picked, this holds that category's id instead. Every getShowList call
     * passes it as the ordering or filter.
     */
    private int type;//0 最新 1最热

    /**
     * True only from onLoadMoreRequested until the next response, so onResponseFailed knows
     * whether to roll back page.
     */
    private boolean loadingMore;


    public static ShowFragment newInstance() {
        return new ShowFragment();
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show, container, false);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getActivity());
        showRv.setLayoutManager(layoutManager);

        // The RecyclerView's parent is passed only to supply layout params; with attachToRoot
        // false the view is not added to it.
        notDataView = getLayoutInflater().inflate(R.layout.empty_data_layout, (ViewGroup) showRv.getParent(), false);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected void initData() {
        swipeRefresh.setOnRefreshListener(this);
        // The progress dialog is dismissed in onResponseSuccess or onResponseFailed.
        pd.show();
        // The models are created only once, so they survive view recreation while the adapter is
        // rebuilt every time.
        if (model == null) {
            model = new ShowModel(getActivity());
        }

        if (deviceModel == null) {
            deviceModel = new UserJoinDeviceModel(getActivity());
        }

        // Both models report to this fragment, so onResponseSuccess must branch on the tag.
        model.addResponseListener(this);
        deviceModel.addResponseListener(this);

        // The adapter is built on the list that the model returns, and injectDataToAdapter2 later
        // refreshes it from the same model list.
        adapter = new ShowListAdapter(R.layout.item_showlist, model.getShowListBeanList());
        adapter.setOnLoadMoreListener(this, showRv);
        showRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setDevicePlayLinstener(new ShowListAdapter.DevicePlayLinstener() {
            @Override
            public void onDevicePlay(String url) {
                pd.show();
                // Shows the progress dialog and asks the device model to play the given URL; the
                // response arrives under a tag other than "program".
                deviceModel.playDevicesAudio(8, url, "device/playControl");
            }
        });
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.newRl, R.id.hotRl, R.id.typeRl})
    public void onViewClicked(View view) {
        // The newest and hottest tabs set type and reload at once. The category tab only
        // highlights itself and opens a picker, and the reload waits for onActivityResult.
        switch (view.getId()) {
            case R.id.newRl:
                type = 0;
                setRefreshing(true, swipeRefresh);
                onRefresh();
                newTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                hotTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_back_color));
                typeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_back_color));
                break;
            case R.id.hotRl:
                type = 1;
                setRefreshing(true, swipeRefresh);
                onRefresh();
                newTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_back_color));
                hotTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                typeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_back_color));
                break;
            case R.id.typeRl:
                newTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_back_color));
                hotTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_back_color));
                typeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                Intent intent = new Intent(getActivity(), ClassifyChooseActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.bottom_open, 0);
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object obj) {
        // A "program" response is list data. Any other tag here comes from the device-play
        // request, which only shows a toast saying playback has started.
        if (tag.equals("program")) {
            loadingMore = false;
            // The current page and the model's page count let the adapter decide whether to
            // replace or append rows and whether more pages remain.
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getShowListBeanList(), swipeRefresh, showRv);
        } else {
            ToastUtil.showViewToast(getActivity(), "开始播放");
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }


    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Undoes the increment from onLoadMoreRequested. For example, if page 3 fails, page goes
        // back to 2 and the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page -= 1;
            adapter.loadMoreFail();
        }
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, and loadingMore is cleared so a failure
        // here does not roll back page.
        adapter.setEnableLoadMore(false);
        loadingMore = false;
        page = 1;
        // Requests 20 items per page for the current type.
        model.getShowList(page, 20, 0, 1, 1, type, "program");

    }

    private void loadData() {
        // When local data exists, it is shown first through the "program" callback, and then a
        // network request for the current page follows. Without local data, page is reset to 1
        // before the request.
        if (!ArrayUtil.isEmptyList(model.localShowListData())) {
            model.getLocaShowListData("program");
            model.getShowList(page, 20, 0, 1, 1, type, "program");
        } else {
            page = 1;
            model.getShowList(page, 20, 0, 1, 1, type, "program");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request; onResponseFailed decrements it again if the request
        // fails.
        page += 1;
        loadingMore = true;
        model.getShowList(page, 20, 0, 1, 1, type, "program");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // data is null when the picker closes without a choice, and then type and the list
            // stay unchanged.
            if (data != null) {
                // The picker returns a serializable category; its id becomes type and its name
                // replaces the tab label.
                RtnClassify.DataBean.Classify classify = (RtnClassify.DataBean.Classify) data.getSerializableExtra("data");
                type = classify.getId();
                typeTv.setText(classify.getName());
                setRefreshing(true, swipeRefresh);
                onRefresh();
            }
        }
    }

    private RtnShowList.DataBean.ShowListBean onLineMusic;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Play.play receives the tapped item together with the adapter's whole list and the
        // position. PlayActivity then opens with the item's image for the transition and the item
        // under "onlinemusic".
        onLineMusic = (RtnShowList.DataBean.ShowListBean) adapter.getItem(position);
        ImageView lv_image = (ImageView) view.findViewById(R.id.program_lv_image);
        Bundle bundlea = new Bundle();
        bundlea.putSerializable("onlinemusic", onLineMusic);
        Play.play(getActivity(), onLineMusic, position, adapter.getData());
        IntentUtil.startAct(getActivity(), PlayActivity.class, lv_image, bundlea);
    }


    private void initRecordData() {
        Play.loadMusicList(this.model.getShowListBeanList());
    }
}
