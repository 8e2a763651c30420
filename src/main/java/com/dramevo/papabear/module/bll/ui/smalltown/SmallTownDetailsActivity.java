/*
 * Shows one small-town question entry: a header with the asker's photo, tag, counts, audio clip
 * and like button, above a two-column list of comments with pull-to-refresh and load-more. If the
 * whole entry arrives as the "data" extra, the header is filled at once and only comments are
 * fetched. If only an "id" arrives, the "quizmatch/" detail request fills the header and then asks
 * for comments. Every network result comes back through onResponseSuccess or onResponseFailed,
 * told apart by the URL tag each request was given. A comment is posted as typed text or as
 * speech: the final dictation text and the saved wav file are uploaded through QiNiuTokenModel,
 * and the returned key goes out with the comment.
 */
package com.dramevo.papabear.module.bll.ui.smalltown;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dvp.base.util.KeyBoardUtil;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.adapter.SmallTownDetailsAdapter;
import com.dramevo.papabear.module.bll.bean.ClickEvent;
import com.dramevo.papabear.module.bll.bean.RtnAskSmallTownDetails;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.dialog.SmallTownDetailsDialog;
import com.dramevo.papabear.module.bll.model.EveryDayAskModel;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.history.Record;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;
import com.dramevo.papabear.module.bll.ui.askquestions.JsonParser;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;
import com.dramevo.papabear.module.home.model.HomeModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小镇问答详情
 */
