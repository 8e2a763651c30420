/*
 * Drives the home tab of MainActivity against the AppTest server. Each test logs a mobile in with
 * loginAs, may mark that server user as a member, opens MainActivity, and waits until the home
 * fragment's free list and its four recommended albums have loaded before it taps anything. The
 * static helpers find NewHomeFragment2 among the fragments and lay its RecyclerView out at phone
 * size, so that the header and the rows exist as views. They also drain the shadow's queue of
 * started intents to pick out the screen a tap opened. homeOf stores the login token in the static
 * field that api reads, so api calls only work after a homeOf.
 */
package com.dramevo.papabear.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dramevo.papabear.API;
import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.adapter.ListenAdapter;
import com.dramevo.papabear.module.bll.adapter.MyBuyAlbumsAdapter;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest;
import com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity;
import com.dramevo.papabear.module.bll.ui.mybuyalbums.MyBuyAlbumsActivity;
import com.dramevo.papabear.module.bll.ui.play.MorningAndSleepPlayActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.upgradeinfo.UpgradeInfoActivity;
import com.dramevo.papabear.module.bll.webview.X5CommnetBirthdayWebViewActivity;
import com.dramevo.papabear.module.home.fragment.NewHomeFragment2;
import com.dramevo.papabear.module.home.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

/** Home tab jobs, from MainActivity against the replacement server. */
public class HomeJobsTest extends AppTest {
    /**
     * Holds the token of the most recent homeOf call; it is static, so it carries over between
     * tests in the same JVM until the next homeOf overwrites it.
     */
    static String token;

