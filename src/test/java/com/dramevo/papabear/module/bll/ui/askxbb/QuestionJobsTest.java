/*
 * Drives the app's question screens end to end under Robolectric against the local `server` that
 * AppTest provides: voice asks to the bear, the ask history that pages upward, the my-question
 * list, submitting with must-answer cards, the small-town lists with sharing, likes and comments,
 * then rating, listening and deleting. Each test logs in through loginAs or loginWithProfile and
 * seeds server data over real HTTP with askedBefore or send. It then opens a screen and polls with
 * waitFor until the views reflect the server. hostParts runs before every test to fix media timing
 * and grant permissions, and silence clears the "papabear.speech" property afterwards. The tests
 * set that property to the words a hold-to-talk should report; with it cleared, the ask screen
 * toasts that nothing was heard.
 */
package com.dramevo.papabear.module.bll.ui.askxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.bean.RtnAskSmallTownDetails;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.mustaskcard.BuyMustAskCardActivity;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.askquestions.AskQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.askquestions.LinstenResultActivity;
import com.dramevo.papabear.module.bll.ui.askquestions.SubmitResultActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.EvaluateActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.HistoryMyQuestionActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.LookAnswerActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.fragment.MyQuestionFragment;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownDetailsActivity;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownFragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Asking the bear, asking and answering questions. */
public class QuestionJobsTest extends AppTest {

    /**
     * Runs before each test: MediaInfo(500, 0) gives every data source a 500 ms duration with no
     * preparation delay, so a clip finishes within one 600 ms idle of the main looper.
     */
    @Before
    public void hostParts() {
        // The host's part: every recording and stream plays for half a second; the user allowed the microphone.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Granted on the application's shadow, so permission checks in any activity pass without a
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Runs after each test, so words set for one test's hold-to-talk are never heard by the next
     * test.
     */
    @After
    public void silence() {
        // clearProperty also works when the test never set the property.
        System.clearProperty("papabear.speech");
    }

    /** Holds a hold-to-talk button past its delay and releases it. */
    public static void holdAndRelease(View button) {
        // Both events share t as their down time, so the up event belongs to the same gesture as
        // the down event.
        long t = SystemClock.uptimeMillis();
        // (1, 1) lies inside any laid-out button, and meta state 0 means no modifier keys.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the paused main looper's clock by 700 ms runs callbacks posted with a delay of
        // up to 700 ms, such as a delayed start of recording. Without this step the up event would
        // arrive before any of them had run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The up event carries t + 700 as its event time, matching the clock that was just
        // advanced.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** True when the app's player was last given this stream. */
    public static boolean playing(String url) {
        // toDataSource wraps the url the same way setDataSource(url) records it, so equals
        // compares the player's last source with this stream.
        return DataSource.toDataSource(url).equals(shadowOf(MediaManager.getPlayer()).getDataSource());
    }

    /** Taps a voice row's play area: the player gets that voice and the row's play icon animates (seen running once). */
    public static void tapPlays(View row, int tapId, int iconId, String url) throws Exception {
        // The icon's background is read before the click, because the play animation is started on
        // this drawable; the cast fails if the background is not an AnimationDrawable.
        android.graphics.drawable.AnimationDrawable icon = (android.graphics.drawable.AnimationDrawable) row.findViewById(iconId).getBackground();
        // The tap goes to the tapId view, not to the row itself, because the play area is a child
        // of the row.
        row.findViewById(tapId).performClick();
        // A one-element array lets the lambda below update the flag. Sampling once right after the
        // click catches an animation that is already running.
        boolean[] animated = {icon.isRunning()};
        // The |= runs first on every poll and latches true once the icon has been seen running. An
        // animation that stops when a 500 ms clip ends still counts, while the player must still
        // hold url when the poll succeeds.
        waitFor(() -> (animated[0] |= icon.isRunning()) && playing(url));
    }

    /** What an earlier session of the user left on the server: a spoken ask (sound/soundUrl). */
    public static void askedBefore(String token, String words) throws Exception {
        // The upload carries 64 zero bytes as a wav file along with the spoken words. The source
        // and recordingTime form fields go to the soundUrl endpoint as they stand.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "ask.wav", RequestBody.create(MediaType.parse("audio/wav"), new byte[64]))
                .addFormDataPart("content", words).addFormDataPart("source", "7").addFormDataPart("recordingTime", "2").build();
        // Try-with-resources closes the response, so the connection is freed even when the assert
        // fails.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/sound/soundUrl")
                .header("access-token", token).post(body).build()).execute()) {
            // Failing here shows a seeding error at once, instead of a later waitFor timing out on
            // a list that never fills.
            assertTrue(r.isSuccessful());
        }
    }

