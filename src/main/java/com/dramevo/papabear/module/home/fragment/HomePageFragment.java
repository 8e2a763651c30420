/*
 * Builds and drives the app's home screen: a banner carousel, a menu grid, a scrolling
 * hot-question marquee and several two-column content grids, all inside one scroll view whose
 * search bar fades in as the user scrolls. On first display, initData creates a HomeModel,
 * registers this fragment as its listener and calls loadData(true), which for each section either
 * replays cached rows or requests them from the network. Every result comes back to
 * onResponseSuccess as a tag string, and the matching adapter or view is refreshed from the
 * model's lists. Pull-to-refresh clears the cache and requests all seven sections again. Once
 * seven network callbacks have been counted, the model is asked to save everything locally.
 */
package com.dramevo.papabear.module.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.listviewadapter.CommonListViewAdapter;
import com.dramevo.papabear.common.adapter.listviewadapter.ViewHolder;
import com.dramevo.papabear.common.frameanimoptimize.SurfaceViewAnimation;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.view.MyRecyclerView;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.ObservableScrollView;
import com.dramevo.papabear.module.bll.db.DBUtil;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivity;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.bll.ui.opendoor.OpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.pet.PetActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.search.SearchActivity;
import com.dramevo.papabear.module.bll.view.MarqueeView;
import com.dramevo.papabear.module.home.adapter.HomeLikeAdapter;
import com.dramevo.papabear.module.home.adapter.HomeMoringsAdapter;
import com.dramevo.papabear.module.home.adapter.HomeRecommendeAdapter;
import com.dramevo.papabear.module.home.adapter.HomeSleepsAdapter;
import com.dramevo.papabear.module.home.bean.RtnHomeBanner;
import com.dramevo.papabear.module.home.bean.RtnHomeMenu;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnHomeScrollingText;
import com.dramevo.papabear.module.home.bean.RtnHomeYouLike;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.GlideImageLoader;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.ui.MainActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 首页.
 */
