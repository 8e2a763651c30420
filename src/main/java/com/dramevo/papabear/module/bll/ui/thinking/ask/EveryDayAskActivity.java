/*
 * Shows a daily-question screen: it loads today's question, lists other users' entries with
 * pull-to-refresh and paging, marks progress through three daily questions, and lets the user
 * record a spoken question that is transcribed and uploaded. loadData sends two requests, and
 * onResponseSuccess routes each reply by its tag string; the today reply starts the share request
 * and the first page of the list. The record button's callbacks drive the speech recognizer, whose
 * results collect in mIatResults until the last one triggers submit2. A successful upload calls
 * loadData again, which refreshes the question, the list and the progress marks.
 */
package com.dramevo.papabear.module.bll.ui.thinking.ask;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.EveryDayAskAdapter;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.model.UploadModel;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.ui.askquestions.JsonParser;
import com.dramevo.papabear.module.bll.view.EveryDayAskRippleButton;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * Acts as the refresh and load-more listener for the list, and as the listener for the ripple
 * button's show, hide, spread and cancel callbacks that drive voice recognition.
 */
@Deprecated
public class EveryDayAskActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, EveryDayAskRippleButton.ShowLinsternViewLinsterner, EveryDayAskRippleButton.HidenLinsterViewLinstener, EveryDayAskRippleButton.OnstartSpreadListener, EveryDayAskRippleButton.CancleRecordListener {


