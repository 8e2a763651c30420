/*
 * Builds and drives a home-screen fragment with a recommended-album grid, a question-and-answer
 * list, a paged free-listening grid, a pet animation and shortcut images that open other screens.
 * initView binds the views and sizes them. It then calls loadData, which creates the HomeModel,
 * PetModel and ListenModel and sends the first requests, and only after that does it build the
 * adapters over those models' lists. Replies come back through onResponseSuccess keyed by an
 * action string, and several branches send the next request, so "album" leads to
 * "quizmatch/quizStar", then "notice/unreadNum", then "pet". The fragment also listens to the play
 * service, animating the play button while audio plays and keeping mMusic as the item that button
 * reopens.
 */
package com.dramevo.papabear.module.home.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.view.MyRecyclerView;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.adapter.ListenAdapter;
import com.dramevo.papabear.module.bll.adapter.WDJXAdapter;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.bean.RtnListen;
import com.dramevo.papabear.module.bll.dialog.XBBDialog;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.ListenModel;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.PetModel;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.svg.SVGLoader;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivity;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.bll.ui.askxbb.AskXBBActivity;
import com.dramevo.papabear.module.bll.ui.babyopendoor.BabyOpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.message.NotificMessageActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.DeviceManageActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayThreeAnswerActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.EveryDayThreeAskActivity;
import com.dramevo.papabear.module.bll.webview.X5CommnetWebViewActivity;
import com.dramevo.papabear.module.home.adapter.NewHomeRecommendeAdapter;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class NewHomeFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener, OnPlayerEventListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Starts as an empty Music so the field is non-null before onResume; onResume and loadData
     * replace it with the service's playing item or the copy saved in the app config.
     */
    private Music mMusic = new Music();

    /**
     * Factory with no arguments; nothing in this class reads a fragment arguments bundle.
     */
    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;

    private boolean isLoad = false;
    @BindView(R.id.recommendRv)
    MyRecyclerView recommendRv;
    @BindView(R.id.wdjxMoreTv)
    TextView wdjxMoreTv;
    @BindView(R.id.wdjxRv)
    RecyclerView wdjxRv;
    @BindView(R.id.robotImg)
    ImageView robotImg;
    @BindView(R.id.openDoorImg)
    SVGAImageView openDoorImg;
    @BindView(R.id.sayMornigImg)
    ImageView sayMornigImg;
    @BindView(R.id.sleepImg)
    ImageView sleepImg;
    @BindView(R.id.everyThreeAskImg)
    ImageView everyThreeAskImg;
    @BindView(R.id.youAskMeAnswerImg)
    ImageView youAskMeAnswerImg;
    @BindView(R.id.dongWuXzImg)
    ImageView dongWuXzImg;
    @BindView(R.id.freeRv)
    RecyclerView freeRv;
    @BindView(R.id.plaseLoginTv)
    TextView plaseLoginTv;
    @BindView(R.id.siginLogImg)
    ImageView siginLogImg;
    /**
     * Two-column grid for the recommended albums; its scrolling override is defined in
     * initRecyclewView.
     */
    private GridLayoutManager recomentManage;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager freeManager;
    /**
     * Created lazily in loadData; the "notice/unreadNum" branch calls it to request the pet state.
     */
    private PetModel petModel = null;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // ButterKnife must bind before initRecyclewView, which reads the @BindView fields to size
        // and configure them.
        ButterKnife.bind(this, view);
        initRecyclewView();
        initAdatepr();
        return view;
    }


    /**
     * Empty; loading starts from initView through loadData and again on pull-to-refresh.
     */
    @Override
    protected void initData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Service setup is skipped when the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getPlayService() != null) {
                // 设置事件监听
                getPlayService().setOnPlayEventListener(this);
                // Only adopts the service's current item when it has one, so a stopped service
                // leaves the previous mMusic in place.
                if (getPlayService().getPlayingMusic() != null) {
                    mMusic = getPlayService().getPlayingMusic();
                }
                // Matches the play-button animation to the service state now rather than waiting
                // for the next onPlayerStart or onPlayerPause callback.
                if (getPlayService().isPlaying()) {
                    startPlayAnim();
                } else {
                    stopPlayAnim();
                }
            }
        }
        // If mMusic is null, return before getPath is called on it.
        if (mMusic == null) {
            return;
        }
        // An empty path means there is nothing to reopen, so fall back to the Music object saved
        // in the app config.
        if (mMusic.getPath().equals("")) {
            mMusic = PApp.getInstance().getAppConfig().getConfig(Music.class);
        }
    }


    private HomeModel model;
    private MineModel mineModel;
    private NewHomeRecommendeAdapter adapter;

    /**
     * Dispatches on the action tag of the finished request. Every success first stops the
     * pull-to-refresh spinner, and the body sits inside a NullPointerException catch, so a null
     * view or model field logs a stack trace and skips the rest of that branch.
     */
    @Override
    public void onResponseSuccess(String action, Object result) {
        super.onResponseSuccess(action, result);
        setRefreshing(false, swipeRefresh);
        try {

            // Recommendations arrived: the grid data is replaced only when the list is non-empty,
            // so an empty reply keeps the old items. The chain then starts by asking for entries 1
            // to 10 of the questions. loadData tags both getLocalRecommend and getHomeRecommende
            // with "album", so each reply to either restarts the chain.
            if (action.equals("album")) {
                //推荐
                if (!ArrayUtil.isEmptyList(model.getRecommendeBeens())) {
                    adapter.setNewData(model.getRecommendeBeens());
                }
                model.getAskStart(1, 10, true, "quizmatch/quizStar");
            } else if (action.equals("my")) {
                if (mineModel.getMine() != null) {
                    if (mineModel.getMine().getRealName() != null) {
                        userNameTv.setText(mineModel.getMine().getRealName());
                        headPicRiv.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getActivity()).load("https://img.storyapp.example/" + mineModel.getMine().getPhoto()).asBitmap().placeholder(R.mipmap.ic_play).into(headPicRiv);
                }

            } else if (action.equals("statistics")) {
                String format = String.valueOf(model.getAllNum());
                String format1 = String.valueOf(model.getListenNum());
                if (!TextUtils.isEmpty(format)) {
                }

                if (!TextUtils.isEmpty(format1)) {
                }
            } else if (action.equals("quizmatch/quizStar")) {
                wdjxAdapter.setNewData(model.getWdjxList());
                model.getUnReadNum("notice/unreadNum");
            } else if (action.equals("notice/unreadNum")) {
                // Here userNameTv serves as the unread badge. It shows the count when it is above
                // zero, so 3 shows "3", and it is hidden at zero. The pet request follows in
                // either case.
                if (model.getUnReadNum() > 0) {
                    userNameTv.setVisibility(View.VISIBLE);
                    userNameTv.setText(model.getUnReadNum() + "");
                } else {
                    userNameTv.setVisibility(View.GONE);
                }
                petModel.getMyPetInfo("pet");
            } else if (action.equals("pet")) {
                // Chooses the pet animation by hunger state, replacing the default guitar
                // animation loaded in initRecyclewView; an IllegalArgumentException from loading
                // the asset is logged and ignored.
                try {
                    if (petModel.getMyPet() != null) {
                        if (petModel.getMyPet().isHunger()) {
                            SVGLoader.load(getActivity(), "home_pet_weiqu.svga", openDoorImg);
                        } else {
                            SVGLoader.load(getActivity(), "home_pet_guitar.svga", openDoorImg);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            } else if (action.equals("program/random")) {//免费听
                // Paged free-listening reply: passes the current page, the total page count, the
                // items, the refresh layout and the grid to the adapter.
                listenAdapter.injectDataToAdapter2(page, listenModel.getPageCount(), listenModel.getListenListens(), swipeRefresh, freeRv);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Failures only stop the spinner. Because each chained request is sent from a success
        // branch, a failure stops every later request in the chain.
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // Load-more on the recommendation adapter is turned off before everything reloads; the
        // spinner is stopped later by the success or failure handler.
        adapter.setEnableLoadMore(false);
        loadData();
        isLoad = false;
    }


    @BindView(R.id.headPicRiv)
    ImageView headPicRiv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;

    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.moreIv)
    TextView moreIv;

    /**
     * The play button's frame animation, taken from playImg's background and shared by
     * startPlayAnim and stopPlayAnim.
     */
    private AnimationDrawable animationDrawable;

    @OnClick({R.id.everyThreeAskImg, R.id.headPicRiv, R.id.moreIv, R.id.openDoorImg, R.id.plaseLoginTv, R.id.playImg, R.id.robotImg, R.id.sayMornigImg, R.id.siginLogImg, R.id.sleepImg, R.id.wdjxMoreTv, R.id.youAskMeAnswerImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headPicRiv://消息
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), NotificMessageActivity.class));
                }
                break;
            case R.id.moreIv://更多
                startActivity(new Intent(getActivity(), AlbumsActivity.class));
                break;
            case R.id.plaseLoginTv://去登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.playImg://播放
                // Opens the player only when mMusic has a non-empty path; otherwise the tap does
                // nothing.
                if (mMusic != null && !mMusic.getPath().equals("")) {
                    startPlayActivity();
                }
                break;
            case R.id.openDoorImg://宠物
                // Opens the pet web page after a login check; the pet animations play on this same
                // view.
                if (isLogin(getActivity())) {
                    IntentUtil.startAgentPetWebActivity(getActivity(), "http://m.storyapp.example/webapp/?#/pet", "宠物");
                }
                break;

            case R.id.sayMornigImg://早安
                if (getPlayService() != null) {
                    // If the sleep, album or story queue has advanced past its first item, the
                    // morning, album, general and story positions are all rewound to 0 before
                    // program 0 opens.
                    if (getPlayService().getSleepPlayPosition() >= 1 || getPlayService().getAlbumsPlayPosition() >= 1 || getPlayService().getStoryPlayPosition() >= 1) {
                        getPlayService().setMorningPlayPosition(0);
                        getPlayService().setAlbumsPlayPosition(0);
                        getPlayService().setmPlayingPosition(0);
                        getPlayService().setStoryPlayPosition(0);
                    }
                }
                PApp.PLAY_TYPE = "MORNINGCALL";
                gotoPlay(0, "MORNINGCALL");
                break;
            case R.id.sleepImg://晚安
                if (getPlayService() != null) {
                    // Mirror of the morning case with the sleep position reset instead, opening
                    // program 3.
                    if (getPlayService().getMorningPlayPosition() >= 1 || getPlayService().getAlbumsPlayPosition() >= 1 || getPlayService().getStoryPlayPosition() >= 1) {
                        getPlayService().setSleepPlayPosition(0);
                        getPlayService().setmPlayingPosition(0);
                        getPlayService().setAlbumsPlayPosition(0);
                        getPlayService().setStoryPlayPosition(0);
                    }
                }
                PApp.PLAY_TYPE = "COAXSLEEP";
                gotoPlay(3, "COAXSLEEP");
                break;
            case R.id.robotImg://我的机器人
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), DeviceManageActivity.class));
                }

                break;

            case R.id.wdjxMoreTv://问答更多
                if (isLogin(getActivity())) {
                    IntentUtil.startX5WebActivity(getActivity(), "http://m.storyapp.example/webapp/?#question", "问答精选");
                }
                break;
            case R.id.siginLogImg://签到
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), BabyOpenDoorActivity.class));
                }
                break;
            case R.id.everyThreeAskImg://每日三问
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EveryDayThreeAskActivity.class));
                }
                break;
            case R.id.youAskMeAnswerImg://你问我答
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EveryDayThreeAnswerActivity.class));
                }
                break;
        }
    }

    /**
     * Packs the list type and program index into a bundle and clears the global PApp.albumsList
     * before launching the morning and sleep screen.
     */
    private void gotoPlay(int i, String stype) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", stype);
        bundle.putInt("program", i);
        PApp.albumsList.clear();
        IntentUtil.startMorningAndSleep_Activity(getActivity(), bundle);
    }

    @Override
    public void cacheFinish() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onChange(Music music) {

    }

    @Override
    public void onPlayerStart() {
        // Only the start and pause callbacks do anything: they drive the play-button animation,
        // and the other listener callbacks are empty.
        startPlayAnim();

    }

    @Override
    public void onPlayerPause() {
        stopPlayAnim();

    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onMusicListUpdate() {

    }

    private void initRecyclewView() {

        // Shape ratios from getLayoutParams: the pet view is about half the screen each way, the
        // morning and sleep images are half the width wide and a quarter high, and the three small
        // images are a third each way.
        openDoorImg.setLayoutParams(getLayoutParams(openDoorImg, 2, 2, 18, 14));
        sayMornigImg.setLayoutParams(getLayoutParams(sayMornigImg, 2, 4, 22, 22));
        sleepImg.setLayoutParams(getLayoutParams(sleepImg, 2, 4, 22, 22));
        everyThreeAskImg.setLayoutParams(getLayoutParams(everyThreeAskImg, 3, 3, 1, 12));
        youAskMeAnswerImg.setLayoutParams(getLayoutParams(youAskMeAnswerImg, 3, 3, 1, 12));
        dongWuXzImg.setLayoutParams(getLayoutParams(dongWuXzImg, 3, 3, 1, 12));


        // The cast requires playImg's background to be an AnimationDrawable; onResume's animation
        // calls use this field.
        animationDrawable = (AnimationDrawable) playImg.getBackground();
        // Must exist before resetAnim runs, which onResume can trigger through startPlayAnim.
        mAnimationDrawables = new ArrayList<>();
        swipeRefresh.setOnRefreshListener(this);
        // The spinner travels between 20 and 100 pixels from the top instead of the default
        // offset.
        swipeRefresh.setProgressViewOffset(false, 20, 100);
        recomentManage = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returns false so the recommendation grid never scrolls by itself.
                return false;
            }
        };
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recommendRv.setLayoutManager(recomentManage);
        recommendRv.setHasFixedSize(true);
        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setFocusableInTouchMode(false);
        recommendRv.requestFocus();

        freeManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Unlike recomentManage, this grid reports that it can scroll vertically.
                return true;
            }
        };
        freeRv.setLayoutManager(freeManager);
        freeRv.setHasFixedSize(true);
        freeRv.setNestedScrollingEnabled(false);
        freeRv.setFocusableInTouchMode(false);
        freeRv.requestFocus();

        wdjxRv.setLayoutManager(linearLayoutManager);
        wdjxRv.setLayoutManager(linearLayoutManager);
        wdjxRv.setHasFixedSize(true);
        wdjxRv.setNestedScrollingEnabled(false);
        wdjxRv.setFocusableInTouchMode(false);
        wdjxRv.requestFocus();
        // Default pet animation until the "pet" reply picks one by hunger state.
        SVGLoader.load(getActivity(), "home_pet_guitar.svga", openDoorImg);
        // Must stay last: initAdatepr, which runs right after, reads model and listenModel without
        // null checks.
        loadData();

    }


    private void loadData() {

        // Each model is created once and registers this fragment as its response listener, so
        // later calls from refresh or gotoAlbumsActivity reuse the same models.
        if (model == null) {
            model = new HomeModel(getActivity());
            model.addResponseListener(this);
        }
        if (petModel == null) {
            petModel = new PetModel(getActivity());
            petModel.addResponseListener(this);
        }
        if (listenModel == null) {
            listenModel = new ListenModel(getActivity());
            listenModel.addResponseListener(this);
        }
        // Reloads mMusic from the saved config before the recommendation, statistics and free-list
        // requests go out.
        mMusic = PApp.getInstance().getAppConfig().getConfig(Music.class);
        model.getLocalRecommend("album", isMember());

        model.getHomeRecommende(1, true, 4, isMember(), "album");
        model.getXBBASKNum("statistics");

        // Reset so the next onLoadMoreRequested asks for page 2.
        page = 1;
        listenModel.getListen2("", 1, "program/random");
    }

    private void stepLoad() {
        //消息条数
        model.getUnReadNum("notice/unreadNum");
    }

    private WDJXAdapter wdjxAdapter;
    private ListenAdapter listenAdapter;

    private void initAdatepr() {
        /*中部*/
        adapter = new NewHomeRecommendeAdapter(R.layout.item_jptuijian, model.getRecommendeBeens());
        // Each adapter is built from its model's current list; onResponseSuccess later swaps in
        // new data through setNewData or the list adapter's inject call.
        recommendRv.setAdapter(adapter);

        listenAdapter = new ListenAdapter(R.layout.item_jptuijian, listenModel.getListenListens());
        freeRv.setAdapter(listenAdapter);
        listenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Free-listening tap: marks the play type "story" and copies the ListenListen item
                // into a ShowListBean. It then starts playback of the adapter's whole list at the
                // tapped position; if the copy throws, the error is logged and a bean with default
                // fields is played.
                PApp.PLAY_TYPE = "story";
                IntentUtil.getRecycleViewView(position, freeManager, view, R.id.program_lv_image);
                RtnListen.ListenListen listenListen = (RtnListen.ListenListen) adapter.getItem(position);
                RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
                try {
                    BeanUtil.copyProperties(listenListen, showListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("onlinemusic", showListBean);
                Play.play(getActivity(), showListBean, position, adapter.getData());
                bundle.putString("intent_type", "ANSWER_PROGRAM");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recommendation tap: gotoAlbumsActivity chooses between the detail page and
                // playback, and the play type is set to "ALBUM" after that call returns.
                RtnHomeRecommende.DataBean.RecommendeBean recommendeBean = (RtnHomeRecommende.DataBean.RecommendeBean) adapter.getItem(position);
                gotoAlbumsActivity(position, recomentManage, view, R.id.imgSDV, recommendeBean);
                PApp.PLAY_TYPE = "ALBUM";
            }
        });

        /*底部问答*/
        wdjxAdapter = new WDJXAdapter(R.layout.item_newhome_wdjx, model.getWdjxList());
        wdjxRv.setAdapter(wdjxAdapter);
        wdjxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the comment page for the tapped question, taking its id from
                // model.getWdjxList() at the same position.
                startCommentWeb(model.getWdjxList().get(position).getId() + "");
            }
        });
    }

    private void reStartRequest() {
        // Lazily creates model and mineModel, then requests statistics, recommendations and the
        // profile; the "my" reply fills the name and photo.
        if (model == null) {
            model = new HomeModel(getActivity());
            model.addResponseListener(this);
        }
        model.getXBBASKNum("statistics");
        model.getHomeRecommende(1, true, 4, isMember(), "album");
        if (mineModel == null) {
            mineModel = new MineModel(getActivity());
            mineModel.addResponseListener(this);
        }
        mineModel.getMine("my");
    }

    private ListenModel listenModel;


    //进入专辑详情或播放专辑
    private void gotoAlbumsActivity(int position, GridLayoutManager gridLayoutManager, View view, int viewId, RtnHomeRecommende.DataBean.RecommendeBean recommendeBean) {
        int recordCachePosition = -1;
        if (getPlayService() != null && getPlayService().getPlayingPosition() != recordCachePosition) {
            int track = getPlayService().getPlayingPosition();
        }
        // Non-members who have not bought the album get the detail page, with the cover image as a
        // shared-element transition. Members and buyers play directly: the program at
        // getCurrentPlayPoition() is copied into a ShowListBean, the album's program list becomes
        // PApp.albumsList and the album player opens. If the recommendation list or that album's
        // program list is empty, loadData reloads instead.
        if (!isMember()) {
            if (!recommendeBean.isBought()) {
                ImageView imageView = (ImageView) view.findViewById(R.id.imgSDV);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", recommendeBean);
                IntentUtil.startActByLollipop(getActivity(), AlbumsActivityDetailsFragmentActivity.class, imageView, bundle);
                return;
            } else {
                if (!ArrayUtil.isEmptyList(model.getRecommendeBeens())) {
                    if (!ArrayUtil.isEmptyList(model.getRecommendeBeens().get(position).getProgramList())) {
                        RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
                        try {
                            BeanUtil.copyProperties(model.getRecommendeBeens().get(position).getProgramList().get(getCurrentPlayPoition()), showListBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stored globally before the launch; goToPlay2 passes null for both the
                        // intent type and exarId.
                        PApp.albumsList = model.getRecommendeBeens().get(position).getProgramList();
                        goToPlay2(showListBean, model.getRecommendeBeens().get(position).getProgramList(), null, null);
                    } else {
                        loadData();
                    }
                } else {
                    loadData();
                }
            }
        } else {
            if (!ArrayUtil.isEmptyList(model.getRecommendeBeens())) {
                if (!ArrayUtil.isEmptyList(model.getRecommendeBeens().get(position).getProgramList())) {
                    RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
                    try {
                        BeanUtil.copyProperties(model.getRecommendeBeens().get(position).getProgramList().get(getCurrentPlayPoition()), showListBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PApp.albumsList = model.getRecommendeBeens().get(position).getProgramList();
                    goToPlay2(showListBean, model.getRecommendeBeens().get(position).getProgramList(), null, null);
                } else {
                    loadData();
                }
            } else {
                loadData();
            }
        }
    }

    private void startPlayAnim() {
        // resetAnim rewinds and stops every tracked drawable first, so start() always begins from
        // frame 0.
        resetAnim(animationDrawable);
        animationDrawable.start();
    }

    private void stopPlayAnim() {
        // Rewinds to the first frame before stopping, so the idle button shows frame 0 rather than
        // wherever the loop paused.
        animationDrawable.selectDrawable(0);
        animationDrawable.stop();
    }

    List<AnimationDrawable> mAnimationDrawables;

    private void resetAnim(AnimationDrawable ad) {
        // The contains check registers ad only once; every registered drawable is then set to
        // frame 0 and stopped, and in this class only animationDrawable is passed in.
        if (!mAnimationDrawables.contains(ad)) {
            mAnimationDrawables.add(ad);
        }
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    private void startPlayActivity() {
        // Reopens what mMusic refers to, choosing the screen by its intent type; a null type does
        // nothing. The bean carries only the cover image and reaches only PlayActivity, in the
        // final branch.
        RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
        showListBean.setImage(mMusic.getCoverPath());
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", showListBean);
        if (mMusic.getIntentType() != null) {
            // Types "1", "2" and "3" open the ask screen with intent_type "askXbb"; the morning
            // and sleep types repeat the shortcut handling from onViewClicked.
            if (mMusic.getIntentType().equals("1") || mMusic.getIntentType().equals("2") || mMusic.getIntentType().equals("3")) {
                Intent intent = new Intent(getActivity(), AskXBBActivity.class);
                intent.putExtra("intent_type", "askXbb");
                startActivity(intent);
            } else if (mMusic.getIntentType().equals("MORNINGCALL")) {
                if (getPlayService() != null) {
                    if (getPlayService().getSleepPlayPosition() >= 1 || getPlayService().getAlbumsPlayPosition() >= 1 || getPlayService().getStoryPlayPosition() >= 1) {
                        getPlayService().setMorningPlayPosition(0);
                        getPlayService().setAlbumsPlayPosition(0);
                        getPlayService().setmPlayingPosition(0);
                        getPlayService().setStoryPlayPosition(0);
                    }
                }
                PApp.PLAY_TYPE = "MORNINGCALL";
                gotoPlay(0, "MORNINGCALL");
            } else if (mMusic.getIntentType().equals("COAXSLEEP")) {
                if (getPlayService() != null) {
                    if (getPlayService().getMorningPlayPosition() >= 1 || getPlayService().getAlbumsPlayPosition() >= 1 || getPlayService().getStoryPlayPosition() >= 1) {
                        getPlayService().setSleepPlayPosition(0);
                        getPlayService().setmPlayingPosition(0);
                        getPlayService().setAlbumsPlayPosition(0);
                        getPlayService().setStoryPlayPosition(0);
                    }
                }
                PApp.PLAY_TYPE = "COAXSLEEP";
                gotoPlay(3, "COAXSLEEP");
            } else {
                bundle.putString("intent_type", mMusic.getIntentType());
                // mMusic is started only when the service is neither playing nor paused, so an
                // ongoing or paused session is left alone before PlayActivity opens.
                if (getPlayService() != null && !getPlayService().isPlaying() && !getPlayService().isPausing()) {
                    getPlayService().play(mMusic);
                }
                IntentUtil.startAct(getActivity(), PlayActivity.class, null, bundle);

            }
        }
    }

    private ViewGroup.LayoutParams getLayoutParams(View view, int i, int j, int k, int n) {
        // Width is screen width / i minus k dp and height is screen width / j minus n dp, using
        // integer division. Example: on a 1080-pixel screen where dp2px(18) returns 54, the pet
        // view's call (2, 2, 18, 14) gives a width of 540 - 54 = 486. The view's own params object
        // is changed and returned.
        int w = ScreenUtils.getScreenWidth() / i - ScreenUtils.dp2px(k);
        int h = ScreenUtils.getScreenWidth() / j - ScreenUtils.dp2px(n);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        return layoutParams;
    }

    private ViewGroup.LayoutParams getLayoutParams(View view, int i, int m) {
        // Width-only variant; the height keeps its laid-out value.
        int w = ScreenUtils.getScreenWidth() / i - ScreenUtils.dp2px(m);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        return layoutParams;
    }


    private void goToPlay(RtnShowList.DataBean.ShowListBean showListBean, List<?> data, String intentType, String exarId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", showListBean);
        bundle.putString("intent_type", intentType);
        bundle.putString("exarId", exarId);
        // Starts playback at index 0 of data, whatever bean is passed, then opens PlayActivity
        // with the bean, intent type and exarId as extras.
        Play.play(getActivity(), showListBean, 0, data);
        Intent intent = new Intent(getActivity(), PlayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goToPlay2(RtnShowList.DataBean.ShowListBean showListBean, List<?> data, String intentType, String exarId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", showListBean);
        bundle.putString("intent_type", intentType);
        bundle.putString("exarId", exarId);
        // Unlike goToPlay, this starts no playback itself; it only passes the bean and tags to the
        // album player launched by IntentUtil.
        IntentUtil.startPlayAlbumsActivity(getActivity(), bundle);
    }

    XBBDialog xbbDialog;
    @BindView(R.id.xbbNumTv)
    TextView xbbNumTv;

    private void startCommentWeb(String id) {
        // Login is required; the question id goes into both the page URL fragment and an "id"
        // extra.
        if (isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), X5CommnetWebViewActivity.class);
            intent.setData(Uri.parse("http://m.storyapp.example/webapp/?#my/ask/" + id));
            intent.putExtra("id", id);
            startActivity(intent);

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so the "program/random" reply is injected with the
        // new page number. This path uses getListen, while loadData uses getListen2 for page 1.
        page++;
        listenModel.getListen(page, "program/random");
    }
}
