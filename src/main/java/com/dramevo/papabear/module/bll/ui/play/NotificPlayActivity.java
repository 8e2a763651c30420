/*
 * Shows a full-screen player for one program opened from an outside entry point, whose id arrives
 * in the "exarId" extra. PlayModel fetches the program details, and musicData turns them into a
 * one-item play list handed to Play.play. The activity then mirrors the shared play service's
 * callbacks onto the seek bar, play button and rotating cover. Replies from the three models all
 * arrive in onResponseSuccess keyed by action string, and they drive the collect icon, the device
 * button and casting. intentType, read in initBllAndUI, must be set before initData picks between
 * the QR-code and program requests. The play-list, share and timer popups are built once in
 * initData and opened from onViewClicked.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.PermissionLintener;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.popu.CommonPopupWindow;
import com.dramevo.papabear.common.ui.BasePlayActivity;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.BeanUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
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
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.PlayPopuwindowAdapter;
import com.dramevo.papabear.module.bll.adapter.TimeingAdapter;
import com.dramevo.papabear.module.bll.bean.DownLoadBean;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.bean.RtnShowInfo;
import com.dramevo.papabear.module.bll.enums.PlayModeEnum;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.services.QuitTimer;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerAdapter;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerView;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.ui.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered as the play service's event listener, the seek bar's change listener and the models'
 * response listener, so three callback streams all update the same view fields and mMusic.
 */