    @BindView(R.id.topbgImg)
    RoundedImageView topbgImg;
    @BindView(R.id.askHistoryImg)
    ImageView askHistoryImg;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.postionOneTv)
    TextView postionOneTv;
    @BindView(R.id.postionThreeTv)
    TextView postionThreeTv;
    @BindView(R.id.postionTwoTv)
    TextView postionTwoTv;
    @BindView(R.id.line1Tv)
    TextView line1Tv;
    @BindView(R.id.postionOneUnCheckTv)
    TextView postionOneUnCheckTv;
    @BindView(R.id.postionTwoUnCheckTv)
    TextView postionTwoUnCheckTv;
    @BindView(R.id.postionThreeUnCheckTv)
    TextView postionThreeUnCheckTv;
    @BindView(R.id.line2Tv)
    TextView line2Tv;
    @BindView(R.id.complateTv)
    TextView complateTv;
    @BindView(R.id.askNextOneImg)
    ImageView askNextOneImg;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView recordButton;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.includLl)
    RelativeLayout includLl;
    @BindView(R.id.clickLlTop)
    LinearLayout clickLlTop;
    @BindView(R.id.dialogCl)
    RelativeLayout dialogCl;
    @BindView(R.id.showLl)
    LinearLayout showLl;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.finishTv)
    TextView finishTv;
    @BindView(R.id.clickLl)
    LinearLayout clickLl;
    @BindView(R.id.listenTv)
    TextView listenTv;
    @BindView(R.id.btn)
    EveryDayAskRippleButton btn;

    private int num;
    PermissionHelper mHelper;

    private EveryDayAskModel model;
    private EveryDayAskAdapter adapter;
    private ShareModel shareModel;
    private UploadModel uploadModel;
    private int todayAskCount = 0;
    //==语音部分
    private Toast mToast;
    private SpeechRecognizer mIat;
    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * Maps each recognizer segment's sn to its text; insertion order decides the order in which
     * segments are joined into the final sentence.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Set from preferences in setParam before each listening session, then read by the recognizer
     * callbacks to pick the translation or plain result parser.
     */
    private boolean mTranslateEnable = false;
    /**
     * Keeps the intro sound to one play per activity instance, even though the schedule response
     * arrives again after every loadData.
     */
    private boolean isPlay = false;

    @Override
    protected int setLayout() {
        // The layout must contain every view id bound by the @BindView fields, because
        // ButterKnife.bind in init resolves them all.
        return R.layout.activity_every_day_ask;
    }


    @Override
    protected void init() {
        // Binding must happen before any bound view is touched below, or those fields are still
        // null.
        ButterKnife.bind(this);
        setCenterText("每日三问");
        complateTv.setText("恭喜你完成思维体操第1节");
        swipeRefresh.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Listeners go onto the record button before the recognizer exists; onSpread, which uses
        // mIat, only runs once the user presses the button.
        initListener();
        initRequestPermission(Manifest.permission.RECORD_AUDIO);
        initSpeech();
    }


    @Override
    protected void initData() {
        // Each model reports back to this activity through onResponseSuccess, so the tag strings
        // used in the requests must match the switch cases there.
        model = new EveryDayAskModel(this);
        model.addResponseListener(this);
        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        uploadModel = new UploadModel(this);
        uploadModel.addResponseListener(this);
        ShareUtil.init(this);
        // loadData runs before the adapter is created; the adapter is built from the model's
        // others list and is first filled when the list response arrives.
        loadData();
        adapter = new EveryDayAskAdapter(R.layout.item_everyask_babyask, model.getEveryDayOthers());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.emptydata_layout_mycollection, (ViewGroup) recycleView.getParent());
        // Compares this morning's timestamp with a fixed constant and only writes a log line;
        // nothing on screen depends on it.
        if (TimeUtil.getTimesmorning() > 1530460800000L) {
            LogUtil.e("当前 = ", "大");
        } else {
            LogUtil.e("当前 = ", "小");
        }
        LogUtil.e("当前 = ", TimeUtil.getTimesmorning());
    }

    @OnClick({R.id.askHistoryImg, R.id.askNextOneImg, R.id.clickLl, R.id.clickLlTop, R.id.finishTv, R.id.shareImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.askHistoryImg:
                startActivity(MyAskHistoryActivity.class);
                break;
            case R.id.askNextOneImg:
                // Reloads the question, the list from page 1 and the progress marks.
                loadData();
                break;
            case R.id.clickLlTop:
                // Toggles between the collapsed view and the expanded view; collapsing also stops
                // audio played through MediaManager.
                if (includLl.isShown()) {
                    includLl.setVisibility(View.GONE);
                    showLl.setVisibility(View.VISIBLE);
                    MediaManager.stop();
                } else {
                    includLl.setVisibility(View.VISIBLE);
                    showLl.setVisibility(View.GONE);
                }
                // Redraws the list after the header's size changes.
                adapter.notifyDataSetChanged();
                break;
            case R.id.clickLl:
                Intent intent = new Intent(this, OtherBabyAskActivity.class);
                // Falls back to id 0 when today's question has not loaded, so the next screen
                // always gets an id extra.
                if (model.getEveryDayAsk() != null) {
                    intent.putExtra("id", model.getEveryDayAsk().getId());
                } else {
                    intent.putExtra("id", 0);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_open, 0);
                break;
            case R.id.finishTv:
                dialogCl.setVisibility(View.GONE);
                // A non-empty "ask" value stops the intro sound in the schedule handler, and
                // storing this morning's time keeps the completion dialog from showing again until
                // a later morning.
                getAPP().getAppConfig().setString("ask", "ask");
                getAPP().getAppConfig().setLong("todayask", TimeUtil.getTimesmorning());
                break;
            case R.id.shareImg:
                // Uses the share data that the today reply requested through shareEveryAsk, so
                // sharing before that reply arrives passes whatever shareModel holds at that
                // point.
                ShareUtil.showShareDialog(shareImg, "", "", shareModel.getEveryAsk(), "");
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object data) {
        super.onResponseSuccess(tag, data);
        switch (tag) {
            // Chains the next requests only when a question came back; with no question the
            // progress dialog opened by loadData is closed here, because the list request is never
            // sent.
            case "questionsperday/today":
                if (model.getEveryDayAsk() != null) {
                    // Loads the header image with the cache skipped, so a new day's image at the
                    // same path is still fetched.
                    GlideUtil.displayImgSkipCache(this, model.getEveryDayAsk().getFilePath(), topbgImg);
                    shareModel.shareEveryAsk(String.valueOf(model.getEveryDayAsk().getId()), "/shareImgByQuizPerDay");
                    model.getEveryAskOther(model.getEveryDayAsk().getId(), page, "quizmatch/questionPayDay");
                } else {
                    pd.dismiss();
                }
                break;
            case "quizmatch/questionPayDay":
                // The list reply ends both the pull-to-refresh spinner and the dialog opened by
                // loadData, whichever started the request.
                setRefreshing(false, swipeRefresh);
                pd.dismiss();
                // The current page and the model's page count let the adapter decide whether to
                // replace or append and whether more pages remain.
                adapter.injectDataToAdapter2(page, model.getPageCount(), model.getEveryDayOthers(), swipeRefresh, recycleView);
                break;
            case "sound/questionPayDay/soundUrl":
                ToastUtil.showViewToast(this, "提问成功");
                // After an upload, loadData fetches the new list and an updated count so the
                // progress marks advance.
                loadData();
                break;
            case "my/task/schedule":
                // Selects one, two or three progress marks by quiz count; for example a count of 2
                // shows the first two marks and both connecting lines, while a count of 0 changes
                // nothing.
                if (model.getQuizNum()==1) {
                    postionOneUnCheckTv.setVisibility(View.GONE);
                    postionOneTv.setVisibility(View.VISIBLE);
                    postionOneTv.setSelected(true);
                    postionOneTv.setText("");
                    line1Tv.setSelected(true);
                } else if (model.getQuizNum()==2) {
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
                } else if (model.getQuizNum()>=3) {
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
                // The completion dialog needs exactly 3, and a stored "todayask" time earlier than
                // this morning; for example, after finishTv stored this morning, the comparison is
                // false until the next day.
                if (model.getQuizNum() == 3) {
                    long lastAskTime = (long) getAPP().getAppConfig().getLong("todayask", 0l);
                    if (TimeUtil.getTimesmorning() > lastAskTime) {
                        dialogCl.setVisibility(View.VISIBLE);
                    }
                }
                // An empty "ask" value means finishTv has never been pressed, so the intro sound
                // still plays while fewer than three questions are done.
                if (getAPP().getAppConfig().getString("ask", "").equals("")) {
                   if (model.getQuizNum()<=2) {
                       if (isPlay) {
                           // This return leaves the whole method, which is harmless only because
                           // nothing follows the switch.
                           return;
                       }
                       isPlay = true;
                       MediaManager.playSoundByRaw(this, R.raw.thinking_one, new MediaPlayer.OnCompletionListener() {
                           @Override
                           public void onCompletion(MediaPlayer mp) {

                           }
                       });
                   }
                }
                break;

        }


    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        // Only a failed load-more undoes the page increment; for example, a failed page 3 sets
        // page back to 2, so the next load-more asks for page 3 again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void loadData() {
        // Resets paging so the chained list request after the today reply starts from page 1.
        page = 1;
        pd.show();
        model.getEveryDayAsk("questionsperday/today");
        model.schedule("my/task/schedule");
    }

    @Override
    public void onRefresh() {
        // With no question there is no id to page by, so the spinner is stopped at once.
        if (model.getEveryDayAsk() == null) {
            setRefreshing(false, swipeRefresh);
            return;
        }
        // Load-more is turned off so it can't race the refresh; re-enabling it is left to the
        // adapter when the list reply is injected.
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(true);
        page = 1;
        model.getEveryAskOther(model.getEveryDayAsk().getId(), page, "quizmatch/questionPayDay");
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting; onResponseFailed steps it back if the request
        // fails.
        page++;
        model.getEveryAskOther(model.getEveryDayAsk().getId(), page, "quizmatch/questionPayDay");
    }

    private void initListener() {
        // Recording stays off until the permission helper reports that the permissions were
        // granted.
        recordButton.setHasRecordPromission(false);
        btn.setShowLinsternViewLinsterner(this);
        btn.setHidenLinsterViewLinstener(this);
        btn.setOnstartSpreadListener(this);
        btn.setCancleRecordListener(this);
        mHelper = new PermissionHelper(this);
        // Asks for both the microphone and storage permissions, since the recognizer writes the
        // captured audio to external storage.
        mHelper.requestPermissions(getString(R.string.requestpermission), new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                // The finish listener is empty; the recorded audio reaches the server through the
                // recognizer's saved file, not through this callback.
                recordButton.setHasRecordPromission(true);
                recordButton.setAudioFinishRecorderListener(new RippleSpreadView.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                recordButton.setHasRecordPromission(false);
                ToastUtil.showViewToast(EveryDayAskActivity.this, getString(R.string.request_errormessage));
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Skips a finishing activity so no dialog is shown on a closing window, and refuses to upload
     * without a question id, closing the dialog that was just opened.
     */
    private void submit2(String content, String voicePath) {
        if (isFinishing()) {
            return;
        }
        pd.show();
        if (model.getEveryDayAsk() == null) {
            ToastUtil.showViewToast(this, "数据出现异常，请重试");
            pd.dismiss();
            return;
        }
        // The upload tag must match the success case that shows the toast and reloads.
        uploadModel.uploadEveryAsk(String.valueOf(model.getEveryDayAsk().getId()), content, "7", voicePath, "1", "sound/questionPayDay/soundUrl");
    }

    @Override
    public void showLinstenView() {
        // Releasing MediaManager's player here stops any sound that is still playing while the
        // user speaks.
        recordButton.startAnim();
        MediaManager.release();
        cancleTv.setVisibility(View.VISIBLE);
        pd.dismiss();
    }

    /**
     * Set by cancleRecord so the hidenLinstenView call that follows a cancel does not open the
     * progress dialog; hidenLinstenView clears it again each time.
     */
    private boolean cancle = false;

    @Override
    public void hidenLinstenView() {
        // A normal release shows the progress dialog while transcription and upload finish; a
        // cancelled one does not.
        if (!cancle) {
            pd.show();
        }
        recordButton.stopAnim();
        cancleTv.setVisibility(View.GONE);
        cancle = false;
    }

    @Override
    public void cancleRecord() {
        if (!isFinishing()) {
            pd.dismiss();
        }
        cancle = true;
        // Cancelling the recognizer drops the session, so no final result reaches doResult and
        // nothing is uploaded.
        mIat.cancel();
    }

    @Override
    public void onSpread() {
        FlowerCollector.onEvent(EveryDayAskActivity.this, "iat_recognize");
        // Old segments are cleared so a new recording is not joined to the text of the last one.
        mIatResults.clear();
        // Parameters are reapplied on each start so changes to the stored preferences take effect
        // on the next recording.
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        // A nonzero return means the session did not start; the code is shown to the user in a
        // toast.
        if (ret != 0) {
            showTip("听写失败,错误码：" + ret);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to the helper; without it neither doAfterGrand nor
        // doAfterDenied would run.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    private void initSpeech() {
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // Translation, language, endpoint timeouts and punctuation in setParam are all read from
        // this preferences file.
        mSharedPreferences = getSharedPreferences("com.dramevo.sharep", MODE_PRIVATE);
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
    }

    int ret = 0; // 函数调用返回值

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.d("SpeechRecognizer init() code = " + code);
            // A nonzero init code is shown as a toast; mIat is still kept and used later.
            if (code != 0) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };


    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            // Every error closes the progress dialog, because doResult, which also closes it, will
            // not run.
            pd.dismiss();
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtil.showViewToast(EveryDayAskActivity.this, "什么都没听到哦,请重试！");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // Shows the progress dialog from the end of speech until doResult closes it.
            if (!isFinishing()) {
                pd.show();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result, partial or last, is merged into mIatResults (or logged when
            // translating); only the last one goes on to doResult.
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


    public void setParam() {
        // Clears earlier parameters first so settings from a previous session don't carry over.
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", this.mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        mTranslateEnable = mSharedPreferences.getBoolean(this.getString(R.string.pref_key_translate), false);
        if (mTranslateEnable) {
            LogUtil.i("translate enable");
            mIat.setParameter("asr_sch", "1");
            mIat.setParameter("addcap", "translate");
            mIat.setParameter("trssrc", "its");
        }

        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        // Only "en_us" selects English with no accent; any other stored value, such as the default
        // "mandarin", selects Chinese and is passed as the accent.
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
            mIat.setParameter("accent", null);
            if (mTranslateEnable) {
                mIat.setParameter("orilang", "en");
                mIat.setParameter("translang", "cn");
            }
        } else {
              mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);
            if (mTranslateEnable) {
                mIat.setParameter("orilang", "cn");
                mIat.setParameter("translang", "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "3000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "3000"));

        // 设置是否返回标点符号
        mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        // doResult uploads the file at this same path, so the two paths must stay identical.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");

    }

    private void printTransResult(RecognizerResult results) {
        // The translated text comes from "dst" and the source text from "src"; if either is
        // missing the user is told to check the translation feature.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            showTip("解析结果失败，请确认是否已开通翻译功能。");
        } else {
            LogUtil.e( "原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        // If the JSON can't be parsed, sn stays null and the text is stored under a null key,
        // which a LinkedHashMap accepts.
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Results with the same sn overwrite each other, so only the latest text for each segment
        // is kept.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

    }

    private void doResult(RecognizerResult results) {

        // Closes the dialog shown at end of speech before the upload opens its own.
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

        // onResult already stored this last segment through printResult; putting it again under
        // the same sn replaces the value but keeps its place in the LinkedHashMap's order.
        mIatResults.put(sn, text);

        // Joins the segments in arrival order; for example, sn 1 "今天" and sn 2 "天气" give "今天天气".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        final Record record = new Record();
        record.setPath(Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        record.setResult(resultBuffer.toString());
        // Sends the full transcript together with the saved audio file path.
        submit2(record.getResult(), record.getPath());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the recognizer so neither keeps running once the screen is
        // gone.
        MediaManager.stop();
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Tencent SDK so its share flow can finish; the listener does
        // nothing with the outcome.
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
        // Hands the new intent to ShareUtil's share handler with its WbShareCallback, so a share
        // that comes back to this activity is completed.
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());
    }

}
