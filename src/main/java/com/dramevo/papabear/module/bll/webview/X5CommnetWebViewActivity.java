/*
 * A web page with a bottom comment bar that switches between a text field and a hold-to-record
 * button. Typed text goes straight to send. A finished recording is first uploaded through
 * QiNiuTokenModel and then sent with the returned key as mediaId. send is the hook that subclasses
 * override to change the comment endpoint. Every server answer closes the progress dialog, and a
 * comment/send success also clears the field and reloads the page. The record button works only
 * after both audio and storage permissions are granted.
 */
package com.dramevo.papabear.module.bll.webview;

import android.Manifest;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;
import com.dvp.base.util.KeyBoardUtil;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.Response;

/**
 * 带评论栏的网页（问答详情页）：文字或语音评论 "id" 对应的问题，成功后刷新页面
 */
public class X5CommnetWebViewActivity extends X5WebViewActivity {

    @BindView(R.id.jianpanImg)
    ImageView jianpanImg;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView rippleSpreadView;
    @BindView(R.id.btn)
    CommnetRippleButton btn;
    @BindView(R.id.showRecoderFl)
    FrameLayout showRecoderFl;
    @BindView(R.id.recordRl)
    RelativeLayout recordRl;
    @BindView(R.id.speakImg)
    ImageView speakImg;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.touchSpcakAb)
    AudioRecordButton touchSpcakAb;
    @BindView(R.id.messageImg)
    ImageView messageImg;
    @BindView(R.id.snedTv)
    TextView snedTv;
    @BindView(R.id.parentRightLl)
    LinearLayout parentRightLl;
    @BindView(R.id.inputRl)
    RelativeLayout inputRl;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.sc)
    ScrollView sc;

    /**
     * Created in init; subclasses use it together with id inside send.
     */
    protected PlayModel playModel;
    /**
     * The comment target, taken from the intent extra "id"; it is null when the extra is absent.
     */
    protected String id;
    private PermissionHelper mHelper;

    @Override
    protected int setLayout() {
        return R.layout.activity_x5_comment_web;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        super.init();
        id = getIntent().getStringExtra("id");
        playModel = new PlayModel(this);
        playModel.addResponseListener(this);
        // Starts the upload token request on the shared instance when the page opens, ahead of any
        // recording; sendAudio only reads the token with getQiNiuToken.
        QiNiuTokenModel.getInstance(this).get7NiuToken();
        initRecord();
    }

    private void initRecord() {
        // Recording stays disabled until permission is granted. The finish listener is attached
        // only in the grant callback, so no recording is sent without permission.
        touchSpcakAb.setHasRecordPromission(false);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                touchSpcakAb.setHasRecordPromission(true);
                touchSpcakAb.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                        sendAudio(filePath);
                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                touchSpcakAb.setHasRecordPromission(false);
                ToastUtil.showViewToast(X5CommnetWebViewActivity.this, "请授权,否则无法录音");
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The keyboard icon shows the text row. The speak icon calls closeKeybord and shows the record
     * row. Send rejects blank text after trimming: for example, "  " trims to empty and only shows
     * a toast, while " hi " sends "hi" with no media id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jianpanImg:
                recordRl.setVisibility(View.GONE);
                inputRl.setVisibility(View.VISIBLE);
                break;
            case R.id.speakImg:
                KeyBoardUtil.closeKeybord(contentEdit, this);
                recordRl.setVisibility(View.VISIBLE);
                inputRl.setVisibility(View.GONE);
                break;
            case R.id.snedTv:
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showViewToast(this, "内容不可为空");
                } else {
                    pd.show();
                    send(content, null);
                }
                break;
        }
    }

    /**
     * 录音先传七牛，再带上文件 key 发评论
     */
    private void sendAudio(String filePath) {
        // A null path means there is no file to upload, so nothing is sent and the dialog is never
        // shown.
        if (filePath == null) {
            return;
        }
        pd.show();
        String token = QiNiuTokenModel.getInstance(this).getQiNiuToken();
        QiNiuTokenModel.getInstance(this).uploadTo7Niu(new File(filePath), token, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String key) {
                // The upload result can arrive after the page has closed, and sending is skipped
                // in that case. The current text field content goes along with the media key, so
                // typed text and voice travel in one comment.
                if (!isFinishing()) {
                    send(contentEdit.getText().toString().trim(), key);
                }
            }
        });
    }

    /**
     * The default target is a play comment for id, with fixed extra arguments 7 and "comment/";
     * subclasses that override this replace the whole call.
     */
    protected void send(String content, String mediaId) {
        playModel.sendCommentByPlay(id, content, true, mediaId, 7, "comment/");
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        // The dialog is dismissed for every response, but only a comment/send answer shows the
        // success toast, clears the field and reloads the page.
        pd.dismiss();
        if (url.equals("comment/send")) {
            ToastUtil.showViewToast(this, "评论成功");
            contentEdit.setText("");
            webView.reload();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the helper call doAfterGrand or doAfterDenied for the request
        // made in initRecord.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
