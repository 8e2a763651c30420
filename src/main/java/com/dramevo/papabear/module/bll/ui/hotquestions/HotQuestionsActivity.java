/*
 * Drives one hot question's screen: it shows the question's title and counts, lists paged answers,
 * lets the user post a text or recorded voice comment, and can play one audio answer. Three models
 * (HotQuestionsModel, EveryDayAnwserModel, PlayModel) send every reply to this activity's
 * onResponseSuccess or onResponseFailed. The shared fields page and isClicked tell a list reply
 * from a comment submission. A voice comment needs recording permission first; the recording is
 * then previewed, uploaded to Qiniu for a media id, and sent with that id.
 */
package com.dramevo.papabear.module.bll.ui.hotquestions;

import android.Manifest;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ListenUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.module.bll.adapter.QuestionBottomDetailsAdapter;
import com.dramevo.papabear.module.bll.bean.RtnHotQuestionTop;
import com.dramevo.papabear.module.bll.model.EveryDayAnwserModel;
import com.dramevo.papabear.module.bll.model.HotQuestionsModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;

import java.io.File;

import okhttp3.Response;

public class HotQuestionsActivity extends CommonActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.questionNumTv)
    TextView questionNumTv;
    @BindView(R.id.messageNumTv)
    TextView messageNumTv;
    @BindView(R.id.lookAllRl)
    RelativeLayout lookAllRl;
    @BindView(R.id.headLl)
    LinearLayout headLl;
    private int id;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.showTipTv)
    TextView showTipTv;
    @BindView(R.id.recycleViewLl)
    LinearLayout recycleViewLl;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.messageImg)
    ImageView messageImg;
    @BindView(R.id.snedTv)
    TextView snedTv;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.touchSpcakAb)
    AudioRecordButton touchSpcakAb;
    @BindView(R.id.speakImg)
    ImageView speakImg;
    @BindView(R.id.himAllSpeakTv)
    TextView himAllSpeakTv;
    private String title = "";//标题
    private HotQuestionsModel model;
    private RtnHotQuestionTop.DataBean.HotQuestionTop top;
    private boolean isTxt = true;//true输入文本状态，false语音状态，默认文本输入
    private QuestionBottomDetailsAdapter adapter;
    /**
     * True after sendComment and false after refresh or load-more, so the response callbacks can
     * treat a reply as a submission (show a toast and clear the input) instead of list data.
     */
    private boolean isClicked = false;
    PermissionHelper mHelper;
    /**
     * Set only when a recording finishes in the listener from initListener; sendAudioComment
     * uploads this file.
     */
    private String mFilePath;
    private EveryDayAnwserModel everyDayAnwserModel;
    private PlayModel pModel;
    private String mediaId;
    private int type;
    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.soundTimeTv)
    TextView soundTimeTv;
    private int playTime;
    //7牛
    private String qiNiuToken;
    /**
     * Path from the "url" extra that is appended to the media host for the clickLl playback; null
     * or empty blocks playback with a toast.
     */
    private String xbbspeakUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_baby_all_ask;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // type is passed on to load-more requests and comment submissions; onRefresh passes 0
        // instead.
        type = getIntent().getIntExtra("2", 0);
        // A serialized top item takes precedence; without it, id and title come from separate
        // extras, and id defaults to 0.
        top = (RtnHotQuestionTop.DataBean.HotQuestionTop) getIntent().getSerializableExtra("data");
        if (top == null) {
            id = getIntent().getIntExtra("id", 0);
            title = getIntent().getStringExtra("title");
        } else {
            id = top.getId();
            title = top.getTitle();
        }
        xbbspeakUrl = getIntent().getStringExtra("url");
        playTime = getIntent().getIntExtra("playTime", 0);
        setCenterText("热门问题");
        titleTv.setText(title);
        swipeRefresh.setOnRefreshListener(this);//刷新
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // All three callbacks are empty, so typing triggers nothing.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs at startup, so the permission prompt appears as soon as the screen opens.
        initListener();
    }

    @Override
    protected void initData() {
        model = new HotQuestionsModel(this);
        model.addResponseListener(this);
        pModel = new PlayModel(this);
        pModel.addResponseListener(this);
        everyDayAnwserModel = new EveryDayAnwserModel(this);
        everyDayAnwserModel.addResponseListener(this);

        // The adapter is built on the answer list that EveryDayAnwserModel holds, and that same
        // list is later handed to setNewData or addData.
        adapter = new QuestionBottomDetailsAdapter(R.layout.item_questionbottomdetails, everyDayAnwserModel.getBabyAnswers());
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);
        soundTimeTv.setText("" + playTime);
        // The inherited progress dialog is dismissed by the first reply, whether it succeeds or
        // fails.
        pd.show();
        // Requesting the token early lets sendAudioComment read it later with getQiNiuToken.
        QiNiuTokenModel.getInstance(this).get7NiuToken();//获取七牛key值
        onRefresh();
    }


    @OnClick({R.id.backTv, R.id.lookAllRl, R.id.snedTv, R.id.speakImg, R.id.clickLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                break;
            case R.id.lookAllRl:
                break;
            case R.id.speakImg:
                // Whether contentEdit is shown decides the direction of the toggle: text mode
                // switches to the record button, and voice mode switches back.
                if (contentEdit.isShown()) {
                    isTxt = false;//语音状态
                    contentEdit.setVisibility(View.GONE);
                    touchSpcakAb.setVisibility(View.VISIBLE);
                    speakImg.setImageResource(R.mipmap.ic_jianpan);
                    snedTv.setVisibility(View.GONE);
                } else {
                    isTxt = true;//文本状态
                    contentEdit.setVisibility(View.VISIBLE);
                    touchSpcakAb.setVisibility(View.GONE);
                    speakImg.setImageResource(R.mipmap.ic_laba);
                    snedTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.snedTv:
                sendComment();
                break;
            case R.id.clickLl:
                if(xbbspeakUrl==null||xbbspeakUrl.equals("")){
                    ToastUtil.showViewToast(this,"熊爸爸暂时没有回答该问题，去看看其他回答吧");
                    return;
                }
                // The progress dialog is shown only when a player exists and is idle; onPrepared
                // dismisses it and starts playback.
                if (MediaManager.getPlayer() != null && !MediaManager.getPlayer().isPlaying()) {
                    pd.show();
                }
                ListenUtil.tryListenAsync(playImg, "https://media.example/" + xbbspeakUrl,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        }, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                pd.dismiss();
                                mp.start();
                            }
                        });
                break;
        }
    }

    /**
     * Resets to page 1 and sends three requests: question count, comment count and the first
     * answer page. Each reply calls onResponseSuccess separately.
     */
    @Override
    public void onRefresh() {
        isClicked = false;
        adapter.setEnableLoadMore(false);//刷新的时候禁止加载更多
        page = 1;
        model.getQuestionLeftNum(id, "quiz/findQuizByAnswer/");
        model.getQuestionRightNum(id, 0L, "comment/");
        everyDayAnwserModel.getBabyAnswer(id, page, 0, "comment/");
    }

    @Override
    public void onLoadMoreRequested() {
        isClicked = false;
        // page is advanced before the request; onResponseFailed steps it back so the next
        // load-more asks for the same page again.
        page++;
        everyDayAnwserModel.getBabyAnswer(id, page, type, "comment/");//加载更多
    }

    /**
     * Called once for each successful reply from any of the three models, so the list and counts
     * are redrawn from whatever the models hold at that moment.
     */
    @Override
    public void onResponseSuccess(String flag, Object obj) {
        super.onResponseSuccess(flag, obj);
        if (isFinishing()) return;
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        if (isClicked) {
            ToastUtil.showViewToast(this, "提交成功，正在为您审核。");
            contentEdit.setText("");
        } else {
            if (!ArrayUtil.isEmptyList(everyDayAnwserModel.getBabyAnswers())) {
                showTipTv.setVisibility(View.GONE);
                recycleViewLl.setVisibility(View.VISIBLE);
                // Example with a page count of 3: page 1 replaces the data, page 2 appends and
                // calls loadMoreComplete, and page 3 appends and calls loadMoreEnd so no further
                // pages are requested.
                if (page >= model.getPageCount()) {//判断是否是最后一页
                    if (page == 1) {
                        adapter.setNewData(everyDayAnwserModel.getBabyAnswers());
                    } else {
                        adapter.addData(everyDayAnwserModel.getBabyAnswers());
                    }
                    adapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        adapter.setNewData(everyDayAnwserModel.getBabyAnswers());
                    } else {
                        // Pull-to-refresh is turned off while appending and turned back on at the
                        // end of this branch.
                        swipeRefresh.setEnabled(false);
                        adapter.addData(everyDayAnwserModel.getBabyAnswers());
                        adapter.loadMoreComplete();
                    }
                    swipeRefresh.setEnabled(true);
                }
            } else {
                // An empty answer list hides the list and shows the tip view instead.
                showTipTv.setVisibility(View.VISIBLE);
                recycleViewLl.setVisibility(View.GONE);
            }
            // Both counters and the "TA们都在说" header come from HotQuestionsModel totals.
            questionNumTv.setText(model.getTotal() + "");
            messageNumTv.setText(model.getRightTotal() + "");
            himAllSpeakTv.setText("TA们都在说 (" + model.getRightTotal() + ")");
        }

    }

    @Override
    public void onResponseFailed(Response response, Exception error) {
        super.onResponseFailed(response, error);
        swipeRefresh.setEnabled(true);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // Only a failed load-more is rolled back; a failed submission or a failed first page
        // leaves page unchanged.
        if (page > 1 && !isClicked) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared MediaManager player so audio does not keep playing after the screen
        // closes.
        MediaManager.stop();
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // The flag is set before branching, so the reply from either path is handled as a
        // submission.
        isClicked = true;
        if (isTxt) {
            //文本
            sendtextComment(null);
        } else {
            //语音
            sendAudioComment();
        }
    }

    //提交语音评论
    private void sendAudioComment() {
        // Precondition: mFilePath must come from a finished recording, because this builds a File
        // from it directly.
        pd.show();
        qiNiuToken = QiNiuTokenModel.getInstance(this).getQiNiuToken();
        QiNiuTokenModel.getInstance(this).uploadTo7Niu(new File(mFilePath), qiNiuToken, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String mediaId) {
                HotQuestionsActivity.this.mediaId = mediaId;
                // The typed text, trimmed, goes along with the media id; unlike the text path, an
                // empty text is not rejected here.
                pModel.sendComment(String.valueOf(id), contentEdit.getText().toString().trim(), true, HotQuestionsActivity.this.mediaId, type, "comment/");
            }
        });
    }

    //提交文本评论
    private void sendtextComment(String mediaId) {
        // An empty or whitespace-only input is rejected with a toast, and no request is sent.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "内容不可为空");
        } else {
            pd.show();
            pModel.sendComment(String.valueOf(id), contentEdit.getText().toString().trim(), true, mediaId, type, "comment/");
        }
    }

    /**
     * Preview dialog for a new recording: tapping the image plays path, and "发送" calls
     * sendComment, which in voice mode uploads mFilePath, the same file that onFinished stored
     * just before this dialog opened.
     */
    private void showDialog(final String path) {
        if (isFinishing()) return;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_trylisten, null);
        final ImageView img = (ImageView) view.findViewById(R.id.tryListenImg);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenUtil.tryListen(img, path);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("录音结果试听")
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendComment();
                    }
                }).create();
        dialog.show();
    }

    //录音结果监听
    private void initListener() {
        // Returning true consumes the long click so it is not passed on as a normal long-press.
        touchSpcakAb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Recording stays disabled until the permission callback grants it.
        touchSpcakAb.setHasRecordPromission(false);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                touchSpcakAb.setHasRecordPromission(true);
                // The finish listener is installed only after permission is granted, so recordings
                // are never handled while permission is denied.
                touchSpcakAb.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String path) {
                        mFilePath = path;
                        showDialog(path);
                        LogUtil.e("文件位置 = " + path);
                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                touchSpcakAb.setHasRecordPromission(false);
                Toast.makeText(HotQuestionsActivity.this, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
