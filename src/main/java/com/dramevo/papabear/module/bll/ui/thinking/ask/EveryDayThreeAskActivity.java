/*
 * Runs a daily three-question screen: it loads today's question and the user's progress, shows
 * other users' questions in a horizontal list, and lets the user ask a question by voice. The
 * ripple button drives the speech recognizer through its listener callbacks: onSpread starts
 * listening, hidenLinstenView stops it so a result can arrive, and cancleRecord discards it. The
 * recognizer writes the audio to a fixed wav path, and doResult uploads the final text and that
 * file at once through submit2. Network replies return to onResponseSuccess keyed by request tag
 * strings, and each tag chains the next step; a successful upload reloads the question and
 * progress. The progress reply lights one, two or three step markers and, at three, shows a
 * completion dialog unless finishTv already dismissed it since this morning.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ListenUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.ThinkingRoundImageAdapter;
import com.dramevo.papabear.module.bll.listener.PhoneLinstener;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.model.UploadModel;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.services.PhoneReceiver;
import com.dramevo.papabear.module.bll.ui.askquestions.JsonParser;
import com.dramevo.papabear.module.bll.view.EveryDayAskRippleButton;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:每日三问
 */
public class EveryDayThreeAskActivity extends CommonActivity implements EveryDayAskRippleButton.ShowLinsternViewLinsterner, EveryDayAskRippleButton.HidenLinsterViewLinstener, EveryDayAskRippleButton.OnstartSpreadListener, EveryDayAskRippleButton.CancleRecordListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.askHistoryImg)
    ImageView askHistoryImg;
    @BindView(R.id.askNumTv)
    TextView askNumTv;
    @BindView(R.id.topbgImg)
    RoundedImageView topbgImg;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    /**
     * Each model reports back to onResponseSuccess with the tag string passed into its request, so
     * the case labels there must match the tags used in the calls.
     */
    private EveryDayAskModel model;
    private ShareModel shareModel;
    private UploadModel uploadModel;
    /**
     * Both are set from the final recognition result in doResult; submit2 clears the path after
     * starting an upload, while the content keeps the last text.
     */
    private String askXbbContent = "";
    private String askXbbFilePath;
    private ThinkingRoundImageAdapter adapter;
    @BindView(R.id.postionOneTv)
    TextView postionOneTv;
    @BindView(R.id.oneTvZWTv)
    TextView oneTvZWTv;
    @BindView(R.id.line1Tv)
    TextView line1Tv;
    @BindView(R.id.postionTwoTv)
    TextView postionTwoTv;
    @BindView(R.id.line2Tv)
    TextView line2Tv;
    @BindView(R.id.postionThreeTv)
    TextView postionThreeTv;
    @BindView(R.id.clickLlTop)
    LinearLayout clickLlTop;
    @BindView(R.id.showLl)
    LinearLayout showLl;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.askNextOneImg)
    ImageView askNextOneImg;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView recordButton;
    @BindView(R.id.reRecordImg)
    ImageView reRecordImg;
    @BindView(R.id.showRecoderFl)
    FrameLayout showRecoderFl;
    @BindView(R.id.tryListenImg)
    ImageView tryListenImg;
    @BindView(R.id.submitImg)
    ImageView submitImg;
    @BindView(R.id.tryLl)
    LinearLayout tryLl;
    @BindView(R.id.includLl)
    RelativeLayout includLl;
    @BindView(R.id.dialogCl)
    RelativeLayout dialogCl;
    @BindView(R.id.complateTv)
    TextView complateTv;
    @BindView(R.id.finishTv)
    TextView finishTv;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.clickLl)
    LinearLayout clickLl;
    @BindView(R.id.btn)
    EveryDayAskRippleButton btn;
    /**
     * Built only in doResult, so it stays null until a first recognition session finishes;
     * tryListenImg checks for that before playback.
     */
    private Record recordModel;
    private boolean isPlay = false;
    /**
     * Set by cancleRecord, and reset to false by hidenLinstenView and by the incoming-call
     * handler.
     */
    private boolean cancle = false;
    /**
     * Reset to false by submit2 after each upload request.
     */
    private boolean isCallPhone = false;
    @BindView(R.id.postionOneUnCheckTv)
    TextView postionOneUnCheckTv;
    @BindView(R.id.postionTwoUnCheckTv)
    TextView postionTwoUnCheckTv;
    @BindView(R.id.postionThreeUnCheckTv)
    TextView postionThreeUnCheckTv;
    private int todayAskCount = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_every_day_three_ask;
    }

    @Override
    protected void init() {
        // Views must be bound before anything below touches them, since initListener and the
        // refresh listener use the bound fields.
        ButterKnife.bind(this);
        setCenterText("每日三问");
        complateTv.setText("恭喜你完成思维体操第1节");
        swipeRefresh.setOnRefreshListener(this);
        initListener();
        initRequestPermission(Manifest.permission.RECORD_AUDIO);
        initRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone listener below calls mIat, so the recognizer is created before that listener
        // is registered.
        initSpeech();
        // An incoming call stops the ripple animation, hides the cancel text and cancels
        // recognition, ending the session instead of stopping it for a result. The listener is set
        // through a static method on PhoneReceiver and cleared in onDestroy.
        PhoneReceiver.setPhoneLinstener(new PhoneLinstener() {
            @Override
            public void phoneCome() {
                recordButton.stopAnim();
                cancleTv.setVisibility(View.GONE);
                cancle = false;
                mIat.cancel();
            }

            @Override
            public void phoneHangUp() {

            }
        });
    }

    @Override
    protected void initData() {
        // All three models register this activity as their response listener, so their replies
        // arrive in onResponseSuccess.
        model = new EveryDayAskModel(this);
        model.addResponseListener(this);
        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        uploadModel = new UploadModel(this);
        uploadModel.addResponseListener(this);
        ShareUtil.init(this);
        loadData();
        // The adapter starts with the model's current round-image list and is given fresh data
        // through setNewData when the questionPayDay reply arrives.
        adapter = new ThinkingRoundImageAdapter(R.layout.item_thinking_roundimg, model.getRoundImgList());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Without a loaded question there is no id to query, so the spinner is stopped at once and
        // nothing is requested.
        if (model.getEveryDayAsk() == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        swipeRefresh.setRefreshing(true);
        // A refresh always restarts from page 1 with 5 entries; the spinner is turned off when the
        // questionPayDay tag comes back.
        page = 1;
        model.getEveryAskOther(model.getEveryDayAsk().getId(), page, 5, "quizmatch/questionPayDay");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any listening in progress when the screen is paused, resetting the button and
        // cancel text with it.
        hidenLinstenView();
    }

    /**
     * Called by the ripple button when recording begins: starts the ripple animation, releases any
     * MediaManager playback, shows the cancel text and dismisses the progress dialog.
     */
    @Override
    public void showLinstenView() {
        recordButton.startAnim();
        MediaManager.release();
        cancleTv.setVisibility(View.VISIBLE);
        pd.dismiss();
    }

    /**
     * stopListening, unlike cancel, ends recording but lets the recognizer deliver its result,
     * which reaches doResult and triggers an upload.
     */
    @Override
    public void hidenLinstenView() {
        boolean c = cancle;
        mIat.stopListening();
        recordButton.stopAnim();
        cancleTv.setVisibility(View.GONE);
        cancle = false;
    }

    @Override
    public void cancleRecord() {
        // Marks the session as cancelled and calls cancel, which ends it without waiting for a
        // result.
        cancle = true;
        mIat.cancel();
    }

    @Override
    public void onSpread() {
        FlowerCollector.onEvent(this, "iat_recognize");
        // Fragments from the previous session are cleared before listening, because doResult joins
        // every stored fragment into the uploaded text.
        mIatResults.clear();
        // Parameters are reapplied on every start, so changes to the stored preferences take
        // effect on the next recording.
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            showTip("听写失败,错误码：" + ret);
        }
    }

    @OnClick({R.id.clickLlTop, R.id.askNumTv, R.id.askHistoryImg, R.id.clickLl, R.id.submitImg, R.id.askNextOneImg, R.id.shareImg, R.id.reRecordImg, R.id.tryListenImg, R.id.finishTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismissing the dialog stores this morning's timestamp under todayask; the progress
            // handler compares against it so the dialog stays hidden for the rest of the day.
            case R.id.finishTv:
                dialogCl.setVisibility(View.GONE);
                getAPP().getAppConfig().setString("ask", "ask");
                getAPP().getAppConfig().setLong("todayask", TimeUtil.getTimesmorning());
                break;
            case R.id.clickLlTop:
                // Toggles between the question panel and the list panel, stopping playback when
                // the question panel is collapsed.
                if (includLl.isShown()) {
                    includLl.setVisibility(View.GONE);
                    showLl.setVisibility(View.VISIBLE);
                    MediaManager.stop();
                } else {
                    includLl.setVisibility(View.VISIBLE);
                    showLl.setVisibility(View.GONE);
                }
                break;
            case R.id.askHistoryImg:
                startActivity(MyAskHistoryActivity.class);
                break;
            case R.id.askNumTv:
            case R.id.clickLl:
                Intent intent = new Intent(this, OtherBabyAskActivity.class);
                // When no question has been loaded yet, id 0 is passed to the next screen.
                if (model.getEveryDayAsk() != null) {
                    intent.putExtra("id", model.getEveryDayAsk().getId());
                } else {
                    intent.putExtra("id", 0);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_open, 0);
                break;
            case R.id.askNextOneImg:
                hidenLinstenView();
                loadData();
                break;
            case R.id.shareImg:
                ShareUtil.showShareDialog(shareImg, "", "", shareModel.getEveryAsk(), "");
                break;
            // Resends the last recognised text and wav file through submit2 after stopping any
            // playback; exceptions are caught and printed.
            case R.id.submitImg:
                try {
                    if (MediaManager.getPlayer() != null && MediaManager.getPlayer().isPlaying()) {
                        MediaManager.stop();
                    }
                    submit2(recordModel.getResult(), recordModel.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.reRecordImg:
                showRecoderView();
                break;
            case R.id.tryListenImg:
                // Both a missing Record and an empty path show the same failure toast.
                if (recordModel == null) {
                    ToastUtil.showViewToast(this, "录音失败，请重试！");
                    return;
                }
                if (TextUtils.isEmpty(recordModel.getPath())) {
                    ToastUtil.showViewToast(this, "录音失败，请重试！");
                } else {
                    // A tap while playing stops playback and its icon animation; otherwise
                    // playback of the saved wav starts.
                    if (MediaManager.getPlayer() != null && MediaManager.getPlayer().isPlaying()) {
                        ListenUtil.stopAnim(tryListenImg);
                        MediaManager.stop();
                    } else {
                        ListenUtil.tryListen(tryListenImg, recordModel.getPath());
                    }
                }
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag, data);
        switch (tag) {
            // Today's question chains two requests: the share link for its id and a page of 5
            // other users' questions. The recording panel is shown either way, even when no
            // question came back.
            case "questionsperday/today":
                if (model.getEveryDayAsk() != null) {
                    GlideUtil.displayImgSkipCache(this, model.getEveryDayAsk().getFilePath(), topbgImg);
                    shareModel.shareEveryAsk(String.valueOf(model.getEveryDayAsk().getId()), "/shareImgByQuizPerDay");
                    model.getEveryAskOther(model.getEveryDayAsk().getId(), page, 5, "quizmatch/questionPayDay");
                }
                showRecoderView();
                break;
            case "quizmatch/questionPayDay":
                // This reply ends both the loading dialog from loadData and a pull-to-refresh
                // spinner.
                pd.dismiss();
                swipeRefresh.setRefreshing(false);
                askNumTv.setText(model.getCount() + "人已提问");
                adapter.setNewData(model.getRoundImgList());
                break;
            // A successful upload reloads question and progress, which advances the step markers.
            case "sound/questionPayDay/soundUrl":
                ToastUtil.showViewToast(EveryDayThreeAskActivity.this, "提问成功");
                loadData();
                break;
            case "user/countAnswerQuzi":
                // Step markers follow getQuizNum: 1 fills step one and reveals step two, 2 fills
                // steps one and two and reveals step three, 3 or more fills all three with both
                // lines; 0 or below changes nothing.
                if (model.getQuizNum() == 1){
                    oneTvZWTv.setVisibility(View.GONE);
                    postionOneUnCheckTv.setVisibility(View.GONE);
                    postionOneTv.setVisibility(View.VISIBLE);
                    postionOneTv.setSelected(true);
                    postionOneTv.setText("");
                    postionTwoUnCheckTv.setVisibility(View.GONE);
                    postionTwoTv.setVisibility(View.VISIBLE);
                    line1Tv.setSelected(true);
                } else if (model.getQuizNum() == 2){
                    oneTvZWTv.setVisibility(View.GONE);
                    postionOneUnCheckTv.setVisibility(View.GONE);
                    postionOneTv.setVisibility(View.VISIBLE);
                    postionOneTv.setSelected(true);
                    postionOneTv.setText("");
                    postionTwoUnCheckTv.setVisibility(View.GONE);
                    postionTwoTv.setVisibility(View.VISIBLE);
                    postionTwoTv.setSelected(true);
                    postionTwoTv.setText("");
                    line1Tv.setSelected(true);
                    line2Tv.setSelected(true);
                    postionThreeUnCheckTv.setVisibility(View.GONE);
                    postionThreeTv.setVisibility(View.VISIBLE);
                } else if (model.getQuizNum() >= 3){
                    oneTvZWTv.setVisibility(View.GONE);
                    postionThreeUnCheckTv.setVisibility(View.GONE);
                    postionThreeTv.setVisibility(View.VISIBLE);
                    postionThreeTv.setSelected(true);
                    postionThreeTv.setText("");
                    postionTwoUnCheckTv.setVisibility(View.GONE);
                    postionTwoTv.setVisibility(View.VISIBLE);
                    postionTwoTv.setSelected(true);
                    postionTwoTv.setText("");
                    postionOneUnCheckTv.setVisibility(View.GONE);
                    postionOneTv.setVisibility(View.VISIBLE);
                    postionOneTv.setSelected(true);
                    postionOneTv.setText("");
                    line1Tv.setSelected(true);
                    line2Tv.setSelected(true);
                }
                // Only exactly 3 can open the dialog, and only when this morning's time is later
                // than the stored one. With the default 0 or yesterday's morning stored it shows;
                // after finishTv stores today's morning the two are equal and it stays hidden.
                if (model.getQuizNum() == 3){
                    long todayaskTime = (long) getAPP().getAppConfig().getLong("todayask", Long.valueOf(0L));
                    long currentTime = TimeUtil.getTimesmorning();
                    if (currentTime > todayaskTime){
                        dialogCl.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    private void loadData() {
        // Skipped once the activity is finishing, so no dialog or request is started for a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        // The progress dialog shown here is dismissed by the questionPayDay reply or by a
        // recognition error or result.
        pd.show();
        model.getEveryDayAsk("questionsperday/today");
        model.getSchedule("user/countAnswerQuzi");
    }

    private void initListener() {
        // The ripple view starts without record permission and only gains it in doAfterGrand, so
        // recording stays disabled until the user grants both permissions.
        recordButton.setHasRecordPromission(false);
        // The four button callbacks route start, stop, spread and cancel events of the press
        // gesture to this activity.
        btn.setShowLinsternViewLinsterner(this);
        btn.setHidenLinsterViewLinstener(this);
        btn.setOnstartSpreadListener(this);
        btn.setCancleRecordListener(this);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions(getString(R.string.requestpermission)
                , new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        recordButton.setHasRecordPromission(true);
                        recordButton.setAudioFinishRecorderListener(new RippleSpreadView.AudioFinishRecorderListener() {
                            @Override
                            public void onFinished(float seconds, String filePath) {

                            }
                        });
                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                        // Denial keeps recording disabled and explains why with a toast.
                        recordButton.setHasRecordPromission(false);
                        ToastUtil.showViewToast(EveryDayThreeAskActivity.this, getString(R.string.request_errormessage));
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 语音听写部分
    private SpeechRecognizer mIat;
    /**
     * One Toast is reused so a new tip replaces the shown text rather than queueing another toast.
     */
    private Toast mToast;
    /**
     * Private preferences file read by setParam for translation, language, silence timeouts and
     * punctuation.
     */
    private SharedPreferences mSharedPreferences;
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Keyed by each result's sn field; the linked map keeps insertion order, so joining its values
     * gives fragments in arrival order, and a repeated sn replaces the earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Reloaded from preferences on every setParam call and checked by the result and error
     * callbacks.
     */
    private boolean mTranslateEnable = false;

    private void showTip(String data) {
        mToast.setText(data);
        mToast.show();
    }

    /**
     * 初始化语音识别
     */
    private void initSpeech() {
        // The Toast is created before the recognizer because mInitListener may call showTip.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        mSharedPreferences = getSharedPreferences("com.dramevo.sharep",
                Activity.MODE_PRIVATE);
        // Readiness is reported asynchronously to mInitListener; a failed code is only shown as a
        // tip and is not retried.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
    }

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.d("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    public void setParam() {
        // Setting PARAMS to null clears all earlier parameters so each session starts from the
        // values set below.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // With translation on, the same source and target pair is set as the language, swapped by
        // direction.
        mTranslateEnable = mSharedPreferences.getBoolean(getString(R.string.pref_key_translate), false);
        if (mTranslateEnable) {
            LogUtil.i("translate enable");
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }
        // Any stored value other than en_us selects Chinese and is used as the accent; the default
        // is mandarin.
        String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
        if (lag.equals("en_us")) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
            mIat.setParameter(SpeechConstant.ACCENT, null);
            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "en");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "cn");
            }
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, lag);
            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
        }
        // Silence timeouts in milliseconds before speech starts and after it ends, 4000 and 5000
        // by default; punctuation defaults to on.
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "5000"));
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));
        // The session audio is saved as wav to the same fixed path that doResult reads back, so
        // each session overwrites the last file.
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    int ret = 0;

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            pd.dismiss();
            // Error 14002 with translation on gets an extra hint, no-data means nothing was heard,
            // and any other error shows its plain description.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtil.showViewToast(EveryDayThreeAskActivity.this, "什么都没听到哦,请重试！");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // The recognizer detected the end of speech itself, so the UI is reset;
            // hidenLinstenView also calls stopListening, and the final result follows.
            ToastUtil.showViewToast(EveryDayThreeAskActivity.this, "录音结束");
            hidenLinstenView();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result is parsed, but only the last one in a session triggers doResult, which
            // parses it again and uploads.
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

    PermissionHelper mHelper;

    private void printTransResult(RecognizerResult results) {
        // Both the translated dst text and the source src text must be non-empty; otherwise a tip
        // asks whether translation is enabled. The pair is only logged.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            showTip("解析结果失败，请确认是否已开通翻译功能。");
        } else {
            LogUtil.e("原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    private void printResult(RecognizerResult results) {
        // Stores this fragment under its sn so doResult can join all fragments of the session.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under the null
            // key, which the linked map accepts.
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

    private void doResult(RecognizerResult results) {
        // Runs once per session, on the last result; a finishing activity uploads nothing.
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The final fragment is stored before joining, so for sn 1 "hello" and sn 2 "world" the
        // uploaded text is "helloworld".
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // A new Record replaces the previous one and points at the fixed wav path written by the
        // recognizer.
        recordModel = new Record();
        recordModel.setPath(Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        recordModel.setResult(resultBuffer.toString());
        LogUtil.e("文件长度",MediaManager.getAudioDuration(recordModel.getPath()));
        askXbbContent = recordModel.getResult();
        askXbbFilePath = recordModel.getPath();
        // The recording is uploaded immediately, without waiting for the submit button.
        submit2(recordModel.getResult(), recordModel.getPath());
    }

    private void hidenRecodeView() {
        showRecoderFl.setVisibility(View.GONE);
        tryLl.setVisibility(View.VISIBLE);
    }

    private void showRecoderView() {
        // Shows the record panel and hides the listen and submit row.
        showRecoderFl.setVisibility(View.VISIBLE);
        tryLl.setVisibility(View.GONE);
    }

    private void submit2(String result, String path) {
        if (isFinishing()) {
            return;
        }
        // A loaded question and a non-null path are both required; otherwise a toast asks the user
        // to check storage and record permissions.
        if (model.getEveryDayAsk() == null || path == null) {
            ToastUtil.showViewToast(this, "录音失败,请检查读写存储卡或者录音权限是否禁用后重试");
            return;
        }
        // The duration comes from the saved file; an empty value falls back to "1".
        String askTimes = MediaManager.getAudioDuration(path);
        if (TextUtils.isEmpty(askTimes)) {
            askTimes = "1";
        }
        pd.show();
        // The reply arrives under the sound/questionPayDay/soundUrl tag, which shows success and
        // reloads the screen.
        uploadModel.uploadEveryAsk(String.valueOf(model.getEveryDayAsk().getId()), result, "7", path, askTimes, "sound/questionPayDay/soundUrl");
        askXbbFilePath = null;
        isCallPhone = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the static phone listener cleared before the recognizer is
        // cancelled and destroyed, so no later call or result reaches this closed activity.
        MediaManager.stop();
        PhoneReceiver.setPhoneLinstener(null);
        mIat.cancel();
        mIat.destroy();
    }
}