public class NotificPlayActivity extends BasePlayActivity implements OnPlayerEventListener, SeekBar.OnSeekBarChangeListener, ResponseLintener {
    @BindView(R.id.detailsTv)
    ImageView detailsTv;
    @BindView(R.id.commentImg)
    ImageView commentImg;
    @BindView(R.id.collectLl)
    ImageView collectLl;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.titleCommentRl)
    RelativeLayout titleCommentRl;
    @BindView(R.id.rootViewCl)
    ConstraintLayout rootViewCl;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.audioNameTv)
    TextView audioNameTv;
    @BindView(R.id.titleRl)
    RelativeLayout titleRl;
    @BindView(R.id.roundLl)
    LinearLayout roundLl;
    @BindView(R.id.sunImg)
    ImageView sunImg;
    @BindView(R.id.playImg)
    MySimpleDraweeView playImg;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.downLoadMusicImg)
    ImageView downLoadMusicImg;
    @BindView(R.id.showPlayListImg)
    ImageView showPlayListImg;
    @BindView(R.id.listLl)
    RelativeLayout listLl;
    @BindView(R.id.buyServicesImg)
    ImageView buyServicesImg;
    @BindView(R.id.timeImg)
    ImageView timeImg;
    @BindView(R.id.recommendRv)
    BannerView recommendRv;
    @BindView(R.id.loadPb)
    ProgressBar loadPb;
    @BindView(R.id.icPlayListMoreImg)
    ImageView icPlayListMoreImg;
    @BindView(R.id.doloadPb)
    ProgressBar doloadPb;
    @BindView(R.id.robatLl)
    LinearLayout robatLl;
    @BindView(R.id.playBottomLl)
    LinearLayout playBottomLl;
    @BindView(R.id.playBgLl)
    LinearLayout playBgLl;
    @BindView(R.id.playBgImg)
    ImageView playBgImg;
    /**
     * Program id from the "exarId" extra. The scanner branch of initData parses it with
     * Long.parseLong, so that path needs a numeric string.
     */
    private String id;
    /**
     * Read from "intent_type" in initBllAndUI. "MORNINGCALL" and "COAXSLEEP" restyle the screen,
     * and "scanner" switches initData to the QR-code request.
     */
    private String intentType;
    private AudioManager mAudioManager;
    private Music mMusic;
    /**
     * Seek-bar value, in milliseconds, last written to tvCurrentTime. onProgressChanged redraws
     * the time only once the bar has moved at least 1000 away from it.
     */
    private int mLastProgress;
    /**
     * True between touch start and touch stop on sbProgress, so onPublish does not move the thumb
     * under the user's finger.
     */
    private boolean isDraggingProgress;
    private TextView wxFriendTv;
    private TextView wxCollectTv;
    private TextView wxPYQTv;
    private TextView cancleTv;
    /**
     * Data behind the play-list popup. initData replaces it with the cached music list before the
     * popup adapter is created.
     */
    private List<Music> showlist;
    private ListView dataList;
    /**
     * Id of the current music, taken from it in onChangeImpl and used as the target of the
     * collect, cancel and status calls.
     */
    private long isLikeId;//收藏ID

    private IWXAPI api;
    private PlayModel playModel;

    private MineModel model;
    private UserJoinDeviceModel deviceModel;
    private boolean isLoad;
    private String soundUrl;

    private DownloadManager downloadManager;
    private TimeingAdapter timeingAdapter;
    private ListView timeingListView;
    private LayoutInflater layoutInflater;
    private ImageView playPauseImg;//播放暂停
    private boolean isClickCollec = false;//是否用户点击收藏
    private int mPosition = 0;
    private CommonPopupWindow window;
    private CommonPopupWindow shareWindow;
    private CommonPopupWindow timingPopu;

    @Override
    protected int setLayout() {
        return R.layout.activity_play;
    }

    /**
     * Binds the views, sizes the cover, reads the program id, registers the share API and wires
     * the play service. Anything that uses a bound view must come after ButterKnife.bind.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);

        LogUtil.e("NotificPlayActivty Key== ", getIntent().getStringExtra("exarKey"));
        LogUtil.e("NotificPlayActivty Id== ", getIntent().getStringExtra("exarId"));

        // Keeps the cover square with side width - width/4 - 50 px. For a 1080 px wide screen that
        // is 1080 - 270 - 50 = 760 px.
        ViewGroup.LayoutParams layoutParams = playImg.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() / 4 - 50;
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() / 4 - 50;
        playImg.setLayoutParams(layoutParams);

        id = getIntent().getStringExtra("exarId");

        // Above API level 19 the background layout is padded down by the status bar height, so the
        // content starts below the translucent bar that setStatusBar sets up.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            playBgLl.setPadding(0, statusBarHeight, 0, 0);
        }
        // share() hands this api object to ShareUtil, so it must be created and registered before
        // any share button is used.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        //隐藏播放列表
        icPlayListMoreImg.setVisibility(View.GONE);

        // Sets intentType, applies the themed look and attaches this activity to the play service.
        initBllAndUI();

        buyServicesImg.setVisibility(View.GONE);//隐藏购买服务
    }

    //初始化数据
    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);

        deviceModel = new UserJoinDeviceModel(this);
        deviceModel.addResponseListener(this);

        playModel = new PlayModel(this);
        playModel.addResponseListener(this);

        // Asks for the user's device. The "my/deviceInfo" reply shows robatLl only when a device
        // comes back.
        deviceModel.deviceStatusPlay(9, "my/deviceInfo");

        showlist = new ArrayList<>();
        // Scanner entries fetch by numeric id through the QR-code request, and other entries fetch
        // the program by its string id. onResponseSuccess handles both replies the same way.
        if (intentType != null && intentType.equals("scanner")) {
            playModel.qrCodeRequest(Long.parseLong(id), "answer/details/");
        } else {
            playModel.getShowListInfo(id, "program/");
        }

        // Overwrites the empty list created above with the cached music list. The play-list popup
        // built below reads this reference when it is initialised.
        showlist = AppCacheUtil.getInstance().getMusicList();

        // Labels come from R.array.timer_text, while the timer popup's click handler reads minutes
        // from R.array.timer_int at the same position. The two arrays must stay in step, entry for
        // entry.
        timeingAdapter = new TimeingAdapter(this, Arrays.asList(getResources().getStringArray(R.array.timer_text)));

        // The popups are created after showlist and timeingAdapter are set, because their initView
        // code reads those fields.
        initPopupWindow();
        initSharePopupWindow();
        initTimingPopuWindow();

        setProgressbar();
    }

    @Override
    public void onResponseSuccess(String action, Object data) {
        super.onResponseSuccess(action, data);
        pd.dismiss();
        // Program details have arrived. This branch starts playing them, refreshes the download
        // icon for their full audio URL and fills the recommendation banner from the service's
        // list.
        if (action.equals("program/") || action.equals("answer/details/")) {
            musicData(playModel.getShowListInfo());
            initDownLoad("https://img.media-host.example/" + soundUrlOf(playModel.getShowListInfo()));
            recommend();
        } else if (action.equals("mycoll/")) {
            if (model.isCollec()) {
                collectLl.setImageResource(R.mipmap.ic_like_choose);
            } else {
                collectLl.setImageResource(R.mipmap.ic_like);
            }
        } else if (action.equals("mycoll/cancle")) {
            model.isCollect("PROGRAM", isLikeId, "mycoll/");
            ToastUtil.showViewToast(this, "已取消收藏");
        } else if (action.equals("mycoll/collec")) {
            model.isCollect("PROGRAM", isLikeId, "mycoll/");
            ToastUtil.showViewToast(this, "已收藏");
        } else if (action.equals("my/deviceInfo")) {
            if (deviceModel.getMyDevice() != null) {
                robatLl.setVisibility(View.VISIBLE);
            } else {
                robatLl.setVisibility(View.GONE);
            }
        } else if (action.equals("device/playControl")) {
            ToastUtil.showViewToast(NotificPlayActivity.this, "已到设备播放");
            getPlayService().pause();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, playBgImg);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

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

    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (percent != 0) {
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            if (Math.abs(progress - mLastProgress) >= 1000L) {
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
            isDraggingProgress = false;
            if (getPlayService().isPlaying() || getPlayService().isPausing()) {
                int progress = seekBar.getProgress();
                getPlayService().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }


    /**
     * Must run before initData, since it sets intentType. "MORNINGCALL" and "COAXSLEEP" each swap
     * in a themed background.
     */
    private void initBllAndUI() {
        intentType = getIntent().getStringExtra("intent_type");
        if (intentType != null && intentType.equals("MORNINGCALL")) {
            showMorning();
        } else if (intentType != null && intentType.equals("COAXSLEEP")) {
            showSleep();
        }
        // Besides the padding also set in init, the two title rows are shifted down by the status
        // bar height so they are not drawn under it.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            playBgLl.setPadding(0, statusBarHeight, 0, 0);
            titleRl.setTranslationY(statusBarHeight);
            titleCommentRl.setTranslationY(statusBarHeight);
        }

        // Calls servicesActivate when the base class has no play service yet, before the listener
        // is attached.
        if (getPlayService() == null) {
            servicesActivate();
        }

        getPlayService().setOnPlayEventListener(this);
        // Draws the music that is already loaded, so the screen is filled before the next onChange
        // callback.
        onChangeImpl(getPlayService().getPlayingMusic());
        initAudio();
        initPlayMode();
        sbProgress.setOnSeekBarChangeListener(this);
    }

    /**
     * Takes the same millisecond values the seek bar uses and renders them as minutes:seconds.
     */
    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * Shared by onChange and initBllAndUI. A null music, meaning nothing is loaded, leaves the
     * screen untouched.
     */
    private void onChangeImpl(Music music) {
        if (music == null) {
            return;
        }

        if (getPlayService().isPreparing()) {
            loadPb.setVisibility(View.VISIBLE);
        }

        mMusic = music;

        // The current music becomes the target of the collect buttons.
        isLikeId = music.getId();

        audioNameTv.setText(music.getTitle());
        // Resets the progress display for the new track. The max comes from the duration in
        // milliseconds, and the label restarts from the start-time string.
        sbProgress.setProgress((int) getPlayService().getCurrentPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) music.getDuration());
        mLastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(music.getDuration()));
        // Preparing counts as playing here, so the button shows the pause state and the cover
        // spins while loading.
        if (getPlayService().isPlaying() || getPlayService().isPreparing()) {
            ivPlay.setSelected(true);
            playImg.startAmin();
        } else {
            ivPlay.setSelected(false);
        }

        // The download icon is refreshed for this music's path, which musicData built from the
        // same host prefix and sound URL.
        initDownLoad(music.getPath());

    }

    /**
     * Cycles LOOP to SHUFFLE to SINGLE and back to LOOP, showing a toast for the new mode. The
     * value is saved to Preferences, and the icon is redrawn from the saved value.
     */
    private void switchPlayMode() {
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

    /**
     * The saved mode number also serves as the image level of ivMode, so each mode value needs a
     * matching level in its drawable.
     */
    private void initPlayMode() {
        int mode = Preferences.getPlayMode();
        ivMode.setImageLevel(mode);
    }

    private void initAudio() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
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

    @Override
    public void onMusicListUpdate() {
    }

    private void playChoose(int positon) {
        getPlayService().currentChoose(positon);
    }

    @Override
    public void onTimer(long remain) {
    }

    //初始化下载
    private void initDownLoad(String url) {

        downloadManager = DownloadService.getDownloadManager();

        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/xbbDownload/");
        downloadManager.getThreadPool().setCorePoolSize(3);

        if (downloadManager.getDownloadInfo(url) != null) {

            downLoadMusicImg.setImageResource(R.mipmap.ic_downloadfinish);//已下载
            downLoadMusicImg.setClickable(false);//已下载不可点击

        } else {
            downLoadMusicImg.setImageResource(R.mipmap.ic_download);//未下载
            downLoadMusicImg.setClickable(true);//可点击下载
        }
    }

    /**
     * Builds a Music from the program details and copies it into a ShowListBean. Play.play then
     * starts it as the only entry in a fresh list.
     */
    private void musicData(RtnShowInfo.ShowListInfo playModel) {
        FrescoUtil.displayImg(this, playModel.getImage(), playImg, 250, 250);

        Music music = new Music();
        // Duration is in milliseconds, and the merged play time is used whenever it is non-null.
        // For example, a playTime of 95 with no merged time gives a duration of 95000 and a
        // playTime of 95.
        if (playModel.getMergePlayTime() == null) {
            music.setDuration(playModel.getPlayTime() * 1000);
            music.setPlayTime(playModel.getPlayTime());
        } else {
            music.setDuration(playModel.getMergePlayTime() * 1000L);
            music.setPlayTime(playModel.getMergePlayTime());
        }

        music.setId(playModel.getId());
        music.setSoundUrl(playModel.getSoundUrl());
        music.setShareWords(playModel.getShareWords());
        music.setContent(playModel.getContent());
        // Entries opened from this screen are marked bought and free unconditionally.
        music.setBought(true);
        music.setFree(true);

        music.setTitle(playModel.getTitle());
        // Chooses the audio the same way soundUrlOf does: the plain sound URL when present,
        // otherwise the merged one. The chosen path is prefixed with the media host.
        if (playModel.getSoundUrl() == null) {
            music.setPath("https://img.media-host.example/" + playModel.getMergeSoundUrl());
            music.setSoundUrl(playModel.getMergeSoundUrl());
        } else {
            music.setPath("https://img.media-host.example/" + playModel.getSoundUrl());
            music.setSoundUrl(playModel.getSoundUrl());
        }
        music.setCoverPath(playModel.getImage());
        music.setImage(playModel.getImage());

        RtnShowList.DataBean.ShowListBean list = new RtnShowList.DataBean.ShowListBean();
        // A copy failure is only printed. Playback then continues with whatever fields were copied
        // into list.
        try {
            BeanUtil.copyProperties(music, list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<RtnShowList.DataBean.ShowListBean> showList = new ArrayList<>();
        showList.add(list);

        // Starts at index 0 of the one-element list.
        Play.play(this, list, 0, showList);
    }

    @OnClick({R.id.closeIv, R.id.collectLl, R.id.commentImg, R.id.detailsTv,
            R.id.showPlayListImg, R.id.shareImg, R.id.iv_mode, R.id.iv_prev, R.id.iv_play, R.id.iv_next,
            R.id.downLoadMusicImg, R.id.timeImg, R.id.robatLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                onBackPressed();
                break;
            case R.id.collectLl:
                // Collecting needs a login. An empty token opens LoginActivity sliding up from the
                // bottom, and otherwise the current state is toggled through the model.
                if (getToken().equals("")) {
                    startActivity(new Intent(NotificPlayActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.bottom_open, 0);
                } else {
                    isClickCollec = true;
                    if (model.isCollec()) {
                        model.cancleCollec(isLikeId, "PROGRAM", "mycoll/");
                    } else {
                        model.setCollec(isLikeId, "PROGRAM", "mycoll/");
                    }
                }
                break;
            case R.id.commentImg:
                // The comment screen gets the music id as a string together with the Music object
                // itself.
                if (mMusic != null) {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("id", String.valueOf(mMusic.getId()));
                    intent.putExtra("2", 8);
                    if (mMusic != null) {
                        intent.putExtra("music", mMusic);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.detailsTv:
                goToQuestionDetails();
                break;
            case R.id.shareImg:
                shareWindow.showPopu(this, shareWindow, shareImg);
                break;
            case R.id.iv_mode:
                switchPlayMode();
                break;
            case R.id.iv_prev:
                prev();
                isLoad = false;
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.downLoadMusicImg:
                // Downloading first requests phone-state and storage permissions. Only when they
                // are granted does it continue to the network check in downLoadMusic.
                initPermission();
                break;
            case R.id.iv_next:
                next();
                isLoad = false;
                break;
            case R.id.showPlayListImg:
                showPopu(window, showPlayListImg);
                break;
            case R.id.timeImg:
                timingPopu.showPopu(this, timingPopu, timeImg);
                showPopu(timingPopu, timeImg);
                break;
            case R.id.robatLl:
                devicePlay();
                break;
        }
    }

    /**
     * Sends the program's full audio URL to the user's device and shows the progress dialog. The
     * "device/playControl" reply pauses local playback, and nothing is sent before the details
     * have arrived.
     */
    public void devicePlay() {
        if (playModel.getShowListInfo() != null) {
            pd.show();
            deviceModel.playDevicesAudio(8, "https://img.media-host.example/" + soundUrlOf(playModel.getShowListInfo()), "device/playControl");
        }
    }

    /**
     * On a mobile data connection the download waits for the user to confirm the network dialog.
     * On any other connection it starts at once.
     */
    private void downLoadMusic() {

        if (NetworkUtils.isActiveNetworkMobile(this)) {
            DialogUtil.showNetWorkDialog(NotificPlayActivity.this).setPositiveButton("我确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downLoad();
                }
            }).show();
        } else {
            downLoad();
        }
    }

    private void initPermission() {
        requestRuntimepermission(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionLintener() {
            @Override
            public void onGranted() {
                LogUtil.e("有权限");
                downLoadMusic();

            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showViewToast(NotificPlayActivity.this, R.string.no_permission_storage_write);
            }
        });
    }

    /**
     * Reads every field from the loaded program details. The task key is the host prefix plus the
     * chosen sound URL, the same string initDownLoad looks up, so a finished download is
     * recognised the next time this program loads.
     */
    private void downLoad() {
        DownLoadBean program = new DownLoadBean();
        program.setTitle(playModel.getShowListInfo().getTitle());
        program.setId(playModel.getShowListInfo().getId());
        program.setSoundUrl(soundUrlOf(playModel.getShowListInfo()));
        program.setPlayTime(playModel.getShowListInfo().getPlayTime());
        program.setImage(playModel.getShowListInfo().getImage());
        GetRequest request = OkGo.get("https://img.media-host.example/" + program.getSoundUrl());

        // Swaps the button for a spinner until the task finishes or fails.
        downLoadMusicImg.setVisibility(View.GONE);
        doloadPb.setVisibility(View.VISIBLE);

        downloadManager.addTask("https://img.media-host.example/" + program.getSoundUrl(), program, request, new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                LogUtil.e("播放器界面", "下载完成");
                ToastUtil.showViewToast(NotificPlayActivity.this, "下载完成");
                downLoadMusicImg.setImageResource(R.mipmap.ic_downloadfinish);
                downLoadMusicImg.setClickable(false);
                downLoadMusicImg.setVisibility(View.VISIBLE);
                doloadPb.setVisibility(View.GONE);
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                ToastUtil.showViewToast(NotificPlayActivity.this, errorMsg);
                downLoadMusicImg.setVisibility(View.VISIBLE);
                doloadPb.setVisibility(View.GONE);
            }
        });
        ToastUtil.showViewToast(this, "已加入到下载队列");
    }

    /**
     * Prefers the plain sound URL and falls back to the merged one only when the plain one is
     * null.
     */
    private String soundUrlOf(RtnShowInfo.ShowListInfo info) {
        return info.getSoundUrl() == null ? info.getMergeSoundUrl() : info.getSoundUrl();
    }

    /**
     * The play-list popup is half the screen height; on a 1920 px tall screen that is 960 px.
     * Tapping a row dismisses it and plays that position in the service list.
     */
    private void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        window = new CommonPopupWindow(this, R.layout.popup_list, ViewGroup.LayoutParams.MATCH_PARENT, ((int) (height * 0.5))) {
            @Override
            protected void initView() {
                View view = getContentView();
                dataList = view.findViewById(R.id.data_list);

                PlayPopuwindowAdapter playPopuAdapter = new PlayPopuwindowAdapter(NotificPlayActivity.this, showlist, R.layout.item_popup_list);
                dataList.setAdapter(playPopuAdapter);
            }

            @Override
            protected void initEvent() {
                dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        window.getPopupWindow().dismiss();
                        playChoose(position);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied by showPopu by setting alpha back to 1.0 and clearing
                // the dim flag when the popup closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * Each of the three share buttons dismisses the popup and then calls share with its own flag:
     * 1, 0 and 2. Cancel only dismisses.
     */
    private void initSharePopupWindow() {
        shareWindow = new CommonPopupWindow(this, R.layout.popu_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                wxPYQTv = contentView.findViewById(R.id.wxPYQTv);//PYQ
                wxFriendTv = contentView.findViewById(R.id.wxFriendTv);//微信
                wxCollectTv = contentView.findViewById(R.id.wxCollectTv);//收藏
                cancleTv = contentView.findViewById(R.id.cancleTv);//取消

            }

            @Override
            protected void initEvent() {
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
                // Restores full window alpha and clears the dim flag on dismiss, just as the
                // play-list popup does.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * Lists the timer options at half the screen height. Choosing one dismisses the popup, marks
     * the row checked and starts the quit timer.
     */
    private void initTimingPopuWindow() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        timingPopu = new CommonPopupWindow(this, R.layout.popup_time_list, ViewGroup.LayoutParams.MATCH_PARENT, ((int) (height * 0.5))) {
            @Override
            protected void initView() {
                View view = getContentView();
                timeingListView = view.findViewById(R.id.timeingLv);
                timeingListView.setAdapter(timeingAdapter);
            }

            @Override
            protected void initEvent() {
                timeingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        timingPopu.getPopupWindow().dismiss();
                        timeingAdapter.setCheckItem(position);
                        // Minutes are read from R.array.timer_int at the tapped row's position.
                        int[] times = getResources().getIntArray(R.array.timer_int);
                        startTimer(NotificPlayActivity.this, times[position]);
                    }
                });
            }
        };
    }

    //分享
    private void share(int flag) {
        if (playModel.getShowListInfo() == null) {
            return;
        }
        ShareUtil.shareWebPageImgTxt(this, "https://img.media-host.example/" + playModel.getShowListInfo().getImage(),
                playModel.getShowListInfo().getShareUrl(), playModel.getShowListInfo().getTitle(),
                playModel.getShowListInfo().getShareWords(), api, flag);
    }

    @Override
    public void cacheFinish() {

    }

    /**
     * Converts minutes to milliseconds for QuitTimer, so 30 becomes 30 * 60 * 1000 = 1800000. A
     * value of 0 or less still reaches start and shows the cancel toast instead of the set toast.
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
     * Fixes the download spinner at 74 by 63 px. The cast requires doloadPb's parent to be a
     * LinearLayout.
     */
    private void setProgressbar() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) doloadPb.getLayoutParams();
        params.width = 74;
        params.height = 63;
        doloadPb.setLayoutParams(params);
    }

    // 展示popupwindow
    private void showPopu(CommonPopupWindow window, View v) {
        window.getPopupWindow().setAnimationStyle(R.style.animPopu);
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //进入知识问答详情
    private void goToQuestionDetails() {
        if (playModel.getShowListInfo() == null) {
            return;
        }
        Intent intent = new Intent(this, QuestionDetailsActivity.class);
        intent.putExtra("title", playModel.getShowListInfo().getTitle());
        intent.putExtra("data", playModel.getShowListInfo().getContent());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the cover rotation started in onPlayerStart and onChangeImpl.
        super.onDestroy();
        playImg.stopAmin();
    }

    private void saveMusic() {
        getAPP().getAppConfig().setConfig(new Music());
    }

    //早晨闹钟
    private void showMorning() {
        rootViewCl.setBackgroundResource(R.mipmap.bg_jz);
        playBgLl.setBackgroundColor(0);
        roundLl.setVisibility(View.INVISIBLE);
        sunImg.setVisibility(View.VISIBLE);
        showView();
    }

    //睡眠
    private void showSleep() {
        rootViewCl.setBackgroundResource(R.mipmap.bg_sleep);
        playBgLl.setBackgroundColor(0);
        roundLl.setVisibility(View.INVISIBLE);
        showView();
    }

    /**
     * Swaps in the alternate close and share icons and the title colour meant for the themed
     * backgrounds.
     */
    private void showView() {
        closeIv.setImageResource(R.mipmap.ic_play_close_2);
        shareImg.setImageResource(R.mipmap.ic_share_2);
        audioNameTv.setTextColor(ContextCompat.getColor(this, R.color.playtitlecolor));
    }

    /**
     * Fills the banner from the play service's music list, inflating a new page for each position.
     * Tapping a page plays that position and selects it in the play-list popup. Pages rotate every
     * 2000 and scroll automatically. Any exception during setup is caught and ignored, so it never
     * escapes onResponseSuccess.
     */
    private void recommend() {
        try {
            layoutInflater = LayoutInflater.from(this);
            recommendRv.setAdapter(new BannerAdapter() {
                @Override
                public View getView(final int position, View convertView) {

                    View view = layoutInflater.inflate(R.layout.item_play_recommend, null);
                    LinearLayout cliclLL = view.findViewById(R.id.cliclLL);
                    RoundedImageView tjImg = view.findViewById(R.id.tjImg);
                    TextView titleTv = view.findViewById(R.id.tjTitleTv);
                    TextView timeTv = view.findViewById(R.id.tjTimeTv);
                    GlideUtil.displayImg("https://img.media-host.example/" + getPlayService().getmMusicList().get(position).getCoverPath(), tjImg);
                    titleTv.setText(getPlayService().getmMusicList().get(position).getTitle());
                    timeTv.setText(TimeUtil.s2m(getPlayService().getmMusicList().get(position).getPlayTime()));

                    // The field is reassigned for every page built, so it ends up holding the icon
                    // of the most recently inflated page.
                    playPauseImg = view.findViewById(R.id.playPauseImg);
                    // The icon reflects each item's playing flag at the moment its page is built.
                    if (getPlayService().getmMusicList().get(position).isPlaying()) {
                        playPauseImg.setImageResource(R.mipmap.ic_play_bottom_pause);
                    } else {
                        playPauseImg.setImageResource(R.mipmap.ic_play_bottom_play);
                    }

                    cliclLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPosition = position;
                            playChoose(position);
                            dataList.setSelection(position);
                        }
                    });
                    return view;
                }

                @Override
                public int getCount() {
                    // A null play list counts as zero banner items.
                    return getPlayService().getmMusicList() == null ? 0 : getPlayService().getmMusicList().size();
                }

                @Override
                public String getBannerDes(int index) {
                    return getPlayService().getmMusicList().get(index).getTitle();
                }
            });
            recommendRv.changeDuration(2000);
            recommendRv.startScroll();
        } catch (Exception e) {

        }
    }
}
