/*
 * Full-screen audio player screen: it reads the launch track from the intent extras, registers
 * itself as the event listener of the shared play service, and keeps the title, cover, seek bar
 * and play button in step with the service's current track. Each track change runs onChangeImpl,
 * which sends collect-state, history, position-record, share and comment requests through
 * MineModel and PlayModel. Every reply comes back to onResponseSuccess, which dispatches on the
 * API flag string. The "intent_type" extra sets the per-mode state in initBllAndUI: collect kind,
 * history type, share path, target type and visible buttons. That state must be in place before
 * onChangeImpl first runs, because the requests read it. The playlist, share and sleep-timer
 * popups, downloading and device playback are all reached from onViewClicked.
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
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.dramevo.papabear.module.bll.adapter.PlayPopuwindowAdapter;
import com.dramevo.papabear.module.bll.adapter.PlayRecommendMorningAndSleepAdapter;
import com.dramevo.papabear.module.bll.adapter.TimeingAdapter;
import com.dramevo.papabear.module.bll.bean.DownLoadBean;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.dialog.XBBDialog;
import com.dramevo.papabear.module.bll.enums.PlayModeEnum;
import com.dramevo.papabear.module.bll.executor.DownLoadMusicCallback;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.services.QuitTimer;
import com.dramevo.papabear.module.bll.ui.setting.SettingMorningTimeActivity;
import com.dramevo.papabear.module.bll.ui.setting.SettingSleepTimeActivity;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerAdapter;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerView;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import okhttp3.Response;

/**
 * Plays three callback roles: it receives player events from the play service, seek events from
 * sbProgress, and API results from every model it registers with in init.
 */
