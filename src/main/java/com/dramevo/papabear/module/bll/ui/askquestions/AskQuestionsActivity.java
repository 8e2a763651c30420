/*
 * Records a spoken question with the iFlytek recognizer and opens LinstenResultActivity with the
 * recorded file and its text. Callbacks from CommnetRippleButton drive the flow. showLinstenView
 * starts the ripple. onSpread configures the recognizer and starts it. cancleRecord sets cancle
 * and cancels. hidenLinstenView stops listening and resets the UI. Results stream into mIatResult
 * through mRecognizerListener, and the last one calls showResult unless the recording was
 * cancelled or the activity is finishing. Recording is enabled on the ripple view only after the
 * audio and storage permissions are granted.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * 提问：按住说话录下问题，识别出文字后带着录音打开 LinstenResultActivity 试听、修改、提交
 */
public class AskQuestionsActivity extends CommonActivity implements CommnetRippleButton.ShowLinsternViewLinsterner,
        CommnetRippleButton.HidenLinsterViewLinstener, CommnetRippleButton.OnstartSpreadListener,
        CommnetRippleButton.CancleRecordListener {

    /**
     * The recognizer writes every recording to this one path, and showResult passes the same path
     * on with the text.
     */
    private static final String AUDIO_PATH = Environment.getExternalStorageDirectory() + "/msc/iat.wav";

    private CommnetRippleButton btn;
    private RippleSpreadView rippleSpreadView;
    private TextView cancleTv;
    private PermissionHelper mHelper;
    private SpeechRecognizer mIat;
    /**
     * Holds the text pieces of one recognition; onSpread clears it before each new start.
     */
    private StringBuilder mIatResult = new StringBuilder();
    /**
     * Set by cancleRecord and cleared again in hidenLinstenView; while it is true the final result
     * does not open the next screen.
     */
    private boolean cancle = false;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_ask_questions;
    }

    @Override
    protected void init() {
        btn = (CommnetRippleButton) findViewById(R.id.btn);
        rippleSpreadView = (RippleSpreadView) findViewById(R.id.rippleSpreadView);
        cancleTv = (TextView) findViewById(R.id.cancleTv);
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn.setShowLinsternViewLinsterner(this);
        btn.setHidenLinsterViewLinstener(this);
        btn.setOnstartSpreadListener(this);
        btn.setCancleRecordListener(this);
        mIat = SpeechRecognizer.createRecognizer(this, null);
    }

    @Override
    protected void initData() {
        // Recording stays disabled until the permission callback reports a grant.
        rippleSpreadView.setHasRecordPromission(false);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                rippleSpreadView.setHasRecordPromission(true);
            }

            @Override
            public void doAfterDenied(String... permission) {
                rippleSpreadView.setHasRecordPromission(false);
                ToastUtil.showViewToast(AskQuestionsActivity.this, getString(R.string.request_errormessage));
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void showLinstenView() {
        rippleSpreadView.startAnim();
        // MediaManager is released before a new recording starts.
        MediaManager.release();
        cancleTv.setText("上下滑取消");
    }

    @Override
    public void hidenLinstenView() {
        // Also called from onEndOfSpeech, so this runs both when the button is released and when
        // the recognizer detects the end of speech.
        mIat.stopListening();
        rippleSpreadView.stopAnim();
        cancleTv.setText(R.string.screens_hold_to_ask);
        cancle = false;
    }

    @Override
    public void cancleRecord() {
        cancle = true;
        mIat.cancel();
    }

    @Override
    public void onSpread() {
        mIatResult.setLength(0);
        // Parameters are reset and set again on every start: JSON results for JsonParser, Mandarin
        // Chinese, and WAV audio saved to AUDIO_PATH.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, AUDIO_PATH);
        int ret = mIat.startListening(mRecognizerListener);
        // A nonzero return code is only shown in a toast; no flag or view is reset here.
        if (ret != 0) {
            ToastUtil.showViewToast(this, "录音失败,错误码：" + ret);
        }
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            hidenLinstenView();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each partial result is parsed and appended, so the pieces "你好" and "吗" build up
            // "你好吗".
            mIatResult.append(JsonParser.parseIatResult(results.getResultString()));
            // Only the last piece opens the result screen, and not after a cancel or while the
            // activity is closing.
            if (isLast && !cancle && !isFinishing()) {
                showResult(mIatResult.toString());
            }
        }

        @Override
        public void onError(SpeechError error) {
            // The no-data error gets a retry hint; any other error shows the SDK's plain
            // description.
            if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtil.showViewToast(AskQuestionsActivity.this, "什么都没听到哦,请重试！");
            } else {
                ToastUtil.showViewToast(AskQuestionsActivity.this, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 带着录音和识别结果去试听、提交；"intent_type" 原样转交
     */
    private void showResult(String text) {
        // An empty recognized text gets the same retry hint and opens nothing.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showViewToast(this, "什么都没听到哦,请重试！");
            return;
        }
        Record record = new Record();
        record.setPath(AUDIO_PATH);
        record.setResult(text);
        Intent intent = new Intent(this, LinstenResultActivity.class);
        intent.putExtra("data", record);
        intent.putExtra("intent_type", getIntent().getStringExtra("intent_type"));
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_open, 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Both back and the close icon leave with the bottom_close exit animation.
        overridePendingTransition(0, R.anim.bottom_close);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper needs this result to settle the request made in initData.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The session is cancelled first, then the recognizer is destroyed.
        mIat.cancel();
        mIat.destroy();
    }
}
