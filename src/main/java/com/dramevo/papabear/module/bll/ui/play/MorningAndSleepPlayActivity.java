/*
 * Runs the full-screen player for one scene's program list: morning call, sleep, "everydaylisten"
 * and other scene keys arrive as an intent extra. On start it asks HomeModel for a 20-item page
 * tagged "program". When the reply arrives it restores the scene's saved position from the play
 * service and may play a spoken intro through MediaManager before handing the whole list to
 * Play.play. All network replies come back through onResponseSuccess and are told apart by their
 * tag string; four models share this activity as their listener. The play service calls back
 * through OnPlayerEventListener to drive the seek bar, play button and cover animation. Popups,
 * the recommend banner and the comment list all read the same adapter data, which is the list that
 * HomeModel returned.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dvp.base.util.DensityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.PermissionLintener;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.popu.CommonPopupWindow;
import com.dramevo.papabear.common.ui.BasePlayActivity;
import com.dramevo.papabear.common.utils.AnimUtil;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.NetworkUtils;
import com.dramevo.papabear.common.utils.Preferences;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.SystemUtils;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.MySimpleDraweeView;
import com.dramevo.papabear.common.view.ObservableScrollView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.CommentAdapter;
import com.dramevo.papabear.module.bll.adapter.PlayPopRecyckeViewAdapter;
import com.dramevo.papabear.module.bll.adapter.PlayRecommendAdapter;
import com.dramevo.papabear.module.bll.adapter.TimeingAdapter;
import com.dramevo.papabear.module.bll.bean.DownLoadBean;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.enums.PlayModeEnum;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.layoutmanager.WrapContentLinearLayoutManager;
import com.dramevo.papabear.module.bll.model.MorningAndSleepModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.services.QuitTimer;
import com.dramevo.papabear.module.bll.ui.setting.SettingMorningTimeActivity;
import com.dramevo.papabear.module.bll.ui.setting.SettingSleepTimeActivity;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerAdapter;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerView;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import okhttp3.Response;

import pl.droidsonroids.gif.GifImageView;

/**
 * Registers itself as the response listener of four models, as the play service's event listener,
 * as the seek bar listener and as the playlist adapter's load-more listener.
 */