    /** A form request of the user to the server, as another of their screens would send it. */
    public static void send(String method, String path, String token, String form) throws Exception {
        // The caller passes the form already URL-encoded; this method does no encoding of its own.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form);
        // method is passed through, so the same helper can send POST or any other verb that takes
        // a body.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/" + path)
                .header("access-token", token).method(method, body).build()).execute()) {
            // The response body is the assert message, so a rejected request reports the server's
            // reason.
            assertTrue(r.body().string(), r.isSuccessful());
        }
    }

    /** The rows of the list in the page (fragment) at this position of the activity's pager. */
    public static List<?> pageRows(FragmentActivity a, int page, int listId) {
        // The page number indexes the fragment manager's list, so it matches a pager position only
        // while fragments are added in page order. The fragment's view must already exist.
        Fragment f = a.getSupportFragmentManager().getFragments().get(page);
        RecyclerView list = f.getView().findViewById(listId);
        // An empty list is returned until the page sets an adapter, so waitFor conditions on size
        // can poll before loading without a NullPointerException.
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Same lookup as pageRows, but returns the RecyclerView itself, fixed to R.id.recycleView.
     */
    static RecyclerView page(FragmentActivity a, int page) {
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycleView);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty page, so callers first wait for at least one
     * row.
     */
    static com.dramevo.papabear.module.bll.bean.RtnWDJX.DataBean.WDJX wdjx(FragmentActivity a, int page) {
        return (com.dramevo.papabear.module.bll.bean.RtnWDJX.DataBean.WDJX) pageRows(a, page, R.id.recycleView).get(0);
    }

    /** Lays the list out on a phone-sized screen and taps the row at this position. */
    public static View row(RecyclerView list, int position) {
        // Measuring at 1080 by 5000 pixels makes the RecyclerView bind enough rows. Without a
        // layout, findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in as a finished login does, fetches the profile (GET my) and has the play service running, as the start does. */
    public static String loginWithProfile(String mobile) throws Exception {
        // The token comes from AppTest's loginAs.
        String token = loginAs(mobile);
        // An empty Mine object has id 0, so the waitFor below can tell when GET "my" has filled in
        // the real profile.
        PApp.getInstance().getAppConfig().setConfig(new RtnMine.Mine());
        new MineModel(RuntimeEnvironment.getApplication()).getMine("my");
        com.dramevo.papabear.module.bll.executor.Play.serviceIsRunning(RuntimeEnvironment.getApplication());
        // Both conditions must hold: a non-zero profile id from the server and a play service
        // cached in AppCacheUtil.
        waitFor(() -> PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class).getId() != 0
                && com.dramevo.papabear.common.utils.AppCacheUtil.getPlayService() != null);
        return token;
    }

    /**
     * Voice ask on the bear screen: a matched question plays its answer, silence gives a toast,
     * then the card carousel and share popup are checked.
     */
    @Test
    public void askTheBearByVoice() throws Exception {
        loginAs("13300000701");
        AskXBBActivity ask = open(AskXBBActivity.class, new Intent().putExtra("intent_type", "1"));
        // Set before the hold, so these are the words the recording reports.
        System.setProperty("papabear.speech", "天空为什么是蓝色的");
        holdAndRelease(ask.findViewById(R.id.speakImgBtn));
        // The server matched the question: "yes_ok" plays first, then the answer it returned.
        waitFor(() -> {
            // Each poll advances 600 ms, past the 500 ms clip length from hostParts. The first
            // sound can then end and the player moves on to the answer url.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return playing("https://img.media.example/answer/1.mp3");
        });

        // Nothing heard: the code's sound and toast.
        System.clearProperty("papabear.speech");
        holdAndRelease(ask.findViewById(R.id.speakImgBtn));
        // lastToast comes from AppTest; the wait ends once the screen reports that nothing was
        // heard.
        waitFor(() -> "什么都没听到哦,请重试！".equals(lastToast()));

        // The card carousel holds the server's cards.
        ask.findViewById(R.id.askXBBCardImg).performClick();
        RecyclerView cards = ask.findViewById(R.id.recycler);
        // The adapter is only set once the cards have arrived from the server.
        waitFor(() -> cards.getAdapter() != null);
        // The seeded server holds two cards.
        assertEquals(2, ((AskXBBActivity.AskCardAdapter) cards.getAdapter()).getData().size());
        assertEquals(View.VISIBLE, ask.findViewById(R.id.fl).getVisibility());

        // Share opens the share choices once the share image is known.
        ask.findViewById(R.id.share).performClick();
        // Robolectric records each PopupWindow shown; the latest one is the share popup.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(share);
        assertNotNull(share.getContentView().findViewById(R.id.wxFriendTv));
    }

    /**
     * 21 asks are seeded so the first load, 20 rows, leaves exactly one older ask for the upward
     * fetch.
     */
    @Test
    public void askHistoryPagesUpward() throws Exception {
        // loginWithProfile is used because the history screen reads the stored profile.
        String token = loginWithProfile("13300000702");
        for (int i = 1; i <= 21; i++) {
            askedBefore(token, "第" + i + "个问题");
        }
        AskXBBActivity ask = open(AskXBBActivity.class, new Intent().putExtra("intent_type", "1"));
        ask.findViewById(R.id.askXBBListImg).performClick();
        Activity history = follow(ask);
        assertTrue(history instanceof NewAskXbbListActivity);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // rows is the adapter's live data list, so later size checks see rows as they are added.
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        waitFor(() -> {
            // Each poll advances 300 ms of main-looper time, so delayed posts in the screen can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return rows.size() == 20;
        });
        // An older page asked for while the network is down fails, and the list scrolls again.
        java.lang.reflect.Field upFetch = BaseQuickAdapter.class.getDeclaredField("mUpFetchListener");
        upFetch.setAccessible(true);
        String base = com.dramevo.papabear.API.BASEURL;
        // The base URL is pointed at a local port that is not expected to answer, so the next
        // fetch fails at the network level.
        com.dramevo.papabear.API.BASEURL = "http://127.0.0.1:9/api/";
        try {
            ((BaseQuickAdapter.UpFetchListener) upFetch.get(list.getAdapter())).onUpFetch();
            // While the fetch is running the layout manager refuses vertical scrolling; after the
            // failure it allows it again.
            assertFalse(list.getLayoutManager().canScrollVertically());
            waitFor(() -> list.getLayoutManager().canScrollVertically());
        } finally {
            // Restored in finally, so a failed assert cannot leave later requests aimed at the
            // dead address.
            com.dramevo.papabear.API.BASEURL = base;
        }
        // Scrolling to the top fetches the older page above the rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // scrollToPosition only records the target; the second layout applies it, and reaching the
        // top starts the upward fetch.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // 20 + 1 = 21 once the older page has been inserted above the rows already shown.
            return rows.size() == 21;
        });
        com.dramevo.papabear.module.bll.chat.bean.RtnChat.DataBean.ChatData first = (com.dramevo.papabear.module.bll.chat.bean.RtnChat.DataBean.ChatData) rows.get(0);
        // The oldest ask, the first one seeded, now sits at index 0.
        assertEquals("第1个问题", first.getContent());
        // Scrolling again keeps row 0 attached after the insert, so row() can find its view
        // holder.
        list.scrollToPosition(0);
        // The ask history prefixes the stored key with its own host; righClickLl and rightPlayImg
        // are the right-hand side of the row, where the user's own voice sits.
        tapPlays(row(list, 0), R.id.righClickLl, R.id.rightPlayImg, "https://cdn.example/" + first.getSoundUrl());
    }

    /**
     * The my-question page loads 20 rows, then a load-more request brings the 21st.
     */
    @Test
    public void myQuestionListLoadsItsSecondPage() throws Exception {
        String token = loginWithProfile("13300000715");
        for (int i = 1; i <= 21; i++) {
            askedBefore(token, "第" + i + "个问题");
        }
        // A bare FragmentActivity hosts the fragment, so only the fragment's own loading is
        // tested.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyQuestionFragment questions = MyQuestionFragment.newInstance(0);
        // Set before add, so the fragment is already visible when it is created and loads its
        // first page.
        questions.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously; its view exists when pageRows runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();
        waitFor(() -> pageRows(host, 0, R.id.recycleView).size() == 20);
        // Called directly, as the adapter would call it when the end of the list is reached.
        questions.onLoadMoreRequested();
        waitFor(() -> pageRows(host, 0, R.id.recycleView).size() == 21);
    }

    /**
     * Speak a question, check the recognized text and playback, submit it, then try the
     * must-answer option with no card and with one card.
     */
    @Test
    public void askSubmitAndMarkMustAnswer() throws Exception {
        loginAs("13300000703");
        AskQuestionsActivity ask = open(AskQuestionsActivity.class, new Intent());
        System.setProperty("papabear.speech", "月亮为什么会变形状");
        holdAndRelease(ask.findViewById(R.id.btn));
        // The listen-result screen is started only after recognition finishes, so the wait is on
        // the started intent.
        waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
        LinstenResultActivity listen = (LinstenResultActivity) follow(ask);
        // The recognized text comes from the property set above.
        assertEquals("月亮为什么会变形状", ((android.widget.TextView) listen.findViewById(R.id.resultTv)).getText().toString());
        listen.findViewById(R.id.tryListenLl).performClick();
        // Tapping try-listen hands the recording to the shared player.
        assertNotNull(shadowOf(MediaManager.getPlayer()).getDataSource());

        // Submit: the recording goes to Qiniu, then the question to "quiz".
        assertTrue("the Qiniu upload host (127.0.0.1:80) is held by another process", server.uploadHostBound());
        // The upload token the screen asked for on opening has arrived by the time the user taps submit.
        waitFor(() -> com.dramevo.papabear.module.bll.model.QiNiuTokenModel.getInstance(listen).getQiNiuToken() != null);
        // Submitting uploads the recording and then posts the question.
        listen.findViewById(R.id.submitTv).performClick();
        waitFor(() -> shadowOf(listen).peekNextStartedActivity() != null);
        SubmitResultActivity result = (SubmitResultActivity) follow(listen);
        android.widget.TextView queue = result.findViewById(R.id.currentTopTv);
        // The regex accepts a positive integer without leading zeros, such as "3"; "0" or empty
        // text keeps waiting.
        waitFor(() -> queue.getText().toString().matches("[1-9]\\d*"));

        // No must-answer card: the purchase screen [$]; with one bought, it is spent.
        result.findViewById(R.id.mustAskTv).performClick();
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the next peek only sees what the second
        // tap starts.
        assertEquals(BuyMustAskCardActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // quizNum is the server user's count of must-answer cards; setting it to 1 lets the second
        // tap spend one.
        server.user("13300000703").put("quizNum", 1L);
        result.findViewById(R.id.mustAskTv).performClick();
        waitFor(() -> "设置成功,扣除一张必答卡".equals(lastToast()));
        // 1 − 1 = 0: the server deducted exactly one card.
        assertEquals(0L, server.user("13300000703").get("quizNum"));
    }

    /**
     * The town's three tabs: pages 0, 1 and 2 hold town questions, the user's own asks and the
     * user's answers.
     */
    @Test
    public void townListsQuestionsMyAsksAndMyAnswers() throws Exception {
        String token = loginAs("13300000704");
        askedBefore(token, "鱼会睡觉吗");
        // mediaId k4 is the key of the answer's voice, which is checked below as the played url
        // "…/k4".
        send("POST", "comment/702", token, "content=%E4%BA%91%E9%87%8C%E7%9A%84%E6%B0%B4&isApp=true&type=7&mediaId=k4");
        SmallTownFragmentActivity town = open(SmallTownFragmentActivity.class, new Intent());
        // At least three town questions come from the seeded server.
        waitFor(() -> pageRows(town, 0, R.id.recycleView).size() >= 3);
        // Each page's row plays its voice: a town question, then my ask and my spoken answer.
        tapPlays(row(page(town, 0), 0), R.id.clickLl, R.id.playImg, "https://img.media-host.example/" + wdjx(town, 0).getSoundUrl());
        ((android.support.design.widget.TabLayout) town.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting a tab makes that page load, so each page is waited on after its own select.
        waitFor(() -> pageRows(town, 1, R.id.recycleView).size() == 1);
        ((android.support.design.widget.TabLayout) town.findViewById(R.id.tab)).getTabAt(2).select();
        waitFor(() -> pageRows(town, 2, R.id.recycleView).size() == 1);
        // The one row on page 1 is the ask seeded above.
        assertEquals("鱼会睡觉吗", wdjx(town, 1).getContent());
        tapPlays(row(page(town, 1), 0), R.id.clickLl, R.id.audioImg, "https://img.media-host.example/" + wdjx(town, 1).getSoundUrl());
        tapPlays(row(page(town, 2), 0), R.id.clickLl, R.id.audioImg, "https://img.media-host.example/k4");
        // Share on my ask opens the share choices.
        RecyclerView mine = page(town, 1);
        // The share button is inside the row, so the row is laid out first by row().
        row(mine, 0).findViewById(R.id.shareImg).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(share.getContentView().findViewById(R.id.wxFriendTv));
    }

    /**
     * Sharing one of the user's asks to a friend shows a loading dialog that must close again.
     */
    @Test
    public void sharingMyAskToAFriendClosesTheLoadingDialog() throws Exception {
        String token = loginAs("13300000714");
        askedBefore(token, "鱼会睡觉吗");
        SmallTownFragmentActivity town = open(SmallTownFragmentActivity.class, new Intent());
        ((android.support.design.widget.TabLayout) town.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> pageRows(town, 1, R.id.recycleView).size() >= 1);
        row(page(town, 1), 0).findViewById(R.id.shareImg).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the host's part: WeChat is installed
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // A fake installed package under this name lets the share path's check for the app pass.
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Installed after the popup is open but before the tap, since the check runs on the tap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        share.getContentView().findViewById(R.id.wxFriendTv).performClick();
        // Held as final so the lambda below can keep polling the same dialog.
        final android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("正在加载……", ((TextView) loading.findViewById(R.id.loading_tv)).getText().toString());
        // The test passes only once the dialog is dismissed.
        waitFor(() -> !loading.isShowing());
    }

    /**
     * A town question is opened and played, liked twice, commented on in text and by voice, and
     * the voice comment is played from its row and its card.
     */
    @Test
    public void townQuestionPlayLikeAndComment() throws Exception {
        loginAs("13300000705");
        SmallTownFragmentActivity town = open(SmallTownFragmentActivity.class, new Intent());
        waitFor(() -> pageRows(town, 0, R.id.recycleView).size() >= 3);
        RecyclerView list = town.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        // Tapping a row opens the question's details screen.
        row(list, 0).performClick();
        SmallTownDetailsActivity details = (SmallTownDetailsActivity) follow(town);
        assertNotNull(details);
        details.findViewById(R.id.clickLl).performClick();
        // Any data source counts here; the exact url is not checked.
        waitFor(() -> shadowOf(MediaManager.getPlayer()).getDataSource() != null);

        details.findViewById(R.id.likeLl).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        // waitFor with a condition that is already true, so the second tap comes only after
        // whatever waitFor does before its first check.
        waitFor(() -> true);
        details.findViewById(R.id.likeLl).performClick();
        // The second like is refused synchronously, so no wait is needed.
        assertEquals("您已点赞", lastToast());

        details.findViewById(R.id.snedTv).performClick();
        // An empty comment is rejected synchronously.
        assertEquals("留言内容不可为空!", lastToast());
        ((TextView) details.findViewById(R.id.contentEdit)).setText("因为它有翅膀");
        // Same single waitFor pass, so the tap sees the new text.
        waitFor(() -> true);
        details.findViewById(R.id.snedTv).performClick();
        waitFor(() -> "评论成功".equals(lastToast()));

        // A spoken comment: the recording goes to Qiniu and the comment carries its key.
        assertTrue("the Qiniu upload host (127.0.0.1:80) is held by another process", server.uploadHostBound());
        System.setProperty("papabear.speech", "小鸟有羽毛");
        // The count is taken before speaking, because the earlier text comment left the same
        // success toast as the last one. The wait below needs a newer toast.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        // speakImg switches the input to the hold-to-talk button btn.
        details.findViewById(R.id.speakImg).performClick();
        holdAndRelease(details.findViewById(R.id.btn));
        waitFor(() -> {
            // Idling 300 ms per poll lets delayed work of the recording and upload flow run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "评论成功".equals(lastToast()) && org.robolectric.shadows.ShadowToast.shownToastCount() > toasts;
        });
        // The spoken comment's row (below the question) plays it, and so does its card.
        RecyclerView comments = details.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> said = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        // Two comments now: the typed one and the spoken one.
        waitFor(() -> said.getData().size() == 2);
        // Data index 0 is the newest comment, the spoken one.
        String voice = ((RtnAskSmallTownDetails.DataBean.ListBean) said.getData().get(0)).getCommentSoundUrl();
        // Adapter position 1 is that comment, one below the question at position 0.
        tapPlays(row(comments, 1), R.id.clickLl, R.id.playImg, "https://cdn.example/" + voice);
        row(comments, 1).findViewById(R.id.bgCv).performClick();
        // bgCv opens the comment's card as a dialog; its decor view is searched like a row, with a
        // different host prefix on the same key.
        tapPlays(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.clickLl, R.id.playImg, "https://img.cdn-host.example/" + voice);
    }

    /**
     * The typed question gets no must-answer card and the spoken one is rated and played. Its
     * answer is then heard, and the spoken one is finally deleted.
     */
    @Test
    public void myQuestionsDeleteMustAnswerRateAndListen() throws Exception {
        String token = loginWithProfile("13300000706");
        askedBefore(token, "恐龙为什么灭绝了");
        // A typed question sent straight to "quiz", so the list holds two questions.
        send("POST", "quiz", token, "content=%E6%98%9F%E6%98%9F%E4%BC%9A%E6%8E%89%E4%B8%8B%E6%9D%A5%E5%90%97&mediaId=k1");
        HistoryMyQuestionActivity history = open(HistoryMyQuestionActivity.class, new Intent());
        waitFor(() -> pageRows(history, 0, R.id.recycleView).size() == 2);
        // Page 0 is the full list.
        RecyclerView all = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);

        // Must-answer on the typed question without a card leads to buying one [$].
        row(all, 1).findViewById(R.id.setMustAskTv).performClick();
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        // Without a card the tap leads to the purchase screen.
        assertEquals(BuyMustAskCardActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // Rate the answer of the spoken question.
        row(all, 0).findViewById(R.id.evaluateTv).performClick();
        EvaluateActivity rate = (EvaluateActivity) follow(history);
        rate.findViewById(R.id.submitBtn).performClick();
        // Submitting with no stars is rejected first.
        assertEquals("请选择评价分数", lastToast());
        View stars = rate.findViewById(R.id.ratingBar);
        // The rating bar has zero size until measured; 500 by 100 pixels gives the touch a place
        // on it.
        stars.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stars.layout(0, 0, 500, 100);
        long t = SystemClock.uptimeMillis();
        // x = 450 of 500 is near the right end, that is, near the highest rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 450, 50, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 450, 50, 0));
        waitFor(() -> true);
        rate.findViewById(R.id.submitBtn).performClick();
        // With stars set, the next rule is that text is required.
        assertEquals("请输入评价内容", lastToast());
        ((TextView) rate.findViewById(R.id.contentEdit)).setText("讲得真清楚");
        waitFor(() -> true);
        rate.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> "评价成功".equals(lastToast()));

        // Play the spoken question, then listen to the answer.
        tapPlays(row(all, 0), R.id.clickLl, R.id.playImg, "https://img.media.example/"
                + ((com.dramevo.papabear.module.bll.bean.RtnMyQuestion.DataBean.MyQuestion) pageRows(history, 0, R.id.recycleView).get(0)).getSoundUrl());
        // The answer screen must show the question's own text before its answer is played.
        row(all, 0).findViewById(R.id.lookTv).performClick();
        LookAnswerActivity look = (LookAnswerActivity) follow(history);
        waitFor(() -> "恐龙为什么灭绝了".equals(((TextView) look.findViewById(R.id.title)).getText().toString()));
        look.findViewById(R.id.speakImg).performClick();
        waitFor(() -> playing("https://img.media-host.example/answer/3.mp3"));

        // Delete the recording: the server no longer lists it.
        row(all, 0).findViewById(R.id.deleteTv).performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        waitFor(() -> pageRows(history, 0, R.id.recycleView).size() == 1);
    }
}
