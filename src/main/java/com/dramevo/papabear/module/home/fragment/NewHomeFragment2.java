/*
 * Runs a home screen fragment: a pull-to-refresh grid of randomly drawn programs, topped by a
 * header with scene shortcuts, a recommended-album grid, a marquee and shortcut images. initView
 * binds the views, builds the header and adapters and sends the first requests through HomeModel,
 * ListenModel, PetModel and MineModel. Each model reports back to onResponseSuccess under a string
 * tag, and some responses start the next request in a chain, such as album, then
 * quizmatch/quizStar, then notice/unreadNum, then pet. The server-supplied isListenProgram flag
 * gates scene, program and album taps, showing a dialog when false. Scene and resume-play taps go
 * through startScene, which zeroes saved play positions before opening the play screen.
 */
package com.dramevo.papabear.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.MarqueeAdapter;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.DragFloatActionButton;
import com.dramevo.papabear.common.view.MarqueeView;
import com.dramevo.papabear.common.view.MyRecyclerView;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.ListenAdapter;
import com.dramevo.papabear.module.bll.adapter.SceneAdapter;
import com.dramevo.papabear.module.bll.adapter.WDJXAdapter;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.bean.RtnListen;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.dialog.ChooseAlbumsDialog;
import com.dramevo.papabear.module.bll.dialog.UpgradeDialog;
import com.dramevo.papabear.module.bll.dialog.XBBDialog;
import com.dramevo.papabear.module.bll.dialog.XBBDialog2;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.ListenModel;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.PetModel;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivity;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.bll.ui.askxbb.AskXBBActivity;
import com.dramevo.papabear.module.bll.ui.babyopendoor.BabyOpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.message.NotificTypeActivity;
import com.dramevo.papabear.module.bll.ui.mybuyalbums.MyBuyAlbumsActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.DeviceManageActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownFragmentActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayThreeAnswerActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.EveryDayThreeAskActivity;
import com.dramevo.papabear.module.bll.ui.upgradeinfo.UpgradeInfoActivity;
import com.dramevo.papabear.module.bll.webview.X5CommnetWebViewActivity;
import com.dramevo.papabear.module.home.adapter.NewHomeRecommendeAdapter;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own refresh, player-event, load-more and click listener, so every header and bound
 * view routes taps into the single onClick switch below.
 */
public class NewHomeFragment2 extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener, OnPlayerEventListener, BaseQuickAdapter.RequestLoadMoreListener ,View.OnClickListener{
    /**
     * Bound by ButterKnife from the fragment layout; hosts the program grid and, through
     * listenAdapter's header, the whole headerView.
     */
    @BindView(R.id.recycleView)
    RecyclerView freeRv;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    /**
     * closeBtn, gifFl and closeImg come from the fragment layout rather than the header, so they
     * exist only after ButterKnife.bind has run.
     */
    @BindView(R.id.closeBtn)
    Button              closeBtn;
    RoundedImageView    ADImg;
    @BindView(R.id.gifFl)
    FrameLayout         gifFl;
    @BindView(R.id.closeImg)
    ImageView           closeImg;
    /**
     * Rebuilt on each gated tap; the dismiss listener reads this field, so it closes whichever
     * dialog was created last.
     */
    XBBDialog2          xbbDialog2;
    XBBDialog xbbDialog;
    public static NewHomeFragment2 newInstance() {
        NewHomeFragment2 fragment = new NewHomeFragment2();
        return fragment;
    }
    private boolean     isSvToBottom = false;
    /**
     * Last known track, refreshed from the play service in onResume and from stored config when
     * its path is empty; playImg uses it to decide where to resume.
     */
    private Music mMusic = new Music();
    DragFloatActionButton img_btn;

    private GridLayoutManager  freeManager;
    private ListenAdapter      listenAdapter;
    private WDJXAdapter        wdjxAdapter;
    private SceneAdapter       sceneAdapter; //场景Adapter
    RecyclerView        headViewRecycleView; //头部View
    /**
     * Created eagerly so the album response can attach its click listener before the quizStar
     * response fills it with data.
     */
    private MarqueeAdapter marqueeAdapter = new MarqueeAdapter();
    private RelativeLayout        everyDayLinstenLl;

    RecyclerView sceneRecycleView;
    private NewHomeRecommendeAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager   recomentManage;
    private View headerView;
    MyRecyclerView recommendRv;
    ImageView headPicRiv;
    ImageView openDoorImg;
    ImageView sayMornigImg;
    ImageView sleepImg;
    ImageView robotImg;
    ImageView siginLogImg;
    TextView userNameTv;
    TextView moreIv;
    TextView wdjxMoreTv;
    TextView plaseLoginTv;
    TextView everyDayListenTv;
    ImageView dongWuXzImg;
    ImageView playImg;
    private GifImageView gifSmall;
    private    AnimationDrawable animationDrawable;
    /**
     * Every drawable passed to resetAnim is collected here so each one can be rewound before the
     * play icon animation restarts.
     */
    List<AnimationDrawable> mAnimationDrawables;
    /**
     * HomeModel, ListenModel, PetModel and MineModel are created lazily, and each registers this
     * fragment as listener, so all their results arrive in onResponseSuccess keyed by tag.
     */
    private ListenModel listenModel;
    private HomeModel   model;
    private MineModel   mineModel;
    /**
     * Set by any successful response and cleared by onRefresh; onResume refreshes unread count and
     * the listen-program flag only while it is true.
     */
    private boolean             isLoad           = false;
    private PetModel            petModel         = null;
    MarqueeView wdjxRv;// 近期参加的比赛信息
    Unbinder unbinder;//绑定Butterknife
    ScrollView       mScrollView;//外部控件
    private float    mLastY;
    /**
     * Used as the start offset of the refresh spinner in initRecyclewView.
     */
    private static final int THRESHOLD_Y_LIST_VIEW            = 20;          //滑动距离阈值
    /**
     * Filled from the my/isListenProgram response; while false, scene, program and album taps show
     * a dialog instead of opening playback.
     */
    private              boolean    isListenProgram;


