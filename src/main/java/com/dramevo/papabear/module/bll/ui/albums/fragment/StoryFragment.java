/*
 * Shows an album's story list, marks the story that is playing, and starts playback or offers a
 * purchase when a story is tapped. initData reads the album and goods ids, registers on an
 * AlbumsModel and a MineModel, builds the adapter and requests page 1. A response tagged "album/"
 * triggers the purchase check and the saved-position request. The position response moves the
 * playing mark. Any other response unlocks every story if the album is bought and then passes the
 * page to the adapter. After the first resume, onResume re-marks the row that matches the play
 * service's position.
 */
package com.dramevo.papabear.module.bll.ui.albums.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.AlbumsStoriesAdapter;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsStories;
import com.dramevo.papabear.module.bll.dialog.XBBDialog;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * @类名 StoryFragment
 * @功能描述 专辑故事列表
 */
public class StoryFragment extends CommonFragment implements ResponseLintener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private AlbumsModel model;
    private AlbumsStoriesAdapter adapter;
    private int id;
    private int goodsId;
    private MineModel mineModel;

    XBBDialog xbbDialog;

    /**
     * Stays false until the first onResume, so the re-marking only happens when the user returns
     * to the fragment, not on first display.
     */
    private boolean isLoad = false;

    public static StoryFragment newInstance(int id, int goodsId) {
        StoryFragment fragment = new StoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dtory, container, false);
        ButterKnife.bind(this, view);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            this.id = getArguments().getInt("id");
            this.goodsId = getArguments().getInt("goodsId");
        }
        pd.show();
        // Pull-to-refresh is turned off, so new pages arrive only through load-more.
        swipeRefresh.setEnabled(false);
        this.model = new AlbumsModel(getActivity());
        this.model.addResponseListener(this);
        this.mineModel = new MineModel(getActivity());
        this.mineModel.addResponseListener(this);
        setRecycleView();
        this.loadData();
    }

    @Override
    public void onResponseSuccess(String url, Object ipInfo) {
        pd.dismiss();
        if (url.equals("album/")) {
            // Both follow-up requests are sent after every "album/" response, load-more pages
            // included, and their answers come back to this fragment.
            model.isBuyAlbums(String.valueOf(id), "album/");
            mineModel.getAudioPosition(getUserId(), id, "album/program/record");
        } else if (url.equals("album/program/recordpostion")) {
            // An index of 0 leaves the current marks as they are. The catch covers a saved index
            // outside the page just loaded, where get throws.
            if (mineModel.getIndex() != 0) {
                for (int i = 0; i < model.getAlbumsStoriesList().size(); i++) {
                    model.getAlbumsStoriesList().get(i).setPlay(false);
                }
                try {
                    // The saved index counts across pages of 20. An index of 25 with page 2 marks
                    // row 25 - 20 = 5.
                    model.getAlbumsStoriesList().get(mineModel.getIndex() - (page - 1) * 20).setPlay(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // When the album is bought, every loaded story is set as not a trial and free before
            // the adapter draws the rows.
            if (model.isBuy() && !ArrayUtil.isEmptyList(model.getAlbumsStoriesList())) {
                for (int i = 0; i < model.getAlbumsStoriesList().size(); i++) {
                    model.getAlbumsStoriesList().get(i).setIsTest(false);
                    model.getAlbumsStoriesList().get(i).setFree(true);
                }
            }
            // The adapter gets the page, the page count and the empty-data layout along with the
            // list.
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getAlbumsStoriesList(), swipeRefresh, recycleView, R.layout.empty_data_layout);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }

    public void loadData() {
        page = 1;
        // The "album/" tag routes this response into the first branch of onResponseSuccess.
        model.getAlbumsStories(id, page, "album/");
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses the "album/" tag, so each further page also repeats the purchase and position
        // requests.
        page = page + 1;
        model.getAlbumsStories(id, page, "album/");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad && adapter != null) {
            setChoose(adapter.getData());
            adapter.notifyDataSetChanged();
        }
        isLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setRecycleView() {
        adapter = new AlbumsStoriesAdapter(R.layout.item_albumsstories, model.getAlbumsStoriesList());
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnAlbumsStories.DataBean.AlbumsStories datas = (RtnAlbumsStories.DataBean.AlbumsStories) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean data = new RtnShowList.DataBean.ShowListBean();
                // An empty sound url marks a locked story; the dialog's button opens the order
                // screen for goodsId.
                if (datas.getSoundUrl().equals("")) {
                    xbbDialog = new XBBDialog(getActivity(), getString(R.string.dialog_albums_vip), null, null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            xbbDialog.dismiss();
                            Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                            intent.putExtra("id", goodsId);
                            startActivity(intent);
                        }
                    });
                    xbbDialog.show();
                } else {
                    try {
                        // Copies matching fields from the list item into the player bean. A failed
                        // copy is only logged, and the tap carries on.
                        BeanUtil.copyProperties(datas, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    data.setAlbumId(id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("onlinemusic", data);
                    bundle.putString("isBuy", "No");
                    PApp.ALBUMSID = String.valueOf(id);
                    // A trial story plays with a one-item queue that holds the adapter's first
                    // row, whichever row was tapped, while position is still the tapped index. The
                    // loop clears only that first row's mark before the tapped row is marked.
                    if (datas.isIsTest()) {
                        List<RtnAlbumsStories.DataBean.AlbumsStories> list = new ArrayList<>();
                        list.add(StoryFragment.this.adapter.getData().get(0));
                        Play.play(getActivity(), data, position, list);
                        for (RtnAlbumsStories.DataBean.AlbumsStories bean : list) {
                            bean.setPlay(false);
                        }
                        datas.setPlay(true);
                        adapter.notifyDataSetChanged();
                    } else if (!datas.getSoundUrl().equals("")) {
                        Play.play(getActivity(), data, position, StoryFragment.this.adapter.getData());
                        for (RtnAlbumsStories.DataBean.AlbumsStories bean : StoryFragment.this.adapter.getData()) {
                            bean.setPlay(false);
                        }
                        datas.setPlay(true);
                        adapter.notifyDataSetChanged();
                    }
                    // The player screen opens in both cases, carrying the bean and "isBuy" set to
                    // "No".
                    IntentUtil.startAct(getActivity(), PlayActivity.class, null, bundle);
                }
            }
        });
    }

    /**
     * Marks only the row whose index equals the play service's playing position and clears every
     * other row. If the list has fewer rows than that position, no row is marked.
     */
    private void setChoose(List<RtnAlbumsStories.DataBean.AlbumsStories> ablumList) {
        for (int i = 0; i < ablumList.size(); i++) {
            if (i == getPlayService().getPlayingPosition()) {
                ablumList.get(i).setPlay(true);
            } else {
                ablumList.get(i).setPlay(false);
            }
        }
    }
}
