/*
 * Runs the daily three-answers screen: it fetches a random question, plays its audio, records the
 * user's spoken answer through the SpeechRecognizer, uploads the saved wav to Qiniu and posts it
 * as a comment, then updates a three-step progress indicator. Server replies come back through
 * onResponseSuccess and are dispatched by request path. A posted comment triggers a recount and a
 * fresh question. Recording is driven by the EveryDayAskRippleButton callbacks: showLinstenView,
 * then onSpread, then hidenLinstenView or cancleRecord. The recognizer's last result flows through
 * doResult, then send, then the upload and sendComment. mIat, mIatResults and the cancle flag are
 * shared across these callbacks.
 */
package com.dramevo.papabear.module.bll.ui.thinking.answer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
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
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.ThinkingRoundImageAdapter;
import com.dramevo.papabear.module.bll.dialog.TopDialog;
import com.dramevo.papabear.module.bll.listener.PhoneLinstener;
import com.dramevo.papabear.module.bll.model.EveryDayAnwserModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.services.PhoneReceiver;
import com.dramevo.papabear.module.bll.ui.askquestions.JsonParser;
import com.dramevo.papabear.module.bll.view.EveryDayAskRippleButton;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself for all four EveryDayAskRippleButton callbacks in initListener, so the button's
 * press, spread, release and cancel gestures map directly to the recorder methods below.
 */