public class HomePageFragment extends CommonFragment implements ResponseLintener, OnBannerListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.searchEdit)
    TextView searchEdit;
    @BindView(R.id.autoScroviewTv)
    MarqueeView autoScroviewTv;
    @BindView(R.id.hotQuestionLl)
    LinearLayout hotQuestionLl;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.menuGv)
    NestedGridView menuGv;
    @BindView(R.id.papabear_recommendation_more_view)
    TextView papabearRecommendationMoreView;
    @BindView(R.id.recommendationRv)
    MyRecyclerView recommendationRv;
    @BindView(R.id.sleepRecyclerRv)
    MyRecyclerView sleepRecyclerRv;
    @BindView(R.id.guessLikeRv)
    MyRecyclerView guessLikeRv;
    @BindView(R.id.morningCallRv)
    MyRecyclerView morningCallRv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.searchRightImg)
    ImageView searchRightImg;
    @BindView(R.id.searchRl)
    RelativeLayout searchRl;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.visibleLl)
    LinearLayout visibleLl;
    @BindView(R.id.searchLineTv)
    TextView searchLineTv;
    @BindView(R.id.papabear_morning_call_text)
    TextView papabearMorningCallText;
    @BindView(R.id.papabear_sleep_text)
    TextView papabearSleepText;
    @BindView(R.id.searchReal)
    RelativeLayout searchReal;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Height of the banner in pixels. It is captured once, after the first layout pass, and
     * divides the scroll offset when fading the search bar.
     */
    private int bannerHeight;
    /**
     * Full image URLs for the banner, rebuilt on each "newsSlide" response in the same order as
     * model.getBanners(), so a banner position maps straight back to its bean.
     */
    public List<String> images;
    /**
     * Holds one transformer class, added in initView; the banner setup reads index 0.
     */
    List<Class<? extends ViewPager.PageTransformer>> transformers = new ArrayList<>();

    private GridLayoutManager likeManager;
    private GridLayoutManager morningManage;
    private GridLayoutManager recomentManage;
    private GridLayoutManager sleepManage;
    private HomeModel model;
    private HomeMoringsAdapter homeMoringsAdapter;
    private HomeLikeAdapter likeAdapter;
    private HomeSleepsAdapter sleepsAdapter;
    private HomeRecommendeAdapter recommendeAdapter;
    /**
     * Apart from this declaration, the fields openDoorFragment and className are only used inside
     * initHomeMenu, and className is overwritten on every menu click.
     */
    private OpenDoorActivity openDoorFragment;
    private RelativeLayout bottomRl;
    private Class<?> className;
    /**
     * Counts network responses since the last refresh. When it reaches 7, one for each request
     * issued by loadData(), the model saves its data to the local cache.
     */
    int callbackNum;
    /**
     * True when the banner was replayed from the cache in loadData(true). While it is true,
     * responses are not counted, so cached data is never saved back on top of itself.
     */
    private boolean isLocalData = false;
    private boolean isPlayFragmentShow = false;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though it is empty.
     */
    public HomePageFragment() {
    }


    /**
     * Sets no arguments, so mParam1 and mParam2 stay null unless a caller supplies a Bundle some
     * other way.
     */
    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    /**
     * Inflates and binds the layout, then configures the grids, the refresh gesture and the
     * scroll-fade listener. No data is loaded here; that happens in initData.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);
        transformers.add(ZoomOutSlideTransformer.class);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        initRecycleView();
        swipeRefresh.setOnRefreshListener(this);
        // The refresh spinner starts 100 px down and settles at 200 px, which clears the search
        // bar overlaid on the top of the page.
        swipeRefresh.setProgressViewOffset(false, 100, 200);
        initListeners();
        return view;
    }

    /**
     * The order matters here. The model must exist and have this fragment as its listener before
     * any request is sent, and the adapters must be set before initLinstener attaches click
     * handlers to them.
     */
    @Override
    protected void initData() {
        model = new HomeModel(getActivity());
        model.addResponseListener(this);
        // This progress dialog is dismissed by whichever response or failure arrives first, not
        // after every section has loaded.
        pd.show();
        //设置适配器
        likeAdapter = new HomeLikeAdapter(R.layout.item_home_bottom, model.getLikeBeanList());
        guessLikeRv.setAdapter(likeAdapter);

        homeMoringsAdapter = new HomeMoringsAdapter(R.layout.item_home_bottom, model.getMorings());
        morningCallRv.setAdapter(homeMoringsAdapter);

        recommendeAdapter = new HomeRecommendeAdapter(R.layout.item_home_bottom, model.getRecommendeBeens());
        recommendationRv.setAdapter(recommendeAdapter);

        initLinstener();

        loadData(true);//加载数据
    }


    /**
     * ButterKnife routes clicks on both bound views here, and the view id picks the target screen.
     */
    @OnClick({R.id.searchEdit, R.id.papabear_recommendation_more_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.papabear_recommendation_more_view:
                Intent intentAlbum = new Intent(getActivity(), AlbumsActivity.class);
                startActivity(intentAlbum);
                break;
            case R.id.searchEdit:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                // Swaps the default activity transition for a fade-in so the search screen appears
                // to grow out of the search field.
                getActivity().overridePendingTransition(android.R.anim.fade_in, 0);
                break;
        }
    }

    /**
     * Takes the bottom playback panel from the host activity so it can be highlighted by guide().
     * Hosting this fragment in any activity other than MainActivity makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //初始化播放底部面板
        bottomRl = (RelativeLayout) ((MainActivity) context).findViewById(R.id.bottomRl);
    }

    /**
     * The marquee only flips while the fragment is started. onStop halts it again so it does not
     * animate off screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        autoScroviewTv.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        autoScroviewTv.stopFlipping();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Resets the response counter, then asks for all seven sections from the network with the
     * cache cleared. Clearing isLocalData lets the responses be counted toward the save at 7.
     */
    @Override
    public void onRefresh() {
        callbackNum = 0;
        loadData();
        isLocalData = false;
    }


    /**
     * Every request, cached or network, reports here with its tag. The "program" and "album" tags
     * are each shared by two requests, so each such callback refreshes both of that tag's sections
     * from whatever the model currently holds.
     */
    @Override
    public void onResponseSuccess(String tag, Object response) {
        // Only network responses advance the counter. For example, after a refresh, seven
        // successful callbacks take it from 0 to 7, and the save below fires.
        if (!isLocalData) {
            callbackNum++;
        }
        LogUtil.e("callbackNum = ", callbackNum);
        if (tag.equals("newsSlide")) {
            LogUtil.e("轮播", "111111111111111111111");
            // An empty banner list leaves the current carousel untouched rather than clearing it.
            if (!ArrayUtil.isEmptyList(model.getBanners())) {
                images = new ArrayList<>();
                for (int i = 0; i < model.getBanners().size(); i++) {
                    // Each URL is the fixed image host followed by the relative path from the
                    // bean.
                    images.add("https://img.example/" + model.getBanners().get(i).getImage());
                }
                // The chained builder sets up the carousel: a Glide-backed loader, this fragment
                // as click target, the zoom-out page animation and a 3000 ms auto-advance. Calling
                // start() is what begins display and cycling.
                banner.setImages(images)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(this)
                        .setBannerAnimation(transformers.get(0))
                        .setDelayTime(3000)
                        .start();
            }
        } else if (tag.equals("class/menu")) {
            LogUtil.e("菜单", "2222222222222222");
            if (!ArrayUtil.isEmptyList(model.getHomeMenuList()))
                initHomeMenu();
        } else if (tag.equals("quiz/getQuizNum")) {
            LogUtil.e("滚动文字", "33333333333333333");
            // Each marquee line is "name： content". An empty result falls back to a single
            // placeholder line, so the list is never empty.
            List<String> strList = new ArrayList<>();
            if (!ArrayUtil.isEmptyList(model.getScrollingTextBeanList())) {
                for (int i = 0; i < model.getScrollingTextBeanList().size(); i++) {
                    strList.add(model.getScrollingTextBeanList().get(i).getRealName() + "： " + model.getScrollingTextBeanList().get(i).getContent());
                }
            } else {
                strList.add("暂无数据");
            }
            if (!ArrayUtil.isEmptyList(strList)) {

            }
        } else if (tag.equals("program")) {
            LogUtil.e("猜你喜欢", "44444444444444444444");
            // Both grids under the "program" tag are refreshed only when their own list has items,
            // so an empty reply keeps the rows already shown.
            if (!ArrayUtil.isEmptyList(model.getLikeBeanList())) {
                likeAdapter.setNewData(model.getLikeBeanList());
            }
            if (!ArrayUtil.isEmptyList(model.getMorings())) {
                homeMoringsAdapter.setNewData(model.getMorings());
            }
        } else if (tag.equals("album")) {
            LogUtil.e("精品推荐", "555555555555555555");
            if (!ArrayUtil.isEmptyList(model.getRecommendeBeens())) {
                recommendeAdapter.setNewData(model.getRecommendeBeens());
            }
            if (!ArrayUtil.isEmptyList(model.getSleeps())) {

            }
        }

        // Any successful response ends a pull-to-refresh spinner, even if other sections are still
        // in flight.
        if (swipeRefresh.isRefreshing()) {
            setRefreshing(false, swipeRefresh);
        }

        // When the seventh network response arrives, the counter is reset so a later refresh can
        // count to 7 again, and the model persists all sections.
        if (!isLocalData && callbackNum == 7) {
            callbackNum = 0;
            model.saveLocalData();
        }
        pd.dismiss();
        // The content container is revealed on the first successful response, so sections still
        // loading appear empty until their own callback arrives.
        visibleLl.setVisibility(View.VISIBLE);
    }

    /**
     * A failure only stops the spinner and dialog. The counter is not advanced, so a round with
     * any failed request never reaches 7 and its data is not cached.
     */
    @Override
    public void onResponseFailed(Response response, Exception e) {
        setRefreshing(false, swipeRefresh);
        pd.dismiss();
    }

    /**
     * The position indexes model.getBanners() directly, which matches the order the image URLs
     * were built in.
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(getActivity(), AlbumsActivityDetailsFragmentActivity.class);
        intent.putExtra("id", model.getBanners().get(position).getId());
        intent.putExtra("title", model.getBanners().get(position).getName());
        startActivity(intent);
    }

    /**
     * The tapped grid cell's image is looked up first so PlayActivity can animate out of it.
     * Playback is started through Play before the activity opens, using the whole section list as
     * the queue and position as the starting track.
     */
    private void goToPlay(int position, GridLayoutManager gridLayoutManager, View view, int img, RtnShowList.DataBean.ShowListBean onlineMusic, List<?> musicLists) {
        //跳转动画将从这个小图片开始过渡

        ImageView imageView = IntentUtil.getGridViewView(position, gridLayoutManager, view, img);
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", onlineMusic);
        Play.play(getActivity(), onlineMusic, position, musicLists);
        IntentUtil.startAct(getActivity(), PlayActivity.class, imageView, bundle);
    }

    /**
     * Uses the tapped cell's imgSDV image as the shared element, and passes the recommendation
     * bean under "data" for the album detail screen. The gridLayoutManager and img arguments are
     * not used here.
     */
    private void gotoAlbumsActivity(int position, GridLayoutManager gridLayoutManager, View view, int img, RtnHomeRecommende.DataBean.RecommendeBean onlineMusic) {
        //跳转动画将从这个小图片开始过渡
        ImageView imageView = (ImageView) view.findViewById(R.id.imgSDV);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", onlineMusic);
        IntentUtil.startActByLollipop(getActivity(), AlbumsActivityDetailsFragmentActivity.class, imageView, bundle);
    }

    private void initLinstener() {
        //猜你最喜欢
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "like" and "morning" items share the LikeBean type. Their fields are copied
                // into a ShowListBean because goToPlay and the player take that type. If copying
                // throws, the exception is printed and the partly filled object is still played.
                RtnHomeYouLike.DataBean.LikeBean bean = (RtnHomeYouLike.DataBean.LikeBean) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean p = new RtnShowList.DataBean.ShowListBean();
                try {
                    BeanUtil.copyProperties(bean, p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goToPlay(position, likeManager, view, R.id.imgSDV, p, model.getLikeBeanList());
            }
        });
        //早晨叫醒
        homeMoringsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RtnHomeYouLike.DataBean.LikeBean bean = (RtnHomeYouLike.DataBean.LikeBean) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean p = new RtnShowList.DataBean.ShowListBean();
                try {
                    BeanUtil.copyProperties(bean, p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goToPlay(position, morningManage, view, R.id.imgSDV, p, model.getMorings());
            }
        });
        //精品推荐
        recommendeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the field adapter rather than the callback's adapter
                // argument. Both refer to the same instance here.
                RtnHomeRecommende.DataBean.RecommendeBean item = recommendeAdapter.getItem(position);
                gotoAlbumsActivity(position, recomentManage, view, R.id.imgSDV, item);
            }
        });
        //想睡着听
        if (sleepsAdapter != null) {
            sleepsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RtnHomeRecommende.DataBean.RecommendeBean bean = sleepsAdapter.getItem(position);
                    gotoAlbumsActivity(position, sleepManage, view, R.id.imgSDV, bean);
                }
            });
        }
    }

    private void initListeners() {
        // The banner height is only known after layout, so the scroll listener is installed from a
        // one-shot global-layout callback. The callback removes itself at once so it does not fire
        // on every later layout.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = banner.getHeight();
                // 搜索栏背景随滚动距离渐变为不透明
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // Fades the search bar from transparent to opaque white over the banner's
                        // height. For example, with bannerHeight 400 and y 100, scale is 0.25 and
                        // alpha is 63.75, cast to 63. Below the banner, the bar is fully white and
                        // its divider turns light grey.
                        if (y <= 0) {
                            searchRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        } else if (y > 0 && y <= bannerHeight) {
                            float scale = (float) y / bannerHeight;
                            float alpha = (255 * scale);
                            searchRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            searchLineTv.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            searchRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            searchLineTv.setBackgroundColor(Color.argb(221, 221, 221, 221));
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the menu grid from the model's menu list, showing each item's name and a Glide-loaded
     * icon. It is rebuilt on every "class/menu" response.
     */
    private void initHomeMenu() {
        CommonListViewAdapter<RtnHomeMenu.DataBean.HomeMenu> menuAdapter = new CommonListViewAdapter<RtnHomeMenu.DataBean.HomeMenu>(getActivity(), model.getHomeMenuList(), R.layout.item_homemenu) {
            @Override
            public void convent(ViewHolder holder, RtnHomeMenu.DataBean.HomeMenu berry, int position) {
                holder.setText(R.id.menuTv, berry.getName());
                ImageView menuImg = (ImageView) holder.getView(R.id.menuImg);
                GlideUtil.displayImg(getActivity(), berry.getUrl(), menuImg);

            }
        };
        menuGv.setAdapter(menuAdapter);
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first menu cell is special. It requires login, then calls the model's sign
                // request. Success opens OpenDoorActivity and failure opens PetActivity, and the
                // progress dialog is closed in both cases.
                if (position == 0) {
                    if (isLogin(getActivity())) {
                        pd.show();
                        model.sigin("sign", new HomeModel.OnSiginLinstener() {
                            @Override
                            public void onSiginSuccess() {
                                pd.dismiss();
                                Intent intent = new Intent(getActivity(), OpenDoorActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onSiginFailed() {
                                pd.dismiss();
                                Intent intent = new Intent(getActivity(), PetActivity.class);
                                startActivity(intent);
                            }
                        });

                    }
                } else {
                    // 菜单项的 androidUrl 为要打开的 Activity 类名
                    try {
                        // Resolved by reflection at click time. A name that does not resolve, or a
                        // null value from the menu data, is caught and printed, and nothing is
                        // opened.
                        className = Class.forName(model.getHomeMenuList().get(position).getAndroidUrl());
                        Intent intent = new Intent(getActivity(), className);
                        // The album tag id is sent as a String, since concatenating it with ""
                        // also turns a null into the text "null".
                        intent.putExtra("tagId", "" + model.getHomeMenuList().get(position).getAlbumTagId());
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Used by pull-to-refresh. It wipes the stored home data, then issues all seven network
     * requests with no cache checks, which is where the counter target of 7 comes from.
     */
    private void loadData() {
        DBUtil.deleteAllHomeData(getActivity());
        model.getHomeBanner(0, "newsSlide");
        model.getHomeMenu(8, 8, 0, "class/menu");
        model.getHomeScrollingText(true, "quiz/getQuizNum");
        model.getHomeLike(1, 1, 4, 1, "program");
        model.getHomeRecommende(1, true, 4, isMember(), "album");
        model.getHomeMoring(1, 4, 0, "program");
        model.getHomeSleep(1, 47, 4, "album");
    }

    /**
     * Startup loader. For each of the seven sections it replays cached rows when the cache for
     * that section is non-empty, and otherwise issues the same network request as loadData(). Only
     * the banner branch sets isLocalData, so that flag reflects the banner's cache state alone.
     * The isLocal parameter is not read.
     */
    private void loadData(boolean isLocal) {
        if (!ArrayUtil.isEmptyList(model.localBannerData())) {
            model.getLocalBanner("newsSlide");
            isLocalData = true;
        } else {
            isLocalData = false;
            model.getHomeBanner(0, "newsSlide");
        }

        if (!ArrayUtil.isEmptyList(model.localMenuData())) {
            model.getLocalMenu("class/menu");
        } else {
            model.getHomeMenu(8, 8, 0, "class/menu");
        }

        if (!ArrayUtil.isEmptyList(model.localHotQuestion())) {
            model.getlocalHotQuestion("quiz/getQuizNum");
        } else {
            model.getHomeScrollingText(true, "quiz/getQuizNum");
        }

        if (!ArrayUtil.isEmptyList(model.localLikeData())) {
            model.getLocalLike("program");
        } else {
            model.getHomeLike(1, 1, 4, 1, "program");
        }

        if (!ArrayUtil.isEmptyList(model.localRecommendData())) {
            model.getLocalRecommend("album", isMember());
        } else {
            model.getHomeRecommende(1, true, 4, isMember(), "album");
        }

        if (!ArrayUtil.isEmptyList(model.localMorningData())) {
            model.getLocalMorning("program");
        } else {
            model.getHomeMoring(1, 4, 0, "program");
        }

        if (!ArrayUtil.isEmptyList(model.localSleepData())) {
            model.getLocalSleep("album");
        } else {
            model.getHomeSleep(1, 47, 4, "album");
        }
    }

    /**
     * All four grids use two columns and refuse vertical scrolling, with nested scrolling off.
     * That way the outer ObservableScrollView handles every scroll gesture and its listener sees
     * every offset used by the search-bar fade.
     */
    private void initRecycleView() {
        likeManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        morningManage = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recomentManage = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sleepManage = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        guessLikeRv.setLayoutManager(likeManager);
        guessLikeRv.setHasFixedSize(true);
        guessLikeRv.setNestedScrollingEnabled(false);

        recommendationRv.setLayoutManager(recomentManage);
        recommendationRv.setHasFixedSize(true);
        recommendationRv.setNestedScrollingEnabled(false);

        morningCallRv.setLayoutManager(morningManage);
        morningCallRv.setHasFixedSize(true);
        morningCallRv.setNestedScrollingEnabled(false);

        sleepRecyclerRv.setLayoutManager(sleepManage);
        sleepRecyclerRv.setHasFixedSize(true);
        sleepRecyclerRv.setNestedScrollingEnabled(false);
        // 不让RecycleView抢去焦点
        guessLikeRv.setFocusableInTouchMode(false);
        guessLikeRv.requestFocus();

        recommendationRv.setFocusableInTouchMode(false);
        recommendationRv.requestFocus();

        morningCallRv.setFocusableInTouchMode(false);
        morningCallRv.requestFocus();

        sleepRecyclerRv.setFocusableInTouchMode(false);
        sleepRecyclerRv.requestFocus();
    }

    /**
     * Passes a fresh copy of the list to the player, so later changes to the caller's list do not
     * alter the loaded queue.
     */
    private void addMusicList(List<RtnHomeYouLike.DataBean.LikeBean> list) {
        List<RtnHomeYouLike.DataBean.LikeBean> list1 = new ArrayList<>();
        list1.addAll(list);
        Play.loadMusicList(list1);

    }


    /**
     * Shows a dialog that plays a frame animation on a SurfaceView along with a sound. A 40 ms
     * frame interval gives 25 frames per second. The dialog closes when the sound finishes or when
     * the animation is tapped.
     */
    public void openDoorAnim() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.LocatonDialogStyle).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_opendoor, null);
        final MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.opendoor);
        SurfaceView gifView1 = (SurfaceView) view.findViewById(R.id.gif1);
        // 用SurfaceView来播放gif
        //构造一个SurfaceViewAnimation，设置循环模式，帧间隔，SurfaceView的scaleType，以及资源名字。
        final SurfaceViewAnimation anim1 = new SurfaceViewAnimation.Builder(gifView1, "opendoor")
                .setRepeatMode(1).setScaleType(7).setFrameInterval(40).build();
        // Playback waits 500 ms after this is scheduled, which is just before dialog.show() below.
        // If the dialog was closed within that time, the runnable returns early and neither the
        // animation nor the sound starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dialog.isShowing()) {
                    return;
                }
                anim1.start();
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        dialog.dismiss();
                    }
                });
            }
        }, 500);
        // Every dismissal stops and releases the player, so it cannot be reused after the dialog
        // closes. Cancelling only stops it, and the dismissal that follows a cancel handles the
        // release.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mediaPlayer.stop();
            }
        });
        dialog.setView(view);
        dialog.show();
        gifView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posting to the menu grid defers the guide until after layout, when child 0, the first menu
     * cell, exists and has a position to highlight. The three highlights, each with its own
     * overlay layout, are the first menu cell, the hot-question row and the bottom playback panel.
     */
    private void guide() {
        menuGv.post(new Runnable() {
            @Override
            public void run() {
                View childAt = menuGv.getChildAt(0);
                NewbieGuide.with(getActivity())
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(childAt, HighLight.Shape.RECTANGLE)
                                .setLayoutRes(R.layout.include_glide_one)
                                .addHighLight(hotQuestionLl)
                                .setLayoutRes(R.layout.include_glide_two)
                                .addHighLight(bottomRl)
                                .setLayoutRes(R.layout.include_glide_three))
                        .setLabel("grid_view_guide")
                        .alwaysShow(false)
                        .show();
            }
        });

    }

}