public class MorningAndSleepPlayActivity extends BasePlayActivity implements
        OnPlayerEventListener, SeekBar.OnSeekBarChangeListener, ResponseLintener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int CHANGE_ITEM = 1;
    private Timer timer;
    @BindView(R.id.titleCommentRl)
    RelativeLayout titleCommentRl;
    @BindView(R.id.titleCommentLl)
    LinearLayout titleCommentLl;
    /**
     * Bottom popup holding the playlist; its RecyclerView and adapter are created in
     * initPopupWindow.
     */
    private CommonPopupWindow window;
    private CommonPopupWindow shareWindow;
    /**
     * Bottom popup listing the sleep timer choices; it must be built after timeingAdapter exists,
     * because its initView sets that adapter.
     */
    private CommonPopupWindow timingPopu;

    /**
     * RecyclerView inside the playlist popup; it is passed back to the adapter so the adapter can
     * attach load-more and page data to it.
     */
    private RecyclerView dataList;
    private ListView timeingListView;
    /**
     * Adapter over the program list; it starts with homeModel.getMorings(), and its getData() is
     * also what the recommend banner, setChoose and sharing read.
     */
    private PlayPopRecyckeViewAdapter popuRecycleAdapter;
    private TimeingAdapter timeingAdapter;
    private DownloadManager downloadManager;
    @BindView(R.id.commentRv)
    RecyclerView commentRv;
    @BindView(R.id.commentLl)
    LinearLayout commentLl;
    /**
     * Music list taken from AppCacheUtil in initData; it starts out as an empty list made in
     * initBllAndUI.
     */
    private List<Music> showlist;
    private String serviceName;
    private String soundUrl;
    /**
     * Model for the collect state and listen history; its isCollec() holds the state from the last
     * "mycoll/" query.
     */
    private MorningAndSleepModel model;
    private HomeModel homeModel;
    private UserJoinDeviceModel deviceModel;
    private PlayModel playModel;
    /**
     * Scene key from the "intent_type" extra. Several methods call intentType.equals directly, so
     * this extra is expected to be present.
     */
    private String intentType;
    private String id;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Program category from the "program" extra, passed on every page request. A value of 8 makes
     * playSound skip every intro voice.
     */
    private int progreamType = 0;
    /**
     * Drawable resource used as the gif view's background; it falls back to R.drawable.test when
     * the extra is missing.
     */
    private int sceneImg;
    /**
     * Raw audio resource of the scene's intro voice; 0 means there is no intro, and playVoice then
     * plays the list straight away.
     */
    private int sceneVoiceId;
    /**
     * Compared with the current Music's intent type so the intro is not played again when the
     * service is already playing this scene.
     */
    private String sceneVoiceName;
    /**
     * Track the service reports as current, set in onChangeImpl; it stays null until the service
     * reports one, which is why click handlers check it.
     */
    private Music music;
    private boolean isClickCollec = false;
    /**
     * When true, the next "program" reply is a further page: it is appended to Play's list and
     * playback is not restarted. prev and next reset it.
     */
    private boolean isLoad = false;//是否为加载更多
    private boolean isLoadMore = false;
    /**
     * Comment category sent to CommentActivity under the extra key "2"; comment requests pass the
     * same value 8 directly.
     */
    private int commentType = 8;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rootViewCl)
    ConstraintLayout rootViewCl;
    @BindView(R.id.buyServicesImg)
    ImageView buyServicesImg;
    @BindView(R.id.showPlayListImg)
    ImageView showPlayListImg;
    @BindView(R.id.timeImg)
    ImageView timeImg;
    @BindView(R.id.titleRl)
    RelativeLayout titleRl;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.audioNameTv)
    TextView audioNameTv;
    @BindView(R.id.sunImg)
    ImageView sunImg;
    @BindView(R.id.roundLl)
    LinearLayout roundLl;
    @BindView(R.id.settingImg)
    ImageView settingImg;
    @BindView(R.id.setLl)
    LinearLayout setLl;
    @BindView(R.id.playImg)
    MySimpleDraweeView playImg;
    @BindView(R.id.gif)
    GifImageView gif;
    @BindView(R.id.collectLl)
    ImageView collectLl;
    @BindView(R.id.commentImg)
    ImageView commentImg;
    @BindView(R.id.downLoadMusicImg)
    ImageView downLoadMusicImg;
    @BindView(R.id.doloadPb)
    ProgressBar doloadPb;
    @BindView(R.id.loadPb)
    ProgressBar loadPb;
    @BindView(R.id.detailsTv)
    ImageView detailsTv;
    @BindView(R.id.robatLl)
    LinearLayout robatLl;
    @BindView(R.id.robatImg)
    ImageView robatImg;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.controllerLl)
    LinearLayout controllerLl;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.playBottomLl)
    LinearLayout playBottomLl;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.icPlayListMoreImg)
    ImageView icPlayListMoreImg;
    @BindView(R.id.playBgLl)
    LinearLayout playBgLl;
    @BindView(R.id.playBgImg)
    ImageView playBgImg;
    @BindView(R.id.commentNumTv)
    TextView commentNumTv;
    @BindView(R.id.lookMoreTv)
    TextView lookMoreTv;
    @BindView(R.id.recommendRv)
    BannerView recommendRv;
    private boolean click = false;
    private ImageView playPauseImg;
    /**
     * Remembered on a banner click so the rebuilt banner can be turned back to the clicked page.
     */
    private int mPosition = 0;//定位当前点击条目的位置
    private int cnt = 0;
    private boolean isSlidingByHand = false;
    private boolean isSlidingAuto = true;
    private PlayRecommendAdapter playRecommendAdapter;
    private LayoutInflater layoutInflater;

    /**
     * After each "program" reply this points to HomeModel's current list, and every item's type is
     * overwritten with intentType.
     */
    List<RtnShowList.DataBean.ShowListBean> albumsList; //播放栏的列表数据
    private AudioManager mAudioManager;
    /**
     * True while the user drags the seek bar, so onPublish does not fight the finger.
     */
    private boolean isDraggingProgress;
    /**
     * Progress at which the time label was last redrawn; the label changes only after a jump of at
     * least one second.
     */
    private int mLastProgress;
    private String dialogContent;
    private CommentAdapter commentAdapter;
    private IWXAPI api;
    private String exarId;
    private TextView qqZoneTv;
    private TextView weiboTv;
    private TextView wxPYQTv;
    private TextView wxFriendTv;
    private TextView qqFriedTv;
    private TextView wxCollectTv;
    private TextView cancleTv;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_play_scene;
    }

    /**
     * Runs before initData. Views must be bound first because the sizing and initBllAndUI below
     * touch them.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);
        LogUtil.e("周期", "onCreate");
        ShareUtil.init(this);
        ViewGroup.LayoutParams layoutParams = playImg.getLayoutParams();
        // Square cover side is two thirds of the screen width minus 50 px, e.g. 1080 → 1080 − 360
        // − 50 = 670 px.
        layoutParams.height = ScreenUtils.getScreenWidth() - (ScreenUtils.getScreenWidth() / 3) - 50;
        layoutParams.width = ScreenUtils.getScreenWidth() - (ScreenUtils.getScreenWidth() / 3) - 50;
        playImg.setLayoutParams(layoutParams);
        id = getIntent().getStringExtra("exarId");
        // On API levels above 19 the status bar is see-through, so the header is padded down by
        // its height. initBllAndUI applies the same padding again.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            playBgLl.setPadding(0, statusBarHeight, 0, 0);

        }

        // The WeChat API object is registered once here; share() hands it to ShareUtil.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initBllAndUI();
        // Scene background image; it is read after initBllAndUI, which does not depend on it.
        sceneImg = getIntent().getIntExtra("sceneImg", R.drawable.test);
        gif.setBackgroundResource(sceneImg);

        ViewGroup.LayoutParams layoutParams1 = rootViewCl.getLayoutParams();
        // Root layout is the screen height minus 100 px and the full screen width.
        layoutParams1.height = ScreenUtils.getScreenHeight() - 100;
        layoutParams1.width = ScreenUtils.getScreenWidth();
        rootViewCl.setLayoutParams(layoutParams1);

    }

    /**
     * Chooses how to start the list at pos, and is called only from the first "program" reply.
     * Program type 8 plays at once with no intro. Otherwise, a member with a configured service
     * name goes through playName, which plays the service-name audio and then the scene voice.
     * Everyone else goes through playVoice with the scene voice. In both cases the intro is
     * skipped with playVoice(0, pos) when the current Music's intent type equals sceneVoiceName.
     * Example: a member whose current Music has intent type "MORNINGCALL", opening with
     * sceneVoiceName "MORNINGCALL", hears no intro. Exceptions are only printed.
     */
    private void playSound(int pos) {
        try {
            if (progreamType == 8) {
                Play.play(this, albumsList.get(pos), pos, albumsList);
            } else if (!serviceName.equals("")) {
                if (isMember()) {
                    if (music != null) {
                        if (music.getIntentType() == null) {
                            playName(sceneVoiceId, pos);
                        } else if (!music.getIntentType().equals(sceneVoiceName)) {
                            playName(sceneVoiceId, pos);
                        } else {
                            playVoice(0, pos);
                        }
                    } else {
                        playName(sceneVoiceId, pos);
                    }

                } else {
                    if (music != null) {
                        if (music.getIntentType() == null) {
                            playVoice(sceneVoiceId, pos);
                        } else if (!music.getIntentType().equals(sceneVoiceName)) {
                            playVoice(sceneVoiceId, pos);
                        } else {
                            playVoice(0, pos);
                        }
                    } else {
                        playVoice(sceneVoiceId, pos);
                    }

                }
            } else {
                if (music != null) {
                    if (music.getIntentType() == null) {
                        playVoice(sceneVoiceId, pos);
                    } else if (!music.getIntentType().equals(sceneVoiceName)) {
                        playVoice(sceneVoiceId, pos);
                    } else {
                        playVoice(0, pos);
                    }
                } else {
                    playVoice(sceneVoiceId, pos);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after init, so the models and the playlist popup already exist. It shows the progress
     * dialog, which onResponseSuccess or onResponseFailed dismisses, and requests the first page
     * of 20 programs under the tag "program".
     */
    @Override
    protected void initData() {

        LogUtil.e("周期", "onCreate");
        // Stored service name; playSound treats an empty string as "no service".
        serviceName = getAPP().getAppConfig().getString("servicename", "");
        // The "my/deviceInfo" reply is accepted but changes nothing in this activity.
        deviceModel.deviceStatusPlay(9, "my/deviceInfo");
        showlist = AppCacheUtil.getInstance().getMusicList();
        // Timer labels come from R.array.timer_text; the click handler maps the same index into
        // R.array.timer_int, so both arrays must line up.
        timeingAdapter = new TimeingAdapter(this, Arrays.asList(getResources().getStringArray(R.array.timer_text)));
        initTimingPopuWindow();
        setProgressbar();
        pd.show();
        homeModel.getHomeMoring(page, 20, progreamType, "program");

    }

    /**
     * Refreshes the first 10 comments on return to this screen, e.g. after commenting in
     * CommentActivity. The try block covers music still being null.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            playModel.getComment(1, 10, String.valueOf(music.getId()), 8, getUserId_2(), "comment/");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single callback for every model, told apart by the url tag. Returning early once finishing
     * keeps the code from touching views of a closing activity.
     */
    @Override
    public void onResponseSuccess(String url, Object obj) {
        super.onResponseSuccess(url, obj);
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
        if (url.equals("program")) {
            // HomeModel's list is reused directly. Tagging each item with the scene key lets
            // Music.getIntentType() later match sceneVoiceName.
            albumsList = homeModel.getMorings();
            if (albumsList != null) {
                for (int i = 0; i < albumsList.size(); i++) {
                    albumsList.get(i).setType(intentType);
                }

            }
            // Hands the page number and total page count to the adapter, which appends or replaces
            // the data.
            popuRecycleAdapter.injectDataToAdapter2(page, homeModel.getPageCount(), albumsList, dataList);
            // First page only: pick the start position the service saved for this scene; any other
            // key starts at 0.
            if (!isLoad) {
                int position = 0;
                if (intentType.equals("MORNINGCALL")) {
                    position = getPlayService().getMorningPlayPosition();
                } else if (intentType.equals("COAXSLEEP")) {
                    position = getPlayService().getSleepPlayPosition();
                } else if (intentType.equals("journey")) {
                    position = getPlayService().getJourneyPosition();
                } else if (intentType.equals("shower")) {
                    position = getPlayService().getShowerPosition();
                } else if (intentType.equals("eat")) {
                    position = getPlayService().getEatPosition();
                } else if (intentType.equals("play")) {
                    position = getPlayService().getPlayPosition();
                } else if (intentType.equals("everydaylisten")) {
                    position = getPlayService().getEveryDayListenPosition();
                }

                // A saved position outside the loaded list falls back to the first item.
                if (position < 0 || position >= albumsList.size()) {
                    position = 0;
                }

                // Shows the title, starts playback (possibly after an intro), marks the playing
                // row and builds the recommend banner from the same data.
                if (!ArrayUtil.isEmptyList(albumsList)) {
                    audioNameTv.setText(homeModel.getMorings().get(position).getTitle());
                    playSound(position);
                    setChoose(popuRecycleAdapter.getData());
                    recommend();
                }

            }
            // Requests share data for the first program so the share button has data even before a
            // track change.
            if (!ArrayUtil.isEmptyList(popuRecycleAdapter.getData())) {
                playModel.shareProgram(popuRecycleAdapter.getData().get(0).getId(), "program/%d/share");
            }

            // A later page is added to the player's queue so next and prev can reach it.
            if (isLoad) {
                Play.addMusicList(homeModel.getMorings());
            }

        } else if (url.equals("mycoll/")) {
            if (model.isCollec()) {
                collectLl.setImageResource(R.mipmap.ic_like_choose);
            } else {
                if (intentType.equals("everydaylisten")) {
                    collectLl.setImageResource(R.mipmap.ic_like);
                } else {
                    collectLl.setImageResource(R.mipmap.ic_morning_sleep_like);
                }

            }
            playModel.getComment(1, 10, String.valueOf(music.getId()), 8, getUserId_2(), "comment/");
        } else if (url.equals("mycoll/cancle")) {
            model.isCollect("PROGRAM", music.getId(), "mycoll/");
            ToastUtil.showViewToast(this, "已取消收藏");
        } else if (url.equals("mycoll/collec")) {
            model.isCollect("PROGRAM", music.getId(), "mycoll/");
            ToastUtil.showViewToast(this, "已收藏");
        } else if (url.equals("my/deviceInfo")) {


        } else if (url.equals("device/playControl")) {
            ToastUtil.showViewToast(this, "已到设备播放");
            getPlayService().pause();
        } else if (url.equals("program/")) {
            homeModel.getHomeMoringByAsynchttp(page, 20, progreamType, "program");
        } else if (url.equals("comment/")) {
            commentNumTv.setText(playModel.getCommentCount() + "");
            commentAdapter.setNewData(playModel.getCommentList());
            if (playModel.getCommentList().size() == 10) {
                lookMoreTv.setVisibility(View.VISIBLE);
            } else {
                lookMoreTv.setVisibility(View.GONE);
            }

        } else if (url.equals("program/%d/share")) {
            if (!isFinishing()) {
                ImageView imageView = new ImageView(this);
                GlideUtil.displayImg(playModel.getShareProgram().getShareImageUrl(), imageView);
            }
        }
    }


    /**
     * Undoes the page++ from onLoadMoreRequested when a load-more fails, so a retry asks for the
     * same page, e.g. page 3 fails → page back to 2, and the next attempt asks for 3 again.
     */
    @Override
    public void onResponseFailed(Response response, Exception e) {
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
        if (popuRecycleAdapter.isLoading()) {
            page--;
            popuRecycleAdapter.loadMoreFail();
        }
    }

    /**
     * Opens the full comment screen with the track id, comment type, listen count and the Music
     * itself; nothing happens while music is null.
     */
    private void startcomment() {
        if (music != null) {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("id", String.valueOf(music.getId()));
            intent.putExtra("2", commentType);
            intent.putExtra("listennum", music.getListenNum());
            if (music != null) {
                intent.putExtra("music", music);
            }
            startActivity(intent);
        }
    }

    //推送到设备播放
    public void devicePlay() {
        if (music != null && music.getPath() != null) {
            if (homeModel.getMorings() != null && homeModel.getMorings().size() > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < homeModel.getMorings().size(); i++) {
                    RtnShowList.DataBean.ShowListBean s = homeModel.getMorings().get(i);
                    stringBuilder.append(s.getId());
                    stringBuilder.append(",");
                }
                int position = 0;
                if (stringBuilder.length() > 0) {
                    String ids = stringBuilder.substring(0, stringBuilder.length() - 1);
                    if (getPlayService().getPlayingPosition() == 20 || getPlayService().getPlayingPosition() == -1) {
                        position = 0;
                    } else {
                        position = getPlayService().getPlayingPosition();
                    }
                    pd.show();
                    deviceModel.playDevicesAudio(0, String.valueOf(position), ids, 0, "device/playControl");
                }

            }

        }
    }

    /**
     * Finishes without calling super and replaces the exit animation with a fade-out.
     */
    @Override
    public void onBackPressed() {

        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lets the status bar sit over playBgImg and uses dark status bar icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, playBgImg);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    /**
     * Playback has started, so the buffering spinner shown in onChangeImpl is hidden.
     */
    @Override
    public void onPlayerStart() {
        ivPlay.setSelected(true);
        playImg.startAmin();
        loadPb.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
        playImg.pauseAmin();
    }

    /**
     * Service progress in milliseconds; it is ignored while the user drags the bar.
     */
    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }

    }

    /**
     * Converts the buffered percent into bar units, e.g. max 180000 ms at 50 % → 90000. A 0 is
     * ignored so the reset made in onChangeImpl stays.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (percent != 0) {
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

    /**
     * Redraws the time label only when progress moved at least 1000 ms from the last redraw, e.g.
     * 0 → 999 leaves "00:00" and 0 → 1000 redraws it.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                tvCurrentTime.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    /**
     * Seeks only when the service has a loaded track, whether playing or paused; otherwise the
     * thumb snaps back to 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            if (getPlayService().isPlaying() || getPlayService().isPausing()) {
                int progress = seekBar.getProgress();
                getPlayService().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void cacheFinish() {
    }

    /**
     * One handler for every button ButterKnife binds here, dispatched by view id.
     */
    @OnClick({R.id.closeIv, R.id.showPlayListImg, R.id.timeImg, R.id.setLl, R.id.collectLl, R.id.commentImg, R.id.downLoadMusicImg, R.id.iv_mode, R.id.iv_prev, R.id.iv_play, R.id.iv_next, R.id.lookMoreTv, R.id.commentLl, R.id.detailsTv, R.id.robatLl, R.id.shareImg, R.id.buyServicesImg, R.id.titleCommentLl})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                onBackPressed();
                break;
            case R.id.showPlayListImg:
                showPopu(window, showPlayListImg);
                break;
            // Needs a logged-in user and a current track. The model's last known state decides
            // whether to cancel or add; both replies trigger a new state query.
            case R.id.collectLl:
                if (isLogin(this)) {
                    isClickCollec = true;
                    if (music != null) {
                        if (model.isCollec()) {
                            model.cancleCollec(music.getId(), "PROGRAM", "mycoll/");
                        } else {
                            model.setCollec(music.getId(), "PROGRAM", "mycoll/");
                        }
                    } else {
                        ToastUtil.showViewToast(this, "操作失败，请重试");
                    }

                }
                break;
            // A download starts only after the storage permissions are granted.
            case R.id.downLoadMusicImg:
                initPermission();
                break;
            case R.id.iv_mode:
                switchPlayMode();
                break;
            // prev and next also clear isLoad, so a later "program" reply is treated as a first
            // load.
            case R.id.iv_prev:
                prev();
                isLoad = false;
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.iv_next:
                next();
                isLoad = false;
                break;

            case R.id.detailsTv://问题详情
                goToQuestionDetails();
                break;
            case R.id.robatLl:
                devicePlay();
                break;
            // The sleep scene opens the sleep-time settings; every other scene opens the
            // morning-time settings.
            case R.id.setLl:
                if (intentType.equals("COAXSLEEP")) {
                    startActivity(SettingSleepTimeActivity.class);
                } else {
                    startActivity(SettingMorningTimeActivity.class);
                }
                break;
            case R.id.timeImg:
                timingPopu.showPopu(this, timingPopu, timeImg);
                showPopu(timingPopu, timeImg);
                break;
            // Uses the share data cached by the last share reply and builds the image request for
            // the current track, or for the first program when none is current yet.
            case R.id.shareImg:
                if (!ArrayUtil.isEmptyList(albumsList)) {
                    if (music != null) {
                        ShareUtil.showShareMiniProgramDialog(timeImg, playModel.getShareProgram().getTitle(), playModel.getShareProgram().getTitle(), "https://img.appserver.example/" + playModel.getShareProgram().getImageUrl(), playModel.shareProgramGetImage(music.getId(), "program/%d/share/image"), playModel.getShareProgram().getWebPageUrl(), playModel.getShareProgram().getPath(), playModel.getShareProgram().getMiniId());
                    } else {
                        ShareUtil.showShareMiniProgramDialog(timeImg, playModel.getShareProgram().getTitle(), playModel.getShareProgram().getTitle(), "https://img.appserver.example/" + playModel.getShareProgram().getImageUrl(), playModel.shareProgramGetImage(albumsList.get(0).getId(), "program/%d/share/image"), playModel.getShareProgram().getWebPageUrl(), playModel.getShareProgram().getPath(), playModel.getShareProgram().getMiniId());
                    }

                }

                break;
            case R.id.lookMoreTv:
            case R.id.commentLl:
            case R.id.titleCommentLl:
                startcomment();
                break;
            // Unlike startcomment, this needs a login and passes only the track id.
            case R.id.commentImg:
                if (isLogin(this)) {
                    if (music != null) {
                        Intent intent = new Intent(this, CommentActivity.class);
                        intent.putExtra("id", String.valueOf(music.getId()));
                        startActivity(intent);
                    }

                }
                break;

            case R.id.buyServicesImg:
                IntentUtil.startX5WebActivity(this, "http://m.appserver.example/webapp/?#my/vip", "叫早哄睡");
                break;
            default:
        }
    }

    /**
     * Order matters: the models are created and registered before initPopupWindow, whose adapter
     * reads homeModel.getMorings(). The intent extras are read after that. Morning and sleep
     * scenes also set the global PApp.PLAY_TYPE and the VIP dialog text, and "everydaylisten"
     * switches to the light layout.
     */
    private void initBllAndUI() {
        model = new MorningAndSleepModel(this);
        model.addResponseListener(this);
        homeModel = new HomeModel(this);
        homeModel.addResponseListener(this);
        deviceModel = new UserJoinDeviceModel(this);
        deviceModel.addResponseListener(this);
        playModel = new PlayModel(this);
        playModel.addResponseListener(this);
        showlist = new ArrayList<>();
        initPopupWindow();
        intentType = getIntent().getStringExtra("intent_type");
        progreamType = getIntent().getIntExtra("program", 0);
        exarId = getIntent().getStringExtra("exarId");
        LogUtil.e("exarId==", exarId);
        if (intentType != null && intentType.equals("MORNINGCALL")) {
            dialogContent = getResources().getString(R.string.dialog_morning_vip);
            showMorning();
            PApp.PLAY_TYPE = "MORNINGCALL";
        } else if (intentType != null && intentType.equals("COAXSLEEP")) {
            showSleep();
            dialogContent = getResources().getString(R.string.dialog_sleep_vip);
            PApp.PLAY_TYPE = "COAXSLEEP";
        } else if (intentType != null && intentType.equals("everydaylisten")) {
            showLinstenBg();
        }

        sceneVoiceName = getIntent().getStringExtra("scenevoice_name");
        sceneVoiceId = getIntent().getIntExtra("scenevoice_rawvoice", 0);
        AnimUtil.tada(icPlayListMoreImg);
        // Moves both title bars down by the status bar height so they are not drawn under it.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            playBgLl.setPadding(0, statusBarHeight, 0, 0);
            titleRl.setTranslationY(statusBarHeight);
            titleCommentRl.setTranslationY(statusBarHeight);
        }
        // Waits for the first layout to learn the header height, then removes itself so the
        // measure runs once.
        playBgLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                playBgLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int bannerHeight = playBgLl.getHeight();
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        if (y <= 0) {
                            titleRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            StatusBarUtil.setColor(MorningAndSleepPlayActivity.this, getResources().getColor(R.color.transparent), 0);
                            titleCommentRl.setVisibility(View.GONE);
                            titleRl.setVisibility(View.VISIBLE);
                        } else if (y > 0 && y <= bannerHeight) {
                            float scale = (float) y / bannerHeight;
                            float alpha = (255 * scale);
                            titleRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            titleRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            StatusBarUtil.setColor(MorningAndSleepPlayActivity.this, getResources().getColor(R.color.colorPrimary), 0);
                            StatusBarUtil.setLightMode(MorningAndSleepPlayActivity.this);
                            titleCommentRl.setVisibility(View.VISIBLE);
                            titleRl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        // If the play service is not there yet it is activated, and if it is now available this
        // activity subscribes and shows the track it already holds.
        if (getPlayService() == null) {
            servicesActivate();
        }

        if (getPlayService() != null) {
            getPlayService().setOnPlayEventListener(this);
            onChangeImpl(getPlayService().getPlayingMusic());
        }
        initAudio();

        initPlayMode();
        sbProgress.setOnSeekBarChangeListener(this);
        // The adapter starts on PlayModel's comment list; the "comment/" reply replaces it through
        // setNewData.
        commentAdapter = new CommentAdapter(R.layout.item_play_comment, playModel.getCommentList());
        commentAdapter.setEmptyView(R.layout.empty_no_comment, (ViewGroup) commentRv.getParent());
        commentAdapter.setHeaderAndEmpty(true);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentRv.setHasFixedSize(true);
        commentRv.setNestedScrollingEnabled(false);
        commentRv.setFocusableInTouchMode(false);
        commentRv.requestFocus();
        commentRv.setAdapter(commentAdapter);
        buyService();
    }

    /**
     * Hides the buy-service badge for buyers and members. Others see it except in
     * "everydaylisten", though the icon and its animation are still set.
     */
    private void buyService() {
        if (isBayMorningSleepServices() || isMember()) {
            buyServicesImg.setVisibility(View.GONE);
        } else {
            if (intentType.equals("everydaylisten")) {
                buyServicesImg.setVisibility(View.GONE);
            } else {
                buyServicesImg.setVisibility(View.VISIBLE);
            }

            buyServicesImg.setImageResource(R.mipmap.ic_zuanshi_morningsleep);
            AnimUtil.tada(buyServicesImg);
        }
    }

    private String formatTime(long msec) {
        return SystemUtils.formatTime("mm:ss", msec);
    }

    /**
     * Runs for every track change the service reports. It refreshes the collect state, records
     * listen history, reloads comments and share data, then resets the seek bar to the new
     * duration. It also marks the playing row and updates the download button. Null is ignored, so
     * nothing here runs before a track exists.
     */
    private void onChangeImpl(Music music) {
        if (music == null) {
            return;
        }
        model.isCollect("PROGRAM", music.getId(), "mycoll/");

        // The spinner appears only while the service is still preparing; onPlayerStart hides it.
        if (getPlayService().isPreparing()) {
            loadPb.setVisibility(View.VISIBLE);
        }
        model.addLinstenHistory(music.getId(), 0, "history/");
        playModel.getComment(1, 10, String.valueOf(music.getId()), 8, getUserId_2(), "comment/");
        playModel.shareProgram(music.getId(), "program/%d/share");
        this.music = music;
        audioNameTv.setText(music.getTitle());
        // The seek bar works in milliseconds: its max is the track duration and progress is the
        // service's current position.
        sbProgress.setProgress((int) getPlayService().getCurrentPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) music.getDuration());
        mLastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(music.getDuration()));

        loadImg(music);

        if (getPlayService().isPlaying() || getPlayService().isPreparing()) {
            ivPlay.setSelected(true);
            playImg.startAmin();
        } else {
            ivPlay.setSelected(false);
        }
        if (popuRecycleAdapter != null) {
            setChoose(popuRecycleAdapter.getData());
            popuRecycleAdapter.notifyDataSetChanged();
        }

        initDownLoad(music.getPath());
        // Saves where this scene stopped and resets the other scene, e.g. morning at index 4 →
        // morning 4, sleep 0.
        if (intentType.equals("MORNINGCALL")) {
            getPlayService().setMorningPlayPosition(getPlayService().getPlayingPosition());
            getPlayService().setSleepPlayPosition(0);
        } else if (intentType.equals("COAXSLEEP")) {
            getPlayService().setSleepPlayPosition(getPlayService().getPlayingPosition());
            getPlayService().setMorningPlayPosition(0);
        }
    }

    /**
     * 切换播放模式
     */
    private void switchPlayMode() {
        // Cycles LOOP → SHUFFLE → SINGLE → LOOP, saves the new mode and redraws the icon.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                ToastUtil.showViewToast(this, R.string.mode_shuffle);
                break;
            case SHUFFLE:
                mode = PlayModeEnum.SINGLE;
                ToastUtil.showViewToast(this, R.string.mode_one);
                break;
            case SINGLE:
                mode = PlayModeEnum.LOOP;
                ToastUtil.showViewToast(this, R.string.mode_loop);
                break;
        }
        Preferences.savePlayMode(mode.value());
        initPlayMode();
    }

    private void initPlayMode() {
        // The stored mode value is used as the mode icon's drawable level.
        int mode = Preferences.getPlayMode();
        ivMode.setImageLevel(mode);
    }

    private void initAudio() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }


    /**
     * 播放暂停
     */
    private void play() {
        getPlayService().playPause();

    }

    /**
     * 下一首
     */
    private void next() {
        getPlayService().next();
        popuRecycleAdapter.notifyDataSetChanged();

    }

    /**
     * 上一首
     */
    private void prev() {
        getPlayService().prev();
        popuRecycleAdapter.notifyDataSetChanged();

    }

    /**
     * 列表中选択播放
     *
     * @param pos 选択歌曲
     */
    private void playChoose(int pos) {
        getPlayService().currentChoose(pos);
    }

    /**
     * Sets up the shared download manager: files go under xbbDownload on external storage, with 3
     * core threads. Any existing record for this URL shows the button as done and disables it;
     * otherwise the scene's download icon is shown.
     */
    private void initDownLoad(String soundUrl) {
        downloadManager = DownloadService.getDownloadManager();
        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/xbbDownload/");
        downloadManager.getThreadPool().setCorePoolSize(3);
        if (downloadManager.getDownloadInfo(soundUrl) != null) {
            downLoadMusicImg.setImageResource(R.mipmap.ic_downloadfinish);
            downLoadMusicImg.setClickable(false);
        } else {
            if (intentType.equals("everydaylisten")) {
                downLoadMusicImg.setImageResource(R.mipmap.ic_download);
            } else {
                downLoadMusicImg.setImageResource(R.mipmap.ic_morning_sleep_download);
            }

            downLoadMusicImg.setClickable(true);
        }
    }

    private void musicData() {
        List<RtnShowList.DataBean.ShowListBean> dataList = homeModel.getMorings();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setType(intentType);
            }

        }
        Play.play(this, dataList.get(0), 0, dataList);
        showlist = AppCacheUtil.getInstance().getMusicList();
        initPopupWindow();
    }

    /**
     * On mobile data the download waits for the user to confirm in a dialog; on other networks it
     * starts at once.
     */
    private void downLoadMusic() {
        if (NetworkUtils.isActiveNetworkMobile(this)) {
            DialogUtil.showNetWorkDialog(this).setPositiveButton("我确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downLoad(music);
                }
            }).show();
        } else {
            downLoad(music);
        }
    }

    /**
     * Asks for phone-state and storage read/write permissions; the download starts only once they
     * are granted.
     */
    private void initPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        requestRuntimepermission(permissions, new PermissionLintener() {
            @Override
            public void onGranted() {
                LogUtil.e("有权限");
                downLoadMusic();

            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showViewToast(MorningAndSleepPlayActivity.this, R.string.no_permission_storage_write);
            }
        });
    }

    /**
     * Loads the cover at 230 × 230 and hides the background image in the morning and sleep scenes.
     */
    private void loadImg(Music music) {
        FrescoUtil.displayImg(this, music.getCoverPath(), playImg, 230, 230);
        if (intentType != null && (intentType.equals("MORNINGCALL") || intentType.equals("COAXSLEEP"))) {
            playBgImg.setVisibility(View.GONE);

        }

    }


    /**
     * 下载
     */
    private void downLoad(Music s) {
        if (s == null) {
            return;
        }
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.setTitle(s.getTitle());
        downLoadBean.setId(s.getId());
        downLoadBean.setSoundUrl(s.getPath());
        downLoadBean.setPlayTime(s.getPlayTime());
        downLoadBean.setImage(s.getCoverPath());
        GetRequest request = OkGo.get(downLoadBean.getSoundUrl());
        downLoadMusicImg.setVisibility(View.GONE);
        doloadPb.setVisibility(View.VISIBLE);
        downloadManager.addTask(downLoadBean.getSoundUrl(), downLoadBean, request, new DownloadListener() {

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                ToastUtil.showViewToast(MorningAndSleepPlayActivity.this, errorMsg);
                downLoadMusicImg.setVisibility(View.VISIBLE);
                doloadPb.setVisibility(View.GONE);
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                LogUtil.e("播放器界面", "下载完成");
                ToastUtil.showViewToast(MorningAndSleepPlayActivity.this, "下载完成");
                downLoadMusicImg.setImageResource(R.mipmap.ic_downloadfinish);
                downLoadMusicImg.setClickable(false);
                downLoadMusicImg.setVisibility(View.VISIBLE);
                doloadPb.setVisibility(View.GONE);

            }
        });
        ToastUtil.showViewToast(MorningAndSleepPlayActivity.this, "已加入到下载队列");

    }

    /**
     * Playlist popup, full width and half the screen tall, e.g. 1920 px → 960 px.
     */
    private void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        window = new CommonPopupWindow(this, R.layout.popup_recycleview_list, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5f)) {

            @Override
            protected void initView() {
                View view = getContentView();
                dataList = (RecyclerView) view.findViewById(R.id.data_list);
                linearLayoutManager = new WrapContentLinearLayoutManager(MorningAndSleepPlayActivity.this, LinearLayoutManager.VERTICAL, false);
                dataList.setLayoutManager(linearLayoutManager);
                popuRecycleAdapter = new PlayPopRecyckeViewAdapter(R.layout.item_popup_morning_sleep_palylist, homeModel.getMorings(), isMember());
                dataList.setAdapter(popuRecycleAdapter);
                popuRecycleAdapter.setOnLoadMoreListener(MorningAndSleepPlayActivity.this, dataList);

            }

            @Override
            protected void initEvent() {
                popuRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        RtnShowList.DataBean.ShowListBean showList = (RtnShowList.DataBean.ShowListBean) adapter.getItem(position);
                        sbProgress.setEnabled(true);

                        ivPrev.setEnabled(true);

                        ivPlay.setEnabled(true);

                        ivNext.setEnabled(true);

                        window.getPopupWindow().dismiss();
                        Play.play(MorningAndSleepPlayActivity.this, popuRecycleAdapter.getData().get(position), position, popuRecycleAdapter.getData());
                        playChoose(position);
                        showList.setChoose(true);
                        showList.setPlaying(true);
                        popuRecycleAdapter.notifyDataSetChanged();

                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming that showPopu applied once the popup closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);

                    }
                });
            }


        };

    }

    /**
     * Marks only the row at the service's playing index as chosen and playing, e.g. index 2 → row
     * 2 true and the rest false; an index of -1 marks none.
     */
    private void setChoose(List<RtnShowList.DataBean.ShowListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == getPlayService().getPlayingPosition()) {
                list.get(i).setChoose(true);
                list.get(i).setPlaying(true);
            } else {
                list.get(i).setChoose(false);
                list.get(i).setPlaying(false);
            }
        }
    }


    /**
     * Timer popup, half the screen tall; the clicked index picks minutes from R.array.timer_int.
     */
    private void initTimingPopuWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        timingPopu = new CommonPopupWindow(this, R.layout.popup_time_list, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5f)) {

            @Override
            protected void initView() {
                View view = getContentView();
                timeingListView = (ListView) view.findViewById(R.id.timeingLv);
                timeingListView.setAdapter(timeingAdapter);
            }

            @Override
            protected void initEvent() {
                timeingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        timingPopu.getPopupWindow().dismiss();
                        timeingAdapter.setCheckItem(position);
                        int[] times = getResources().getIntArray(R.array.timer_int);
                        startTimer(MorningAndSleepPlayActivity.this, times[position]);
                    }
                });
            }


        };

    }


    private void share(int fromSLot, Music music) {
        if (music != null) {
            ShareUtil.shareWebPageImgTxt(this, "https://img.appserver.example/" + music.getCoverPath(), music.getShareUrl(), music.getTitle(), music.getShareWords(), api, fromSLot);
        }

    }

    @Override
    public void onMusicListUpdate() {

    }

    @Override
    public void onTimer(long remain) {

    }

    /**
     * Minutes become milliseconds for QuitTimer, e.g. 30 → 1 800 000; 0 shows the cancel toast.
     */
    private void startTimer(Context context, int minute) {
        QuitTimer.getInstance().start(minute * 60 * 1000);

        if (minute > 0) {
            ToastUtil.showViewToast(this, getString(R.string.timer_set, String.valueOf(minute)));
        } else {
            ToastUtil.showViewToast(this, R.string.timer_cancel);
        }

    }


    /**
     * Gives the download spinner a fixed size of 74 × 63 px.
     */
    private void setProgressbar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) doloadPb.getLayoutParams();
        layoutParams.width = 74;
        layoutParams.height = 63;
        doloadPb.setLayoutParams(layoutParams);
    }

    /**
     * Shows a popup at the bottom and dims the window to 30 % alpha; the playlist popup's dismiss
     * listener resets it.
     */
    private void showPopu(CommonPopupWindow popu, View view) {

        popu.getPopupWindow().setAnimationStyle(R.style.animPopu);
        popu.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Opens the text details of the current track; nothing happens without a track title.
     */
    private void goToQuestionDetails() {
        if (music != null && music.getTitle() != null) {
            Intent intent = new Intent(this, QuestionDetailsActivity.class);
            intent.putExtra("title", music.getTitle());
            intent.putExtra("data", music.getContent());
            startActivity(intent);
        }

    }

    /**
     * Stops the cover animation and any intro audio held by MediaManager; the play service is not
     * stopped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        playImg.stopAmin();
        if (MediaManager.getPlayer() != null) {
            MediaManager.stop();
        }

    }

    private void saveMusic() {
        if (getPlayService().getPlayingMusic() != null) {
            getAPP().getAppConfig().setConfig(getPlayService().getPlayingMusic());
        }
    }

    /**
     * The morning and sleep scenes both show the time settings row.
     */
    private void showMorning() {
        setLl.setVisibility(View.VISIBLE);
    }

    private void showSleep() {
        setLl.setVisibility(View.VISIBLE);
    }

    /**
     * Light layout for "everydaylisten": it shows the round area and labels, hides the settings
     * and buy badge, swaps every control icon for the dark set and moves the controls up 20 dp.
     */
    private void showLinstenBg() {
        roundLl.setVisibility(View.VISIBLE);
        setLl.setVisibility(View.GONE);
        buyServicesImg.setVisibility(View.GONE);
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        controllerLl.setTranslationY(DensityUtil.dp2px(this, -20));
        tvCurrentTime.setTextColor(ContextCompat.getColor(this, R.color.gray_4));
        tvTotalTime.setTextColor(ContextCompat.getColor(this, R.color.gray_4));
        collectLl.setImageResource(R.mipmap.ic_like);
        downLoadMusicImg.setImageResource(R.mipmap.ic_download);
        timeImg.setImageResource(R.mipmap.ic_playtime);
        detailsTv.setImageResource(R.mipmap.ic_book);
        robatImg.setImageResource(R.mipmap.ic_playrobot);
        ivMode.setImageResource(R.drawable.play_mode_level_list);
        showPlayListImg.setImageResource(R.mipmap.ic_playlist);
        ivPlay.setImageResource(R.drawable.play_btn_play_pause_selector);
        ivPrev.setImageResource(R.mipmap.ic_up);
        ivNext.setImageResource(R.mipmap.ic_next);
        closeIv.setImageResource(R.drawable.ic_arrow_black_24dp);
        shareImg.setImageResource(R.mipmap.ic_share_black);
        audioNameTv.setTextColor(ContextCompat.getColor(this, R.color.common_back_color));

    }

    private void showView() {
        closeIv.setImageResource(R.drawable.ic_arrow_yellow_24dp);
        shareImg.setImageResource(R.mipmap.ic_share_2);
        audioNameTv.setTextColor(ContextCompat.getColor(this, R.color.playtitlecolor));

    }

    /**
     * Asks for the next page; isLoad makes the reply append to the queue, and a failure rolls page
     * back.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoad = true;
        page++;
        homeModel.getHomeMoring(page, 20, progreamType, "program");
    }


    /**
     * Rebuilds the banner over the playlist data, so its playing flags and page count follow the
     * list. Errors are only printed.
     */
    private void recommend() {
        try {
            layoutInflater = LayoutInflater.from(this);
            recommendRv.setAdapter(new BannerAdapter() {

                @Override
                public int getCount() {
                    return popuRecycleAdapter.getData().size();
                }

                @Override
                public View getView(final int position, View convertView) {
                    // Each page is inflated fresh and shows the cover, title, duration and a play
                    // or pause icon.
                    View rootView = layoutInflater.inflate(R.layout.item_play_recommend, null);
                    LinearLayout cliclLL = (LinearLayout) rootView.findViewById(R.id.cliclLL);
                    RoundedImageView tjImg = (RoundedImageView) rootView.findViewById(R.id.tjImg);
                    TextView tjTitleTv = (TextView) rootView.findViewById(R.id.tjTitleTv);
                    TextView tjTimeTv = (TextView) rootView.findViewById(R.id.tjTimeTv);
                    GlideUtil.displayImg("https://img.appserver.example/" + popuRecycleAdapter.getData().get(position).getImage(), tjImg);
                    tjTitleTv.setText(popuRecycleAdapter.getData().get(position).getTitle());
                    tjTimeTv.setText(TimeUtil.s2m(popuRecycleAdapter.getData().get(position).getPlayTime()));
                    playPauseImg = (ImageView) rootView.findViewById(R.id.playPauseImg);
                    if (popuRecycleAdapter.getData().get(position).isPlaying()) {
                        playPauseImg.setImageResource(R.mipmap.ic_play_bottom_pause);
                    } else {
                        playPauseImg.setImageResource(R.mipmap.ic_play_bottom_play);
                    }

                    cliclLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MediaManager.stopAudio();
                            click = true;
                            mPosition = position;
                            sbProgress.setEnabled(true);
                            ivPrev.setEnabled(true);
                            ivPlay.setEnabled(true);
                            ivNext.setEnabled(true);
                            if (popuRecycleAdapter.getData().get(position).isPlaying()) {
                                popuRecycleAdapter.getData().get(position).setPlaying(false);
                                getPlayService().pause();
                            } else {
                                popuRecycleAdapter.getData().get(position).setPlaying(true);
                                if (getPlayService().isPausing()) {
                                    getPlayService().playPause();
                                } else {
                                    try {
                                        Play.play(MorningAndSleepPlayActivity.this, popuRecycleAdapter.getData().get(position), position, popuRecycleAdapter.getData());
                                        playChoose(position);
                                        music.setChoose(true);
                                        music.setPlaying(true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Play.play(MorningAndSleepPlayActivity.this, popuRecycleAdapter.getData().get(0), 0, popuRecycleAdapter.getData());
                                    }


                                }

                            }
                            recommend();
                            recommendRv.setCurrentItem(mPosition);
                        }
                    });
                    return rootView;
                }

                @Override
                public String getBannerDes(int position) {

                    return popuRecycleAdapter.getData().get(position).getTitle();
                }

            });

            // Sets the banner's duration to 2000 and starts scrolling after each rebuild.
            recommendRv.changeDuration(2000);
            recommendRv.startScroll();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cnt = 0;
    }

    /**
     * Forwards results to the Tencent SDK with an empty listener, which the SDK needs to finish
     * its share flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IUiListener iUiListener = new IUiListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete(Object response) {

            }

            @Override
            public void onError(UiError e) {

            }
        };
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    /**
     * Hands the new intent to ShareUtil's share handler and callback.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());

        LogUtil.e("周期", "onNewIntent");
    }

    /**
     * @param rawVoice 播放的声音 id
     */
    public void playName(final int rawVoice, final int pos) {
        sbProgress.setProgress(0);
        sbProgress.setEnabled(false);
        ivPrev.setEnabled(false);
        ivPlay.setEnabled(false);
        ivNext.setEnabled(false);
        String sound = PApp.getInstance().getAppConfig().getString("servicename", "");
        if (!sound.equals("")) {
            MediaManager.playSoundCanStop(sound, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playVoice(rawVoice, pos);
                }
            });
        } else {
            playVoice(rawVoice, pos);
        }

    }

    /**
     * A non-zero rawVoice plays that raw intro with the controls locked; when the intro ends, the
     * controls are unlocked and the list plays from pos if it is not empty. Zero skips the intro
     * and plays from pos at once.
     */
    private void playVoice(int rawVoice, final int pos) {
        if (rawVoice != 0) {
            sbProgress.setEnabled(false);
            sbProgress.setProgress(0);
            ivPrev.setEnabled(false);
            ivPlay.setEnabled(false);
            ivNext.setEnabled(false);
            MediaManager.playSoundByRawCanStop(rawVoice, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放列表
                    sbProgress.setEnabled(true);
                    ivPrev.setEnabled(true);
                    ivPlay.setEnabled(true);
                    ivNext.setEnabled(true);
                    if (!ArrayUtil.isEmptyList(albumsList)) {
                        Play.play(MorningAndSleepPlayActivity.this, albumsList.get(pos), pos, albumsList);
                    }
                }
            });
        } else {
            sbProgress.setEnabled(true);
            ivPrev.setEnabled(true);
            ivPlay.setEnabled(true);
            ivNext.setEnabled(true);
            Play.play(MorningAndSleepPlayActivity.this, albumsList.get(pos), pos, albumsList);
        }


    }


}