    /**
     * Replaced by the id the user picks in ChooseAlbumsDialog, then sent with the isGetAlbums and
     * regalbum requests.
     */
    private String albumsId ="9";

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    ImageView youAskMeAnswerImg;

    /**
     * initView
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    protected View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Binding must come first: addHeadView attaches listeners to closeBtn, gifFl and closeImg,
        // which are null until ButterKnife fills them.
        final View view = inflater.inflate(R.layout.fragment_new_home2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The header must exist before initRecyclewView, which adds it to listenAdapter and
        // resizes its images by screen width.
        addHeadView();
        initRecyclewView();
        // Runs last because it needs model, created by loadData at the end of initRecyclewView,
        // and listenAdapter, created in initRecyclewView.
        initAdatepr();
        return view;
    }

    @Override
    protected void initData() {

        // Relies on sceneRecycleView and model from initView; the scene list scrolls horizontally
        // and is refilled later by the class/menu/scene response.
        sceneRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        sceneAdapter = new SceneAdapter(R.layout.item_scene,model.getSceneData());
        sceneRecycleView.setAdapter(sceneAdapter);
        sceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the listen-program flag every position falls to the dialog in the else
                // branch; positions above 5 do nothing.
                if (isListenProgram) {
                    // The tapped scene's own slot is passed as null so its saved position
                    // survives, while every other slot goes through the reset in startScene; album
                    // and story slots are never null here.
                    if (position == 0) {
                        startScene(null, getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                                getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                                getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), position);
                    } else if (position == 1) {
                        startScene(getPlayService().getMorningPlayPosition(), null, getPlayService().getAlbumsPlayPosition(),
                                getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                                getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), position);
                    } else if (position == 2) {
                        startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                                getPlayService().getStoryPlayPosition(), null,
                                getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), position);
                    } else if (position == 3) {
                        startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                                getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                                null, getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), position);
                    } else if (position == 4) {
                        startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                                getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                                getPlayService().getShowerPosition(), null, getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), position);
                    } else if (position == 5) {
                        startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                                getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                                getPlayService().getShowerPosition(), getPlayService().getEatPosition(), null, getPlayService().getEveryDayListenPosition(), position);

                    }
                }else {
                    // Only the positive button gets a listener, and it just dismisses; the text
                    // comes from dialog_vip2.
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
        // Both dialogs are guarded by stored config flags, so repeat calls after the first show
        // nothing.
        upgradeDialog();
        getAlbums();
    }
    /**
     * 开始跳转play
     *
     */
    private void startScene(Integer index2, Integer index3, Integer index4, Integer index5, Integer index6, Integer index7, Integer index8, Integer index9, Integer index10, Integer index) {
        // Each non-null saved position of 1 or more is rewound to 0 along with the service's
        // playing position. For example, tapping scene 0 with a sleep position of 3 resets both
        // sleep and playing positions to 0, while the morning position stays as saved because it
        // came in as null.
        if (getPlayService() != null) {
            if (index2 != null) {
                if (index2 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setMorningPlayPosition(0);
                }
            }
            if (index3 != null) {
                if (index3 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setSleepPlayPosition(0);
                }
            }
            if (index4 != null) {
                if (index4 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setAlbumsPlayPosition(0);
                }
            }
            if (index5 != null) {
                if (index5 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setStoryPlayPosition(0);
                }
            }
            if (index6 != null) {
                if (index6 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setJourneyPosition(0);
                }
            }
            if (index7 != null) {
                if (index7 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setShowerPosition(0);
                }
            }
            if (index8 != null) {
                if (index8 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setEatPosition(0);
                }
            }
            if (index9 != null) {
                if (index9 >= 1) {
                    getPlayService().setmPlayingPosition(0);
                    getPlayService().setPlayPosition(0);
                }
            }
            // The everyday-listen slot resets the everyday-listen and play positions, but leaves
            // mPlayingPosition unchanged.
            if (index10 != null) {
                if (index10 >= 1) {
                    getPlayService().setEveryDayListenPosition(0);
                    getPlayService().setPlayPosition(0);
                }
            }
        }
        // With an index, the scene entry at that index supplies the play type, image, voice name
        // and raw voice, and the program value comes from getScenceDataList at the same index.
        // Both lists must be at least index + 1 long.
        if (index != null) {
            PApp.PLAY_TYPE = model.getSceneData().get(index).getName();
            PApp.SCENEIMG = model.getSceneData().get(index).getSceneImg();
            gotoPlay(model.getScenceDataList().get(index).getValue(), model.getSceneData().get(index).getName(), model.getSceneData().get(index).getSceneImg(), model.getSceneData().get(index).getVoiceName(), model.getSceneData().get(index).getArwVoice());
        } else {
            // A null index means the everyday-listen entry: program 8, no scene image and no
            // voice.
            PApp.PLAY_TYPE = "everydaylisten";
            gotoPlay(8, "everydaylisten", 0, null, 0);
        }
    }
    /**
     * 弹出升级信息框
     */
    private void upgradeDialog(){
        // Reads a stored flag that defaults to false, so the upgrade dialog appears only while the
        // flag has never been written.
        boolean isShow = PApp.getInstance().getAppConfig().getBoolean("isshowupgrade", Boolean.valueOf(false));
        if(!isShow){
            UpgradeDialog dialog = new UpgradeDialog(getActivity(), new UpgradeDialog.ClickListenner() {
                @Override
                public void click() {
                    Intent intent = new Intent(getActivity() , UpgradeInfoActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
        // Written whether or not the dialog showed, so later calls skip it even if the user never
        // tapped through.
        PApp.getInstance().getAppConfig().setBoolean("isshowupgrade", Boolean.valueOf(true));
    }
    private void getAlbums(){
        // Acts only when the hosting activity was started with intent_type "register".
        String intentTYpe = getActivity().getIntent().getStringExtra("intent_type");
        if (intentTYpe != null) {
            if(intentTYpe.equals("register")){
                boolean isShow = PApp.getInstance().getAppConfig().getBoolean("isshowalbumsdialog", Boolean.valueOf(false));
                if(!isShow){
                    ChooseAlbumsDialog dialog = new ChooseAlbumsDialog(getActivity(), getUserName(), new ChooseAlbumsDialog.ClickListenner() {
                        @Override
                        public void click(String id) {
                            // The chosen id is kept in albumsId so the later album/isReceived
                            // response can request the regalbum claim with the same id.
                            albumsId = id ;
                            model.isGetAlbums(albumsId , "album/");
                        }
                    });
                    dialog.show();
                }
                // Set inside the register branch, so the album dialog is offered once per stored
                // config.
                PApp.getInstance().getAppConfig().setBoolean("isshowalbumsdialog", Boolean.valueOf(true));
            }

        }
    }
    private boolean isFirst =true ;
    private boolean isShowUpgradeDialog = false;
    @Override
    public void onResume() {
        super.onResume();
        // Re-registers as player listener on every resume and syncs the play icon animation with
        // the service's current state.
        if (getActivity() != null && !getActivity().isFinishing() && getPlayService() != null) {
            getPlayService().setOnPlayEventListener(this);
            if (getPlayService().getPlayingMusic() != null) {
                mMusic = getPlayService().getPlayingMusic();
            }
            if (getPlayService().isPlaying()) {
                startPlayAnim();
            } else {
                stopPlayAnim();
            }
        }
        // Skipped until some response has succeeded, which avoids sending these requests before
        // the first load has answered.
        if (isLoad) {
            model.getUnReadNum("notice/unreadNum");
            model.isListenProgram("my/isListenProgram");
        }
        // An early return here also skips the flag update below, so isShowUpgradeDialog stays
        // false while mMusic is null.
        if (mMusic == null) {
            return;
        }
        // An empty path means the service had no real track, so the last track saved in app config
        // is used instead.
        if (mMusic.getPath().equals("")) {
            mMusic = PApp.getInstance().getAppConfig().getConfig(Music.class);
        }

        // False on the first resume and true afterwards, so only later resumes rerun getAlbums and
        // the statistics request.
        if(isShowUpgradeDialog){
            getAlbums();
            model.getXBBASKNum("statistics");
        }

        isShowUpgradeDialog =true ;

    }


    @Override
    public void onResponseSuccess(String type, Object t) {
        super.onResponseSuccess(type, t);
        // Every tagged response ends the progress display and refresh spinner before the tag is
        // examined.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        isLoad = true;
        setRefreshing(false, swipeRefresh);
        // A NullPointerException anywhere in the tag handling is printed and dropped, so a missing
        // view or empty model field ends that branch without crashing.
        try {
            // Both recommendation requests from loadData answer under "album"; an empty list
            // leaves the adapter's current data in place.
            if (type.equals("album")) {
                if (!ArrayUtil.isEmptyList(model.getRecommendeBeens())) {
                    //拆入数据
                    adapter.setNewData(model.getRecommendeBeens());
                }
                //问答赛
                model.getAskStart(1, 15, true, "quizmatch/quizStar");
                // The marquee's position is looked up in model.getWdjxList, so that list must
                // still match the items the marquee was given.
                marqueeAdapter.setOnItemClickListener(new MarqueeAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        RtnWDJX.DataBean.WDJX obj = model.getWdjxList().get(pos);
                        Intent mIntent = new Intent(getActivity(), SmallTownDetailsActivity.class);
                        mIntent.putExtra("data", obj);
                        startActivity(mIntent);
                    }
                });
            } else if (type.equals("my")) {
                // On a birthday (0 days left) a member sees the gift icon once; the stored flag
                // stops repeats on the same day.
                if(mineModel.getMine()!=null){
                    if(mineModel.getMine().getDaysToBirthday()==0){
                        if(isMember()&&!PApp.getInstance().getAppConfig().getBoolean("isshowbirday", Boolean.valueOf(false))){
                            gifSmall.setVisibility(View.VISIBLE);
                            PApp.getInstance().getAppConfig().setBoolean("isshowbirday", Boolean.valueOf(true));
                        }
                    }else {
                        // Any other day clears the flag so the next birthday shows the icon again.
                        PApp.getInstance().getAppConfig().setBoolean("isshowbirday", Boolean.valueOf(false));
                    }

                }

            } else if (type.equals("statistics")) {
                // Only a positive total posts the delayed 0x123 message; the two strings built
                // here are not read afterwards.
                String ALLCOUNT =model.getAllNum()+"";
                String JYID =model.getListenNum()+"";
                if(model.getAllNum()>0){
                    handler.sendEmptyMessageDelayed(0x123, 500);
                }
            } else if (type.equals("quizmatch/quizStar")) {
                // Chained from the album response; filling the marquee then starts the
                // unread-count request.
                marqueeAdapter.setData(model.getWdjxList(), 6);
                wdjxRv.setAdapter(marqueeAdapter);
                model.getUnReadNum("notice/unreadNum");
            } else if (type.equals("notice/unreadNum")) {
                // The unread count appears as text in userNameTv and hides it at zero; the pet
                // request follows either way.
                if (model.getUnReadNum() > 0) {
                    userNameTv.setVisibility(View.VISIBLE);
                    userNameTv.setText(model.getUnReadNum() + "");
                } else {
                    userNameTv.setVisibility(View.GONE);
                }
                petModel.getMyPetInfo("pet");
            } else if (type.equals("pet")) {
                try {
                    // Both branches set the same image; an IllegalArgumentException from the
                    // resource load is printed and ignored.
                    if(petModel.getMyPet()!=null){
                        if(petModel.getMyPet().isHunger()){
                            openDoorImg.setImageResource(R.mipmap.gif_pet_normal1);
                        }else {
                            openDoorImg.setImageResource(R.mipmap.gif_pet_normal1);
                        }
                    }
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            } else if (type.equals("program/random")) {
                // Hands the current page and page count to the adapter together with the refresh
                // view and list, then starts the "my" request that drives the birthday check.
                listenAdapter.injectDataToAdapter2(page, listenModel.getPageCount(), listenModel.getListenListens(), swipeRefresh, freeRv);
                mineModel.getMine("my");
            } else if (type.equals("birthwish")) {
                // A null source id means the birthday page cannot be opened, so a failure toast
                // shows instead.
                if (mineModel.getSouceId() != null) {
                    IntentUtil.startX5BirthdayCommentWebActivity(getActivity(), "http://m.app.example/webapp/?#activity/birthday/" + mineModel.getSouceId(), "生日祝福", mineModel.getSouceId());
                    LogUtil.e("生日地址 = ","http://m.app.example/webapp/?#activity/birthday/" + mineModel.getSouceId());
                } else {
                    ToastUtil.showViewToast(getActivity(), "领取失败");
                }
            } else if (type.equals("album/isReceived")) {
                // Second step of the album claim: albumsId was set by the dialog callback in
                // getAlbums.
                model.getAlbums(albumsId , "album/regalbum");
            } else if (type.equals("album/regalbum")) {
                // Final step of the claim chain: the user is taken to the purchased-albums screen.
                ToastUtil.showViewToast(getActivity() , "领取成功");
                startActivity(new Intent(getActivity() , MyBuyAlbumsActivity.class));
            } else if (type.equals("class/menu/scene")) {

                // An empty scene list keeps the adapter's initial data from model.getSceneData;
                // the everyday-listen title request follows either way.
                if (!ArrayUtil.isEmptyList(model.getSceneDatas())) {
                    sceneAdapter.setNewData(model.getSceneDatas());
                }
                model.getHomeMoring(1, 1, 8, "program");
            }else if(type.equals("program")){
                // Only the first entry's title is shown in the everyday-listen row.
                if (!ArrayUtil.isEmptyList(model.getMorings())) {
                    everyDayListenTv.setText(model.getMorings().get(0).getTitle());
                }
            } else if(type.equals("my/isListenProgram")){
                 // Sets the gate that every scene, program and album tap checks.
                 isListenProgram=model.getIsprogram().getData().isIsListenProgram();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure stops the spinner and leaves isLoad as it is; a failed load-more steps page back.
     */
    @Override
    public void onResponseFailed(final Response response, final Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        if (listenAdapter.isLoading()) {
            page--;
            listenAdapter.loadMoreFail();
        }
    }

    /**
     * Load-more on the recommend adapter is off during reload, and the free list starts again from
     * page 1. isLoad is cleared so onResume waits for fresh data.
     */
    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        page = 1;
        loadData();
        // Any success that arrives after this point sets isLoad back to true.
        isLoad = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // page rises before the request; onResponseFailed lowers it again if this load fails.
        page++;
        // The ids of every item already shown are sent so the random draw can leave them out.
        StringBuilder ids = new StringBuilder();
        if (!ArrayUtil.isEmptyList(listenAdapter.getData())) {
            for (int i = 0; i < listenAdapter.getData().size(); i++) {
                ids.append(listenAdapter.getData().get(i).getId());
                ids.append(",");
            }
            if (ids.length() > 0) {
                // Drops the trailing comma: ids 4, 7 and 9 build "4,7,9," and become "4,7,9".
                String lasthistoryids = ids.substring(0, ids.length() - 1);
                listenModel.getListen2(lasthistoryids, page, "program/random");
            }
        } else {
            // With nothing shown yet the exclusion list is sent as an empty string.
            listenModel.getListen2("", page, "program/random");
        }
    }

    @Override
    public void onClick(final View v) {
        // Most destinations require isLogin to pass first; moreIv, plaseLoginTv, closeImg and
        // playImg act without that check.
        switch (v.getId()) {
            case R.id.closeBtn:
                gifFl.setVisibility(View.GONE);
                // mineModel is normally built by loadData; the lazy creation keeps the birthwish
                // request working if it is not there yet.
                if (mineModel == null) {
                    mineModel = new MineModel(getActivity());
                    mineModel.addResponseListener(this);
                }
                pd.show();
                mineModel.getSouceId("birthwish");
                break;
            // everyThreeAskImg and sayMornigImg open the same screen, as do youAskMeAnswerImg and
            // sleepImg.
            case R.id.everyThreeAskImg:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EveryDayThreeAskActivity.class));
                }
                break;
            case R.id.youAskMeAnswerImg:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EveryDayThreeAnswerActivity.class));
                }
                break;
            case R.id.robotImg:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), DeviceManageActivity.class));
                }
                break;
            case R.id.siginLogImg:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), BabyOpenDoorActivity.class));
                }
                break;
            case R.id.closeImg:
                gifFl.setVisibility(View.GONE);
                break;
            case R.id.gifSmall:
                if (mineModel == null) {
                    mineModel = new MineModel(getActivity());
                    mineModel.addResponseListener(this);
                }
                pd.show();
                mineModel.getSouceId("birthwish");
                break;
            // The everyday-listen row passes null as scene index, so startScene takes its
            // everyday-listen branch, but only when the listen-program flag is set.
            case R.id.everyDayLinstenLl:
                if (isListenProgram) {
                    startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                            getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                            getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), null);
                }else {
                    xbbDialog2 = new XBBDialog2(getActivity(), getString(R.string.dialog_vip2), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            xbbDialog2.dismiss();

                        }
                    }, null);
                    xbbDialog2.show();
                }
                break;
            case R.id.img_btn:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), AskXBBActivity.class));
                }
                break;
            case R.id.smallLl:
                if(isLogin(getActivity())){
                    startActivity(new Intent(getActivity() , SmallTownFragmentActivity.class));
                }
                break;
            case R.id.moreIv:
                startActivity(new Intent(getActivity() , AlbumsActivity.class));
                break;
            case R.id.wdjxMoreTv:
                if(isLogin(getActivity())){
                    startActivity(new Intent(getActivity() , SmallTownFragmentActivity.class));
                }
                break;
            case R.id.sayMornigImg:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EveryDayThreeAskActivity.class));
                }
                break;
            case R.id.sleepImg:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EveryDayThreeAnswerActivity.class));
                }
                break;
            case R.id.openDoorImg:
                if (isLogin(getActivity())) {
                    IntentUtil.startAgentPetWebActivity(getActivity() , "http://m.app.example/webapp/?#/pet" , "宠物");
                }
                break;
            case R.id.headPicRiv:
                if (isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), NotificTypeActivity.class));
                }
                break;
            case R.id.plaseLoginTv:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.playImg:
                // Without a playable track the user gets a toast; otherwise startPlayActivity
                // picks the screen from the track's intent type.
                if (mMusic == null || mMusic.getPath().equals("")) {
                    ToastUtil.showViewToast(getActivity(), "您还没有播放相应的音频文件");
                } else {
                    startPlayActivity();
                }
                break;
            default:
                break;
        }
    }

    //跳转到播放页面
    private void gotoPlay(int program, String intent_type, int sceneImg, String scenevoice_name, int scenevoice_rawvoice) {
        // The play screen reads these keys: intent_type, program, sceneImg, scenevoice_name and
        // scenevoice_rawvoice.
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", intent_type);
        bundle.putInt("program", program);
        bundle.putInt("sceneImg", sceneImg);
        bundle.putString("scenevoice_name", scenevoice_name);
        bundle.putInt("scenevoice_rawvoice", scenevoice_rawvoice);
        // The shared albums list is emptied before every scene launch.
        PApp.albumsList.clear();
        IntentUtil.startMorningAndSleep_Activity(getActivity(), bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView.
        unbinder.unbind();
    }

    @Override
    public void onPlayerStart() {
        // Start and pause events drive the play icon animation; the other player callbacks below
        // have empty bodies.
        startPlayAnim();
    }

    @Override
    public void onPlayerPause() {
        stopPlayAnim();
    }

    @Override
    public void onMusicListUpdate() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onChange(Music music) {

    }

    @Override
    public void cacheFinish() {

    }

    @Override
    public void onTimer(long remain) {

    }

    /**
     * 添加头部View
     */
    private void addHeadView() {
        // The header is inflated with no parent, so its views are looked up by id here rather than
        // bound by ButterKnife.
        headerView = View.inflate(getActivity(), R.layout.headview_newhomw, null);
        recommendRv = (MyRecyclerView) headerView.findViewById(R.id.recommendRv);
        headPicRiv = (ImageView) headerView.findViewById(R.id.headPicRiv);
        openDoorImg = (ImageView) headerView.findViewById(R.id.openDoorImg);
        sayMornigImg = (ImageView) headerView.findViewById(R.id.sayMornigImg);
        sleepImg = (ImageView) headerView.findViewById(R.id.sleepImg);
        userNameTv = (TextView) headerView.findViewById(R.id.userNameTv);
        moreIv = (TextView) headerView.findViewById(R.id.moreIv);
        plaseLoginTv = (TextView) headerView.findViewById(R.id.plaseLoginTv);
        playImg = (ImageView) headerView.findViewById(R.id.playImg);
        everyThreeAskImg = (ImageView) headerView.findViewById(R.id.everyThreeAskImg);
        youAskMeAnswerImg = (ImageView) headerView.findViewById(R.id.youAskMeAnswerImg);
        robotImg = (ImageView) headerView.findViewById(R.id.robotImg);
        siginLogImg = (ImageView) headerView.findViewById(R.id.siginLogImg);
        wdjxRv = (MarqueeView) headerView.findViewById(R.id.wdjxRv);
        wdjxMoreTv = (TextView) headerView.findViewById(R.id.wdjxMoreTv);
        dongWuXzImg = (ImageView) headerView.findViewById(R.id.dongWuXzImg);
        mScrollView = (ScrollView) headerView.findViewById(R.id.mScrollView);
        img_btn = (DragFloatActionButton) headerView.findViewById(R.id.img_btn);
        // Raised above its siblings so the draggable button draws over the other header content.
        img_btn.bringToFront();
        gifSmall = (GifImageView) headerView.findViewById(R.id.gifSmall);
        everyDayLinstenLl = (RelativeLayout) headerView.findViewById(R.id.everyDayLinstenLl);
        everyDayListenTv = (TextView) headerView.findViewById(R.id.everyDayListenTv);
        LinearLayout smallLl = (LinearLayout) headerView.findViewById(R.id.smallLl);
        ADImg = (RoundedImageView) headerView.findViewById(R.id.ADImg);

        headViewRecycleView = (RecyclerView) headerView.findViewById(R.id.headViewRecycleView);
        sceneRecycleView =  (RecyclerView) headerView.findViewById(R.id.sceneRecycleView);
        openDoorImg.setOnClickListener(this);
        sayMornigImg.setOnClickListener(this);
        sleepImg.setOnClickListener(this);
        plaseLoginTv.setOnClickListener(this);
        moreIv.setOnClickListener(this);
        playImg.setOnClickListener(this);
        everyThreeAskImg.setOnClickListener(this);
        headPicRiv.setOnClickListener(this);
        youAskMeAnswerImg.setOnClickListener(this);
        robotImg.setOnClickListener(this);
        siginLogImg.setOnClickListener(this);
        wdjxMoreTv.setOnClickListener(this);
        // These three views come from the fragment layout via ButterKnife, which is why initView
        // must bind before calling this method.
        closeBtn.setOnClickListener(this);
        gifFl.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        gifSmall.setOnClickListener(this);
        img_btn.setOnClickListener(this);
        everyDayLinstenLl.setOnClickListener(this);
        smallLl.setOnClickListener(this);


    }

    /**
     * 设置RV默认
     */
    private void initRecyclewView() {

        // Created here because listenAdapter is built from listenModel's list below, before
        // loadData runs.
        if (listenModel == null) {
            listenModel = new ListenModel(getActivity());
            listenModel.addResponseListener(this);
        }
        // Two columns, and the grid scrolls itself; the recommend grid in the header turns
        // scrolling off instead.
        freeManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        freeRv.setLayoutManager(freeManager);
        freeRv.setHasFixedSize(true);
        // Nested scrolling is off, and the grid is not focusable in touch mode, so the grid's
        // focus request below does not move focus while the user touches the screen.
        freeRv.setNestedScrollingEnabled(false);
        freeRv.setFocusableInTouchMode(false);
        freeRv.requestFocus();

        // The adapter starts with listenModel's own list; the program/random response later
        // injects each page into it.
        listenAdapter = new ListenAdapter(R.layout.item_freearea, listenModel.getListenListens());
        listenAdapter.setOnLoadMoreListener(this, freeRv);
        listenAdapter.addHeaderView(headerView);
        freeRv.setAdapter(listenAdapter);

        // Width and height are screen width divided by the given numbers minus the dp margins.
        // With a 1080 px screen and dp2px(22) giving 66, the width is 540 - 66 = 474.
        openDoorImg.setLayoutParams(getLayoutParams(openDoorImg, 2, 2, 22,30));

        sayMornigImg.setLayoutParams(getLayoutParams(sayMornigImg, 2, 4, 22,22));//早安
        sleepImg.setLayoutParams(getLayoutParams(sleepImg, 2, 4, 22,22));//晚安

        //每日3问
        everyThreeAskImg.setLayoutParams(getLayoutParams(everyThreeAskImg, 3, 3, 1,12));
        youAskMeAnswerImg.setLayoutParams(getLayoutParams(youAskMeAnswerImg, 3, 3, 1,12));
        dongWuXzImg.setLayoutParams(getLayoutParams(dongWuXzImg, 3, 3, 1,12));
        //播放图标
        animationDrawable = (AnimationDrawable) playImg.getBackground();
        mAnimationDrawables = new ArrayList<>();
        //刷新
        swipeRefresh.setOnRefreshListener(this);
        // The spinner appears between offsets 20 and 100.
        swipeRefresh.setProgressViewOffset(false, THRESHOLD_Y_LIST_VIEW, 100);

        // Returns false so this header grid does not scroll itself; scrolling is left to the outer
        // program grid.
        recomentManage = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager = new LinearLayoutManager(getActivity(), GridLayoutManager.VERTICAL, false);
        recommendRv.setLayoutManager(recomentManage);
        recommendRv.setHasFixedSize(true);
        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setFocusableInTouchMode(false);
        recommendRv.requestFocus();

        // On down and move the outer ScrollView is told not to intercept, so dragging the button
        // does not scroll the page; returning false lets the button still handle the event itself.
        img_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Not consuming the event keeps the button's own drag and click handling working.
                return false;
            }
        });
        // The first load is started here, which also creates model before initAdatepr reads it.
        loadData();
    }

    /**
     * 初始化数据
     */
    private void loadData() {
        // Creating models only when null lets onRefresh reuse them without registering this
        // fragment twice.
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
        if (mineModel == null) {
            mineModel = new MineModel(getActivity());
            mineModel.addResponseListener(this);
        }
        // Resets mMusic to the last track saved in app config on every load.
        mMusic = PApp.getInstance().getAppConfig().getConfig(Music.class);
        // Local and server recommendations both answer under the "album" tag, so either one can
        // fill the adapter and start the quiz chain.
        model.getLocalRecommend("album", isMember());//首页专辑
        model.getHomeRecommende(1, true,4, isMember() , "album");//精品推荐
        model.getXBBASKNum("statistics");//统计数字
        listenModel.getListen2("", 1, "program/random");
        model.getHomeSceneData("class/menu/scene");//获取场景
        model.isListenProgram("my/isListenProgram");
    }

    private void initAdatepr() {
        // Shares model's recommendation list with the adapter; the album response later replaces
        // the list through setNewData.
        adapter = new NewHomeRecommendeAdapter(R.layout.item_jptuijian, model.getRecommendeBeens());
        recommendRv.setAdapter(adapter);

        listenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A program tap plays it as a story, copying the list item into a ShowListBean for
                // the play screen.
                if (isListenProgram) {
                    PApp.PLAY_TYPE = "story";
                    ImageView firstImg = IntentUtil.getRecycleViewView(position, freeManager, view, R.id.program_lv_image);
                    RtnListen.ListenListen listen = (RtnListen.ListenListen) adapter.getItem(position);
                    RtnShowList.DataBean.ShowListBean show = new RtnShowList.DataBean.ShowListBean();
                    try {
                        // A failed property copy is only printed, so the play screen may receive a
                        // partly filled bean.
                        BeanUtil.copyProperties(listen, show);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("onlinemusic", show);
                    bundle.putString("intent_type", "ANSWER_PROGRAM");
                    // Passes the tapped image, the position and the adapter's full list so the
                    // play screen can step through the same programs.
                    IntentUtil.startActPlay(getActivity(), PlayActivity.class, firstImg, bundle, show, position, adapter.getData());
                }else {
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isListenProgram) {
                    // Album taps open album details and set the play type to ALBUM after the
                    // launch call.
                    RtnHomeRecommende.DataBean.RecommendeBean albumsBeen = (RtnHomeRecommende.DataBean.RecommendeBean) adapter.getItem(position);
                    gotoAlbumsActivity(position, recomentManage, view, R.id.imgSDV, albumsBeen);
                    PApp.PLAY_TYPE = "ALBUM";
                }else {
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

    private void reStartRequest() {
        // Resends the statistics and recommendation requests, creating the models if needed;
        // mineModel is created but not used here.
        if (model == null) {
            model = new HomeModel(getActivity());
            model.addResponseListener(this);
        }
        model.getXBBASKNum("statistics");
        model.getHomeRecommende(1, true, 4, isMember() , "album");
        if (mineModel == null) {
            mineModel = new MineModel(getActivity());
            mineModel.addResponseListener(this);
        }
    }

    /**
     * 跳转到专辑activity
     */
    private void gotoAlbumsActivity(final int position, final GridLayoutManager manageManage, final View view, final int viewById, RtnHomeRecommende.DataBean.RecommendeBean albumsBeen) {
        int tempPlaySign = getPlayService().getPlayingPosition();
        boolean isplay = false;
        if (tempPlaySign == -1) {
            isplay = false;
        } else {
            isplay = true;
        }
        // The image is found by R.id.imgSDV inside the tapped item view and handed to
        // IntentUtil.startActByLollipop with the album bean under "data".
        ImageView img = (ImageView) view.findViewById(R.id.imgSDV);
        Bundle bundles = new Bundle();
        bundles.putSerializable("data", albumsBeen);
        IntentUtil.startActByLollipop(getActivity(), AlbumsActivityDetailsFragmentActivity.class, img, bundles);
    }

    private void startPlayAnim() {
        // Rewinds every tracked drawable first, so the icon always starts from frame 0.
        resetAnim(animationDrawable);
        animationDrawable.start();
    }

    private void stopPlayAnim() {
        // Showing frame 0 before stopping leaves the icon in its resting state.
        animationDrawable.selectDrawable(0);
        animationDrawable.stop();
    }

    private void resetAnim(AnimationDrawable animationDrawable) {
        // Each drawable is added only once, and then every collected one is rewound and stopped.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable animation : mAnimationDrawables) {
            animation.selectDrawable(0);
            animation.stop();
        }
    }

    private void startPlayActivity() {
        // Only the cover path is copied into the bean passed to the play screen.
        RtnShowList.DataBean.ShowListBean itemMusic = new RtnShowList.DataBean.ShowListBean();
        itemMusic.setImage(mMusic.getCoverPath());
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", itemMusic);
        // A track with no intent type is treated as an album track and opened directly.
        if (mMusic.getIntentType() == null) {
            PApp.PLAY_TYPE = "ALBUM";
            IntentUtil.startAct(getActivity(), PlayActivity.class, null, bundle);
        } else {
            // Types "1", "2" and "3" open the ask screen rather than the player.
            if (mMusic.getIntentType().equals("1") || mMusic.getIntentType().equals("2") || mMusic.getIntentType().equals("3")) {
                Intent intent = new Intent(getActivity(), AskXBBActivity.class);
                intent.putExtra("intent_type", "askXbb");
                startActivity(intent);
            } else if (mMusic.getIntentType().equals("MORNINGCALL")) {
                // The named types map to scene indexes: MORNINGCALL 0, COAXSLEEP 1, journey 2,
                // shower 3, eat 4 and play 5, each passing null for its own saved position as the
                // scene taps do.
                startScene(null, getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                        getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), 0);
            } else if (mMusic.getIntentType().equals("COAXSLEEP")) {
                startScene(getPlayService().getMorningPlayPosition(), null, getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                        getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), 1);
            } else if (mMusic.getIntentType().equals("journey")) {
                startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), null,
                        getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), 2);
            } else if (mMusic.getIntentType().equals("shower")) {
                startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                        null, getPlayService().getEatPosition(), getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), 3);
            } else if (mMusic.getIntentType().equals("eat")) {
                startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                        getPlayService().getShowerPosition(), null, getPlayService().getPlayPosition(), getPlayService().getEveryDayListenPosition(), 4);

            } else if (mMusic.getIntentType().equals("play")) {
                startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                        getPlayService().getShowerPosition(), getPlayService().getEatPosition(), null, getPlayService().getEveryDayListenPosition(), 5);
            } else if(mMusic.getIntentType().equals("everydaylisten")) {
                // everydaylisten passes null for both its slot and the scene index, so startScene
                // takes the everyday-listen branch.
                startScene(getPlayService().getMorningPlayPosition(), getPlayService().getSleepPlayPosition(), getPlayService().getAlbumsPlayPosition(),
                        getPlayService().getStoryPlayPosition(), getPlayService().getJourneyPosition(),
                        getPlayService().getShowerPosition(), getPlayService().getEatPosition(), getPlayService().getPlayPosition(), null,null);
        }else {
                // Any other type is forwarded to the play screen as intent_type.
                bundle.putString("intent_type", mMusic.getIntentType());
                // Playback restarts only when the service is neither playing nor paused, so a
                // paused track is not restarted from the beginning.
                if (getPlayService() != null && !getPlayService().isPlaying() && !getPlayService().isPausing()) {
                    getPlayService().play(mMusic);
                }
                IntentUtil.startAct(getActivity(), PlayActivity.class, null, bundle);
            }
        }
    }


    /**
     * 参数宽高位屏幕宽度/参数
     *
     * @param view           view
     * @param divisionWidth  宽度参数
     * @param divisionHeight 高度参数
     */
    private ViewGroup.LayoutParams getLayoutParams(View view, int divisionWidth, int divisionHeight, int marginLeftAndRight,int marginTopAndBottom) {
        // Integer division truncates: 1080 / 3 gives 360, from which the dp margin is subtracted.
        int width = ScreenUtils.getScreenWidth() / divisionWidth - ScreenUtils.dp2px(marginLeftAndRight);
        int height = ScreenUtils.getScreenWidth() / divisionHeight - ScreenUtils.dp2px(marginTopAndBottom);
        // The view's existing params are changed in place and returned, so the view must already
        // have params from layout inflation.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        return params;
    }

    /**
     * 参数宽高位屏幕宽度/参数
     *
     * @param view          view
     * @param divisionWidth 宽度参数
     */
    private ViewGroup.LayoutParams getLayoutParams(View view, int divisionWidth, int marginLeftAndRight) {
        // Sets only the width, leaving the height as the layout defined it.
        int width = ScreenUtils.getScreenWidth() / divisionWidth - ScreenUtils.dp2px(marginLeftAndRight);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        return params;
    }

    ImageView everyThreeAskImg;

    /**
     * 进入故事 跳转到播放AcitvityP
     */
    private void goToPlay(RtnShowList.DataBean.ShowListBean show, List<?> list, String intent_type, String excaId) {
        // The bundle carries the show, the intent type and the id under the key exarId.
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", show);
        bundle.putString("intent_type", intent_type);
        bundle.putString("exarId", excaId);
        // Starts playback at index 0 of the given list before the play screen opens.
        Play.play(getActivity(), show, 0, list);
        Intent intent = new Intent(getActivity(), PlayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    private void goToPlay2(RtnShowList.DataBean.ShowListBean show, List<?> list, String intent_type, String excaId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", show);
        bundle.putString("intent_type", intent_type);
        bundle.putString("exarId", excaId);
        // Same bundle as goToPlay, but it hands off to IntentUtil.startPlayAlbumsActivity and
        // starts no playback itself.
        IntentUtil.startPlayAlbumsActivity(getActivity(), bundle);
    }
    private void startCommentWeb(String arwId) {
        // Only logged-in users get the comment web view; the id is sent both in the URI and as the
        // "id" extra.
        if (isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), X5CommnetWebViewActivity.class);
            intent.setData(Uri.parse("http://m.app.example/webapp/?#my/ask/" + arwId));
            intent.putExtra("id", arwId);
            startActivity(intent);
        }
    }

}
