/*
 * Runs the album screens end to end against the server: the catalogue, the details screen with its
 * details, stories and reviews tabs, buying, and the list of owned albums. Each test logs a user
 * in through user(), which also starts SplashActivity so the play service exists and fetches the
 * profile. The server's state is changed directly through api(), as another client would change
 * it. The helpers lay out RecyclerViews so rows can be found by position, read adapter data and
 * follow started activities. The tests check both what the screens show and what the server ends
 * up holding.
 */
package com.dramevo.papabear.module.bll.ui.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsStories;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.ui.mybuyalbums.MyBuyAlbumsActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;
import com.dramevo.papabear.module.home.ui.RegisterActivity;
import com.dramevo.papabear.module.home.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

/** Album jobs: catalogue, details, stories, reviews, buying, my albums. */
public class AlbumJobsTest extends AppTest {

    @Before
    public void onWifiWithTheStoriesOnTheCdn() {
        // Each story sound the tests may play gets media info registered with ShadowMediaPlayer
        // (240000 ms long, 10 ms to prepare), so the player can take these URLs as data sources
        // and prepare them.
        for (int id : new int[]{901, 902, 2101, 2102, 2103, 301, 302, 401, 402, 501}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/sound/program/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(240000, 10));
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one, so code that checks the connection
        // sees Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A call to the server as another client (the robot, a finished claim) would make it. */
    private static String api(String method, String path, String token, String form) throws Exception {
        // The path is appended to the server's base URL after a slash; the token goes in the
        // access-token header, and an empty token is still sent as an empty header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("access-token", token);
        if (form != null) {
            // Output has to be enabled before getOutputStream; the form goes out as UTF-8
            // URL-encoded text, and a null form sends no body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole body
        // and an empty body gives an empty string. getInputStream throws on an error status, so a
        // refused call fails the test here.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Logs in and starts the app (the play service); fetches the profile as the home screen does. */
    private static String user(String mobile, boolean member) throws Exception {
        String token = loginAs(mobile);
        // Membership is set on the server's record before the profile fetch below, so the stored
        // profile already carries it.
        if (member) server.user(mobile).put("level", "MEMBER");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent is the one the launcher would send, so the splash starts as it would
        // from a tap on the app icon.
        Activity splash = open(SplashActivity.class, launch);
        waitFor(() -> AppCacheUtil.getPlayService() != null);
        // The splash's pending start is taken off so that later checks of started activities don't
        // find it.
        shadowOf(splash).getNextStartedActivity();
        // Screens opened later read this profile from the app config, which is why the wait needs
        // it stored.
        new MineModel(RuntimeEnvironment.getApplication()).getMine("my");
        waitFor(() -> PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class) != null);
        return token;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // An exact 1080 by 40000 size gives the list room to bind many rows at once; a row outside
        // the laid-out area has no view holder, and row() would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private static String started(Activity from) {
        // peekNextStartedActivity looks without removing, so the same start can still be followed
        // afterwards; null means nothing was started.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the row until the screen has had the listen right from the server and opens the album. */
    private static AlbumsActivityDetailsFragmentActivity openAlbum(Activity list, RecyclerView rv, int position) throws Exception {
        // The row has to exist in the adapter before it can be clicked.
        waitFor(() -> adapter(rv).getData().size() > position);
        waitFor(() -> {
            // A tap before the listen right arrives opens nothing, so the click is repeated inside
            // the condition until the details screen is the next started activity.
            row(rv, position).performClick();
            return AlbumsActivityDetailsFragmentActivity.class.getName().equals(started(list));
        });
        return (AlbumsActivityDetailsFragmentActivity) follow(list);
    }

    private static AlbumsActivityDetailsFragmentActivity fromCatalogue(int position) throws Exception {
        AlbumsActivity albums = open(AlbumsActivity.class, null);
        return openAlbum(albums, (RecyclerView) albums.findViewById(R.id.recycleView), position);
    }

    /** Picks a tab of the details screen (0 details, 1 stories, 2 reviews) as a tap on it would. */
    private static View tab(AlbumsActivityDetailsFragmentActivity d, int tab) {
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // The fragment at index tab is taken to be that tab's page, so the fragment manager's
        // order has to match the pager's.
        return d.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static RecyclerView tabList(AlbumsActivityDetailsFragmentActivity d, int tab) {
        return (RecyclerView) d.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycleView);
    }

    /** Lets a ButterKnife click settle (it ignores a second click until the main looper has run). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<RtnAlbumsStories.DataBean.AlbumsStories> stories(AlbumsActivityDetailsFragmentActivity d) {
        // Before the stories tab has an adapter the result is an empty list instead of null, so
        // conditions that poll it don't throw.
        BaseQuickAdapter<?, ?> a = adapter(tabList(d, 1));
        return a == null ? java.util.Collections.<RtnAlbumsStories.DataBean.AlbumsStories>emptyList()
                : (List<RtnAlbumsStories.DataBean.AlbumsStories>) a.getData();
    }

    private static View buyBar(Activity d) {
        // The buy bar is the buy button's parent, and the tests compare its visibility.
        return (View) d.findViewById(R.id.buyTv).getParent();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cataloguePagesAndOpensAlbumsOnlyWithTheListenRight() throws Exception {
        user("13700000303", false);
        AlbumsActivity albums = open(AlbumsActivity.class, null);
        RecyclerView rv = (RecyclerView) albums.findViewById(R.id.recycleView);
        // The first page holds five albums.
        waitFor(() -> adapter(rv).getData().size() == 5);
        assertEquals("恐龙百科", ((TextView) row(rv, 1).findViewById(R.id.papabear_home_title)).getText().toString());
        // Asking for more brings nothing: the footer after the fifth row shows the no-more-data
        // text and the count stays at five.
        albums.onLoadMoreRequested();
        waitFor(() -> "没有更多数据".equals(((TextView) row(rv, 5)).getText().toString()));
        assertEquals(5, adapter(rv).getData().size());

        // A non-member's tap on an album shows the VIP dialog and starts no screen.
        row(rv, 1).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertEquals(albums.getString(R.string.dialog_vip2), ((TextView) vip.findViewById(R.id.contentTv)).getText().toString());
        assertEquals(null, started(albums));

        // A second user, this time a member, opens the same row and reaches the details screen.
        user("13700000306", true);
        AlbumsActivityDetailsFragmentActivity d = fromCatalogue(1);
        assertEquals("恐龙百科", text(d, R.id.titleTv));
    }

    @Test
    public void detailsShowDescriptionStoriesSavedPositionAndBoughtState() throws Exception {
        user("13700000306", true);
        // Records a listening position on story 2103 at index 2 through the server, so the stories
        // tab should mark the third story as the one playing.
        api("POST", "api/album/program/record", "", "userId=" + server.user("13700000306").get("id") + "&albumId=21&programId=2103&index=2");
        AlbumsActivityDetailsFragmentActivity d = fromCatalogue(1);
        // The price text appears once the album details have arrived.
        waitFor(() -> text(d, R.id.priceTv).equals("￥ 29.9"));
        WebView web = (WebView) d.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The details tab's WebView receives the album description as HTML data.
        assertEquals("<p>二十集恐龙知识故事</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        tab(d, 1);
        waitFor(() -> stories(d).size() == 3 && stories(d).get(2).isPlay());
        assertFalse(stories(d).get(0).isPlay());
        // The bought stamp stays hidden and the buy bar shows, because this user has not been
        // given the album.
        waitFor(() -> d.findViewById(R.id.isBuyBgTv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, buyBar(d).getVisibility());

        // an album the user owns: no buy bar, the bought stamp, the story tab, every story free
        api("POST", "api/album/regalbum", user("13700000307", false), "albumId=9&source=0");
        MyBuyAlbumsActivity mine = open(MyBuyAlbumsActivity.class, null);
        AlbumsActivityDetailsFragmentActivity bought = openAlbum(mine, (RecyclerView) mine.findViewById(R.id.recycleView), 0);
        waitFor(() -> buyBar(bought).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, bought.findViewById(R.id.isBuyBgTv).getVisibility());
        // An owned album opens on the stories tab, at index 1.
        assertEquals(1, ((ViewPager) bought.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> stories(bought).size() == 2);
        // Every story of an owned album is free and none is a trial.
        for (RtnAlbumsStories.DataBean.AlbumsStories s : stories(bought)) {
            assertTrue(s.isFree() && !s.isIsTest());
        }
    }

    @Test
    public void trialBoughtAndLockedStories() throws Exception {
        // This user owns album 9 but not the album at catalogue row 1, so that album's stories
        // split into a trial story at row 0 and a locked one at row 1.
        api("POST", "api/album/regalbum", user("13700000307", false), "albumId=9&source=0");
        AlbumsActivityDetailsFragmentActivity d = fromCatalogue(1);
        tab(d, 1);
        waitFor(() -> stories(d).size() == 3);
        // the list on screen has asked for its next page (there is none); the try-listen row plays
        waitFor(() -> "没有更多数据".equals(((TextView) row(tabList(d, 1), 3)).getText().toString()));
        row(tabList(d, 1), 0).performClick();
        // Tapping the trial row starts PlayActivity, and the play service begins that story.
        assertEquals(PlayActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "霸王龙来了".equals(AppCacheUtil.getPlayService().getPlayingMusic().getTitle()));
        // The try-listen button starts the player as well.
        click(d.findViewById(R.id.trylistenTv));
        assertEquals(PlayActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        row(tabList(d, 1), 1).performClick();
        Dialog locked = ShadowDialog.getLatestDialog();
        assertEquals(d.getString(R.string.dialog_albums_vip), ((TextView) locked.findViewById(R.id.contentTv)).getText().toString());
        // The dialog's right button opens the order screen for store item 101.
        locked.findViewById(R.id.rightTv).performClick();
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(101, order.getIntExtra("id", 0));

        MyBuyAlbumsActivity mine = open(MyBuyAlbumsActivity.class, null);
        AlbumsActivityDetailsFragmentActivity bought = openAlbum(mine, (RecyclerView) mine.findViewById(R.id.recycleView), 0);
        // In album 9, which this user owns, the second story is free and plays when tapped.
        waitFor(() -> stories(bought).size() == 2 && stories(bought).get(1).isFree());
        waitFor(() -> "没有更多数据".equals(((TextView) row(tabList(bought, 1), 2)).getText().toString()));
        row(tabList(bought, 1), 1).performClick();
        assertTrue(follow(bought) instanceof PlayActivity);
        assertEquals("月亮船", AppCacheUtil.getPlayService().getPlayingMusic().getTitle());
    }

    /** The reviews tab of album 4 for a listener, with the microphone allowed. */
    private static View reviewsOf(String mobile) throws Exception {
        // Recording needs both the microphone and storage permissions, so both are granted before
        // the tab opens.
        user(mobile, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Catalogue row 3 is the album whose reviews albumFourReviews reads back.
        View reviews = tab(fromCatalogue(3), 2);
        // The tab is ready once it shows either its empty view or at least one review.
        waitFor(() -> reviews.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                || adapter((RecyclerView) reviews.findViewById(R.id.recycleView)).getData().size() > 0);
        return reviews;
    }

    private static String albumFourReviews() throws Exception {
        // Reads the first page of twenty reviews, without a token.
        return api("GET", "api/album/4/comment?pn=1&ps=20", "", null);
    }

    @Test
    public void textReviewIsPostedAndAnEmptyOneRefused() throws Exception {
        View reviews = reviewsOf("13700000308");
        // Sending with nothing typed is refused with a toast.
        click(reviews.findViewById(R.id.snedTv));
        assertEquals("内容不可为空", lastToast());
        ((EditText) reviews.findViewById(R.id.contentEdit)).setText("做实验真好玩");
        click(reviews.findViewById(R.id.snedTv));
        waitFor(() -> "提交成功，正在为您审核。".equals(lastToast()));
        // The review text is on the server, so the post reached it.
        assertTrue(albumFourReviews().contains("做实验真好玩"));

        // When the tab is opened again, the same user sees the review list instead of the empty
        // view.
        View again = reviewsOf("13700000308");
        waitFor(() -> adapter((RecyclerView) again.findViewById(R.id.recycleView)).getData().size() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void reviewsPageThroughOnScrolling() throws Exception {
        String other = server.tokenFor("13800007600", "小熊妈妈");
        // Another user posts twenty-one reviews, more than one page of twenty.
        for (int i = 1; i <= 21; i++) api("POST", "api/comment/4", other, "content=review-" + i + "&isApp=true&type=1");
        // The total is taken from the server's own count instead of being assumed to be
        // twenty-one.
        int total = Integer.parseInt(albumFourReviews().replaceAll(".*\"total\":(\\d+).*", "$1"));
        RecyclerView rv = (RecyclerView) reviewsOf("13800007601").findViewById(R.id.recycleView);
        // The first page fills twenty rows.
        waitFor(() -> adapter(rv).getData().size() == 20);
        // Laying the list out brings its end into view; the wait then expects the adapter to reach
        // the total.
        laidOut(rv);
        waitFor(() -> adapter(rv).getData().size() == total);
        String pageTwo = api("GET", "api/album/4/comment?pn=2&ps=20", "", null);
        // Row 20 is the first review of page two, and the lazy regex takes page two's first
        // content field. With a total of 21, page two holds one review and the footer sits at row
        // 21.
        assertEquals(pageTwo.replaceAll("(?s).*?\"content\":\"([^\"]*)\".*", "$1"),
                ((TextView) row(rv, 20).findViewById(R.id.contentTv)).getText().toString());
        waitFor(() -> "没有更多数据".equals(((TextView) row(rv, total)).getText().toString()));
        assertEquals(total, adapter(rv).getData().size());
    }

    /** A new process registers the mobile: the phone login leads to RegisterActivity, logged out. */
    private static void registered(String mobile) throws Exception {
        // Clearing the static instance field makes the next QiNiuTokenModel.getInstance build a
        // new model, as a new process would.
        Field process = QiNiuTokenModel.class.getDeclaredField("instance");
        process.setAccessible(true);
        process.set(null, null);
        PApp.getInstance().getAppConfig().setString("token", "");
        // A code is sent for the mobile, and RegisterActivity then gets that code as its captcha,
        // as the phone login would pass it.
        api("POST", "api/sms/send", "", "mobile=" + mobile);
        Activity r = open(RegisterActivity.class, new Intent().putExtra("mobile", mobile).putExtra("captcha", server.smsCode(mobile)));
        ((EditText) r.findViewById(R.id.babyNameEdt)).setText("小米");
        click(r.findViewById(R.id.womanRb));
        click(r.findViewById(R.id.babyBirthdayLl));
        // Tapping the birthday row shows a picker dialog, and its finish button accepts the date.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(r.findViewById(R.id.okBtn));
        // Registration is done once the config holds a non-empty token.
        waitFor(() -> !PApp.getInstance().getAppConfig().getString("token", "").isEmpty());
    }

    @Test
    public void voiceReviewIsUploadedAndPostsItsMediaId() throws Exception {
        assertTrue("this JVM holds the Qiniu stand-in on 127.0.0.1:80", server.uploadHostBound());
        registered("13700000310");
        View reviews = reviewsOf("13700000310");
        // hold the button, speak (the microphone writes the file), release, send from the preview
        click(reviews.findViewById(R.id.speakImg));
        View button = reviews.findViewById(R.id.touchSpcakAb);
        // Pressing the record button starts a recording; its file path is read by reflection so
        // bytes can be written where the microphone would write them.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Field path = AudioRecordButton.class.getDeclaredField("mFilePath");
        path.setAccessible(true);
        try (FileOutputStream mic = new FileOutputStream((String) path.get(button))) {
            mic.write("#!AMR\n voice".getBytes(StandardCharsets.UTF_8));
        }
        // Three seconds of looper time pass between press and release, so the recording has a
        // length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The release uses the current uptime so it comes after the press; the preview dialog's
        // positive button then sends the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The posted review carries an .amr media id once the upload and the post are both done.
        waitFor(() -> albumFourReviews().contains(".amr"));

        // a typed review after it carries no recording
        click(reviews.findViewById(R.id.speakImg)); // back to typing
        ((EditText) reviews.findViewById(R.id.contentEdit)).setText("恐龙蛋有多大");
        click(reviews.findViewById(R.id.snedTv));
        waitFor(() -> albumFourReviews().contains("恐龙蛋有多大"));
        // The regex cuts out the typed review's object, from its content field to the next closing
        // brace, so only that review is checked for a recording.
        String typed = albumFourReviews().replaceAll("(?s).*(\"content\":\"恐龙蛋有多大\"[^}]*).*", "$1");
        assertFalse(typed, typed.contains(".amr"));
    }

    /** An upload token asked with a login the server does not know is a failure, not an empty token. */
    @Test
    public void uploadTokenForAnUnknownLoginIsAFailure() throws Exception {
        // The server doesn't know this token; getInstance hands back the shared model that will
        // send it.
        PApp.getInstance().getAppConfig().setString("token", "unknown-login");
        QiNiuTokenModel tokens = QiNiuTokenModel.getInstance(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener record which callback came.
        final String[] said = new String[1];
        tokens.addResponseListener(new ResponseLintener() {
            @Override
            public void onResponseSuccess(String tag, Object object) {
                said[0] = "success";
            }

            @Override
            public void onResponseFailed(okhttp3.Response response, Exception e) {
                said[0] = "failed";
            }
        });
        tokens.get7NiuToken();
        waitFor(() -> said[0] != null);
        // The failure callback is expected, not a success with an empty token.
        assertEquals("failed", said[0]);
    }

    @Test
    public void buyOpensTheOrderAfterLoginAndFreeGetShowsTheInviteCard() throws Exception {
        user("13700000306", true);
        AlbumsActivityDetailsFragmentActivity d = fromCatalogue(1);
        // A logged-in member's buy opens the order screen with the album's store item: id 101 for
        // album 21.
        click(d.findViewById(R.id.buyTv));
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        RtnStore.DataBean.Store store = (RtnStore.DataBean.Store) order.getSerializableExtra("data");
        assertEquals(101, store.getId());
        assertEquals(21, store.getAlbumsId());

        // Free get opens the invite card, which counts as shown once its image has loaded.
        click(d.findViewById(R.id.freeGetTv));
        Activity card = follow(d);
        assertTrue(card instanceof AlbumsIntiveCardImgActivity);
        waitFor(() -> ((android.widget.ImageView) card.findViewById(R.id.cardImg)).getDrawable() != null);

        // With the token cleared, buy leads to SplashActivity instead of the order screen.
        PApp.getInstance().getAppConfig().setString("token", "");
        click(d.findViewById(R.id.buyTv));
        assertEquals(SplashActivity.class.getName(), started(d));
    }

    @Test
    public void bannerOpensTheAlbumByIdAndBuysIt() throws Exception {
        user("13700000326", true);
        // The home banner sends only the album's id and title, no album bean.
        final AlbumsActivityDetailsFragmentActivity d = open(AlbumsActivityDetailsFragmentActivity.class,
                new Intent().putExtra("id", 21).putExtra("title", "恐龙百科"));
        // Given only the id and title, the screen loads the album itself; it is ready once the
        // pager has an adapter and the price shows.
        waitFor(() -> ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter() != null
                && text(d, R.id.priceTv).contains("29.9"));
        // The pager holds the three tabs.
        assertEquals(3, ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter().getCount());
        click(d.findViewById(R.id.buyTv));
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        RtnStore.DataBean.Store store = (RtnStore.DataBean.Store) order.getSerializableExtra("data");
        assertEquals(101, store.getId());
        assertEquals(21, store.getAlbumsId());
    }

    @Test
    public void myAlbumsListsOwnedAndPlaysOneOnTheRobot() throws Exception {
        String token = user("13700000309", false);
        // The user owns album 9 and joins a device, which the server then marks online.
        api("POST", "api/album/regalbum", token, "albumId=9&source=0");
        api("POST", "iot/device/userJoinDevice", token, "mac=AA:BB:CC:00:03:09");
        server.setDeviceOnline("AA:BB:CC:00:03:09", true);
        MyBuyAlbumsActivity mine = open(MyBuyAlbumsActivity.class, null);
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.recycleView);
        waitFor(() -> adapter(rv).getData().size() == 1);
        assertEquals("新人礼物故事集", ((TextView) row(rv, 0).findViewById(R.id.title)).getText().toString());
        // The row's device-play button sends the album to the device, and the toast confirms it.
        row(rv, 0).findViewById(R.id.devicePlayTv).performClick();
        waitFor(() -> "开始播放".equals(lastToast()));
        // The device info the server holds names album 9 as its target.
        assertTrue(api("GET", "iot/my/deviceInfo?action=9", token, null).contains("\"targetIds\":\"9\""));
    }
}
