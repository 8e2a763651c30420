/*
 * Pet screen that shows a pet's level, bean balance and task counters, animates it with SVGA files
 * and lets the user feed it. initData starts two requests, pet info tagged "pet" and a share
 * image. onResponseSuccess branches on the tag, so any tag passed to a model call must match a
 * branch there. A "pet" reply hides the loading overlay and redraws the counters and mood.
 * Feeding, from a tap or a drag release in vdLayout, posts "pet/feed"; on success a fixed -20
 * floats up and "pet" is requested again, as it also is in onRestart.
 */
package com.dramevo.papabear.module.bll.ui.pet;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnFeedPet;
import com.dramevo.papabear.common.view.FastClickUtil;
import com.dramevo.papabear.module.bll.model.PetModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.askxbb.AskXBBActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayThreeAnswerActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.EveryDayThreeAskActivity;
import com.dramevo.papabear.module.bll.view.GoodView;
import com.dramevo.papabear.module.bll.view.VDHLinearLayout;

import kotlin.jvm.functions.Function2;

public class PetActivity extends CommonActivity implements VDHLinearLayout.ViewReleasedCallBack {

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.askQuestionTv)
    TextView askQuestionTv;
    @BindView(R.id.threeAskTv)
    TextView threeAskTv;
    @BindView(R.id.threeAnswerTv)
    TextView threeAnswerTv;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.myBeansTv)
    TextView myBeansTv;
    @BindView(R.id.petShareImg)
    ImageView petShareImg;
    @BindView(R.id.vdLayout)
    VDHLinearLayout vdLayout;
    @BindView(R.id.petWeishiImg)
    ImageView petWeishiImg;
    @BindView(R.id.gif)
    GifView gif;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.levelPb)
    ProgressBar levelPb;
    @BindView(R.id.levelNumTv)
    TextView levelNumTv;
    @BindView(R.id.myBeansLl)
    LinearLayout myBeansLl;
    @BindView(R.id.addBeansCl)
    ConstraintLayout addBeansCl;
    @BindView(R.id.colseImg)
    ImageView colseImg;
    @BindView(R.id.backImg)
    ImageView backImg;

    private static final String NORMAL = "normal";
    private static final String WEIQU = "weiqu";
    private static final String CRY = "CRY";
    private static final String STAND = "stand";
    @BindView(R.id.loadingFl)
    FrameLayout loadingFl;
    @BindView(R.id.levelUpLl)
    LinearLayout levelUpLl;
    @BindView(R.id.levelUpColseImg)
    ImageView levelUpColseImg;
    @BindView(R.id.loadingGif)
    GifView loadingGif;

    private String status = NORMAL;
    /**
     * Floating-text popup that addBeans and subtractBeans anchor over myBeansTv.
     */
    GoodView goodView;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    /**
     * Source of the share image URLs; the share clicks do nothing while a URL is still null.
     */
    private ShareModel shareModel;
    private PetModel model;

    private boolean isPlay = false;
    int count = 0;

    @Override
    protected int setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_pet;
    }


    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Registers this activity so that releasing a dragged view in vdLayout starts feeding.
        vdLayout.setViewReleasedCallBack(this);
        goodView = new GoodView(this);
        // The loading overlay stays up until onResponseSuccess receives the "pet" reply.
        loadingFl.setVisibility(View.VISIBLE);
        loadingGif.setGifResource(R.mipmap.pet_logding);
        loadingGif.play();
    }

    @Override
    protected void initData() {
        model = new PetModel(this);
        model.addResponseListener(this);
        // The tag "pet" given here is the one onResponseSuccess matches to hide the overlay and
        // redraw.
        model.getMyPetInfo("pet");

        // ShareUtil is initialised here, before the click handler can open any share dialog.
        ShareUtil.init(this);
        shareModel = new ShareModel(this);
        shareModel.addResponseListener(this);
        // The share reply matches neither tag in onResponseSuccess, so this class only reads the
        // URLs later through the getters.
        shareModel.shareKKXBB("/shareImgByExamXbb");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen, such as the ask or answer screens opened by click,
        // requests the pet again so the counters are redrawn.
        model.getMyPetInfo("pet");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, 0);
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }


    @OnClick({R.id.askQuestionTv, R.id.backImg, R.id.threeAnswerTv,
            R.id.shareTv, R.id.colseImg, R.id.svg, R.id.petShareImg,
            R.id.petWeishiImg, R.id.threeAskTv, R.id.myBeansLl, R.id.levelUpColseImg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.askQuestionTv:
                startActivity(AskXBBActivity.class);
                break;
            case R.id.threeAskTv:
                startActivity(EveryDayThreeAskActivity.class);
                break;
            case R.id.threeAnswerTv:
                startActivity(EveryDayThreeAnswerActivity.class);
                break;
            case R.id.shareTv:
                // Opens the dialog only when ShareModel already has the image URL; before that the
                // tap does nothing.
                if (shareModel.getKkxbbImgUrl() != null) {
                    ShareUtil.showShareDialog(shareTv, "", "", shareModel.getKkxbbImgUrl(), "");
                }
                break;
            case R.id.backImg:
                finish();
                break;
            // colseImg and myBeansLl swap the balance strip and the add-beans panel, so only one
            // of the two is visible.
            case R.id.colseImg:
                myBeansLl.setVisibility(View.VISIBLE);
                addBeansCl.setVisibility(View.GONE);
                break;
            case R.id.myBeansLl:
                myBeansLl.setVisibility(View.GONE);
                addBeansCl.setVisibility(View.VISIBLE);
                break;
            case R.id.petShareImg:
                if (shareModel.getPetImgUrl() != null) {
                    ShareUtil.showShareDialog(petShareImg, "", "", shareModel.getPetImgUrl(), "");
                }
                break;
            case R.id.levelUpColseImg:
                levelUpLl.setVisibility(View.GONE);
                break;
            case R.id.petWeishiImg:
                // A tap too soon after the previous one shows a slow-down toast and skips feeding.
                if (FastClickUtil.isFastClick()) {
                    ToastUtil.showViewToast(this, "小朋友慢点哦~");
                    break;
                }
                feeding();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.stop();
    }

    MediaPlayer mediaPlayer;
    @BindView(R.id.svg)
    SVGAImageView svg;


    private void changeStatusNew() {
        // Each counter pairs the server count with a fixed target: 10 questions, 3 asks, 3 answers
        // and 2 shares. For example, a quizNum of 4 shows "4/10".
        levelTv.setText(String.valueOf(model.getMyPet().getLevel()));
        // The progress bar receives the raw level, so its position depends on the bar's max set in
        // the layout.
        levelPb.setProgress(model.getMyPet().getLevel());
        myBeansTv.setText("" + model.getMyPet().getBearBalance());
        askQuestionTv.setText(model.getMyPet().getQuizNum() + "/10");
        threeAskTv.setText(model.getMyPet().getTreeQuizNum() + "/3");
        threeAnswerTv.setText(model.getMyPet().getTreeAnswerNum() + "/3");
        shareTv.setText(model.getMyPet().getShareNum() + "/2");
        levelNumTv.setText("LV" + model.getMyPet().getLevel());

        TimeUtil.getCurrentHour();

        // Mood follows only the hunger flag: a hungry pet gets the weiqu animation, otherwise the
        // normal one, and status records which.
        if (model.getMyPet().isHunger()) {
            weiqu();
            status = WEIQU;
        } else {
            normal();
            status = NORMAL;
        }
    }


    private void normal() {
        // goneGif runs first so the SVGA view, not the GIF, is visible when the animation loads.
        goneGif();
        loadSVGA("pet_normal.svga");
    }

    /**
     * Plays the speaking animation while the pet_normal sound plays 5 times, then returns to the
     * normal animation on completion.
     */
    private void speak() {
        loadSVGA("pet_speak.svga");
        play("pet_normal", 5, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                normal();
            }
        });

    }

    /**
     * Plays the same speaking animation with a raw sound id. On completion it falls back to the
     * hungry or normal animation, based on the current hunger flag.
     */
    private void speak(int path) {
        loadSVGA("pet_speak.svga");
        play(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (model.getMyPet().isHunger()) {
                    weiqu();
                } else {
                    normal();
                }
            }
        });
    }

    /**
     * speakGif and goneGif swap the GIF and SVGA views so only one of them is visible at a time.
     */
    private void speakGif() {
        svg.setVisibility(View.GONE);
        gif.setVisibility(View.VISIBLE);
        gif.play();
    }

    private void goneGif() {
        gif.setVisibility(View.GONE);
        svg.setVisibility(View.VISIBLE);
    }

    private void weiqu() {
        // The null checks guard the Boolean unboxing, and the weiqu animation loads whether or not
        // the pet is loaded.
        if (model.getMyPet() != null && model.getMyPet().isHunger() != null) {
            if (model.getMyPet().isHunger()) {
                goneGif();
            }
        }
        loadSVGA("pet_weiqu.svga");
    }


    private void jump() {
        loadSVGA("pet_jump.svga");
    }

    private void cry() {
        loadSVGA("pet_cry.svga");
    }

    private void hunger() {
        loadSVGA("pet_hunger.svga");
    }


    private void loading() {
        gif.setGifResource(R.mipmap.pet_logding);
        gif.play();
    }

    /**
     * Each call builds a new parser and loads the named SVGA file through a callback. On success
     * the new drawable replaces the current one and starts; onError leaves the previous animation
     * in place.
     */
    private void loadSVGA(String path) {
        SVGAParser parser = new SVGAParser(this);
        parser.parse(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // Every loaded animation gets the same dynamic banner text and drawer from
                // requestDynamicItemWithSpannableText.
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, requestDynamicItemWithSpannableText());
                svg.setImageDrawable(drawable);
                svg.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    private void feeding() {
        // Feeding is skipped until the first pet reply has filled getMyPet. The current hunger
        // flag goes with the request, and the reply comes back under "pet/feed".
        if (model.getMyPet() != null) {
            pd.show();
            model.feedPet(model.getMyPet().isHunger(), "pet/feed");
        }
    }

    /**
     * Floats " + N" over the bean balance; for example, beans 5 shows " + 5".
     */
    private void addBeans(View view, int beans) {
        goodView.setText(" + " + beans);
        goodView.show(myBeansTv);
    }

    private void subtractBeans(View view) {
        // The popup always shows a fixed -20, not an amount taken from the reply.
        goodView.setText("-20");
        goodView.show(myBeansTv);
    }


    /**
     * Builds the content for the SVGA layer keyed "banner": a centred text layout and a per-frame
     * drawer.
     */
    private SVGADynamicEntity requestDynamicItemWithSpannableText() {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        {
            SpannableStringBuilder mutable = new SpannableStringBuilder("Pony 送了一打风油精给主播");
            // Colours characters 0 to 3, the first four, yellow; the rest keep the paint's white.
            mutable.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(28.0f);
            StaticLayout staticLayout = new StaticLayout(
                    mutable,
                    0,
                    mutable.length(),
                    textPaint,
                    0,
                    Layout.Alignment.ALIGN_CENTER,
                    1,
                    0f,
                    false
            );
            dynamicEntity.setDynamicText(staticLayout, "banner");
        }
        dynamicEntity.setDynamicDrawer(new Function2<Canvas, Integer, Boolean>() {
            @Override
            public Boolean invoke(Canvas canvas, Integer frame) {
                Paint p = new Paint();
                p.setColor(Color.WHITE);
                // The radius cycles with the frame: frame 7 gives 7 % 5 = 2, so the dot grows from
                // 0 to 4 and then restarts.
                canvas.drawCircle(50f, 54f, (float) (frame % 5), p);
                return false;
            }
        }, "banner");


        return dynamicEntity;
    }


    /**
     * The three play overloads differ only in which MediaManager.playSoundByRaw variant they call.
     * One takes a name and loop count, one a raw id and a completion listener, and one a name,
     * play count and listener.
     */
    private void play(String path, int loop) {
        MediaManager.playSoundByRaw(this, path, loop);
    }

    private void play(int raw, MediaPlayer.OnCompletionListener completionListener) {
        MediaManager.playSoundByRaw(this, raw, completionListener);
    }

    private void play(String path, int playCount, MediaPlayer.OnCompletionListener completionListener) {
        MediaManager.playSoundByRaw(this, path, playCount, completionListener);
    }


    @Override
    public void onResponseSuccess(String tag, Object object) {
        super.onResponseSuccess(tag, object);
        // The tag selects the branch, and any other tag, such as the share reply, is left to the
        // base class.
        if (tag.equals("pet")) {
            loadingFl.setVisibility(View.GONE);
            changeStatusNew();
        } else if (tag.equals("pet/feed")) {
            // 失败时模型交回整个 RtnFeedPet
            if (object instanceof RtnFeedPet) {
                ToastUtil.showViewToast(this, ((RtnFeedPet) object).getMeta().getMessage());
            } else {
                // Any other object is taken as success. The -20 popup floats and the pet is
                // requested again, so the balance and mood redraw through the "pet" branch.
                subtractBeans(petWeishiImg);
                model.getMyPetInfo("pet");
            }
        }
    }

    @Override
    public void onViewReleased(View releasedView, float xVelocity, float yVelocity) {
        // Any release of a dragged view in vdLayout starts feeding, whatever its velocity.
        feeding();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to the tauth SDK's result hook; all three callbacks ignore the outcome.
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
        // A share result that arrives through a new intent is handed to ShareUtil's handler
        // together with its callback.
        ShareUtil.getShareHandler().doResultIntent(intent, ShareUtil.getWbShareCallback());
    }
}