public class SmallTownDetailsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, CommnetRippleButton.ShowLinsternViewLinsterner, CommnetRippleButton.HidenLinsterViewLinstener, CommnetRippleButton.OnstartSpreadListener, CommnetRippleButton.CancleRecordListener {
    /**
     * Loads the detail entry and the pages of comments. Its getWdjxDetails() is the fallback
     * source wherever `o` is null.
     */
    private HomeModel model;
    /**
     * Holds the inflated header view and the comment items. Its page bookkeeping is driven by
     * `page`.
     */
    private SmallTownDetailsAdapter adapter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.messageImg)
    ImageView messageImg;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.snedTv)
    TextView snedTv;
    @BindView(R.id.inputRl)
    RelativeLayout inputRl;
    @BindView(R.id.speakImg)
    ImageView speakImg;
    @BindView(R.id.jianpanImg)
    ImageView jianpanImg;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.parentRightLl)
    LinearLayout parentRightLl;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.recordRl)
    RelativeLayout recordRl;
    @BindView(R.id.rippleSpreadView)
    RippleSpreadView rippleSpreadView;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.btn)
    CommnetRippleButton btn;
    @BindView(R.id.touchSpcakAb)
    AudioRecordButton touchSpcakAb;
    @BindView(R.id.showRecoderFl)
    FrameLayout showRecoderFl;
    //试听和点赞
    RoundedImageView bgImg;
    /**
     * These header views come from headerview_smalltowndetails, inflated in initData, not from
     * ButterKnife. They stay null until initData has run.
     */
    TextView tagTv;
    TextView commentNumTv;
    ImageView playImg;
    TextView audioLengthTv;
    TextView contentTv;
    LinearLayout clickLl, cententLl;
    TextView likeNumTv;
    RelativeLayout bgRl;
    private ImageView likeImg;
    private LinearLayout likeLl;

    //头部的用户信息
    RoundedImageView userHeadPicImg;
    TextView userNameTv;
    TextView ageTv;
    TextView locationTv;
    LinearLayout bottomLl;
    /**
     * Id placed in the share image request. It is taken from `o` in initData, replaced after a
     * "quizmatch/" response, and parsed with Long.valueOf when the share icon is tapped.
     */
    private String shareId;


    /**
     * Supplies the share program data used by the share click and sends every comment, text or
     * voice.
     */
    private PlayModel playModel;
    /**
     * Entry id from the intent. Requests use it only when no `o` was passed.
     */
    private String id;
    /**
     * Animation of the clip that is playing now. tryListen stops and rewinds it before starting
     * another.
     */
    private AnimationDrawable currentAnim;
    /**
     * Entry passed by the caller. When it is set, the detail request is skipped, and its like flag
     * is updated locally after a successful like.
     */
    private RtnWDJX.DataBean.WDJX o;
    /**
     * Every play animation tryListen has used, so resetAnim can rewind all of them together.
     */
    List<AnimationDrawable> mAnimationDrawables;
    // 语音听写对象
    private SpeechRecognizer mIat;
    private FrameLayout fl;
    //保存用户的mediaId
    private String mediaId;
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * One shared toast, created in initSpeech. showTip reuses it, so a new tip replaces the text
     * of the current one.
     */
    private Toast mToast;
    /**
     * Private preferences that hold the dictation settings setParam reads.
     */
    private SharedPreferences mSharedPreferences;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private String qiNiuToken;
    private Record recordModel;
    /**
     * Reloaded from preferences on each setParam call. It picks the parse path in onResult and the
     * hint shown in onError.
     */
    private boolean mTranslateEnable = false;
    private boolean isPlay = false;

    private boolean isCallPhone = false;
    private boolean isClicked = false;
    private boolean isTxt = true;

    /**
     * Set by cancleRecord and cleared again by hidenLinstenView.
     */
    private boolean cancle = false;

    /**
     * 初始化监听
     */
    private InitListener mInitListener = new InitListener() {

        // A nonzero code means the recognizer failed to start. showTip works here because
        // initSpeech creates mToast before createRecognizer.
        @Override
        public void onInit(int code) {
            LogUtil.d("SpeechRecognizer init() code = " + code);
            if (code != 0) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };
    /**
     * Sends the like request, which comes back tagged "common/thumbsup/thumbsUp/".
     */
    private EveryDayAskModel everyDayAskModel;

    /**
     * tryListen goes through this getter and its setter to swap the animation that is playing.
     */
    public AnimationDrawable getCurrentAnim() {
        return currentAnim;
    }

    public void setCurrentAnim(AnimationDrawable currentAnim) {
        this.currentAnim = currentAnim;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("详情");
        ShareUtil.init(this);
        setRightImg(R.mipmap.ic_share_black);
    }

    /**
     * Reads the extras, builds the header, wires the list and the three models, then starts the
     * token fetch, the recorder listeners, the speech engine and the first load, in that order.
     */
    @Override
    protected void initData() {


        mAnimationDrawables = new ArrayList<AnimationDrawable>();
        // Exactly one of these extras is expected to drive loading: a non-null `o` wins, otherwise
        // `id` is used.
        id = getIntent().getStringExtra("id");
        o = (RtnWDJX.DataBean.WDJX) getIntent().getSerializableExtra("data");

        if (o != null) {
            shareId = String.valueOf(o.getId());
        }

        // Inflated with no parent because it becomes the adapter's header view, not part of the
        // activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.headerview_smalltowndetails, null);
        bgImg = (RoundedImageView) view.findViewById(R.id.bgImg);
        tagTv = (TextView) view.findViewById(R.id.tagTv);
        commentNumTv = (TextView) view.findViewById(R.id.commentNumTv);
        locationTv = (TextView) view.findViewById(R.id.locationTv);
        ageTv = (TextView) view.findViewById(R.id.ageTv);
        likeNumTv = (TextView) view.findViewById(R.id.likeNumTv);

        bottomLl = (LinearLayout) view.findViewById(R.id.bottomLl);
        userHeadPicImg = (RoundedImageView) view.findViewById(R.id.userHeadPicImg);
        userNameTv = (TextView) view.findViewById(R.id.userNameTv);
        contentTv = (TextView) view.findViewById(R.id.contentTv);
        playImg = (ImageView) view.findViewById(R.id.playImg);
        audioLengthTv = (TextView) view.findViewById(R.id.audioLengthTv);
        clickLl = (LinearLayout) view.findViewById(R.id.clickLl);
        cententLl = (LinearLayout) view.findViewById(R.id.cententLl);
        bgRl = (RelativeLayout) view.findViewById(R.id.bgRl);
        likeImg = (ImageView) view.findViewById(R.id.likeImg);
        likeLl = (LinearLayout) view.findViewById(R.id.likeLl);
        fl = (FrameLayout) view.findViewById(R.id.fl);
        // Fills the header straight from the passed entry. The audio length comes from getPlayTime
        // here, while the detail path uses getSoundPlayTime.
        if (o != null) {
            GlideUtil.displayImg("https://img.media.example/" + o.getFilePath(), bgImg);
            GlideUtil.displayImg("https://img.media.example/" + o.getUserPhoto(), userHeadPicImg);
            tagTv.setText(o.getClassName());
            commentNumTv.setText(o.getCommentNum() + "");
            locationTv.setText(o.getArea());
            ageTv.setText(o.getAge() + "岁");
            likeNumTv.setText(o.getThumbsUpNumber() + "");
            userNameTv.setText(o.getUserNickName());
            contentTv.setText(o.getContent());
            audioLengthTv.setText(o.getPlayTime() + "");


            // A false isCanThumbsUpNumber means the user has already liked the entry, so the
            // filled icon is shown.
            if (!o.isCanThumbsUpNumber()) {
                likeImg.setImageResource(R.mipmap.ic_askliked);
            } else {
                likeImg.setImageResource(R.mipmap.ic_asklike);
            }

            // Does nothing until playModel holds share program data, which onRefresh requests with
            // the "quizmatch/%d/share" tag.
            setRightImgClick(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (playModel.getShareProgram() != null) {
                        ShareUtil.showShareMiniProgramDialog(view,
                                playModel.getShareProgram().getTitle(),
                                playModel.getShareProgram().getTitle(),
                                "https://img.media.example/" + playModel.getShareProgram().getImageUrl(),
                                playModel.shareProgramGetImage(Long.valueOf(shareId), "quizmatch/%d/share/image"),
                                playModel.getShareProgram().getWebPageUrl(),
                                playModel.getShareProgram().getPath(), playModel.getShareProgram().getMiniId());
                    }
                }
            });



            // Tints the header from the photo. The light vibrant swatch sits at the bottom and
            // fades to fully transparent white (#00FFFFFF) at the top, with corners of radius 10.
            // When the photo has no such swatch, the stock bg_asksmalltown drawable is used
            // instead.
            GlideUtil.getBitMap(this, "https://img.media.example/" + o.getFilePath(), new GlideUtil.OnBitMapResponse() {
                @Override
                public void loadBitMap(Bitmap bitmap) {

                    Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(@NonNull Palette palette) {
                            if (palette.getLightVibrantSwatch() != null) {
                                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{palette
                                        .getLightVibrantSwatch().getRgb(), Color.parseColor("#00FFFFFF")});
                                drawable.setCornerRadius(10);
                                bgRl.setBackgroundDrawable(drawable);
                            } else {
                                bgRl.setBackgroundDrawable(ContextCompat.getDrawable(SmallTownDetailsActivity.this, R.mipmap.bg_asksmalltown));
                            }
                        }
                    });

                }
            });
        }


        // Two vertical staggered columns, so comment cards of different heights pack together.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; pages are pushed in later by injectDataToAdapter2.
        // setHeaderAndEmpty(true) keeps the header on screen when the empty view appears.
        adapter = new SmallTownDetailsAdapter(R.layout.item_smalltown, null);
        adapter.setActivity(this);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);

        // All three models register this activity, so each of their responses arrives at
        // onResponseSuccess or onResponseFailed.
        model = new HomeModel(this);
        model.addResponseListener(this);
        playModel = new PlayModel(this);
        playModel.addResponseListener(this);
        everyDayAskModel = new EveryDayAskModel(this);
        everyDayAskModel.addResponseListener(this);


        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setHeaderAndEmpty(true);


        // Opens a comment in a dialog tinted like its card. If the card can't be read, the
        // exception is caught and the default color stays. Dismissing the dialog reloads from page
        // 1, so any change made in it shows up.
        adapter.setOnClick(new SmallTownDetailsAdapter.OnClick() {
            @Override
            public void click(RtnAskSmallTownDetails.DataBean.ListBean bean, final int position) {
                int color = -673871;
                CardView viewByPosition = (CardView) adapter.getViewByPosition(position, R.id.bgCv);

                try {
                    color = viewByPosition.getCardBackgroundColor().getDefaultColor();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                new SmallTownDetailsDialog(SmallTownDetailsActivity.this, bean, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        onRefresh();
                    }
                }, color).show();
            }
        });

        // The like count text and the like area share one handler, but only likeLl has a case in
        // onClick.
        likeNumTv.setOnClickListener(this);
        likeLl.setOnClickListener(this);
        snedTv.setOnClickListener(this);
        speakImg.setOnClickListener(this);
        jianpanImg.setOnClickListener(this);
        clickLl.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        fl.setOnClickListener(this);
        //获取七牛云token
        QiNiuTokenModel.getInstance(this).get7NiuToken();
        //点击手指进行录音 松开手指结束录音
        initListener();
        // Creates the recognizer before onRefresh fires the first requests. By then all three
        // models exist to receive the responses.
        initSpeech();
        onRefresh();
    }


    /**
     * Dispatches on the URL tag given to each request. An unmatched tag falls through with only
     * the super call.
     */
    @Override
    public void onResponseSuccess(String url, Object o) {
        super.onResponseSuccess(url, o);
        // Shows the liked icon and the stored count plus one, e.g. 12 becomes 13. Only a passed
        // `o` has its flag cleared, so a later tap shows "您已点赞". A ClickEvent with click=true then
        // goes out on the default EventBus.
        if (url.equals("common/thumbsup/thumbsUp/")) {
            ToastUtil.showViewToast(this, "点赞成功");
            likeImg.setImageResource(R.mipmap.ic_askliked);
            if (this.o != null) {
                likeNumTv.setText((this.o.getThumbsUpNumber() + 1) + "");
                this.o.setCanThumbsUpNumber(false);
            } else {
                likeNumTv.setText((model.getWdjxDetails().getThumbsUpNumber() + 1) + "");

            }

            //通知点赞
            ClickEvent event = new ClickEvent();
            event.setClick(true);
            EventBus.getDefault().post(event);

        } else if (url.equals("comment/ask")) {
            // Stops the spinner and hands over the current page, the page count and the new
            // comments. empty_no_comment is shown when there are none.
            setRefreshing(false, swipeRefresh);
            adapter.injectDataToAdapter2(page, model.getPageCount(), model.getSmallTownDetails(), swipeRefresh, recyclerView, R.layout.empty_no_comment);

        } else if (url.equals("comment/send")) {
            // After a successful post, the input is cleared and the list reloads from page 1, so
            // the new comment appears.
            ToastUtil.showViewToast(this, "评论成功");
            contentEdit.setText("");
            onRefresh();

        }
        //成功请求小镇问答详情信息成功
        else if (url.equals("quizmatch/")) {
            //这里将这次详情的全局shareId赋值
            shareId = String.valueOf(model.getWdjxDetails().getId());
            //小镇问答头部
            model.getAskStartCommet(String.valueOf(model.getWdjxDetails().getId()), page, getUserId_2(), "comment/");
            // After the comment request goes out, the header is filled the same way initData fills
            // it for a passed entry, but from the loaded details.
            GlideUtil.displayImg("https://img.media.example/" + model.getWdjxDetails().getFilePath(), bgImg);
            GlideUtil.displayImg("https://img.media.example/" + model.getWdjxDetails().getUserPhoto(), userHeadPicImg);
            tagTv.setText(model.getWdjxDetails().getClassName());
            commentNumTv.setText(model.getWdjxDetails().getCommentNum() + "");
            locationTv.setText(model.getWdjxDetails().getArea());
            ageTv.setText(model.getWdjxDetails().getAge() + "岁");
            likeNumTv.setText(model.getWdjxDetails().getThumbsUpNumber() + "");
            userNameTv.setText(model.getWdjxDetails().getUserNickName());
            contentTv.setText(model.getWdjxDetails().getContent());
            audioLengthTv.setText(model.getWdjxDetails().getSoundPlayTime() + "");


            if (!model.getWdjxDetails().isCanThumbsUpNumber()) {
                likeImg.setImageResource(R.mipmap.ic_askliked);
            } else {
                likeImg.setImageResource(R.mipmap.ic_asklike);
            }
            // Registered again here because a header built only from `id` had no share click set
            // in initData.
            setRightImgClick(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    if (playModel.getShareProgram() != null) {
                        ShareUtil.showShareMiniProgramDialog(view,
                                playModel.getShareProgram().getTitle(),
                                playModel.getShareProgram().getTitle(),
                                "https://img.media.example/" + playModel.getShareProgram().getImageUrl(),
                                playModel.shareProgramGetImage(Long.valueOf(shareId), "quizmatch/%d/share/image"),
                                playModel.getShareProgram().getWebPageUrl(),
                                playModel.getShareProgram().getPath(), playModel.getShareProgram().getMiniId());
                    }
                }
            });
            // Same palette tint as in initData, built from the loaded entry's photo.
            GlideUtil.getBitMap(this, "https://img.media.example/" + model.getWdjxDetails().getFilePath(),

                    new GlideUtil.OnBitMapResponse() {
                        @Override
                        public void loadBitMap(Bitmap bitmap) {

                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(@NonNull Palette palette) {
                                    if (palette.getLightVibrantSwatch() != null) {
                                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{palette
                                                .getLightVibrantSwatch().getRgb(), Color.parseColor("#00FFFFFF")});
                                        drawable.setCornerRadius(10);
                                        bgRl.setBackgroundDrawable(drawable);
                                    } else {
                                        bgRl.setBackgroundDrawable(ContextCompat.getDrawable(SmallTownDetailsActivity.this, R.mipmap.bg_asksmalltown));
                                    }
                                }
                            });

                        }
                    });
        }


    }

    /**
     * If a load-more was in flight, page steps back so the next attempt asks for the same page
     * again, e.g. a failed page 3 leaves page at 2 and the retry requests 3.
     */
    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        setRefreshing(false, swipeRefresh);
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }


    }


    /**
     * Turns off load-more while the reload runs and goes back to page 1. Without `o`, only the
     * details are requested here; the comment request follows from the "quizmatch/" success
     * branch. A missing or non-numeric id throws inside the try and is only printed.
     */
    @Override
    public void onRefresh() {
        try {
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(true);
            page = 1;
            if (o == null) {
                model.getAskStartDetails(id, "quizmatch/");
                playModel.shareProgram(Long.parseLong(id),"quizmatch/%d/share");
            } else {
                //普通刷新
                model.getAskStartCommet(String.valueOf(o.getId()), page, getUserId_2(), "comment/");
                playModel.shareProgram(o.getId(),"quizmatch/%d/share");

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Without `o`, the raw intent id is used for the comment page.
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request goes out. onRefresh sets it back to 1, and a
        // failed load-more steps it back one.
        page++;
        if (o != null) {
            model.getAskStartCommet(String.valueOf(o.getId()), page, getUserId_2(), "comment/");
        } else {
            model.getAskStartCommet(id, page, getUserId_2(), "comment/");

        }
    }

    /**
     * With a passed entry that is already liked, only a toast is shown. With only an id, the like
     * request is always sent and the server's answer decides.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.likeLl:
                //点赞
                //先判断是否可以点赞
                if (o != null) {
                    if (o.isCanThumbsUpNumber()) {
                        everyDayAskModel.like(String.valueOf(o.getId()), "bw_quiz_match_log", "UP", false, "common/thumbsup/thumbsUp/");
                    } else {
                        ToastUtil.showViewToast(this, "您已点赞");
                    }
                } else {
                    everyDayAskModel.like(id, "bw_quiz_match_log", "UP", false, "common/thumbsup/thumbsUp/");
                }

                break;
            case R.id.snedTv:
                sendComment();
                break;
            // Closes the keyboard and swaps the text input row for the hold-to-talk panel.
            // jianpanImg swaps them back.
            case R.id.speakImg:
                KeyBoardUtil.closeKeybord(contentEdit, this);
                recordRl.setVisibility(View.VISIBLE);
                inputRl.setVisibility(View.GONE);

                break;
            case R.id.jianpanImg:
                recordRl.setVisibility(View.GONE);

                inputRl.setVisibility(View.VISIBLE);

                break;
            // Plays the question's clip from `o` or from the loaded details. The catch covers a
            // tap that comes before the details have loaded.
            case R.id.clickLl://试听
                try {
                    if (o != null) {
                        tryListen(playImg, o.getSoundUrl());
                    } else {
                        tryListen(playImg, model.getWdjxDetails().getSoundUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                break;
            // Tapping the header's frame only hides the keyboard.
            case R.id.fl:
                KeyBoardUtil.closeKeybord(contentEdit, this);
                break;
        }
    }


    /**
     * Makes this activity the ripple button's four callbacks. Recording stays marked as not
     * allowed until both the RECORD_AUDIO and WRITE_EXTERNAL_STORAGE permissions are granted.
     */
    private void initListener() {
        rippleSpreadView.setHasRecordPromission(false);
        btn.setShowLinsternViewLinsterner(this);
        btn.setHidenLinsterViewLinstener(this);
        btn.setOnstartSpreadListener(this);
        btn.setCancleRecordListener(this);


        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音",
                new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        // On grant, recording is allowed. The finished callback here only logs the
                        // file path; comments are built from the dictation results instead.
                        rippleSpreadView.setHasRecordPromission(true);
                        rippleSpreadView.setAudioFinishRecorderListener(new RippleSpreadView.AudioFinishRecorderListener() {
                            @Override
                            public void onFinished(float seconds, String filePath) {
                                /**
                                 * 文件位置
                                 */
                                LogUtil.e("文件位置 = " + filePath);

                            }
                        });

                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                        rippleSpreadView.setHasRecordPromission(false);

                        Toast.makeText(SmallTownDetailsActivity.this, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();

                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }

    /**
     * The text-only path, so no media id is attached.
     */
    private void sendComment() {
        sendtextComment(null);
    }


    /**
     * Sends the trimmed input. Input that is empty or only whitespace is refused with a toast. The
     * entry id comes from `o` or from the loaded details. The progress dialog stays up until the
     * response.
     */
    private void sendtextComment(String voiceMediaId) {
        //无论发语音和文字都在此发送
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(SmallTownDetailsActivity.this, "留言内容不可为空!");
        } else {
            pd.show();
            if (o != null) {
                playModel.sendCommentByPlay(String.valueOf(o.getId()), contentEdit.getText().toString().trim(), true, voiceMediaId, 7, "comment/");

            } else {
                playModel.sendCommentByPlay(String.valueOf(model.getWdjxDetails().getId()), contentEdit.getText().toString().trim(), true, voiceMediaId, 7, "comment/");

            }
        }
    }

    /**
     * Created in initListener. Permission results are forwarded to it so its grant and deny
     * callbacks fire.
     */
    PermissionHelper mHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_small_town_details;
    }

    /**
     * Runs when holding starts. It releases the shared MediaManager player so clip playback
     * doesn't run while recording.
     */
    @Override
    public void showLinstenView() {
        rippleSpreadView.startAnim();
        MediaManager.release();
        cancleTv.setText("上下滑取消");

    }

    /**
     * Stopping (not cancelling) lets the recognizer still deliver its final result to onResult.
     * onEndOfSpeech also calls this, so the panel resets when speech ends on its own.
     */
    @Override
    public void hidenLinstenView() {
        // 停止听写
        mIat.stopListening();
        rippleSpreadView.stopAnim();
        cancleTv.setText("按住说话");

        cancle = false;
    }

    /**
     * Cancels the dictation session rather than stopping it, so the recording is discarded instead
     * of being sent.
     */
    @Override
    public void cancleRecord() {
        cancle = true;
        mIat.cancel();
    }

    /**
     * Last return code from startListening. Zero means success.
     */
    int ret = 0; // 函数调用返回值

    /**
     * Clears the results of the last session so chunks don't mix, and reapplies the parameters so
     * preference changes take effect, before dictation starts.
     */
    @Override
    public void onSpread() {
        FlowerCollector.onEvent(this, "iat_recognize");

        mIatResults.clear();
        // 设置参数
        setParam();


        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            showTip("听写失败,错误码：" + ret);
        }


    }


    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {


        @Override
        public void onBeginOfSpeech() {
        }

        // Dismisses the progress dialog, then chooses a message: 14002 with translation on points
        // to the translation service, and no audio data gets a gentler retry prompt.
        @Override
        public void onError(SpeechError error) {
            pd.dismiss();

            if (mTranslateEnable && error.getErrorCode() == 14002) {
                showTip(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else if (error.getErrorCode() == ErrorCode.MSP_ERROR_NO_DATA) {
                ToastUtil.showViewToast(SmallTownDetailsActivity.this, "什么都没听到哦,请重试！");
            } else {
                showTip(error.getPlainDescription(true));
            }
        }

        // Tells the user recording has stopped and resets the record panel even if the finger is
        // still down.
        @Override
        public void onEndOfSpeech() {
            // 听写结束
            ToastUtil.showViewToast(SmallTownDetailsActivity.this, "录音结束");
            hidenLinstenView();
        }

        // Every partial result is parsed and stored, but only the last one, with isLast true,
        // triggers the upload and the comment.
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

    /**
     * Replaces the text of the shared toast and shows it.
     */
    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    /**
     * mToast must exist before createRecognizer, because mInitListener can call showTip.
     */
    private void initSpeech() {
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mSharedPreferences = getSharedPreferences("com.dramevo.sharep", Activity.MODE_PRIVATE);

        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // When translation is on, the "asr_sch", "addcap" and "trssrc" settings are added to the
        // session.
        mTranslateEnable = mSharedPreferences.getBoolean( getString(R.string.pref_key_translate), false );
        if( mTranslateEnable ){
            LogUtil.i( "translate enable" );
            mIat.setParameter( "asr_sch", "1" );
            mIat.setParameter( "addcap", "translate" );
            mIat.setParameter( "trssrc", "its" );
        }

        // The default "mandarin" setting gives zh_cn with accent "mandarin". Only "en_us" switches
        // to English with no accent, and it also flips the translation direction to en → cn.
        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");

        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
            mIat.setParameter("accent", null);

            if( mTranslateEnable ){
                mIat.setParameter( "orilang", "en" );
                mIat.setParameter( "translang", "cn" );
            }
        } else {
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);

            if( mTranslateEnable ){
                mIat.setParameter( "orilang", "cn" );
                mIat.setParameter( "translang", "en" );
            }
        }
        // 设置语音前端点
        mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));
        // 设置语音后端点
        mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "5000"));
        // 设置标点符号
        mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        // Fixed file, overwritten by each recording. doResult builds the same path for upload, so
        // both strings must stay equal.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Logs the source and translated text. If either part is empty, a hint is shown instead.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(),"dst");
        String oris = JsonParser.parseTransResult(results.getResultString(),"src");

        if( TextUtils.isEmpty(trans)||TextUtils.isEmpty(oris) ){
            showTip( "解析结果失败，请确认是否已开通翻译功能。" );
        }else{
            LogUtil.e( "原始语言:\n"+oris+"\n目标语言:\n"+trans );
        }
    }

    /**
     * Stores each chunk's text under its "sn" in an insertion-ordered map. A repeated sn replaces
     * the earlier text but keeps its first position.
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
     * Skips everything once the activity is finishing. The final chunk is stored again under its
     * sn, then the chunks are joined in order, e.g. sn 1 "你好" and sn 2 "世界" give "你好世界". That text
     * and the wav path become the Record that is submitted.
     */
    private void doResult(RecognizerResult results) {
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
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        /**
         * 某条信息连同实体文件一起
         */
        recordModel = new Record();
        recordModel.setPath(Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        recordModel.setResult(resultBuffer.toString());

        LogUtil.e("文件长度", MediaManager.getAudioDuration(recordModel.getPath()));

        submit2(recordModel.getResult(), recordModel.getPath());

    }

    /**
     * 上传录音文件后提交语音识别结果和文件
     */
    private void submit2(final String content, String filePath) {
        // Reuses the token fetched in initData. After the upload returns a key, a finishing
        // activity is skipped. Otherwise the recognized text is sent as a comment with the key as
        // its media id.
        qiNiuToken = QiNiuTokenModel.getInstance(this).getQiNiuToken();
        QiNiuTokenModel.getInstance(this).uploadTo7Niu(new File(filePath), qiNiuToken, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String key) {
                if (isFinishing()) {
                    return;
                }
                mediaId = key;
                pd.show();
                if (o != null) {
                    playModel.sendCommentByPlay(String.valueOf(o.getId()), content, true, mediaId, 7, "comment/");
                } else {
                    playModel.sendCommentByPlay(String.valueOf(model.getWdjxDetails().getId()), content, true, mediaId, 7, "comment/");
                }

            }
        });
    }


    /**
     * Stops any clip that is playing and cancels then destroys the recognizer, which was created
     * in initSpeech.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.stop();
        if (null != mIat) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * The play icon's background must be an AnimationDrawable, because it is cast here. Any
     * animation that is playing is stopped, every tracked one is rewound, and then this one starts
     * with the clip.
     */
    private void tryListen(final ImageView playView, String soundUrl) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) playView.getBackground();
        if (getCurrentAnim() != null) {
            getCurrentAnim().stop();
            resetAnim(getCurrentAnim());
        }
        setCurrentAnim(animationDrawable);
        resetAnim(animationDrawable);

        // With a null or empty URL nothing is played and nothing animates.
        if (soundUrl != null && !soundUrl.equals("")) {
            animationDrawable.start();
            // Playback starts once the player is prepared. Completion and an external stop both
            // rewind the icon to frame 0.
            MediaManager.playAudio("https://img.media.example/" + soundUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完毕 停止动画
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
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
     * Tracks each drawable once and rewinds every tracked drawable to its first frame, so only one
     * play icon ever looks active.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable animator : mAnimationDrawables) {
            animator.selectDrawable(0);
            animator.stop();
        }
    }


}
