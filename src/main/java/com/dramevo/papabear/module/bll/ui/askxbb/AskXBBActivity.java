package com.dramevo.papabear.module.bll.ui.askxbb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.util.DensityUtil;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.lzy.okgo.OkGo;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.popu.CommonPopupWindow;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ListenUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ScreenUtils;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.DataAdapter;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.bean.PostEvent;
import com.dramevo.papabear.module.bll.bean.RtnAskCard;
import com.dramevo.papabear.module.bll.listener.PhoneLinstener;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.model.UploadModel;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.services.PhoneReceiver;
import com.dramevo.papabear.module.bll.ui.askquestions.JsonParser;
import com.dramevo.papabear.module.bll.view.RippleButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the RippleButton callbacks that drive recording, the MediaManager callbacks that
 * report playback starting, stopping or completing elsewhere, and the page listener for the card
 * carousel.
 */
public class AskXBBActivity extends CommonActivity implements RippleButton.ShowLinsternViewLinsterner,
        RippleButton.HidenLinsterViewLinstener, RippleButton.OnstartSpreadListener, RippleButton.CancleRecordListener, MediaManager.OnStopOtherLiistener
        , MediaManager.OnXbbAudioPlay, MediaManager.OnAudioComplate, ViewPagerLayoutManager.OnPageChangeListener {

    private DataAdapter adapter;
    private CommonPopupWindow shareWindow;
    /**
     * Read from the "intent_type" extra in init; null means the screen was opened fresh and the
     * guide clip is played, any other value only shows the speaking layout.
     */
    private String intentType;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.askXBBImg)
    ImageView askXBBImg;
    @BindView(R.id.askXBBSpeaksvgImg)
    ImageView askXBBSpeaksvgImg;
    @BindView(R.id.askXBBListenImg)
    ImageView askXBBListenImg;
    @BindView(R.id.askXBBCardImg)
    ImageView askXBBCardImg;

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.speakImgBtn)
    RippleButton speakImgBtn;
    @BindView(R.id.speakStopImgBtn)
    Button speakStopImgBtn;
    @BindView(R.id.cancleRecoderTv)
    TextView cancleRecoderTv;
    /**
     * Assigned only in dialogue's prepared callback, so it holds the last reply player started
     * that way and is null before then.
     */
    MediaPlayer mediaPlayer;
    @BindView(R.id.askXBBListImg)
    ImageView askXBBListImg;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Created in initViewPagerLayoutManager after the card list arrives; the handler and
     * onPageSelected dereference it, which is safe only because the handler message is sent after
     * creation.
     */
    private AskCardAdapter askCardAdapter;
    @BindView(R.id.loadingSVG)
    SVGAImageView loadingSVG;
    /**
     * Cast from the drawable of askXBBSpeaksvgImg, so the layout must give that view an
     * AnimationDrawable or init throws ClassCastException.
     */
    private AnimationDrawable animationDrawable;
    @BindView(R.id.recordButton)
    RippleSpreadView recordButton;

    private ShareModel shareModel;
    private UploadModel uploadModel;
    private IWXAPI api;

    @Override
    protected boolean isShowToolBar() {
        // Returns false so this screen has no toolbar; navigation uses the bound back image
        // instead.
        return false;
    }

    @Override
    protected int setLayout() {
        // Sets fullscreen on the window before handing back the layout id, hiding the status bar
        // while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_ask_xbb;
    }

    @Override
    protected void init() {
        // Must run before any bound view is touched; every later step in init uses the injected
        // fields.
        ButterKnife.bind(this);

        //注册微信分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        //分享初始化
        ShareUtil.init(this);
        // Each image is sized to screen width minus 30dp and screen height minus 120dp; on a
        // 1080x1920 screen at density 3 that is 1080-90=990 by 1920-360=1560 pixels.
        askXBBImg.setLayoutParams(getLayoutParams(askXBBImg, 30, 120));
        askXBBSpeaksvgImg.setLayoutParams(getLayoutParams(askXBBSpeaksvgImg, 30, 120));
        askXBBListenImg.setLayoutParams(getLayoutParams(askXBBListenImg, 30, 120));

        //语音识别初始化
        initListener();
        initSpeech();

        intentType = getIntent().getStringExtra("intent_type");
        // A null extra plays the entry guide; otherwise only the speaking layout is shown, with no
        // audio.
        if (intentType == null) {
            playGuideAudio();
        } else {
            showlayout();
        }
        //语音播报动绘
        animationDrawable = (AnimationDrawable) askXBBSpeaksvgImg.getDrawable();
        animationDrawable.start();

        // These static registrations make MediaManager hold this activity, so onDestroy has to set
        // each of them back to null.
        MediaManager.setOnStopOtherLiistener(this);
        MediaManager.setOnXbbAudioPlay(this);
        MediaManager.setOnAudioComplate(this);

        // On an incoming call the recording is abandoned: the ripple stops, the views return to
        // the idle image, the recognition session is cancelled and MediaManager playback is
        // halted. Hanging up restores nothing.
        PhoneReceiver.setPhoneLinstener(new PhoneLinstener() {
            @Override
            public void phoneCome() {
                recordButton.stopAnim();
                askXBBSpeaksvgImg.setVisibility(View.GONE);
                cancleRecoderTv.setVisibility(View.GONE);
                askXBBListenImg.setVisibility(View.GONE);
                askXBBImg.setVisibility(View.VISIBLE);
                mIat.cancel();
                MediaManager.phoneStop();
            }

            @Override
            public void phoneHangUp() {

            }
        });
        // Created here because initViewPagerLayoutManager attaches it to the recycler each time
        // the card list arrives.
        centerSnapHelper = new CenterSnapHelper();
    }

    /**
     * Plays the raw clip "kk_into" with argument 5; the prepared callback starts the player and
     * shows the speaking layout, and completion returns to idle. Both callbacks hide the stop
     * button, so the guide cannot be cut short with it.
     */
    private void playGuideAudio() {
        MediaManager.playSoundByRaw(AskXBBActivity.this, "kk_into", 5, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                hidenLayout();
                speakStopImgBtn.setVisibility(View.GONE);
            }
        }, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                showlayout();
                speakStopImgBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // Both models report back through this activity's onResponseSuccess and onResponseFailed,
        // which tell requests apart by their url string.
        uploadModel = new UploadModel(this);
        uploadModel.addResponseListener(this);

        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        // The share image URL is requested up front; until it arrives the share click does nothing
        // and isValide and share(int) show a retry toast.
        shareModel.shareKKXBB("/shareImgByExamXbb");
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar area transparent so the fullscreen background shows through.
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending OkGo request, not only this screen's, so a late upload or card
        // response cannot reach views of a destroyed activity.
        OkGo.getInstance().cancelAll();
        MediaManager.stop();
        // Clears the static MediaManager and PhoneReceiver hooks so they stop pointing at this
        // destroyed activity and its views.
        MediaManager.setOnXbbAudioPlay(null);
        MediaManager.setOnStopOtherLiistener(null);
        MediaManager.setOnAudioComplate(null);
        MediaManager.setOnStopListener(null);
        PhoneReceiver.setPhoneLinstener(null);
        // mIat can be null if the recognizer was not created, hence the guard before cancel and
        // destroy.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the sticky event before finishing so a subscriber that registers afterwards still
        // receives it.
        post();
        finish();
    }

    private void post() {
        // The event carries id "1"; being posted sticky, it stays in EventBus until removed and is
        // delivered to later sticky subscribers.
        PostEvent event = new PostEvent();
        event.setId("1");
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Mutates the view's existing layout params in place and returns that same object, so the view
     * must already have params from inflation or this throws a NullPointerException.
     */
    private ViewGroup.LayoutParams getLayoutParams(View view, int leftSpace, int bottomHeight) {
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(leftSpace);
        int height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(bottomHeight);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        return layoutParams;
    }


    /**
     * ButterKnife routes clicks on these five ids here; each case below handles one view.
     */
    @OnClick({R.id.back, R.id.askXBBListImg, R.id.askXBBCardImg, R.id.speakStopImgBtn, R.id.share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.speakStopImgBtn:
                stopPlay();
                break;
            case R.id.askXBBListImg:
                // The speaking layout is hidden and MediaManager stopped before the list screen
                // opens, so no answer keeps playing behind it.
                hidenLayout();
                MediaManager.stop();
                startActivity(NewAskXbbListActivity.class);
                break;
            case R.id.back:
                post();
                finish();
                break;
            case R.id.share:
                // Without a loaded share image URL the click does nothing.
                if (shareModel.getKkxbbImgUrl() != null) {
                    ShareUtil.showShareMiniProgramDialogKKXBB(share, "问一问", "问一问", shareModel.getKkxbbImgUrl(),
                            shareModel.getKkxbbImgUrl(), "https://weixin.qq.com/", "pages/index/main", "YOUR_MINI_PROGRAM_ID");
                }
                break;
            case R.id.askXBBCardImg:
                // The spinner shown here is cleared by goneLoading in both onResponseSuccess and
                // onResponseFailed; success for "questionanswercard/findAll" builds the carousel.
                showLoading();
                uploadModel.getAskCard("questionanswercard/findAll");
                break;
            default:
                break;
        }
    }

    /**
     * Called by RippleButton when a press begins: swaps to the listening image and cancel hint and
     * plays the "touched" sound. goneLoading clears a spinner left by an earlier upload.
     */
    @Override
    public void showLinstenView() {
        recordButton.startAnim();
        askXBBSpeaksvgImg.setVisibility(View.GONE);
        askXBBListenImg.setVisibility(View.VISIBLE);
        cancleRecoderTv.setVisibility(View.VISIBLE);
        askXBBImg.setVisibility(View.GONE);
        MediaManager.playSoundByRaw(AskXBBActivity.this, R.raw.kk_touched, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        goneLoading();
    }

    /**
     * Called when the press ends: restores the idle image and calls stopListening, after which the
     * recognizer delivers its final result to mRecognizerListener and so to doResult.
     */
    @Override
    public void hidenLinstenView() {
        askXBBImg.isShown();
        recordButton.stopAnim();
        askXBBSpeaksvgImg.setVisibility(View.GONE);
        cancleRecoderTv.setVisibility(View.GONE);
        askXBBListenImg.setVisibility(View.GONE);
        askXBBImg.setVisibility(View.VISIBLE);
        mIat.stopListening();
        // cancle is false only when cancleRecord ran during this press; then the send sound is
        // skipped. Resetting it to true afterwards makes the flag apply to a single release.
        if (cancle) {
            MediaManager.playSoundByRaw(AskXBBActivity.this, R.raw.kk_send, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
        }
        cancle = true;
    }

    @Override
    public void cancleRecord() {
        cancle = false;
        mIat.cancel();
    }

    @Override
    public void onSpread() {
        FlowerCollector.onEvent(AskXBBActivity.this, "iat_recognize");
        mIatResults.clear();
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        // A non-SUCCESS return from startListening is shown as a toast with its error code, and no
        // listening view is reset here.
        if (ret != ErrorCode.SUCCESS) {
            showTip("听写失败,错误码：" + ret);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant result to PermissionHelper, which then calls doAfterGrand or
        // doAfterDenied of the listener given in initListener.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    PermissionHelper mHelper;

    /****************************************************** 语音识别*************************************************************************************/
    private void initListener() {
        // Recording is marked as not permitted until the helper reports both RECORD_AUDIO and
        // WRITE_EXTERNAL_STORAGE granted; the storage permission covers the wav the recognizer
        // writes under external storage.
        recordButton.setHasRecordPromission(false);
        speakImgBtn.setShowLinsternViewLinsterner(this);
        speakImgBtn.setHidenLinsterViewLinstener(this);
        speakImgBtn.setOnstartSpreadListener(this);
        speakImgBtn.setCancleRecordListener(this);

        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions(getString(R.string.requestpermission), new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                recordButton.setHasRecordPromission(true);
                // This finish callback is empty; the file that gets uploaded is the one the
                // recognizer saves at ASR_AUDIO_PATH, not a recording from this view.
                recordButton.setAudioFinishRecorderListener(new RippleSpreadView.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {

                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                recordButton.setHasRecordPromission(false);
                ToastUtil.showViewToast(AskXBBActivity.this, getString(R.string.request_errormessage));
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Tapping the card overlay closes it and stops whatever MediaManager is playing.
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl.setVisibility(View.GONE);
                MediaManager.stop();
            }
        });
    }

    // 语音识别对象
    private SpeechRecognizer mIat;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * A single reused Toast, so quick successive tips replace each other rather than queue up.
     */
    private Toast mToast;

    /**
     * Depends on initSpeech having created mToast; before that it throws a NullPointerException.
     */
    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    private void initSpeech() {
        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // This preferences file supplies the translate flag, language, silence timeouts and
        // punctuation setting read in setParam; missing keys fall back to the defaults given
        // there.
        mSharedPreferences = getSharedPreferences("com.dramevo.sharep", Activity.MODE_PRIVATE);
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
    }

    /**
     * true means a release counts as a send; cancleRecord sets it false for exactly one release.
     */
    private boolean cancle = true;
    private boolean mTranslateEnable = false;

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // When translation is on, onResult routes each result through printTransResult instead of
        // printResult and the translate parameters are added.
        this.mTranslateEnable = mSharedPreferences.getBoolean(this.getString(R.string.pref_key_translate), false);
        if (mTranslateEnable) {
            LogUtil.i("translate enable");
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }

        // The value "en_us" selects English with no accent; any other value, "mandarin" by
        // default, is passed as the accent under zh_cn.
        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
            mIat.setParameter(SpeechConstant.ACCENT, null);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "en");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "5000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // doResult builds the upload Record from this same path, so both strings must change
        // together.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    /**
     * Holds the return code of the last startListening call, checked right after in onSpread.
     */
    int ret = 0; // 函数调用返回值

    /**
     * Only logs the source and translated text; if either field is empty a toast asks whether
     * translation is enabled.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            showTip("解析结果失败，请确认是否已开通翻译功能。");
        } else {
            LogUtil.e("原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    /**
     * Stores one partial segment in mIatResults under its sn; the text joined in this method stays
     * local, and the map is what carries the segments on to doResult.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            goneLoading();
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                MediaManager.playSoundByRaw(AskXBBActivity.this, "kk_nothear", 5,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                hidenLayout();
                            }
                        }, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                showlayout();
                            }
                        });
                ToastUtil.showViewToast(AskXBBActivity.this, "什么都没听到哦,请重试！");
            } else {
                showTip(error.getPlainDescription(true));
            }

        }

        @Override
        public void onEndOfSpeech() {
            // The isFinishing check keeps the spinner from appearing on a closing activity; once
            // shown it stays until an error, the upload response or the next press hides it.
            if (!isFinishing()) {
                showLoading();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
            if (isLast) {
                doResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private String askXbbContent;
    private String askXbbFilePath;

    /**
     * Joins every stored segment in arrival order into one transcript, pairs it with the
     * recognizer's wav path in a Record and hands both to submit2; for example segments "what is"
     * and " rain" become "what is rain".
     */
    private void doResult(RecognizerResult results) {
        goneLoading();
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Record record = new Record();
        record.setPath(Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        record.setResult(resultBuffer.toString());
        askXbbFilePath = record.getPath();
        askXbbContent = record.getResult();
        submit2(record.getResult(), record.getPath());
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.d("SpeechRecognizer init() code = " + code);
            // A failed recognizer start is only reported as a toast; later calls on mIat still go
            // ahead.
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };


    /****************************************************** 音频内容*************************************************************************************/
    @Override
    public void onResponseSuccess(String url, Object response) {
        super.onResponseSuccess(url, response);
        goneLoading();
        if (url.equals("sound/soundUrl")) {
            if (uploadModel.getExact() == null) {
                dialogue();
            } else if (uploadModel.getExact()) {
                speak();
            } else {
                askXBBImg.setVisibility(View.GONE);
                askXBBSpeaksvgImg.setVisibility(View.VISIBLE);
                speakStopImgBtn.setVisibility(View.VISIBLE);
                MediaManager.playSoundByRaw(AskXBBActivity.this, "no_noanswer", 6, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        play();
                    }
                });
            }
        } else if (url.equals("questionanswercard/findAll")) {
            initViewPagerLayoutManager();
        }
    }

    /**
     * Every failed request, upload or card fetch, plays "kk_nothear" with argument 3 and clears
     * the spinner, showing the speaking layout while it plays.
     */
    @Override
    public void onResponseFailed(Response response, Exception exception) {
        super.onResponseFailed(response, exception);
        goneLoading();
        MediaManager.playSoundByRaw(AskXBBActivity.this, "kk_nothear", 3,
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        hidenLayout();
                    }
                }, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        showlayout();
                    }
                });
    }

    /**
     * Shows the speaking layout at once, then plays the "yes_ok" lead-in with argument 5 and
     * chains to play() for the server's audio.
     */
    private void speak() {
        askXBBImg.setVisibility(View.GONE);
        askXBBSpeaksvgImg.setVisibility(View.VISIBLE);
        speakStopImgBtn.setVisibility(View.VISIBLE);
        MediaManager.playSoundByRaw(AskXBBActivity.this, "yes_ok", 5, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                play();
            }
        });
    }

    /**
     * Plays the reply whose path the upload response stored in uploadModel, prefixed with the
     * media host; the prepared and completion callbacks switch between the speaking and idle
     * layouts.
     */
    private void play() {
        ListenUtil.tryListenAsync("https://img.media.example/" + uploadModel.getAudioPath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                askXBBImg.setVisibility(View.VISIBLE);
                askXBBSpeaksvgImg.setVisibility(View.GONE);
                speakStopImgBtn.setVisibility(View.GONE);
            }
        }, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                askXBBImg.setVisibility(View.GONE);
                askXBBSpeaksvgImg.setVisibility(View.VISIBLE);
                speakStopImgBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same as play() but for an explicit path, used by the card buttons to play a card's answer.
     */
    private void play(String url) {
        ListenUtil.tryListenAsync("https://img.media.example/" + url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                askXBBImg.setVisibility(View.VISIBLE);
                askXBBSpeaksvgImg.setVisibility(View.GONE);
                speakStopImgBtn.setVisibility(View.GONE);
            }
        }, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                askXBBImg.setVisibility(View.GONE);
                askXBBSpeaksvgImg.setVisibility(View.VISIBLE);
                speakStopImgBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    private void dialogue() {
        ListenUtil.tryListenAsync("https://img.media.example/" + uploadModel.getAudioPath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                askXBBImg.setVisibility(View.VISIBLE);
                askXBBSpeaksvgImg.setVisibility(View.GONE);
                speakStopImgBtn.setVisibility(View.GONE);
            }
        }, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Keeps the prepared player in the mediaPlayer field and starts it there before
                // showing the speaking layout.
                mediaPlayer = mp;
                mediaPlayer.start();
                askXBBImg.setVisibility(View.GONE);
                askXBBSpeaksvgImg.setVisibility(View.VISIBLE);
                speakStopImgBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Speaking state: the animated image and stop button are visible and the idle image is hidden;
     * hidenLayout below is its exact reverse.
     */
    private void showlayout() {
        askXBBImg.setVisibility(View.GONE);
        askXBBSpeaksvgImg.setVisibility(View.VISIBLE);
        speakStopImgBtn.setVisibility(View.VISIBLE);
    }

    private void hidenLayout() {
        askXBBImg.setVisibility(View.VISIBLE);
        askXBBSpeaksvgImg.setVisibility(View.GONE);
        speakStopImgBtn.setVisibility(View.GONE);
    }

    /**
     * Stops ListenUtil playback and returns to idle; if the play service is playing, it is stopped
     * too and the app's current Music config is reset to an empty instance. Any exception is
     * printed and swallowed.
     */
    private void stopPlay() {
        try {
            ListenUtil.stopLinsten();
            askXBBImg.setVisibility(View.VISIBLE);
            askXBBSpeaksvgImg.setVisibility(View.GONE);
            speakStopImgBtn.setVisibility(View.GONE);
            if (getPlayService() != null && getPlayService().isPlaying()) {
                getPlayService().stop();
                PApp.getInstance().getAppConfig().setConfig(new Music());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submit2(String content, String filePath) {
        // An empty path returns without uploading; the spinner stays hidden because doResult
        // already cleared it.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        String audioduration = MediaManager.getAudioDuration(filePath);
        // When no duration can be read the upload still goes ahead with "1".
        if (TextUtils.isEmpty(audioduration)) {
            audioduration = "1";
        }
        showLoading();
        // The "sound/soundUrl" url passed here is the key onResponseSuccess matches to start
        // answer playback.
        uploadModel.upload(content, "7", filePath, audioduration, "sound/soundUrl");
    }


    /**
     * Returns false and shows a retry toast when the share image URL is null or empty.
     */
    private boolean isValide() {
        if (shareModel.getKkxbbImgUrl() == null || shareModel.getKkxbbImgUrl().equals("")) {
            ToastUtil.showViewToast(this, "内容获取失败,请重试");
            return false;
        }
        return true;
    }

    /**
     * Needs a WeChat client and a loaded share image URL; only when both are present does it share
     * the image and set PApp.SHARETYPE to 2.
     */
    private void share(int shareType) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(this, "请安装微信");
            return;
        }
        if (shareModel.getKkxbbImgUrl() == null || shareModel.getKkxbbImgUrl().equals("")) {
            ToastUtil.showViewToast(this, "内容获取失败,请重试");
            return;

        } else {
            ShareUtil.shareImg(this, shareModel.getKkxbbImgUrl(), api, shareType);
            PApp.SHARETYPE = 2;
        }
    }

    /**
     * 当另一个音乐UI 播放时停止
     */
    @Override
    public void stopOther() {
        hidenLayout();
    }


    /**
     * Called by MediaManager when its reply audio starts, so the speaking layout is shown even for
     * playback started elsewhere.
     */
    @Override
    public void xbbAudioPlay() {
        showlayout();
    }

    /**
     * Called by MediaManager when audio completes, returning the screen to idle.
     */
    @Override
    public void complate() {
        hidenLayout();
    }


    private void showLoading() {
        loadingSVG.setVisibility(View.VISIBLE);
    }

    private void goneLoading() {
        loadingSVG.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Tencent SDK so a QQ share round-trip is completed; the listener
        // ignores the outcome.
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
        // Passes the returning intent to ShareUtil's share handler with its callback so a share
        // result that arrives through onNewIntent is processed.
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fl.isShown()) {
                fl.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

    private ScaleLayoutManager viewPagerLayoutManager;
    private CenterSnapHelper centerSnapHelper;

    /**
     * Shows the card overlay and builds an infinite ScaleLayoutManager with 10dp spacing over the
     * cards from the response, snapping the centre card. The 500 ms delayed message gives the
     * recycler time to lay out the first card before the handler looks up its view.
     */
    private void initViewPagerLayoutManager() {
        fl.setVisibility(View.VISIBLE);
        viewPagerLayoutManager = new ScaleLayoutManager(this, DensityUtil.dp2px(this, 10));
        viewPagerLayoutManager.setInfinite(true);
        askCardAdapter = new AskCardAdapter(R.layout.item_askcard_image, uploadModel.getAskCards());
        recyclerView.setAdapter(askCardAdapter);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        askCardAdapter.bindToRecyclerView(recyclerView);
        centerSnapHelper.attachToRecyclerView(recyclerView);
        viewPagerLayoutManager.setOnPageChangeListener(this);
        handler.sendEmptyMessageDelayed(291, 500);
    }

    /**
     * With a non-empty path, sets the pause icon and plays the question via MediaManager; the stop
     * listener set afterwards replaces any earlier one, so only the latest card's icon is reset
     * when playback is stopped. An empty path shows a toast instead.
     */
    private void tryListen(RoundedImageView playStatusImg, String url) {
        if (url != null && !url.equals("")) {
            playStatusImg.setImageResource(R.mipmap.ic_ask_pause);
            MediaManager.playAudioBaby("https://img.media.example/" + url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                }
            });
        } else {
            ToastUtil.showViewToast(PApp.getContext(), "音频文件为空");
        }
    }

    /**
     * Read by each card's question button to choose the icon shown before playback starts.
     */
    private int play = 0;

    /**
     * Inner, non-static adapter, so card clicks can call the activity's play(String), showlayout
     * and the overlay fl.
     */
    public class AskCardAdapter extends CommonRecyclerViewAdapter<RtnAskCard.AskCard> {
        public AskCardAdapter(int layoutResId, List<RtnAskCard.AskCard> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RtnAskCard.AskCard item) {
            super.convert(helper, item);

            LinearLayout clickLl = helper.getView(R.id.clickLl);
            LinearLayout contentLl = helper.getView(R.id.contentLl);
            ImageView image = helper.getView(R.id.image);
            RoundedImageView headPicImg = helper.getView(R.id.headPicImg);
            final RoundedImageView playStatusImg = helper.getView(R.id.playStatusImg);
            ImageButton xbbAnswerImg = helper.getView(R.id.xbbAnswerImg);

            Glide.with(PApp.getContext())
                    .load("https://img.media.example/" + item.getImage())
                    .asBitmap()
                    .into(image);
            GlideUtil.displayImg(PApp.getContext(), item.getUserPhoto(), headPicImg);

            // Plays the card's answer through the main speaking layout and closes the overlay; a
            // thrown exception becomes a "play failed" toast.
            xbbAnswerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        play(item.getAnswerSoundUrl());
                        showlayout();
                        fl.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showViewToast(AskXBBActivity.this, "播放失败，请重新提问");
                    }
                }
            });

            contentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // If this card's answer is already playing it is stopped and its icon
                        // reset before playing again from the start.
                        if (MediaManager.isPlaying("https://img.media.example/" + item.getAnswerSoundUrl())) {
                            MediaManager.stop();
                            playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                        }
                        play(item.getAnswerSoundUrl());
                        showlayout();
                        fl.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showViewToast(AskXBBActivity.this, "播放失败，请重新提问");
                    }
                }
            });

            clickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon set here is replaced by pause once the player is prepared and by
                    // play again on completion.
                    if (play == 0) {
                        playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                    } else {
                        playStatusImg.setImageResource(R.mipmap.ic_ask_pause);
                        play = 1;
                    }
                    ListenUtil.tryListenAsync("https://img.media.example/" + item.getQuestionSoundUrl(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            playStatusImg.setImageResource(R.mipmap.ic_ask_pause);
                        }
                    });
                }
            });
        }

    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // Only logs the scroll state.
        LogUtil.e("iiiii", state);
    }

    /**
     * msg.what is not examined, so any message looks up the first card. When its play button view
     * exists, that card's question auto-plays and stopOther returns the main layout to idle; if
     * the view is not laid out yet, nothing happens.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RoundedImageView v = (RoundedImageView) askCardAdapter.getViewByPosition(0, R.id.playStatusImg);
            RoundedImageView pay = (RoundedImageView) askCardAdapter.getViewByPosition(recyclerView, 0, R.id.playStatusImg);
            if (v != null) {
                tryListen(v, askCardAdapter.getData().get(0).getQuestionSoundUrl());
                stopOther();
            }
        }
    };

    @Override
    public void onPageSelected(int position) {
        try {
            RoundedImageView v = (RoundedImageView) askCardAdapter.getViewByPosition(position, R.id.playStatusImg);
            if (v != null) {
                tryListen(v, askCardAdapter.getData().get(position).getQuestionSoundUrl());
                stopOther();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