public class EveryDayThreeAnswerActivity extends CommonActivity implements EveryDayAskRippleButton.ShowLinsternViewLinsterner, EveryDayAskRippleButton.HidenLinsterViewLinstener, EveryDayAskRippleButton.OnstartSpreadListener, EveryDayAskRippleButton.CancleRecordListener {
    @BindView(R.id.oneTvZWTv)
    TextView oneTvZWTv;
    @BindView(R.id.line1Tv)
    TextView line1Tv;
    @BindView(R.id.postionTwoTv)
    TextView postionTwoTv;
    @BindView(R.id.postionTwoUnCheckTv)
    TextView postionTwoUnCheckTv;
    @BindView(R.id.line2Tv)
    TextView line2Tv;
    @BindView(R.id.postionThreeTv)
    TextView postionThreeTv;
    @BindView(R.id.postionThreeUnCheckTv)
    TextView postionThreeUnCheckTv;
    @BindView(R.id.postionOneTv)
    TextView postionOneTv;
    @BindView(R.id.postionOneUnCheckTv)
    TextView postionOneUnCheckTv;
    @BindView(R.id.topTv)
    TextView topTv;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.tryListenTv)
    TextView tryListenTv;
    @BindView(R.id.tryListenImg)
    ImageView tryListenImg;
    @BindView(R.id.tryListenLl)
    LinearLayout tryListenLl;
    @BindView(R.id.babyAnswerLl)
    LinearLayout babyAnswerLl;
    @BindView(R.id.reRecordImg)
    ImageView reRecordImg;
    @BindView(R.id.submitImg)
    ImageView submitImg;
    @BindView(R.id.tryLl)
    LinearLayout tryLl;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView rippleSpreadView;
    @BindView(R.id.btn)
    EveryDayAskRippleButton btn;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.showRecoderFl)
    FrameLayout showRecoderFl;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.playStatusImg)
    RoundedImageView playStatusImg;
    @BindView(R.id.nextOneTv)
    TextView nextOneTv;
    @BindView(R.id.finishTv)
    TextView finishTv;
    @BindView(R.id.complateTv)
    TextView complateTv;
    @BindView(R.id.askNumTv)
    TextView askNumTv;
    @BindView(R.id.headPicImg)
    RoundedImageView headPicImg;
    @BindView(R.id.topbgImg)
    RoundedImageView topbgImg;
    @BindView(R.id.dialogCl)
    RelativeLayout dialogCl;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Supplies the current question, today's answer count, the responder count and the avatar
     * list, and issues the requests whose paths onResponseSuccess switches on.
     */
    private EveryDayAnwserModel model;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.babyAnswerTv)
    TextView babyAnswerTv;
    /**
     * Bound to model.getRoundImageList() at creation; the "comment/every" reply swaps in the
     * refreshed list.
     */
    private ThinkingRoundImageAdapter adapter;
    /**
     * Posts the uploaded answer as a comment under the "comment/" path once the Qiniu upload
     * reports back.
     */
    private PlayModel playModel;
    private boolean isPlay = false;
    /**
     * Set by cancleRecord, and reset to false in hidenLinstenView and on an incoming call.
     */
    private boolean cancle = false;
    private boolean isCallPhone = false;
    private boolean autoPlayQuestion = false;

    // 录音
    PermissionHelper mHelper;
    private Toast mToast;
    private SharedPreferences mSharedPreferences;
    private SpeechRecognizer mIat;

    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Holds recognizer segments keyed by their "sn" field; the linked map keeps arrival order so
     * concatenation rebuilds the sentence, and a repeated sn overwrites rather than duplicates.
     * Cleared at each onSpread.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * 要翻译文本
     */
    private boolean mTranslateEnable = false;  //不翻译

    /**
     * Built in doResult from the wav path that setParam configured plus the recognized text, then
     * handed to send.
     */
    private Record recordModel;
    private String qiNiuToken;  //七牛token
    private int play = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_everydaythreeanswer;
    }

    @Override
    protected void init() {
        // Must run before any view field is touched, including complateTv two lines below.
        ButterKnife.bind(this);
        setCenterText("每日三答");
        //申请录音和内存读取权限
        initRequestPermission(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        complateTv.setText("恭喜你完成思维体操第2节");
        initListener();
        // Creates mToast and mIat, which showTip, the phone listener and every recording callback
        // rely on, so it has to run before recording can start.
        initSpeech();
        // 监听通话状态
        PhoneReceiver.setPhoneLinstener(new PhoneLinstener() {
            @Override
            public void phoneCome() {
                rippleSpreadView.stopAnim();
                cancleTv.setVisibility(View.GONE);
                cancle=false;
                mIat.cancel();
            }

            @Override
            public void phoneHangUp() {
            }
        });

    }

    @Override
    protected void initData() {
        model = new EveryDayAnwserModel(this);
        model.addResponseListener(this);
        playModel = new PlayModel(this);
        playModel.addResponseListener(this);
        // The model must exist first because the adapter takes the model's list.
        adapter = new ThinkingRoundImageAdapter(R.layout.item_thinking_roundimg, model.getRoundImageList());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        // Fetches the Qiniu token up front so that send normally finds it already cached.
        QiNiuTokenModel.getInstance(this).get7NiuToken();
        getData();
    }

    @Override
    public void onResponseSuccess(String path, Object data_) {
        super.onResponseSuccess(path, data_);
        switch (path) {
            case "quiz/random/one":
                //*****************一天三答的问答对信息
                if (model.getEveryAnswer() != null) {
                    GlideUtil.displayImgSkipCache(this, model.getEveryAnswer().getFilePath(), topbgImg);
                    GlideUtil.displayImgSkipCache(this, model.getEveryAnswer().getUserPhoto(), headPicImg);
                    contentTv.setText(model.getEveryAnswer().getContent());
                    model.getBabyAnswer(model.getEveryAnswer().getAnswerId(), 1, 5, 9, "comment/");
                    // Reuses the click handler to start the question audio automatically.
                    playStatusImg.performClick();
                }

                break;
            case "comment/":
                //*****************我的回答
                ToastUtil.showViewToast(this, "回答成功");
                model.getMyAnswerCount(getUserId_2(), "user/countAnswerQuzi");
                getData();
                break;
            // Marks progress steps from today's count; a count of 0 leaves everything unchecked.
            // For example, with a count of 2, steps one and two are shown selected with their text
            // cleared, both connecting lines are selected, and step three is made visible but not
            // selected as the current step.
            case "user/countAnswerQuzi":
                if (model.getTodayAnswerCount() == 1) {
                    oneTvZWTv.setVisibility(View.GONE);
                    postionOneUnCheckTv.setVisibility(View.GONE);
                    postionOneTv.setVisibility(View.VISIBLE);
                    postionOneTv.setSelected(true);
                    postionOneTv.setText("");

                    postionTwoUnCheckTv.setVisibility(View.GONE);
                    postionTwoTv.setVisibility(View.VISIBLE);
                    line1Tv.setSelected(true);

                } else if (model.getTodayAnswerCount() == 2) {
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
                } else if (model.getTodayAnswerCount() >= 3) {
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
                if (model.getTodayAnswerCount() < 3) {
                    model.getTodayAnswerCount();
                }
                // Only an exact count of 3 opens the dialog. It appears only if the stored morning
                // timestamp is older than today's: a dismissal yesterday stored yesterday's
                // morning, which is less than today's, so the dialog shows. After finishTv stores
                // today's value, the two are equal and it stays hidden.
                if (model.getTodayAnswerCount() == 3) {
                    long time = getAPP().getAppConfig().getLong("todayanswer",0l);
                    long today = TimeUtil.getTimesmorning();
                    if(today > time){
                        dialogCl.setVisibility(View.VISIBLE); //弹出回答完成界面
                    }
                }
                break;
            case "comment/every":
                askNumTv.setText(model.getCount() + "人已回答");
                adapter.setNewData(model.getRoundImageList());
                break;
        }
    }

    @Override
    public void onResponseFailed(Response response_, Exception error_) {
        super.onResponseFailed(response_, error_);
        // Avoids dismissing the progress dialog on a window that is already closing.
        if(!isFinishing())
            pd.dismiss();
    }

    @OnClick({R.id.playStatusImg, R.id.topTv, R.id.babyAnswerTv, R.id.nextOneTv, R.id.finishTv, R.id.askNumTv,R.id.genToListenTv, R.id.close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.babyAnswerTv:
                startActivity(EveryDayAmswerListActivity.class);
                break;
            case R.id.nextOneTv:
                // Resets the play icon and stops any playback before loading the next question.
                rippleSpreadView.setVisibility(View.VISIBLE);
                playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                MediaManager.stop();
                getData();
                break;
            case R.id.finishTv:
                dialogCl.setVisibility(View.GONE);
                getAPP().getAppConfig().setString("anwser","anwser");
                // Stores today's start-of-day time, which the count handler compares to suppress
                // the completion dialog until tomorrow.
                getAPP().getAppConfig().setLong("todayanswer",TimeUtil.getTimesmorning());
                break;
            case R.id.askNumTv:
                if (model.getEveryAnswer() != null) {
                    Intent intent = new Intent(EveryDayThreeAnswerActivity.this, EveryDayBabyAnswerListActivity.class);
                    intent.putExtra("id", model.getEveryAnswer().getId());
                    intent.putExtra("answerid", model.getEveryAnswer().getAnswerId());
                    startActivity(intent);
                }
                break;
            case R.id.playStatusImg:
                if (play == 0) {
                    playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                } else {
                    playStatusImg.setImageResource(R.mipmap.ic_ask_pause);
                    play = 1;
                }
                if (model.getEveryAnswer() != null) {
                    // Shows the loading dialog only while an existing player is idle; onPrepared
                    // dismisses it.
                    if (MediaManager.getPlayer() != null && !MediaManager.getPlayer().isPlaying() && !isFinishing()) {
                        pd.show();
                    }
                    // The question audio is prepared asynchronously: onPrepared hides the loader,
                    // starts playback and shows the pause icon, while completion restores the play
                    // icon.
                    ListenUtil.tryListenAsync("https://media.example/" + model.getEveryAnswer().getSoundUrl(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playStatusImg.setImageResource(R.mipmap.ic_ask_play);
                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            pd.dismiss();
                            mp.start();
                            playStatusImg.setImageResource(R.mipmap.ic_ask_pause);
                        }
                    });
                }
                break;
            case R.id.topTv:
                new TopDialog(EveryDayThreeAnswerActivity.this, getUserId_2(), getUserHeadPhoto()).show();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Both requests are skipped once the activity is finishing, since their replies would
        // update dead views.
        if(isFinishing())
            return;
        model.getRandomQuiz("quiz/random/one");
        model.getMyAnswerCount(getUserId_2(), "user/countAnswerQuzi");

    }


    // 录音

    private void initListener() {
        // Recording stays disabled until the permission callback below enables it.
        rippleSpreadView.setHasRecordPromission(false);
        //长按录音
        btn.setShowLinsternViewLinsterner(this);
        btn.setHidenLinsterViewLinstener(this);
        btn.setOnstartSpreadListener(this);
        btn.setCancleRecordListener(this);
        //申请读取内存和录音权限
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions(getString(R.string.requestpermission), new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                rippleSpreadView.setHasRecordPromission(true);
                rippleSpreadView.setAudioFinishRecorderListener(new RippleSpreadView.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                rippleSpreadView.setHasRecordPromission(false);
                ToastUtil.showViewToast(EveryDayThreeAnswerActivity.this, getString(R.string.request_errormessage));
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The phone listener is cleared because PhoneReceiver's setter is static, and the
        // recognizer session is cancelled and then released.
        MediaManager.stop();
        PhoneReceiver.setPhoneLinstener(null);
        // Cancel any recognizer session still running and release the recognizer.
        mIat.cancel();
        mIat.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result so PermissionHelper can call doAfterGrand or doAfterDenied.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A non-success code only produces a tip; later startListening calls report their own
            // error code.
            LogUtil.d("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * Requires both a cached Qiniu token and a loaded question. Otherwise it shows an error and
     * re-requests the token so that the next attempt can succeed.
     */
    private void send(String piecePath, final String content) {
        if (isFinishing())
            return;
        qiNiuToken = QiNiuTokenModel.getInstance(this).getQiNiuToken();
        if (qiNiuToken == null || model.getEveryAnswer() == null) {
            ToastUtil.showViewToast(this, "出错，请重试");
            QiNiuTokenModel.getInstance(this).get7NiuToken();
            return;
        }
        pd.show();
        //将录音内容上传到七牛服务器
        QiNiuTokenModel.getInstance(this).uploadTo7Niu(new File(piecePath), qiNiuToken, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String info) {
                // info is the upload result from Qiniu; it is posted with the question id and
                // transcript under "comment/", so success continues in onResponseSuccess.
                playModel.sendComment(String.valueOf(model.getEveryAnswer().getId()), content, true, info, 9, "comment/");
            }
        });

    }

    @Override
    public void onSpread() {
        FlowerCollector.onEvent(this, "iat_recognize");
        // Clears the previous recording's segments so they don't leak into this transcript.
        mIatResults.clear();
        // 设置参数
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            showTip("听写失败,错误码：" + ret);
        }
    }

    /**
     * Holds the code of the most recent startListening call.
     */
    int ret = 0;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any recording when the screen leaves the foreground.
        hidenLinstenView();
    }

    @Override
    public void showLinstenView() {
        rippleSpreadView.startAnim();

        //录音释放，暂停和结束播放
        MediaManager.release();

        cancleTv.setVisibility(View.VISIBLE);

        pd.dismiss();
        playStatusImg.setImageResource(R.mipmap.ic_ask_play);
    }

    @Override
    public void hidenLinstenView() {
        boolean can = cancle;
        // 停止录音
        if(can){
            mIat.stopListening();
        }else{
            mIat.stopListening();
        }

        // Regardless of the cancel flag, recognition is stopped and the UI returns to idle, and
        // the flag is reset for the next press.
        rippleSpreadView.stopAnim();
        cancleTv.setVisibility(View.GONE);
        cancle=false;

    }

    @Override
    public void cancleRecord() {
        // cancel ends the session, unlike stopListening, which lets the recognizer finish.
        cancle = true;
        mIat.cancel();
    }

    // 工具方法
    private void showTip(final String str) {
        // Reuses one Toast so that successive tips replace each other instead of queueing.
        mToast.setText(str);
        mToast.show();
    }

    /**
     * 语音识别
     */
    private void initSpeech() {
        // The Toast is created before the recognizer because mInitListener may call showTip.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        mSharedPreferences = getSharedPreferences("com.dramevo.sharep", MODE_PRIVATE);

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
    }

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
        mTranslateEnable = mSharedPreferences.getBoolean(this.getString(R.string.pref_key_translate), false);
        if (mTranslateEnable) {
            LogUtil.i("translate enable");
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }


        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        // "en_us" selects English with no accent. Any other stored value selects Chinese, with
        // that value used as the accent (default "mandarin"). When translation is on, the
        // translation direction is set to match.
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

        // 设置音频保存路径，保存音频格式为wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // doResult uploads this same path, so the two must stay identical.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            // Hides any loader first; then no-data errors get a retry toast and other errors show
            // the SDK's description.
            pd.dismiss();
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtil.showViewToast(EveryDayThreeAnswerActivity.this, "什么都没听到哦,请重试！");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // Ends the recording UI; the final transcript still arrives later through onResult.
            ToastUtil.showViewToast(EveryDayThreeAnswerActivity.this, "录音结束");
            // 隐藏录音界面
            hidenLinstenView();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every segment is stored or logged, but only the segment flagged last triggers the
            // upload.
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

    /**
     * 解析翻译结果并输出到日志
     *
     * @param results
     */
    private void printTransResult(RecognizerResult results) {
        // Only logs the source and translated text, or shows a tip if either part is missing.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            showTip("解析结果失败，请确认是否已开通翻译功能。");
        } else {
            LogUtil.e("原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    /**
     * 按sn字段汇总识别结果
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If parsing fails, sn stays null and the segment is stored under a null key, which
            // LinkedHashMap permits.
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
     * 录音结果返回
     *
     * @param results
     */
    private void doResult(RecognizerResult results) {
        if (isFinishing())
            return;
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
        // Re-putting the last segment under its sn overwrites the copy printResult already stored.
        // Joining in arrival order then gives the full text, for example segments "ab" and "cd"
        // become "abcd".
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // resultBuffer.toString()为转换后的文字，语音路径为Environment.getExternalStorageDirectory()+"/msc/iat.wav"
        recordModel = new Record();
        recordModel.setPath(Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        recordModel.setResult(resultBuffer.toString());
        // Logs the recorded clip's duration before it is uploaded.
        LogUtil.e("文件长度", MediaManager.getAudioDuration(recordModel.getPath()));
        //上传七牛

        send(recordModel.getPath(), recordModel.getResult());
    }

}