public class PlayActivity extends BasePlayActivity implements OnPlayerEventListener, SeekBar
        .OnSeekBarChangeListener, ResponseLintener {
    @BindView(R.id.rootViewCl)
    ConstraintLayout rootViewCl;
    @BindView(R.id.playBgImg)
    ImageView playBgImg;
    @BindView(R.id.playBgLl)
    LinearLayout playBgLl;
    @BindView(R.id.titleCommentRl)
    RelativeLayout titleCommentRl;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.titleCommentLl)
    LinearLayout titleCommentLl;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.audioNameTv)
    TextView audioNameTv;
    @BindView(R.id.buyServicesImg)
    ImageView buyServicesImg;
    @BindView(R.id.titleRl)
    RelativeLayout titleRl;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.playImg)
    MySimpleDraweeView playImg;
    @BindView(R.id.commentLl)
    LinearLayout commentLl;
    @BindView(R.id.roundLl)
    LinearLayout roundLl;
    @BindView(R.id.collectLl)
    ImageView collectLl;
    @BindView(R.id.downLoadMusicImg)
    ImageView downLoadMusicImg;
    @BindView(R.id.detailsTv)
    ImageView detailsTv;
    @BindView(R.id.timeImg)
    ImageView timeImg;
    @BindView(R.id.settingImg)
    ImageView settingImg;
    @BindView(R.id.recommendRv)
    BannerView recommendRv;
    @BindView(R.id.commentRv)
    RecyclerView commentRv;
    @BindView(R.id.commentNumTv)
    TextView commentNumTv;
    @BindView(R.id.detailsLl)
    LinearLayout detailsLl;
    @BindView(R.id.robatImg)
    ImageView robatImg;
    @BindView(R.id.robatLl)
    LinearLayout robatLl;
    @BindView(R.id.loadPb)
    ProgressBar loadPb;
    @BindView(R.id.doloadPb)
    ProgressBar doloadPb;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.playBottomLl)
    LinearLayout playBottomLl;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.showPlayListImg)
    ImageView showPlayListImg;
    @BindView(R.id.iv_mode)
    ImageView iv_mode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.sunImg)
    ImageView sunImg;
    @BindView(R.id.icPlayListMoreImg)
    ImageView icPlayListMoreImg;
    @BindView(R.id.lookMoreTv)
    TextView lookMoreTv;
    XBBDialog xbbDialog;
    /**
     * Playlist popup, built in initPopupWindow from showlist and shown from the playlist button
     * through showPopu.
     */
    private CommonPopupWindow window;
    private CommonPopupWindow shareWindow;
    /**
     * Sleep-timer popup. Its list items index the parallel arrays timer_text and timer_int.
     */
    private CommonPopupWindow timingPopu;
    private TextView wxFriendTv;
    private TextView wxPYQTv;
    private TextView wxCollectTv;
    private TextView cancleTv;
    private TextView qqZoneTv;
    private TextView qqFriedTv;
    private TextView weiboTv;
    private ListView dataList;
    private DownloadManager downloadManager;
    private UserJoinDeviceModel deviceModel;
    private Music mMusic;
    private RtnShowList.DataBean.ShowListBean onLineMusic;
    private List<Music> showlist;
    private MineModel model;
    private Bundle bundle;
    /**
     * Launch mode taken from the "intent_type" extra. When it is null, init fetches the saved
     * album position and the playlist popup is marked as online play.
     */
    private String intentType = "";
    /**
     * Source for the first download-state check in initData: the local path for "myDownLoad"
     * launches, otherwise the image host prefix plus the track's sound URL, or null when the track
     * has none.
     */
    private String soundUrl;
    /**
     * Chooses how devicePlay sends a multi-track list. It is 1 for album mode, which sends the
     * position and the track's pType, and 0 for morning and sleep modes, which send the joined id
     * list.
     */
    private int targetType = 1;
    private boolean isClickCollec = false;
    /**
     * Kind of item sent with every collect, uncollect and collect-state request: "ALBUM" or
     * "PROGRAM", set per mode in initBllAndUI.
     */
    private String type = "ALBUM";
    /**
     * Comment category sent with comment requests and to CommentActivity. It starts at 3 and
     * becomes 8 for COAXSLEEP, MORNINGCALL and story launches once the first collect-state reply
     * arrives.
     */
    private int commentType = 3;
    /**
     * History type sent with the listen-history record: 0 for ANSWER_PROGRAM launches, 1 in album
     * mode.
     */
    private int historyType = 1;
    /**
     * Share API path with a %d slot for the track id. ANSWER_PROGRAM launches switch it to the
     * program path.
     */
    private String shareAPICode = "albumprogram/%d/share";
    /**
     * Id used by the collect toggle, refreshed to the current track id on each onChangeImpl.
     */
    private long isLikeId;
    /**
     * Gates the cover animation in onPlayerStart. A play tap sets it, and next or prev taps clear
     * it.
     */
    private boolean isLoad;
    /**
     * Seek value at the last time-label update. The label changes only when the thumb has moved at
     * least 1000 from this value.
     */
    private int mLastProgress;
    /**
     * True while the user holds the seek thumb, so onPublish progress updates do not pull it away.
     */
    private boolean isDraggingProgress;
    private ImageView playPauseImg;
    private LayoutInflater layoutInflater;
    /**
     * Index of the last tapped banner page.
     */
    private int mPosition = 0;
    private static final int CHANGE_ITEM = 1;
    private PlayRecommendMorningAndSleepAdapter playRecommendAdapter;
    private PlayModel playModel;
    private CommentAdapter commentAdapter;
    private String isBuyAlbum;
    private AudioManager mAudioManager;
    private IWXAPI api;
    private String collectType;
    private Timer timer;
    private int cnt = 0;
    private boolean isSlidingByHand = false;
    private boolean isSlidingAuto = true;
    private TimeingAdapter timeingAdapter;
    private ListView timeingListView;

    /**
     * Single click router for the ButterKnife-bound views. Three different views (commentLl,
     * titleCommentLl and lookMoreTv) all lead to startcomment.
     */
    @OnClick({R.id.closeIv, R.id.buyServicesImg, R.id.shareImg, R.id.detailsTv, R.id
            .downLoadMusicImg, R.id.commentLl, R.id.commentImg, R.id.timeImg, R.id.settingImg, R
            .id.robatLl, R.id.iv_play, R.id.iv_prev, R.id.iv_next, R.id.iv_mode, R.id
            .showPlayListImg, R.id.collectLl, R.id.lookMoreTv, R.id.titleCommentLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                onBackPressed();
                break;
            case R.id.buyServicesImg:
                if (intentType == null) {
                    IntentUtil.startX5WebActivity(this, "http://m.sample-media.example/webapp/?#my/vip", "购买服务");
                } else {
                    if (intentType.equals("ALBUM")) {
                        IntentUtil.startX5WebActivity(this, "http://m.sample-media.example/webapp/?#my/vip", "购买服务");
                    } else {
                        IntentUtil.startX5WebActivity(this, "http://m.sample-media.example/webapp/?#my/vip", "购买服务");
                    }
                }
                break;
            case R.id.shareImg:
                // The share data comes from the shareProgram request sent in onChangeImpl. Until
                // that reply has filled it, a tap on share does nothing.
                if (playModel.getShareProgram() != null) {
                    ShareUtil.showShareMiniProgramDialog(timeImg, playModel
                                    .getShareProgram().getTitle(),
                            playModel.getShareProgram().getTitle(), "https://img.sample-media.example/" + playModel.getShareProgram().getImageUrl(), playModel.shareAlbumsProgramGetImage(mMusic.getId(), "albumprogram/%d/share/image"), playModel.getShareProgram().getWebPageUrl(), playModel
                                    .getShareProgram().getPath(), playModel.getShareProgram()
                                    .getMiniId());
                }
                break;
            case R.id.downLoadMusicImg:
                initPermission();
                break;
            case R.id.commentLl:
                startcomment();
                break;
            case R.id.titleCommentLl:
                startcomment();
                break;
            case R.id.lookMoreTv:
                startcomment();
                break;
            case R.id.detailsTv:
                goToQuestionDetails();
                break;
            case R.id.commentImg:
                // Needs a login. It passes the launch track's id (onLineMusic) with a fixed
                // category of 1 under the "2" extra, not the current track or commentType.
                if (isLogin(this)) {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("id", String.valueOf(onLineMusic.getId()));
                    intent.putExtra("2", 1);
                    startActivity(intent);
                }
                break;
            case R.id.timeImg:
                timingPopu.showPopu(this, timingPopu, timeImg);
                break;
            case R.id.settingImg:
                // COAXSLEEP opens the sleep-time settings. Every other mode opens the morning-time
                // settings.
                if (intentType.equals("COAXSLEEP")) {
                    startActivity(SettingSleepTimeActivity.class);
                } else {
                    startActivity(SettingMorningTimeActivity.class);
                }
                break;
            case R.id.robatLl:
                devicePlay();
                break;
            case R.id.collectLl:
                // The choice between uncollecting and collecting follows the model's last known
                // state. The reply flag ("mycoll/cancle" or "mycoll/collec") triggers a fresh
                // state query in onResponseSuccess.
                if (isLogin(this)) {
                    isClickCollec = true;
                    if (model.isCollec()) {
                        model.cancleCollec(isLikeId, type, "mycoll/");
                    } else {
                        model.setCollec(isLikeId, type, "mycoll/");
                    }
                }
                break;
            case R.id.iv_play:
                // isLoad is set before playPause so that the onPlayerStart triggered by this tap
                // starts the cover animation.
                isLoad = true;
                play();
                break;
            case R.id.iv_next:
                // A skip clears isLoad after asking the service for the next track, so the cover
                // does not start spinning when that track starts.
                next();
                isLoad = false;
                break;
            case R.id.iv_prev:
                prev();
                isLoad = false;
                break;
            case R.id.showPlayListImg:
                showPopu(window, showPlayListImg);
                break;
            case R.id.iv_mode:
                switchPlayMode();
                break;
        }
    }

    /**
     * Cycles the stored play mode LOOP → SHUFFLE → SINGLE → LOOP and shows a toast for the new
     * mode. An unmatched mode is saved back unchanged.
     */
    private void switchPlayMode() {
        PlayModeEnum playMode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (playMode) {
            case LOOP:
                playMode = PlayModeEnum.SHUFFLE;
                ToastUtil.showViewToast(this, R.string.mode_shuffle);
                break;
            case SHUFFLE:
                playMode = PlayModeEnum.SINGLE;
                ToastUtil.showViewToast(this, R.string.mode_one);
                break;
            case SINGLE:
                playMode = PlayModeEnum.LOOP;
                ToastUtil.showViewToast(this, R.string.mode_loop);
                break;
            default:
                break;
        }
        // The new mode is persisted first, so initPlayMode reads the updated value when it
        // refreshes the mode icon.
        Preferences.savePlayMode(playMode.value());
        initPlayMode();
    }

    private void play() {
        getPlayService().playPause();
    }

    private void next() {
        getPlayService().next();
    }

    private void prev() {
        getPlayService().prev();
    }

    /**
     * Asks the service to play the list entry at this index. Both the playlist popup and the
     * banner pages call it.
     */
    private void playChoose(int position) {
        getPlayService().currentChoose(position);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent (alpha 0) over playBgImg so the background image
        // extends under it, then switches to dark status-bar icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, playBgImg);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_play;
    }

    @Override
    protected void init() {
        // Views are bound first, because every later step in init reads bound fields.
        ButterKnife.bind(this);
        ShareUtil.init(this);
        //播放界面动态设置正方形
        ViewGroup.LayoutParams layoutParams = playImg.getLayoutParams();
        // Sizes the cover as a square three quarters of the screen width minus 50 px, using
        // integer division. For example, a 1080 px wide screen gives 1080 − 270 − 50 = 760 px per
        // side.
        layoutParams.height = ScreenUtils.getScreenWidth() - (ScreenUtils.getScreenWidth() / 4) - 50;
        layoutParams.width = ScreenUtils.getScreenWidth() - (ScreenUtils.getScreenWidth() / 4) - 50;
        playImg.setLayoutParams(layoutParams);
        //获取数据
        model = new MineModel(this);

        model.addResponseListener(this);
        deviceModel = new UserJoinDeviceModel(this);
        deviceModel.addResponseListener(this);
        deviceModel.deviceStatusPlay(9, "my/deviceInfo");
        playModel = new PlayModel(this);
        playModel.addResponseListener(this);
        //获取参数
        bundle = getIntent().getExtras();
        onLineMusic = (RtnShowList.DataBean.ShowListBean) bundle.getSerializable("onlinemusic");
        intentType = bundle.getString("intent_type");
        collectType = bundle.getString("type");
        // Album launches (no intent type) ask for the saved play position of this album.
        if (intentType == null) {
            model.getAudioPosition(getUserId_2(), onLineMusic.getAlbumId(), "album/program/record");
        }
        // Above KitKat the cover uses setMotion. KitKat and below fall back to setKitKatAnim.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            setMotion(playImg, true);
        } else {
            setKitKatAnim(playImg);
        }
        if (onLineMusic != null) {
            if (intentType != null && intentType.equals("myDownLoad")) {
                soundUrl = onLineMusic.getLocalSoundUrl();
            } else {
                if (onLineMusic.getSoundUrl() == null) {
                    soundUrl = null;
                } else {
                    soundUrl = "https://img.sample-media.example/" + onLineMusic.getSoundUrl();
                }
            }
        }
        // initBllAndUI runs only after intentType is read, because it branches on the mode and
        // then shows the current track.
        initBllAndUI();
        // Creates and registers the share API client that share() passes along for web-page
        // shares.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        showlist = new ArrayList<>();
        showlist = AppCacheUtil.getInstance().getMusicList();
        // The cached list may be null or empty. The banner is built only when it has entries.
        if (!ArrayUtil.isEmptyList(showlist)) {
            recommend();
        }
        // The timer adapter must exist before initTimingPopuWindow, whose view sets it on the
        // list.
        timeingAdapter = new TimeingAdapter(this, Arrays.asList(getResources().getStringArray(R.array.timer_text)));
        initPopupWindow(); //播放列表
        initSharePopupWindow(); //分享
        initTimingPopuWindow(); //定时
        // The download-state check runs only for a non-empty soundUrl. onChangeImpl repeats it for
        // every track path.
        if (soundUrl != null && !soundUrl.equals("")) {
            initDownLoad(soundUrl);
        }
        setProgressbar();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Closes with the bottom_close exit animation and no enter animation for the screen
        // underneath.
        overridePendingTransition(0, R.anim.bottom_close);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the cover animation, tells the service to stop caching, and cancels the local
        // Timer when the screen goes away.
        playImg.stopAmin();
        getPlayService().stopCache();
        stopTimer();
    }

    @Override
    public void onChange(Music music) {
        LogUtil.e("playAct", "onChange");
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {//播放
        //播放界面 pause => play
        ivPlay.setSelected(true);
        // The seek bar is disabled in onChangeImpl. It becomes usable here once playback starts,
        // and the loading spinner is hidden.
        sbProgress.setEnabled(true);
        loadPb.setVisibility(View.GONE);
        if (isLoad) {
            playImg.startAmin();
        }
    }

    @Override
    public void onPlayerPause() {//暂停
        //播放界面 play => pause
        ivPlay.setSelected(false);
        playImg.pauseAmin();
    }

    @Override
    public void onPublish(int progress) {
        // Progress pushes are ignored while the thumb is held, so the bar does not jump under the
        // user's finger.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Scales the buffered percent onto the bar's range. For example, max 240000 at 25% gives
        // 60000. A 0 report is skipped, which keeps the full bar that onChangeImpl sets for a
        // cached track.
        if (percent != 0) {
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

    @Override
    public void cacheFinish() {
        LogUtil.e("percent", "缓存完成，获取缓存的音频");
    }


    // SeekBar.OnSeekBarChangeListener
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // Throttles the time label. With the last update at 3000, a move to 3500 leaves the
            // label alone, and a move to 4000 updates it and stores 4000.
            if (Math.abs(progress - mLastProgress) >= 1000) {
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

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            // The drag flag is cleared before seeking, so onPublish resumes driving the bar from
            // the new position.
            isDraggingProgress = false;
            int progress = seekBar.getProgress();
            getPlayService().seekTo(progress);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Reloads the first page of comments when the screen comes back, for example after
            // CommentActivity. If no track is known yet, the exception is caught and printed.
            playModel.getComment(1, 10, String.valueOf(mMusic.getId()), commentType, getUserId_2(), "comment/");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseSuccess(String apiFlag, Object response) {
        // The progress dialog is dismissed on every reply. devicePlay is what shows it.
        pd.dismiss();
        if (apiFlag.equals("mycoll/")) {
            // The "mycoll/" flag answers isCollect. The filled heart shows when the item is
            // collected, and the plain heart in every other case.
            if (model.isCollec()) {
                collectLl.setImageResource(R.mipmap.ic_like_choose);
            } else {
                if (intentType != null) {
                    if (intentType.equals("MORNINGCALL") || intentType.equals("COAXSLEEP")) {
                        collectLl.setImageResource(R.mipmap.ic_like);
                    } else {
                        collectLl.setImageResource(R.mipmap.ic_like);
                    }
                } else {
                    collectLl.setImageResource(R.mipmap.ic_like);
                }
            }
            // Sleep, morning-call and story launches switch to comment category 8 before the
            // comment list is reloaded.
            if (intentType != null) {
                if (intentType.equals("COAXSLEEP")) {
                    commentType = 8;
                } else if (intentType.equals("MORNINGCALL")) {
                    commentType = 8;
                } else if (intentType.equals("story")) {
                    commentType = 8;
                }
            }
            playModel.getComment(1, 10, String.valueOf(mMusic.getId()), commentType, getUserId_2(), "comment/");
        } else if (apiFlag.equals("mycoll/cancle")) {
            // After an uncollect or a collect, the state is queried again, and that reply comes
            // back through the "mycoll/" branch, which redraws the heart.
            model.isCollect(type, isLikeId, "mycoll/");
            ToastUtil.showViewToast(this, "已取消收藏");
        } else if (apiFlag.equals("mycoll/collec")) {
            model.isCollect(type, isLikeId, "mycoll/");
            ToastUtil.showViewToast(this, "已收藏");
        } else if (apiFlag.equals("my/deviceInfo")) {

        } else if (apiFlag.equals("device/playControl")) {
            // Once a device accepts playback, local playback is paused. devicePlay can send
            // several requests, and each success reply repeats this toast and pause.
            ToastUtil.showViewToast(this, "已到设备播放");
            getPlayService().pause();
        } else if (apiFlag.equals("comment/")) {
            commentNumTv.setText(playModel.getCommentCount() + "");
            commentAdapter.setNewData(playModel.getCommentList());
            // Pages are requested 10 at a time. Exactly 10 results show "look more", and 7 results
            // hide it.
            if (playModel.getCommentList().size() == 10) {
                lookMoreTv.setVisibility(View.VISIBLE);
            } else {
                lookMoreTv.setVisibility(View.GONE);
            }
        }
    }

    private void startcomment() {
        // Does nothing until a track has been shown. It passes the track id, the current comment
        // category and the Music object to CommentActivity.
        if (mMusic != null) {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("id", String.valueOf(mMusic.getId()));
            intent.putExtra("2", commentType);
            if (mMusic != null) {
                intent.putExtra("music", mMusic);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onMusicListUpdate() {

    }

    @Override
    public void onTimer(long remain) {

    }

    /**
     * Sends the current track to the bound device. The first request carries code 8 and the track
     * path. Further requests describe what to play, depending on the list size and targetType.
     */
    public void devicePlay() {
        if (mMusic == null) {
            return;
        }
        pd.show();
        deviceModel.playDevicesAudio(8, mMusic.getPath(), "device/playControl");
        int position = 0;
        // A playing position of 20 or -1 is sent as 0. Any other index is passed as is.
        if (getPlayService().getPlayingPosition() == 20 || getPlayService().getPlayingPosition() == -1) {
            position = 0;
        } else {
            position = getPlayService().getPlayingPosition();
        }
        // With more than one track, album mode sends the position and pType. Other modes send
        // every id joined by commas. For example, ids 5, 7 and 9 give "5,7,9" after the trailing
        // comma is cut off.
        if (showlist != null && showlist.size() > 1) {
            if (targetType == 1) {
                deviceModel.playDevicesAudio(0, String.valueOf(position), String.valueOf(mMusic
                        .getpType()), 5, "device/playControl");
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < showlist.size(); i++) {
                    stringBuilder.append(showlist.get(i).getId()).append(",");
                }
                if (stringBuilder.length() > 0) {
                    String vals = stringBuilder.substring(0, stringBuilder.length() - 1);
                    deviceModel.playDevicesAudio(0, String.valueOf(position), vals, 0, "device/playControl");
                }
            }
        } else {
            // With a single track or no list, only the path is sent, with code 0.
            Log.d("play", "6");
            deviceModel.playDevicesAudio(0, mMusic.getPath(), "device/playControl");
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failed reply only hides the progress dialog. There is no retry and no message.
        pd.dismiss();
    }

    /**
     * Sets up mode-specific state and buttons, fixes the layout for the status bar, wires the
     * title-bar switching on scroll, attaches to the play service, and shows its current track.
     * The branch values here must be set before onChangeImpl runs at the end.
     */
    private void initBllAndUI() {
        intentType = bundle.getString("intent_type");
        isBuyAlbum = bundle.getString("isBuy");
        // Morning-call mode collects programs, uses targetType 0 and shows the service purchase
        // badge unless the user has the service or membership.
        if (intentType != null && intentType.equals("MORNINGCALL")) {
            type = "PROGRAM";
            targetType = 0;
            settingImg.setVisibility(View.GONE);
            buyService();
        } else if (intentType != null && intentType.equals("COAXSLEEP")) {
            settingImg.setVisibility(View.GONE);
            // Sleep mode takes its collect kind from the "type" extra: "PROGRAM" stays PROGRAM,
            // and anything else becomes ALBUM.
            if (collectType.equals("PROGRAM")) {
                type = "PROGRAM";
            } else {
                type = "ALBUM";
            }
            targetType = 0;
            buyService();
        } else if (intentType != null && intentType.equals("ANSWER_PROGRAM")) {
            type = "PROGRAM";
            historyType = 0;
            buyServicesImg.setVisibility(View.GONE);
            shareAPICode = "program/%d/share";
        } else {
            // Album mode (any other value, including null) uses the album purchase badge and
            // targetType 1, and hides the settings and details views.
            buyAlbum();
            settingImg.setVisibility(View.GONE);
            targetType = 1;
            historyType = 1;
            detailsTv.setVisibility(View.GONE);
            detailsLl.setVisibility(View.GONE);
        }
        //大于版本4.4 状态栏遮挡问题，按状态栏高度设置顶部内边距
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Above KitKat the header is padded by the status bar height, and both title bars are
            // shifted down by the same amount so they sit below it.
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            playBgLl.setPadding(0, statusBarHeight, 0, 0);
            titleRl.setTranslationY(statusBarHeight);
            titleCommentRl.setTranslationY(statusBarHeight);
        }
        playBgLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the header height is measured
                // once after layout and then captured by the scroll listener.
                playBgLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int bannerHeight = playBgLl.getHeight();
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                        // 在顶部时显示透明标题栏，滑过头部区域后显示评论标题栏
                        if (y <= 0) {
                            titleRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            StatusBarUtil.setColor(PlayActivity.this, getResources().getColor(R.color.transparent), 0);
                            titleCommentRl.setVisibility(View.GONE);
                            titleRl.setVisibility(View.VISIBLE);
                        } else if (y > 0 && y <= bannerHeight) {
                            LogUtil.e("y = ", y);
                        } else {
                            titleRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            StatusBarUtil.setColor(PlayActivity.this, getResources().getColor(R.color.colorPrimary), 0);
                            StatusBarUtil.setLightMode(PlayActivity.this);
                            titleCommentRl.setVisibility(View.VISIBLE);
                            titleRl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        // If no service is bound yet it is activated first, so that the listener and the
        // getPlayingMusic call below have a service to talk to.
        if (getPlayService() != null) {
            getPlayService().setOnPlayEventListener(this);
        } else {
            servicesActivate();
            getPlayService().setOnPlayEventListener(this);
        }
        onChangeImpl(getPlayService().getPlayingMusic());
        initAudio();
        initPlayMode();
        sbProgress.setOnSeekBarChangeListener(this);
        // The adapter shares PlayModel's comment list. An empty list shows the no-comment view.
        commentAdapter = new CommentAdapter(R.layout.item_play_comment, playModel
                .getCommentList());
        commentAdapter.setEmptyView(R.layout.empty_no_comment, (ViewGroup) commentRv.getParent());
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        //决定item变化了，RecyclerView就不会因为数据的变化而受到影响，改变尺寸。提高性能
        commentRv.setHasFixedSize(true);
        //禁止RecyclerView嵌套滑动
        commentRv.setNestedScrollingEnabled(false);
        commentRv.setFocusableInTouchMode(false);
        commentRv.requestFocus();
        commentRv.setAdapter(commentAdapter);
    }


    private void buyAlbum() {
        // Non-members see the diamond badge and members do not. A missing "isBuy" extra hides the
        // badge in either case.
        if (!isMember()) {
            buyServicesImg.setVisibility(View.VISIBLE);
            buyServicesImg.setImageResource(R.mipmap.ic_zuanshi);
        } else {
            buyServicesImg.setVisibility(View.GONE);
        }
        if (isBuyAlbum == null) {
            buyServicesImg.setVisibility(View.GONE);
        }
    }

    private void buyService() {
        //设置是否有购买标志
        if (isBayMorningSleepServices() || isMember()) {
            settingImg.setVisibility(View.VISIBLE);
            buyServicesImg.setVisibility(View.GONE);
        } else {
            buyServicesImg.setVisibility(View.VISIBLE);
            buyServicesImg.setImageResource(R.mipmap.ic_zuanshi_morningsleep);
            AnimUtil.tada(buyServicesImg);
            settingImg.setVisibility(View.GONE);
        }
    }

    private void initAudio() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    private void initPlayMode() {
        // The stored mode number is used directly as the drawable level, so the mode icon's level
        // list needs a level for each mode value.
        int mode = Preferences.getPlayMode();
        iv_mode.setImageLevel(mode);
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    private void onChangeImpl(Music music) {
        // A null track is ignored, so the screen keeps whatever it showed before.
        if (music == null) {
            return;
        }
        // The loading spinner shows while the service prepares the track. onPlayerStart hides it
        // again.
        if (getPlayService().isPreparing()) {
            loadPb.setVisibility(View.VISIBLE);
        }
        mMusic = music;
        isLikeId = mMusic.getId();
        // Each of these requests answers in onResponseSuccess under its own flag. The position
        // record uses the launch track's album id together with the new track's id.
        model.isCollect(type, mMusic.getId(), "mycoll/");
        model.addLinstenHistory(mMusic.getId(), historyType, "history/");
        //更换歌曲，记录进度
        model.logAudioPosition(getUserId_2(), onLineMusic.getAlbumId(), mMusic.getId(), getPlayService().getPlayingPosition(), "album/program/record");
        playModel.shareProgram(mMusic.getId(), shareAPICode);
        playModel.getComment(1, 10, String.valueOf(mMusic.getId()), commentType, getUserId_2(), "comment/");
        audioNameTv.setText(mMusic.getTitle());
        // The bar is reset for the new track: its max is the track duration, it shows no
        // buffering, and it stays disabled until playback starts or the track is found in the
        // cache.
        sbProgress.setProgress((int) getPlayService().getCurrentPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) mMusic.getDuration());
        sbProgress.setEnabled(false);
        mLastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(mMusic.getDuration()));
        loadImg(mMusic);
        // The play button and cover animation follow the service state, so reopening the screen
        // during playback shows it as playing.
        if (getPlayService().isPlaying() || getPlayService().isPreparing()) {
            ivPlay.setSelected(true);
            playImg.startAmin();
        } else {
            ivPlay.setSelected(false);
        }
        // A fully cached track gets a full secondary bar (max × 100 / 100 = max) and an enabled
        // seek bar right away.
        if (getPlayService().getProxyCacheServer().isCached(mMusic.getPath())) {
            int percentsAvailable = 100;
            sbProgress.setSecondaryProgress(sbProgress.getMax() * 100 / percentsAvailable);
            sbProgress.setEnabled(true);
        }
        initDownLoad(mMusic.getPath());
    }


    private void initPopupWindow() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // The popup is full width and half the screen height. For example, a 1920 px tall screen
        // gives 960 px.
        final int screenHeight = mDisplayMetrics.heightPixels;
        window = new CommonPopupWindow(this, R.layout.popup_list, ViewGroup.LayoutParams
                .MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                dataList = (ListView) view.findViewById(R.id.data_list);
                // Album launches (null intent type) are passed to the adapter as online play,
                // along with the membership flag.
                boolean isOnlinePlay = intentType == null ? true : false;
                PlayPopuwindowAdapter adapter = new PlayPopuwindowAdapter(PlayActivity.this, showlist,
                        R.layout.item_popup_list, isMember(), isOnlinePlay);
                dataList.setAdapter(adapter);
            }

            @Override
            protected void initEvent() {
                dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long
                            l) {
                        Music mMusic = (Music) dataList.getAdapter().getItem(i);
                        window.getPopupWindow().dismiss();
                        // The popup closes first, then the tapped index is played and the list
                        // selection follows it.
                        playChoose(i);
                        dataList.setSelection(i);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Undoes the dimming that showPopu applied by restoring full window alpha and
                // clearing the dim flag.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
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

    private void initSharePopupWindow() {
        shareWindow = new CommonPopupWindow(this, R.layout.popu_share, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                wxPYQTv = (TextView) view.findViewById(R.id.wxPYQTv);
                wxFriendTv = (TextView) view.findViewById(R.id.wxFriendTv);
                wxCollectTv = (TextView) view.findViewById(R.id.wxCollectTv);
                cancleTv = (TextView) view.findViewById(R.id.cancleTv);
                qqZoneTv = (TextView) view.findViewById(R.id.qqZoneTv);
                weiboTv = (TextView) view.findViewById(R.id.weiboTv);
                qqFriedTv = (TextView) view.findViewById(R.id.qqFriedTv);
            }

            @Override
            protected void initEvent() {
                // The first three buttons go through share() with ids 1, 0 and 2 in that order.
                // The other buttons call the matching ShareUtil method directly with the cover
                // URL, title and share link.
                wxPYQTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                        share(1);
                    }
                });
                wxFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                        share(0);
                    }
                });
                wxCollectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                        share(2);
                    }
                });
                qqFriedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                        // The callbacks given for the QQ friend share are empty, so no result is
                        // reported here.
                        ShareUtil.shareQQ("https://img.sample-media.example/" + mMusic.getCoverPath(),
                                mMusic.getTitle(),
                                mMusic.getShareUrl()
                                , ShareUtil.getQqShareListener(), new DownLoadMusicCallback() {
                                    @Override
                                    public void onSuccess(Object response) {

                                    }

                                    @Override
                                    public void onFail(Exception e) {

                                    }
                                });
                    }
                });
                qqZoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                        ShareUtil.shareQQZone(mMusic.getTitle(), "https://img.sample-media.example/" + mMusic
                                .getCoverPath(), mMusic.getTitle(), mMusic
                                .getShareUrl(), ShareUtil.getQqShareListener());
                    }
                });
                weiboTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                        ShareUtil.shareWeiBoMedia(getString(R.string.app_name), mMusic
                                        .getShareUrl(), "https://img.sample-media.example/" + mMusic.getCoverPath(),
                                mMusic.getShareUrl());
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWindow.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Same alpha and dim reset as the playlist popup, applied when the share popup
                // closes.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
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

    private void initTimingPopuWindow() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        final int screenHeight = mDisplayMetrics.heightPixels;
        timingPopu = new CommonPopupWindow(this, R.layout.popup_time_list, ViewGroup
                .LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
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
                    public void onItemClick(AdapterView<?> parent, View view, int position, long
                            id) {
                        timingPopu.getPopupWindow().dismiss();
                        timeingAdapter.setCheckItem(position);
                        // timer_int holds the minutes that match timer_text by index, so the two
                        // arrays must keep the same order and length.
                        int [] timeing = getResources().getIntArray(R.array.timer_int);
                        int timer = timeing[position];
                        startTimer(PlayActivity.this, timer);
                    }
                });
            }
        };
    }

    private void startTimer(Context context, int minute) {
        // Minutes are converted to milliseconds, for example 30 → 1,800,000. A value of 0 is
        // passed to the quit timer as well and shows the cancel toast.
        QuitTimer.getInstance().start(minute * 60 * 1000);
        // UI
        if (minute > 0) {
            ToastUtil.showViewToast(PlayActivity.this, getString(R.string.timer_set, String.valueOf(minute)));
        } else {
            ToastUtil.showViewToast(this, R.string.timer_cancel);
        }
    }


    private void showPopu(CommonPopupWindow window, View view) {
        // Shows the popup from the bottom with its animation and dims the window to alpha 0.3. The
        // dismiss listeners restore it.
        window.getPopupWindow().setAnimationStyle(R.style.animPopu);//设置动画
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
    }

    private void share(int id) {
        try {
            // The cover URL is the image host plus the cover path. A missing track or field raises
            // a NullPointerException, which is caught and printed so nothing is shared.
            ShareUtil.shareWebPageImgTxt(this, "https://img.sample-media.example/" + mMusic.getCoverPath(), mMusic.getShareUrl(), mMusic
                    .getTitle(), mMusic.getShareWords(), api, id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    private void setProgressbar() {
        LinearLayout.LayoutParams para;
        para = (LinearLayout.LayoutParams) doloadPb.getLayoutParams();
        // Fixes the download spinner to 74 × 63 raw pixels, with no density scaling.
        para.width = 74;
        para.height = 63;
        doloadPb.setLayoutParams(para);
    }

    private void loadImg(Music music) {
        FrescoUtil.displayImg(this, music.getCoverPath(), playImg,230,230);
        // Morning-call and sleep modes hide the background image.
        if (intentType != null && (intentType.equals("MORNINGCALL") || intentType.equals("COAXSLEEP"))) {
            playBgImg.setVisibility(View.GONE);
        }
    }

    private void downLoad() {
        try {
            if (mMusic != null) {
                // Builds the download record from the current track and queues an OkGo GET for its
                // sound URL. The button is swapped for the progress bar while the task runs.
                DownLoadBean downLoadBean = new DownLoadBean();
                downLoadBean.setTitle(mMusic.getTitle());
                downLoadBean.setId(mMusic.getId());
                downLoadBean.setSoundUrl(mMusic.getPath());
                downLoadBean.setPlayTime(mMusic.getPlayTime());
                downLoadBean.setImage(mMusic.getCoverPath());
                GetRequest file = OkGo.get(downLoadBean.getSoundUrl());
                downLoadMusicImg.setVisibility(View.GONE);
                doloadPb.setVisibility(View.VISIBLE);
                // The task is keyed by the sound URL, the same key initDownLoad looks up to decide
                // whether a track is already downloaded.
                downloadManager.addTask(downLoadBean.getSoundUrl(), downLoadBean, file, new DownloadListener() {
                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                    }

                    @Override
                    public void onFinish(DownloadInfo downloadInfo) {
                        // On completion the button returns with the finished icon and stops being
                        // clickable, so the same track cannot be queued again from this screen.
                        LogUtil.e("播放器界面", "下载完成");
                        ToastUtil.showViewToast(PlayActivity.this, "下载完成");
                        downLoadMusicImg.setImageResource(R.mipmap.ic_downloadfinish);
                        downLoadMusicImg.setClickable(false);
                        downLoadMusicImg.setVisibility(View.VISIBLE);
                        doloadPb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                        // On error the message is shown and the download button comes back so the
                        // user can retry.
                        ToastUtil.showViewToast(PlayActivity.this, errorMsg);
                        downLoadMusicImg.setVisibility(View.VISIBLE);
                        doloadPb.setVisibility(View.GONE);
                    }
                });
                ToastUtil.showViewToast(this, "已加入到下载队列");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void downLoadMusic() {
        // On mobile data the download waits for the user to confirm in a dialog. On any other
        // network it starts at once.
        if (NetworkUtils.isActiveNetworkMobile(this)) {
            DialogUtil.showNetWorkDialog(this).setPositiveButton("我确定", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    downLoad();
                }
            }).show();
        } else {
            downLoad();
        }
    }

    private void initPermission() {
        // Phone-state and storage permissions must be granted before a download starts. A denial
        // only shows a toast.
        requestRuntimepermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest
                .permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new
                PermissionLintener() {
                    @Override
                    public void onGranted() {
                        LogUtil.e("有权限");
                        downLoadMusic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtil.showViewToast(PlayActivity.this, R.string
                                .no_permission_storage_write);
                    }
                });
    }

    private String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, or just the time when the
        // type is null.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + String
                .valueOf(System.currentTimeMillis());
    }

    private void goToQuestionDetails() {
        // The details screen needs a track with a title. It receives the title and the track's
        // content text.
        if (mMusic != null && mMusic.getTitle() != null) {
            Intent intent = new Intent(this, QuestionDetailsActivity.class);
            intent.putExtra("title", mMusic.getTitle());
            intent.putExtra("data", mMusic.getContent());
            startActivity(intent);
        }
    }

    private void saveMusic() {
        if (getPlayService().getPlayingMusic() != null) {
            // Stores the playing track in the app config when the service has one.
            getAPP().getAppConfig().setConfig(getPlayService().getPlayingMusic());
        }
    }

    private void initDownLoad(String url) {
        downloadManager = DownloadService.getDownloadManager();
        // Downloads go to xbbDownload under external storage, with up to 3 core worker threads.
        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/xbbDownload/");
        downloadManager.getThreadPool().setCorePoolSize(3);
        // An existing download record for the URL marks the track as done and makes the button
        // unclickable.
        if (downloadManager.getDownloadInfo(url) != null) {
            downLoadMusicImg.setImageResource(R.mipmap.ic_downloadfinish);
            downLoadMusicImg.setClickable(false);
        } else {
            // Morning-call and sleep modes keep their current icon. Every other case shows the
            // normal download icon, and the button becomes clickable in every case.
            if (intentType != null) {
                if (intentType.equals("MORNINGCALL") || intentType.equals("COAXSLEEP")) {
                } else {
                    downLoadMusicImg.setImageResource(R.mipmap.ic_download);
                }
            } else {
                downLoadMusicImg.setImageResource(R.mipmap.ic_download);
            }
            downLoadMusicImg.setClickable(true);
        }
    }

    private void showMorning() {
        // Morning-mode theme: a background image replaces the header color, roundLl is hidden, the
        // sun image shows, and every control takes its themed icon.
        rootViewCl.setBackgroundResource(R.mipmap.bg_jz);
        playBgLl.setBackgroundColor(0);
        roundLl.setVisibility(View.INVISIBLE);
        sunImg.setVisibility(View.VISIBLE);
        showView();
    }

    private void showSleep() {
        rootViewCl.setBackgroundResource(R.mipmap.bg_sleep);
        playBgLl.setBackgroundColor(0);
        roundLl.setVisibility(View.INVISIBLE);
        showView();
    }

    /**
     * Swaps every toolbar and transport icon for its morning/sleep variant. The mode and play
     * buttons get level-list and selector drawables so the level and selected state keep working.
     */
    private void showView() {
        closeIv.setImageResource(R.drawable.ic_arrow_yellow_24dp);
        shareImg.setImageResource(R.mipmap.ic_share_2);
        audioNameTv.setTextColor(ContextCompat.getColor(this, R.color.playtitlecolor));
        collectLl.setImageResource(R.mipmap.ic_morning_sleep_like);
        downLoadMusicImg.setImageResource(R.mipmap.ic_morning_sleep_download);
        timeImg.setImageResource(R.mipmap.ic_morning_sleep_playtime);
        detailsTv.setImageResource(R.mipmap.ic_morning_sleep_book);
        robatImg.setImageResource(R.mipmap.ic_morning_sleep_playrobot);
        iv_mode.setImageResource(R.drawable.play_morning_sleep_mode_level_list);
        showPlayListImg.setImageResource(R.mipmap.ic_morning_sleep_playlist);
        ivPlay.setImageResource(R.drawable.play_morning_sleep_btn_play_pause_selector);
        ivPrev.setImageResource(R.drawable.ic_morning_sleep_up);
        ivNext.setImageResource(R.drawable.ic_morning_sleep_next);
    }

    /**
     * Builds the recommendation banner, one page per cached track. Tapping a page plays that
     * index.
     */
    private void recommend() {
        try {
            layoutInflater = LayoutInflater.from(this);
            //界面轮播控件
            recommendRv.setAdapter(new BannerAdapter() {
                @Override
                public View getView(final int position, View view) {
                    View home_banner_item = layoutInflater.inflate(R.layout
                            .item_play_recommend, null);
                    LinearLayout cliclLL = (LinearLayout) home_banner_item.findViewById(R.id
                            .cliclLL);
                    RoundedImageView tjImg = (RoundedImageView) home_banner_item.findViewById(R
                            .id.tjImg);
                    TextView tjTitleTv = (TextView) home_banner_item.findViewById(R.id.tjTitleTv);
                    TextView tjTimeTv = (TextView) home_banner_item.findViewById(R.id.tjTimeTv);
                    // With no service or an empty service list, the page shows the default cover
                    // and no text.
                    if (getPlayService() == null || ArrayUtil.isEmptyList(getPlayService()
                            .getmMusicList())) {
                        tjImg.setImageResource(R.drawable.default_cover);
                    } else {
                        GlideUtil.displayImg("https://img.sample-media.example/" + getPlayService()
                                .getmMusicList().get(position).getCoverPath(), tjImg);
                        tjTitleTv.setText(getPlayService().getmMusicList().get(position).getTitle());
                        tjTimeTv.setText(TimeUtil.s2m(getPlayService().getmMusicList().get
                                (position).getPlayTime()));
                        // Each built page overwrites playPauseImg, so the field refers to the page
                        // built last.
                        playPauseImg = (ImageView) home_banner_item.findViewById(R.id.playPauseImg);
                        if (getPlayService().getmMusicList().get(position).isPlaying()) {
                            playPauseImg.setImageResource(R.mipmap.ic_play_bottom_pause);
                        } else {
                            playPauseImg.setImageResource(R.mipmap.ic_play_bottom_play);
                        }
                    }
                    cliclLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPosition = position;
                            playChoose(position);
                            dataList.setSelection(position);
                        }
                    });
                    return home_banner_item;
                }

                @Override
                public int getCount() {
                    return AppCacheUtil.getInstance().getMusicList() == null ? 0 :
                            AppCacheUtil.getInstance().getMusicList().size();
                }

                @Override
                public String getBannerDes(int pos) {
                    return AppCacheUtil.getInstance().getMusicList().get(pos).getTitle();
                }
            });
            // Sets 2000 as the change duration and starts auto-scrolling. Any exception while
            // building the banner is swallowed, so the rest of the screen still loads.
            recommendRv.changeDuration(2000);
            recommendRv.startScroll();
        } catch (Exception e) {

        }
    }

    private void stopTimer() {
        // Cancels and clears the Timer if one exists and resets the counter. This runs on destroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cnt = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Tencent SDK so the QQ share flow can finish. The listener
        // given here ignores every outcome.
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
        // Passes the new intent to the share handler with the Weibo callback, so share results
        // return through ShareUtil.
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());
    }
}
