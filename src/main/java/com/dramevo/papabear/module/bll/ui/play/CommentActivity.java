/*
 * Shows the paged comment list for one item and lets the user post either typed text or a spoken
 * comment. PlayModel requests pages tagged "comment/", and onResponseSuccess routes replies by
 * url: "comment/" fills the adapter, while "comment/send" confirms a post, clears the input and
 * reloads. Holding the CommnetRippleButton drives the speech recognizer through onSpread,
 * showLinstenView, hidenLinstenView and cancleRecord, which share the cancle flag and the
 * mIatResult buffer. A final, uncancelled recognition uploads the recorded file and posts the
 * recognized text with the upload key.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.CommentAdapter;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.bean.RtnComment;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.ui.askquestions.JsonParser;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;
import com.dvp.base.util.KeyBoardUtil;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Response;

/**
 * 一首歌的全部评论（"id"，评论类型 "2"，歌曲 "music"），可发文字评论或按住说话发语音评论
 */
public class CommentActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, CommnetRippleButton.ShowLinsternViewLinsterner,
        CommnetRippleButton.HidenLinsterViewLinstener, CommnetRippleButton.OnstartSpreadListener,
        CommnetRippleButton.CancleRecordListener {

    /**
     * Rows per request, passed to every getComment call.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The recognizer writes the recording here and sendVoice uploads the same file, so both must
     * use this one path.
     */
    private static final String AUDIO_PATH = Environment.getExternalStorageDirectory() + "/msc/iat.wav";

    RecyclerView recycleView;
    NoConflictSwipeRefreshLayout swipeRefresh;
    ImageView speakImg;
    EditText contentEdit;
    TextView snedTv;
    RelativeLayout bottomRl;
    CommnetRippleButton btn;
    RippleSpreadView rippleSpreadView;
    TextView cancleTv;
    RelativeLayout recordRl;
    ImageView jianpanImg;
    RelativeLayout inputRl;
    RoundedImageView roundImg;
    TextView titleTv;
    TextView contentTv;
    TextView commentNumTv;
    LinearLayout clickLl;
    ScrollView contentScrollView;

    private PlayModel playModel;
    private CommentAdapter adapter;
    /**
     * Handed to the adapter when it is constructed.
     */
    private List<RtnComment.DataBean.Comment> commentList = new ArrayList<>();
    private String id;
    /**
     * Sent with every fetch and every post.
     */
    private int type;
    private PermissionHelper mHelper;
    private SpeechRecognizer mIat;
    /**
     * Collects the parsed chunks of one utterance; onSpread empties it before each new recording.
     */
    private StringBuilder mIatResult = new StringBuilder();
    /**
     * Set by cancleRecord so a late final result is not sent; hidenLinstenView resets it.
     */
    private boolean cancle = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("评论");
        id = getIntent().getStringExtra("id");
        // Reads the comment type from the extra keyed "2", defaulting to 3 when that extra is
        // absent.
        type = getIntent().getIntExtra("2", 3);
        Music music = (Music) getIntent().getSerializableExtra("music");
        if (music != null) {
            titleTv.setText(music.getTitle());
            // The "listennum" extra wins; music.getListenNum() is used only when it is missing.
            contentTv.setText("收听 " + getIntent().getIntExtra("listennum", music.getListenNum()));
            GlideUtil.displayImg("https://img.sample-media.example/" + music.getCoverPath(), roundImg);
        }
        playModel = new PlayModel(this);
        playModel.addResponseListener(this);
        adapter = new CommentAdapter(R.layout.item_play_comment, commentList);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(adapter);
        // Lets the adapter call onLoadMoreRequested when the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, recycleView);
        swipeRefresh.setOnRefreshListener(this);
        // Requests an upload token now so sendVoice can read it later with getQiNiuToken.
        QiNiuTokenModel.getInstance(this).get7NiuToken();
        // Created once here and released in onDestroy.
        mIat = SpeechRecognizer.createRecognizer(this, null);
        initRecord();
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every reload starts at page 1, and onResponseSuccess passes the same page number to the
        // adapter.
        page = 1;
        playModel.getComment(page, PAGE_SIZE, id, type, getUserId_2(), "comment/");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request; onResponseFailed undoes it while load-more
        // is pending, so a failed page 3 goes back to 2 and the next attempt asks for 3 again.
        page++;
        playModel.getComment(page, PAGE_SIZE, id, type, getUserId_2(), "comment/");
    }

    private void initRecord() {
        // Recording stays off until the permission callback reports both permissions granted.
        rippleSpreadView.setHasRecordPromission(false);
        btn.setShowLinsternViewLinsterner(this);
        btn.setHidenLinsterViewLinstener(this);
        btn.setOnstartSpreadListener(this);
        btn.setCancleRecordListener(this);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                rippleSpreadView.setHasRecordPromission(true);
            }

            @Override
            public void doAfterDenied(String... permission) {
                rippleSpreadView.setHasRecordPromission(false);
                ToastUtil.showViewToast(CommentActivity.this, "请授权,否则无法录音");
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Handles clicks by view id: send the typed text, switch to voice input, switch back to the
     * keyboard, or hide the keyboard when the content area is tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.snedTv:
                String content = contentEdit.getText().toString().trim();
                // Input is trimmed, so whitespace alone counts as empty and is refused with a
                // toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showViewToast(this, "评论内容不可为空!");
                } else {
                    pd.show();
                    // Text comments pass null as the audio key; sendVoice passes the uploaded file
                    // key instead.
                    playModel.sendCommentByPlay(id, content, true, null, type, "comment/");
                }
                break;
            case R.id.speakImg:
                // Hides the keyboard before the input row is swapped for the recording panel.
                KeyBoardUtil.closeKeybord(contentEdit, this);
                recordRl.setVisibility(View.VISIBLE);
                inputRl.setVisibility(View.GONE);
                break;
            case R.id.jianpanImg:
                recordRl.setVisibility(View.GONE);
                inputRl.setVisibility(View.VISIBLE);
                break;
            case R.id.contentScrollView:
            case R.id.recycleView:
                KeyBoardUtil.closeKeybord(contentEdit, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLinstenView() {
        rippleSpreadView.startAnim();
        // Releases MediaManager's playback before recording begins.
        MediaManager.release();
        cancleTv.setText("上下滑取消");
    }

    @Override
    public void hidenLinstenView() {
        // stopListening ends capture without discarding the session, unlike cancel(); resetting
        // cancle here lets the next press send again.
        mIat.stopListening();
        rippleSpreadView.stopAnim();
        cancleTv.setText("按住说话");
        cancle = false;
    }

    @Override
    public void cancleRecord() {
        // The flag is set before cancel() so that any result still delivered is not sent.
        cancle = true;
        mIat.cancel();
    }

    @Override
    public void onSpread() {
        // Drops text left over from the previous utterance.
        mIatResult.setLength(0);
        // Passing null clears earlier parameters before the new set is applied.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, AUDIO_PATH);
        // A non-zero return means listening did not start, and that code is shown to the user.
        int ret = mIat.startListening(mRecognizerListener);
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
            // When the recognizer detects the end of speech, the listening view closes as if the
            // button had been released.
            hidenLinstenView();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each chunk is parsed from JSON and appended; only the last chunk can trigger a send.
            mIatResult.append(JsonParser.parseIatResult(results.getResultString()));
            // Sends only complete text, and only when recording was not cancelled and the activity
            // is still open.
            if (isLast && !cancle && !isFinishing()) {
                sendVoice(mIatResult.toString());
            }
        }

        @Override
        public void onError(SpeechError error) {
            // The no-data error gets a fixed retry hint, and any other error shows the
            // recognizer's own description.
            if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtil.showViewToast(CommentActivity.this, "什么都没听到哦,请重试！");
            } else {
                ToastUtil.showViewToast(CommentActivity.this, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 录音上传七牛后，识别出的文字和文件 key 一起作为评论发送
     */
    private void sendVoice(final String content) {
        // The dialog stays up through the upload and the post, and closes in onResponseSuccess or
        // onResponseFailed.
        pd.show();
        String token = QiNiuTokenModel.getInstance(this).getQiNiuToken();
        QiNiuTokenModel.getInstance(this).uploadTo7Niu(new File(AUDIO_PATH), token, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String key) {
                // The upload result can arrive after the screen starts closing, and in that case
                // no comment is posted.
                if (!isFinishing()) {
                    playModel.sendCommentByPlay(id, content, true, key, type, "comment/");
                }
            }
        });
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        // The same dialog covers both list loads and posts.
        pd.dismiss();
        if (url.equals("comment/")) {
            swipeRefresh.setRefreshing(false);
            // The total count comes from the model, not from the number of rows loaded.
            commentNumTv.setText(playModel.getCommentCount() + "");
            adapter.injectDataToAdapter2(page, playModel.getPageCount(), playModel.getCommentList(), swipeRefresh, recycleView, R.layout.empty_no_comment);
        } else if (url.equals("comment/send")) {
            ToastUtil.showViewToast(this, "评论成功");
            contentEdit.setText("");
            // Reloads from page 1 after a successful post.
            onRefresh();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        swipeRefresh.setRefreshing(false);
        // Only a failed load-more rolls page back; a failed refresh leaves it at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the PermissionHelper run the grant or deny callback
        // registered in initRecord.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running session before the recognizer is destroyed, then stops MediaManager
        // playback.
        mIat.cancel();
        mIat.destroy();
        MediaManager.stop();
    }
}
