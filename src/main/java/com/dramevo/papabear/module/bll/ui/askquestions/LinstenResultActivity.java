/*
 * Shows the text recognized from a recorded voice clip, lets the user replay the clip, correct the
 * text in a dialog and then submit it. initData reads a Record and an optional "intent_type" extra
 * from the launching Intent. It registers this activity as response listener on both network
 * models and requests an upload token up front. Submitting takes one of two routes, chosen by
 * whether "intent_type" is present: upload the file and then post the question, or hand text and
 * file path to UploadModel in one call. Both routes end in onResponseSuccess, which matches the
 * request path, hides the progress dialog and opens the next screen before finishing.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ListenUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.AskQuestionModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.model.UploadModel;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.myquestion.LookAnswerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class LinstenResultActivity extends CommonActivity implements ResponseLintener {


    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.tryListenTv)
    TextView tryListenTv;
    @BindView(R.id.tryListenLl)
    LinearLayout tryListenLl;
    @BindView(R.id.listenEditLl)
    LinearLayout listenEditLl;
    @BindView(R.id.submitTv)
    TextView submitTv;
    @BindView(R.id.reSetTv)
    TextView reSetTv;
    @BindView(R.id.exampleContentLl)
    LinearLayout exampleContentLl;
    @BindView(R.id.tryListenImg)
    ImageView tryListenImg;
    @BindView(R.id.resultTv)
    TextView resultTv;
    @BindView(R.id.editImg)
    ImageView editImg;
    /**
     * Posts the question and also handles the Baidu/Ali audio upload; its replies arrive on paths
     * "quiz", "sound/soundUrlByBaiDu" or "sound/soundUrlByAli".
     */
    private AskQuestionModel model;
    private Record record;
    /**
     * Read back from the model after a successful "quiz" post and forwarded to
     * SubmitResultActivity under the "data" extra.
     */
    private int voiceId;
    /**
     * Only its presence matters: when non-null, submit2 is used instead of submit, and its value
     * is never inspected.
     */
    private String intentType;
    /**
     * Serves submit2's single-call upload and answers on path "sound/soundUrl".
     */
    private UploadModel uploadModel;


    @Override
    protected int setLayout() {
        return R.layout.activity_linsten_result;
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        intentType = getIntent().getStringExtra("intent_type");
        record = (Record) getIntent().getSerializableExtra("data");
        // The animation list is created only here, so resetAnim relies on a record having been
        // passed in.
        if (record != null) {
            mAnimationDrawables = new ArrayList<>();
            resultTv.setText(record.getResult());
        }
        model = new AskQuestionModel(this);
        model.addResponseListener(this);
        uploadModel = new UploadModel(this);
        uploadModel.addResponseListener(this);
        // Asks for the upload token when the screen starts; submit later reads it back with
        // getQiNiuToken.
        QiNiuTokenModel.getInstance(this).get7NiuToken();
    }

    /**
     * One handler for all bound clicks; listenEditLl is bound here but has no case, so it falls to
     * default and does nothing.
     */
    @OnClick({R.id.closeIv, R.id.tryListenTv, R.id.tryListenLl, R.id.listenEditLl, R.id.submitTv, R.id.reSetTv, R.id.editImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                onBackPressed();
                break;
            case R.id.tryListenTv:
            case R.id.tryListenLl:
                tryListen();
                break;
            case R.id.editImg:
                edit();
                break;
            case R.id.submitTv:
                if (intentType == null) {
                    submit();
                } else {
                    submit2();
                }
                break;
            case R.id.reSetTv:
                // Closes the screen without the bottom exit animation that closeIv gets through
                // onBackPressed.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Zero means no enter animation for the screen underneath; only the exit slides down.
        overridePendingTransition(0, R.anim.bottom_close);
    }

    /**
     * Dispatches on the request path reported by the model. "quiz" forwards the new voice id,
     * while the "sound/..." paths open LookAnswerActivity with the stored audio path prefixed by
     * the media host, plus title, play time and question text. Paths not listed here leave the
     * progress dialog as it is.
     */
    @Override
    public void onResponseSuccess(String path, Object content) {
        if (path.equals("quiz")) {
            voiceId = model.getVoiceId();
            pd.dismiss();
            Intent intent = new Intent(this, SubmitResultActivity.class);
            intent.putExtra("data", voiceId);
            startActivity(intent);
            finish();
        } else if (path.equals("sound/soundUrl")) {
            pd.dismiss();
            Intent intent = new Intent(this, LookAnswerActivity.class);
            intent.putExtra("url", "https://img.media-host.example/" + uploadModel.getAudioPath());
            intent.putExtra("title", uploadModel.getTitle());
            intent.putExtra("playTime", uploadModel.getPlayTime());
            intent.putExtra("content", uploadModel.getAskContent());
            startActivity(intent);
            finish();
        } else if (path.equals("sound/soundUrlByBaiDu") || path.equals("sound/soundUrlByAli")) {
            pd.dismiss();
            Intent intent = new Intent(this, LookAnswerActivity.class);
            intent.putExtra("url", "https://img.media-host.example/" + model.getAudioPath());
            intent.putExtra("title", model.getTitle());
            intent.putExtra("playTime", model.getPlayTime());
            intent.putExtra("content", model.getAskContent());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Every failure only hides the progress dialog, so the user stays here and can submit
        // again.
        pd.dismiss();
    }

    private void tryListen() {
        // The image's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) tryListenImg.getBackground();
        // Rewinds and stops every animation played before, so only this one runs.
        resetAnim(animationDrawable);
        animationDrawable.start();
        if (record != null) {
            // Both normal completion and an external stop rewind to frame 0 and stop, so the icon
            // returns to its idle frame either way.
            MediaManager.playSound(record.getPath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
            MediaManager.setOnStopListener(new MediaManager.OnStopListener() {
                @Override
                public void stopAnim() {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            });
        }

    }

    /**
     * Holds each animation ever passed to resetAnim; the contains check adds a drawable once, so
     * repeated plays do not grow the list.
     */
    List<AnimationDrawable> mAnimationDrawables;

    //重置动画
    private void resetAnim(AnimationDrawable anim) {
        if (!mAnimationDrawables.contains(anim)) {
            mAnimationDrawables.add(anim);
        }
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    private void edit() {
        // Inflated without a parent; the dialog provides the layout parameters.
        View view = getLayoutInflater().inflate(R.layout.dialog_listenresult, null);
        final EditText edit = view.findViewById(R.id.contentEdit);
        edit.setText(resultTv.getText().toString());
        // Puts the caret after the prefilled text.
        edit.setSelection(edit.getText().length());
        new AlertDialog.Builder(this)
                .setTitle("修改文字内容")
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Blank or whitespace-only input shows a toast and keeps the old text, while a
                // non-blank edit is stored trimmed.
                if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    ToastUtil.showViewToast(LinstenResultActivity.this, "内容不可为空");
                } else {
                    resultTv.setText(edit.getText().toString().trim());
                }
            }
        }).create().show();

    }

    /**
     * Shows progress, uploads the recorded file with the token, and only inside the upload
     * callback posts the trimmed text together with the returned file id on path "quiz". The post
     * must wait for that id.
     */
    private void submit() {
        pd.show();
        File file = new File(record.getPath());
        String key = QiNiuTokenModel.getInstance(this).getQiNiuToken();
        QiNiuTokenModel.getInstance(this).uploadTo7Niu(file, key, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String value) {
                LogUtil.e("七牛FileId = ", value);
                model.submitQuestion(resultTv.getText().toString().trim(), value, "quiz");
            }
        });
    }

    private void submit2() {
        pd.show();
        // Unlike submit, the text is sent untrimmed, and the path argument is the one
        // onResponseSuccess matches.
        uploadModel.upload(resultTv.getText().toString(), "7", record.getPath(), "1", "sound/soundUrl");
    }

    private void submitBaiduOrAliAudio(String path) {
        pd.show();
        // No question text is sent; the path argument becomes the response path, which
        // onResponseSuccess expects to be one of the Baidu/Ali paths.
        model.uploadBaiduAudio(null, "7", record.getPath(), path);
    }


    /**
     * Shows a non-cancelable dialog whose icon plays the given audio path from the media host.
     * Back cannot dismiss it, so the Close button is the only way out, and it also stops playback.
     */
    private void showDialog(final String path) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_trylisten, null);
        final ImageView img = inflate.findViewById(R.id.tryListenImg);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListenUtil.tryListen(img, "https://img.media-host.example/" + path);
            }
        });
        new AlertDialog.Builder(this)
                .setTitle("相关回答")
                .setView(inflate)
                .setCancelable(false)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        ListenUtil.stopLinsten();
                    }
                }).create().show();
    }
}