    /**
     * Every program URL the stories may play gets a MediaInfo of 240000 ms length with a
     * preparation delay of 10, because the shadow player refuses a data source it has no info for.
     */
    @Before
    public void onWifiWithTheStoriesOnTheCdn() {
        for (int id : new int[]{1001, 1002, 1101, 1102, 1201, 1202, 1301, 1302, 1401, 1501, 1502}) {
            // The URL must match, character for character, the one the app builds from its sound
            // path, because DataSource keys are compared as strings.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/sound/program/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(240000, 10));
        }
        // The active network is set to a connected Wi-Fi, so any code that checks the connection
        // type before playing or loading sees Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Scans the fragments MainActivity has added; it throws when the home fragment is not attached
     * yet, so callers must have set the activity up first.
     */
    static NewHomeFragment2 home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment2) return (NewHomeFragment2) f;
        }
        throw new AssertionError("no home fragment");
    }

    /** Lays the list out on a phone screen so its rows (and the home header) are real views. */
    static RecyclerView laidOut(RecyclerView rv) {
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null. The exact 1080 by 1920 size fixes which
        // rows fit on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static void tapRow(RecyclerView rv, int position) {
        // Scrolling first gives a row beyond the 1920 px viewport a holder after the next layout;
        // without it, a far row's holder is null and the tap throws.
        rv.scrollToPosition(position);
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The home list with its header laid out; header views are found through it. */
    static RecyclerView freeList(MainActivity main) {
        // The list is laid out again on every call, so header lookups see the latest adapter data
        // rather than the views from the previous layout pass.
        return laidOut((RecyclerView) home(main).getView().findViewById(R.id.recycleView));
    }

    static View header(MainActivity main, int id) {
        // The header is the list's first row, so its views are found through the laid-out list
        // rather than through the fragment's view.
        return freeList(main).findViewById(id);
    }

    static int rows(MainActivity main, int id) {
        RecyclerView rv = (RecyclerView) header(main, id);
        // Returns 0 while the header list has no adapter, so waitFor conditions can poll before
        // the list is wired instead of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static ListenAdapter free(MainActivity main) {
        return (ListenAdapter) ((RecyclerView) home(main).getView().findViewById(R.id.recycleView)).getAdapter();
    }

    static MainActivity homeOf(String mobile) throws Exception {
        return homeOf(mobile, false);
    }

    static MainActivity homeOf(String mobile, boolean member) throws Exception {
        // The member level is written into the server's user after login but before MainActivity
        // opens, so the first profile fetch already sees it.
        token = loginAs(mobile);
        if (member) server.user(mobile).put("level", "MEMBER");
        MainActivity main = open(MainActivity.class, null);
        // The home screen counts as ready only when both conditions hold: the free stories are in
        // and the recommended header list has exactly 4 albums.
        waitFor(() -> free(main).getData().size() > 0 && rows(main, R.id.recommendRv) == 4);
        return main;
    }

    /** Waits until an activity of this type was started (others started meanwhile are passed over). */
    static Intent startedOf(Activity from, Class<? extends Activity> type, Runnable tap) throws Exception {
        // A one-slot array holds the result because the lambda can only capture effectively final
        // locals.
        Intent[] found = new Intent[1];
        // Each poll runs the tap again, then drains every queued intent. The last one whose
        // component is the wanted class wins, and intents without a component are skipped. A tap
        // that needs several tries is therefore repeated until it starts the screen.
        waitFor(() -> {
            if (tap != null) tap.run();
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T openStarted(Activity from, Class<T> type) throws Exception {
        // Builds and sets up the started screen from its intent, as the system would, so its
        // onCreate reads the same extras the app sent.
        return Robolectric.buildActivity(type, startedOf(from, type, null)).setup().get();
    }

    static String api(String path, String token) throws Exception {
        // A plain GET with the app's access-token header goes straight to the server, bypassing
        // the app. A non-2xx answer makes getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + path).openConnection();
        c.setRequestProperty("access-token", token);
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so the Scanner returns the
            // whole body as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void homeShowsAlbumsFreeStoriesScenesQuizUnreadAndRefreshes() throws Exception {
        QuestionJobsTest.askedBefore(loginAs("13700000310"), "星星为什么眨眼"); // no answer: stored without tags
        MainActivity main = homeOf("13700000300");
        assertEquals("新人礼物故事集", ((TextView) laidOut((RecyclerView) header(main, R.id.recommendRv))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.papabear_home_title)).getText().toString());
        assertEquals(10, free(main).getData().size());
        waitFor(() -> rows(main, R.id.wdjxRv) > 0 && header(main, R.id.userNameTv).getVisibility() == View.VISIBLE);
        assertEquals(3, rows(main, R.id.wdjxRv)); // the marquee asks for tagged questions only: the seed's three
        // Pulls the number after "data": out of the JSON body; a body like {"code":0,"data":2}
        // yields "2". If the pattern does not match, the whole body is kept and the next assert
        // fails.
        String unread = api("notice/unreadNum", token).replaceAll(".*\"data\":(\\d+).*", "$1");
        assertEquals(unread, ((TextView) header(main, R.id.userNameTv)).getText().toString());
        assertEquals(6, rows(main, R.id.sceneRecycleView));
        waitFor(() -> ((TextView) header(main, R.id.everyDayListenTv)).getText().toString().equals("每日一听:种子的旅行"));

        // load-more sends the shown ids and adds the one free story not shown yet
        home(main).onLoadMoreRequested();
        waitFor(() -> free(main).getData().size() >= 11);
        // Checking that the first 11 ids are distinct proves the page added a story that was not
        // already shown, rather than repeating one.
        assertEquals(11, free(main).getData().subList(0, 11).stream().map(p -> p.getId()).distinct().count());

        // pull-to-refresh starts the free stories again from page 1
        ((SwipeRefreshLayout.OnRefreshListener) home(main)).onRefresh();
        // After a refresh the list holds only page 1 again, which is 10 stories, so the extra
        // story from load-more is gone.
        waitFor(() -> free(main).getData().size() == 10);

        // without the network the recommended albums come from the local table
        String base = API.BASEURL;
        // API.BASEURL is a static that later requests read, so pointing it at a local port with no
        // server makes the new MainActivity's requests fail. The finally block puts it back for
        // the tests that follow.
        API.BASEURL = "http://127.0.0.1:9/api/";
        try {
            MainActivity offline = open(MainActivity.class, null);
            assertEquals(4, rows(offline, R.id.recommendRv));
        } finally {
            API.BASEURL = base;
        }
    }

    @Test
    public void scenesEveryDayListenAndFreeStoriesAreForListenersOnly() throws Exception {
        MainActivity main = homeOf("13700000301");
        // A listener taps a scene, which shows the member dialog instead of starting the scene's
        // player.
        tapRow((RecyclerView) header(main, R.id.sceneRecycleView), 1);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertEquals(main.getString(R.string.dialog_vip2), ((TextView) vip.findViewById(R.id.contentTv)).getText().toString());
        // Runs what the dialog posted before the play button is tapped, so the toast checked next
        // comes from this tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        header(main, R.id.playImg).performClick();
        assertEquals("您还没有播放相应的音频文件", lastToast());

        MainActivity member = homeOf("13700000302", true);
        // The tap is repeated inside startedOf because the member's right to listen arrives
        // asynchronously; early taps still show the dialog.
        Intent scene = startedOf(member, MorningAndSleepPlayActivity.class,
                () -> tapRow((RecyclerView) header(member, R.id.sceneRecycleView), 1));
        assertEquals("COAXSLEEP", scene.getStringExtra("intent_type"));
        assertEquals(3, scene.getIntExtra("program", -1));

        header(member, R.id.everyDayLinstenLl).performClick();
        Intent every = startedOf(member, MorningAndSleepPlayActivity.class, null);
        assertEquals("everydaylisten", every.getStringExtra("intent_type"));
        assertEquals(8, every.getIntExtra("program", -1));

        // Row 5 is tapped for data index 4 because the header occupies adapter position 0, so
        // every story sits one position below its data index.
        String title = free(member).getData().get(4).getTitle();
        startedOf(member, PlayActivity.class, () -> tapRow(freeList(member), 5));
        assertEquals(title, getPlayService(member).getPlayingMusic().getTitle());

        // the 哄睡 scene opens on its own list after the fifth story of the free list played
        Robolectric.buildActivity(MorningAndSleepPlayActivity.class, scene).setup();
        // Setting up the scene screen from the captured intent replaces the free story with the
        // first track of the scene's own list.
        waitFor(() -> "晚安小熊".equals(getPlayService(member).getPlayingMusic().getTitle()));
    }

    private static com.dramevo.papabear.module.bll.services.PlayService getPlayService(MainActivity main) {
        // The play service is reached through the home fragment, so it only exists once that
        // fragment is attached.
        return home(main).getPlayService();
    }

    @Test
    public void playImgResumesTheCurrentTrack() throws Exception {
        loginAs("13700000303");
        server.user("13700000303").put("level", "MEMBER");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        waitFor(() -> free(main).getData().size() > 0);
        int story = 0;
        while (!"PROGRAM".equals(free(main).getData().get(story).getType())) story++;
        int row = story + 1;
        startedOf(main, PlayActivity.class, () -> tapRow(freeList(main), row));
        // Pausing and resuming the main screen is the round trip the play button must survive
        // while still knowing the current track.
        c.pause().resume();
        header(main, R.id.playImg).performClick();
        startedOf(main, PlayActivity.class, null);
    }

    @Test
    public void registeredUserClaimsTheFreeAlbumOnce() throws Exception {
        // each of the three gift albums the chooser offers can be claimed (a new device each: it offers them once)
        String[] names = {"儿歌精选", "新人礼物故事集", "睡前好习惯"};
        int[] choices = {R.id.chooseAlbums1, R.id.chooseAlbums2, R.id.chooseAlbums3};
        Intent registered = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intent_type", "register");
        for (int i = 0; i < 3; i++) {
            // Builds a different mobile for each pass. For i = 0, 1 and 2 this gives
            // "13700000304", "13700000314" and "13700000324", so each claim is made by a new user.
            loginAs("137000003" + i + "4");
            // The chooser is offered only while this flag is false, so it is cleared for every
            // pass.
            PApp.getInstance().getAppConfig().setBoolean("isshowalbumsdialog", false);
            MainActivity main = open(MainActivity.class, registered);
            Dialog choose = null; // the chooser, whichever other dialog the home's answers showed after it
            // Several dialogs may be showing. The last showing one that has a chooseBtn is the
            // chooser, whatever order the home's answers opened them in.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.chooseBtn) != null) choose = d;
            assertNotNull(choose);
            choose.findViewById(choices[i]).performClick();
            choose.findViewById(R.id.chooseBtn).performClick();
            MyBuyAlbumsActivity mine = openStarted(main, MyBuyAlbumsActivity.class);
            assertEquals("领取成功", lastToast());
            RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycleView);
            waitFor(() -> ((MyBuyAlbumsAdapter) list.getAdapter()).getData().size() == 1);
            assertEquals(names[i], ((TextView) laidOut(list).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.title)).getText().toString());
        }

        // the next start after registering does not offer it again
        int shown = ShadowDialog.getShownDialogs().size();
        // Dialogs shown before this start are skipped by indexing from the earlier count, so only
        // dialogs from this start are checked for the chooser's button.
        open(MainActivity.class, registered);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertNull(d.findViewById(R.id.chooseBtn));
        }
    }

    @Test
    public void birthdayWishForMembersAndWhatsNew() throws Exception {
        // a member on another day: the "my" answer clears the shown flag and the gif stays hidden
        com.dramevo.papabear.PApp.getInstance().getAppConfig().setBoolean("isshowbirday", true);
        MainActivity other = homeOf("13700000306", true);
        // The default of true means a missing key still keeps the wait going; only an explicit
        // false ends it.
        waitFor(() -> !com.dramevo.papabear.PApp.getInstance().getAppConfig().getBoolean("isshowbirday", true));
        assertEquals(View.GONE, header(other, R.id.gifSmall).getVisibility());

        loginAs("13700000305");
        server.user("13700000305").put("level", "MEMBER");
        // Digits are not pattern letters in SimpleDateFormat, so "2019" is written literally. Only
        // today's month and day come from the date, which makes the birthday fall on today in a
        // fixed year.
        server.user("13700000305").put("birthday", new SimpleDateFormat("2019-MM-dd").format(new Date()));
        MainActivity main = open(MainActivity.class, null);
        // Taken right after the screen opens so it is the "what's new" dialog, before the birthday
        // flow shows anything else.
        Dialog upgrade = ShadowDialog.getLatestDialog();
        waitFor(() -> header(main, R.id.gifSmall).getVisibility() == View.VISIBLE);
        header(main, R.id.gifSmall).performClick();
        startedOf(main, X5CommnetBirthdayWebViewActivity.class, null);

        // The dialog's "more" link starts the upgrade info screen, which is then built from its
        // intent; its review row leads on to feedback.
        upgrade.findViewById(R.id.lookMoreTv).performClick();
        Activity info = openStarted(main, UpgradeInfoActivity.class);
        info.findViewById(R.id.pinfengTv).performClick();
        assertTrue(follow(info) instanceof FeedBackActivity);
    }
}
