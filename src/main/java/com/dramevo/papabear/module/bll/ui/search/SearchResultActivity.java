/*
 * Runs a search for the keyword passed in the "data" extra and shows the results in three sections
 * (albums, programs and the 好奇心学堂 news list), each hidden when its list is empty. initData shows
 * the progress dialog, sends the search through HotQuestionsModel and builds one adapter per
 * section around the model's lists; onResponseSuccess then refills the adapters from the model and
 * sets the section counts. Success and failure both dismiss the dialog and stop the swipe refresh
 * indicator, and pull-to-refresh sends the same search again with the stored keyword. Tapping a
 * program starts playback and opens PlayActivity; tapping a news item opens
 * QuestionDetailsActivity.
 */
package com.dramevo.papabear.module.bll.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.view.MyRecyclerView;
import com.dramevo.papabear.module.bll.adapter.SearchResultAlbumsAdapter;
import com.dramevo.papabear.module.bll.adapter.SearchResultHqxAdapter;
import com.dramevo.papabear.module.bll.adapter.SearchResultShowAdapter;
import com.dramevo.papabear.module.bll.bean.RtnSearchResult;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.HotQuestionsModel;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.play.QuestionDetailsActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.ui.MainActivity;

import okhttp3.Response;

/**
 * 搜索结果列表
 */
public class SearchResultActivity extends CommonActivity implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.albumMoreTv)
    TextView albumMoreTv;
    @BindView(R.id.albumRecycleView)
    MyRecyclerView albumRecycleView;
    @BindView(R.id.albumLl)
    LinearLayout albumLl;
    @BindView(R.id.showMoreTv)
    TextView showMoreTv;
    @BindView(R.id.showRecycleView)
    MyRecyclerView showRecycleView;
    @BindView(R.id.showLl)
    LinearLayout showLl;
    @BindView(R.id.hqxMoreTv)
    TextView hqxMoreTv;
    @BindView(R.id.hqxRecycleView)
    MyRecyclerView hqxRecycleView;
    @BindView(R.id.hqxLl)
    LinearLayout hqxLl;
    @BindView(R.id.albumNumTv)
    TextView albumNumTv;
    @BindView(R.id.showNumTv)
    TextView showNumTv;
    @BindView(R.id.hqxNumTv)
    TextView hqxNumTv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Shared by all three sections; every list and count shown comes from this object after a
     * response arrives.
     */
    private HotQuestionsModel model;//搜索结果的model
    private SearchResultAlbumsAdapter albumAdapter;//搜索结果专辑列表adapter
    private SearchResultShowAdapter showAdapter;//搜索结果节目列表adapter
    private SearchResultHqxAdapter hqxAdater;//好奇心学堂列表adapter
    /**
     * Kept as a field because the program click handler needs this same manager to locate the
     * tapped row's cover image.
     */
    private LinearLayoutManager showLayoutManager;
    /**
     * Set once in initData and reused by onRefresh, so a refresh always repeats the original
     * keyword.
     */
    private String content;//搜索关键字


    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("搜索结果");
        //初始化列表
        showLayoutManager = new LinearLayoutManager(this);
        albumRecycleView.setLayoutManager(new LinearLayoutManager(this));
        showRecycleView.setLayoutManager(showLayoutManager);
        hqxRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // The three lists sit inside one scrolling page; turning off nested scrolling lets the
        // page scroll as a whole instead of each list taking the gesture.
        albumRecycleView.setNestedScrollingEnabled(false);
        showRecycleView.setNestedScrollingEnabled(false);
        hqxRecycleView.setNestedScrollingEnabled(false);

        swipeRefresh.setOnRefreshListener(this);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData() {
        // Shown before the request and dismissed in both onResponseSuccess and onResponseFailed.
        pd.show();
        // Read from the same "data" extra that SearchActivity fills with the trimmed query.
        content = getIntent().getStringExtra("data");
        model = new HotQuestionsModel(this);
        // Registered before search is called so the reply is delivered to this activity.
        model.addResponseListener(this);
        model.search(content, 1, 10, "search");

        // Adapters start from the model's current lists; onResponseSuccess later replaces their
        // contents with setNewData.
        albumAdapter = new SearchResultAlbumsAdapter(SearchResultActivity.this, R.layout.item_searchresult_albums, model.getAlbumList());
        albumRecycleView.setAdapter(albumAdapter);

        showAdapter = new SearchResultShowAdapter(R.layout.item_searchresult_show, model.getProgramList());
        showRecycleView.setAdapter(showAdapter);
        showAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The search item is copied into a ShowListBean because Play.play and PlayActivity
                // take that type.
                RtnShowList.DataBean.ShowListBean data = new RtnShowList.DataBean.ShowListBean();
                RtnSearchResult.DataBean.ProgramListBean.ListBeanXX item = showAdapter.getItem(position);
                try {
                    BeanUtil.copyProperties(item, data);
                } catch (Exception e) {
                    // A failed copy is only printed, and the partly filled bean is still played
                    // and passed on.
                    e.printStackTrace();
                }
                Play.play(SearchResultActivity.this, data);
                // The position, layout manager, tapped row and R.id.headPicIv are used to find the
                // row's cover image for the transition.
                gotoAlbumsActivity(position, showLayoutManager, view, R.id.headPicIv, data);
            }
        });

        hqxAdater = new SearchResultHqxAdapter<>(R.layout.item_searchresult_hqx, model.getNewsList());
        hqxRecycleView.setAdapter(hqxAdater);
        hqxAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives a raw adapter, so the item must be cast to the news entry
                // type.
                RtnSearchResult.DataBean.NewsListBean.ListBeanX item = (RtnSearchResult.DataBean.NewsListBean.ListBeanX) adapter.getItem(position);
                Intent intent = new Intent(SearchResultActivity.this, QuestionDetailsActivity.class);
                intent.putExtra("title", item.getTitle());
                // The item's content is passed as "data" and its title as "title" for the details
                // screen.
                intent.putExtra("data", item.getContent());
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.albumMoreTv, R.id.showMoreTv, R.id.hqxMoreTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.albumMoreTv:
                //更多专辑
                startActivity(AlbumsActivity.class);
                break;
            case R.id.showMoreTv:
                //更多节目
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity receives intent_type "tab2" as an extra.
                intent.putExtra("intent_type", "tab2");
                startActivity(intent);
                break;
        }
    }

    /**
     * The tag and data arguments are ignored; each section is updated independently from the
     * model, e.g. three albums and no programs leaves albumLl visible with "专辑(n)" from
     * getAlbumsNum while showLl is hidden.
     */
    @Override
    public void onResponseSuccess(String tag, Object data) {

        if (!ArrayUtil.isEmptyList(model.getAlbumList())) {
            albumLl.setVisibility(View.VISIBLE);
            albumAdapter.setNewData(model.getAlbumList());
            // The count shown comes from getAlbumsNum, not from the size of the list displayed.
            albumNumTv.setText("专辑(" + model.getAlbumsNum() + ")");
        } else {
            albumLl.setVisibility(View.GONE);
        }
        if (!ArrayUtil.isEmptyList(model.getProgramList())) {
            showLl.setVisibility(View.VISIBLE);
            showAdapter.setNewData(model.getProgramList());
            showNumTv.setText("节目(" + model.getShowNum() + ")");
        } else {
            showLl.setVisibility(View.GONE);
        }

        if (!ArrayUtil.isEmptyList(model.getNewsList())) {
            hqxLl.setVisibility(View.VISIBLE);
            hqxAdater.setNewData(model.getNewsList());
            hqxNumTv.setText("好奇心学堂(" + model.getHqxNum() + ")");
        } else {
            hqxLl.setVisibility(View.GONE);
        }
        // Dismissed only after all three sections have been updated.
        pd.dismiss();
        // Stops the pull indicator whether this reply came from a pull or from the first search in
        // initData.
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // On failure the sections keep whatever they showed before, and both loading indicators
        // are stopped.
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // Does not show pd; the swipe indicator shows progress and the reply returns through the
        // same callbacks.
        model.search(content, 1, 10, "search");
    }


    /**
     * Starts PlayActivity with the program under "onlinemusic", using the tapped row's image view
     * as the shared view for the transition.
     */
    private void gotoAlbumsActivity(int position, LinearLayoutManager layoutManager, View view, int viewId, RtnShowList.DataBean.ShowListBean music) {
        // 跳转到播放页面
        ImageView shareImage = IntentUtil.getRecycleViewView(position, layoutManager, view, viewId);

        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", music);

        IntentUtil.startAct(this, PlayActivity.class, shareImage, bundle);
    }
}
