/*
 * Drives the Mine tab of MainActivity and the screens it opens against the AppTest server. These
 * cover favourites, history, beans, coupons, sign-in, baby card, messages, feedback, settings,
 * profile, push times, customer service and pet. Tests seed fields on the server's user map, open
 * the tab with mineTab, and move between screens with tap and tapRow. These clear the
 * started-intent queue, click, run the main looper, and build the last started screen of the
 * wanted type. Because ButterKnife's debouncing click listener ignores taps until a posted
 * re-enable runs, every click first forces its static enabled flag back to true. Row lookups lay a
 * list out at 1080 by 4000 and wait for a pending load-more footer before returning the row.
 */
package com.dramevo.papabear.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.bean.CardEvent;
import com.dramevo.papabear.module.bll.ui.babyopendoor.BabyOpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.mycards.CardsChooseActivity;
import com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity;
import com.dramevo.papabear.module.bll.ui.mycollect.NewMyCollectActivity;
import com.dramevo.papabear.module.bll.ui.listenhistory.NewListenHistoryActivity;
import com.dramevo.papabear.module.bll.ui.mybeans.MyBeasActivity;
import com.dramevo.papabear.module.bll.ui.mybeans.WhatBeansActivity;
import com.dramevo.papabear.module.bll.ui.mymoney.MyMoneyActivity;
import com.dramevo.papabear.module.bll.ui.mycuriosityexponent.MyExponentActivity;
import com.dramevo.papabear.module.bll.ui.opendoor.OpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.pet.PetActivity;
import com.dramevo.papabear.module.bll.ui.setting.SettingActivity;
import com.dramevo.papabear.module.bll.ui.setting.SettingSleepTimeActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;
import com.dramevo.papabear.module.home.bean.MessageEvent;
import com.dramevo.papabear.module.home.ui.MainActivity;
import com.dramevo.papabear.module.home.ui.SplashActivity;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Mine tab and settings jobs, from MainActivity's Mine tab against the replacement server. */
public class MineJobsTest extends AppTest {
    /**
     * Set by mineTab so a test can pause and resume the main screen later; it is null until
     * mineTab has run in the test.
     */
    private ActivityController<MainActivity> mainController;

    /**
     * A user taps after the main thread ran what the last tap posted; the sandbox may drop that post
     * (ButterKnife's re-enable of taps) with the looper's queue between tests.
     */
    @Before
    public void acceptTaps() throws Exception {
        tapsAccepted();
    }

    private static void tapsAccepted() throws Exception {
        // The flag is a static field of ButterKnife's listener, so setBoolean takes null as its
        // target. Renaming the field in the library would make every test fail here with
        // NoSuchFieldException.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** MainActivity with the Mine tab chosen and, when logged in, the profile shown. */
    private MainActivity mineTab() throws Exception {
        // setup runs create, start and resume, so the tab's views and its first server calls exist
        // before the tab is tapped.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = mainController.get();
        main.findViewById(R.id.mineRb).performClick();
        // Waits for the user name only when a token is stored. With an empty token the user is
        // logged out, the name never fills, and the wait would time out.
        if (!PApp.getInstance().getAppConfig().getString("token", "").isEmpty()) {
            waitFor(() -> text(mine(main), R.id.userNameTv).length() > 0);
        }
        return main;
    }

    private static View mine(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // Returns the fragment's root view; every lookup inside the Mine tab goes through
                // it, so the tab's fragment must already be added.
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a row of the Mine tab and opens the screen of this type it started (null if none). */
    private static <T extends Activity> T tapRow(MainActivity main, int id, Class<T> type) throws Exception {
        return tap(main, mine(main).findViewById(id), type);
    }

    private static <T extends Activity> T tap(Activity a, int id, Class<T> type) throws Exception {
        return tap(a, a.findViewById(id), type);
    }

    private static <T extends Activity> T tap(Activity from, View v, Class<T> type) throws Exception {
        // Clearing first keeps an intent left by an earlier tap from being taken for this tap's
        // screen.
        shadowOf(from).clearNextStartedActivities();
        click(v);
        return opened(from, type);
    }

    /** Opens, as the system would, the last started screen of this type (other screens start on their own too). */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent hit = started(from, type);
        // A null result means the tap started no screen of that type, which lets tests assert that
        // a guarded row refused to open.
        return hit == null ? null : Robolectric.buildActivity(type, hit).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent hit = null;
        // Drains the whole queue and keeps the last matching intent. Intents without a component,
        // such as a dial action, are passed over, as are screens of other types that started
        // meanwhile.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                hit = i;
            }
        }
        return hit;
    }

    /** Waits for a screen the app starts after a server answer and opens it. */
    private static <T extends Activity> T awaitOpened(final Activity from, final Class<T> type) throws Exception {
        final Intent[] hit = new Intent[1];
        // started consumes the queue as it goes, so the matching intent is stored in the array the
        // moment it is seen rather than looked up again after the wait.
        waitFor(() -> (hit[0] = started(from, type)) != null);
        return Robolectric.buildActivity(type, hit[0]).setup().get();
    }

    /** A tap, then the main thread runs what it posted (ButterKnife drops a second tap before that). */
    private static void click(View v) throws Exception {
        tapsAccepted();
        v.performClick();
        // Running the main looper after the tap lets the debouncer's posted re-enable and any
        // posted handlers finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app toasted this text since the test (or the last reset) began. */
    private static boolean toasted(String text) {
        // Matches any toast shown since the last ShadowToast reset, not only the latest one, so
        // tests reset before a step whose toast text was already shown.
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row, "" while the row is not there (the list reloads). */
    private static String rowText(RecyclerView rv, int position, int id) {
        // Returns "" when the list holds fewer rows than asked, instead of throwing, so waitFor
        // can keep polling while a list reloads.
        View v = rows(rv) > position ? row(rv, position).findViewById(id) : null;
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * A depth-first search in child order that returns the first TextView whose whole text equals
     * the given text, or null when none does.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static <T extends View> T byType(View v, Class<T> type, int[] skip) {
        // The shared counter drops only when the type matches, because && short-circuits, so the
        // search returns the (n+1)-th matching view in depth-first order. For example, a skip of
        // {1} passes over the first NumberPicker, bringing the count to 0, and returns the second
        // one.
        if (type.isInstance(v) && skip[0]-- == 0) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = byType(((ViewGroup) v).getChildAt(i), type, skip);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The button of the latest dialog with this text. */
    private static void pressDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Throws a NullPointerException when the latest dialog has no view with exactly this text,
        // so a wrong label fails at the press itself.
        byText(d.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker dialog showing and confirms. */
    private static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < values.length; i++) {
            // Each value goes to the picker at the same index in depth-first order. pick(6, 45)
            // sets the first wheel to 6 and the second to 45 before confirming.
            byType(root, NumberPicker.class, new int[]{i}).setValue(values[i]);
        }
        pressDialog("确定");
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    private static int rows(RecyclerView rv) {
        // A swipe-menu list wraps the app's adapter, so the wrapped adapter is taken back out.
        // Counting the BaseQuickAdapter's data leaves the header and the load-more footer out of
        // the row count.
        RecyclerView.Adapter a = rv instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
                ? ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
        return a == null ? 0 : ((BaseQuickAdapter<?, ?>) a).getData().size();
    }

    /** The laid-out view of a list row. */
    private static View row(RecyclerView rv, int position) {
        // Lays the list out tall, at 4000 px, so the rows tests reach all get holders in one pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View footer = rv.findViewWithTag("loadMore");
        // A footer tagged "loadMore" whose text is not the "no more data" text means a next-page
        // request is in flight, and its answer may rebuild the rows.
        if (footer != null && !"没有更多数据".equals(((TextView) footer).getText().toString())) {
            // a short list asks for its next page as soon as its footer shows: let that answer land first
            try {
                waitFor(() -> {
                    // The list is laid out again on each poll, because the footer view and its
                    // text only change after a new layout.
                    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    rv.layout(0, 0, 1080, 4000);
                    View f = rv.findViewWithTag("loadMore");
                    return f == null || "没有更多数据".equals(((TextView) f).getText().toString());
                });
            } catch (Exception e) {
                // The checked exception from waitFor is wrapped so row needs no throws clause and
                // can be called inside waitFor lambdas.
                throw new AssertionError(e);
            }
        }
        // The holder is null for a position that does not fit in the 4000 px layout, so callers
        // must ask only for rows near the top.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a swipe-menu list row that takes the row's tap. */
    private static View swipeRow(RecyclerView rv, int position) {
        View item = row(rv, position);
        ViewGroup content = (ViewGroup) item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        // Picks the innermost of the content's first child, the content, and the row that has a
        // click listener; that view takes the row's tap when the swipe layout sits between it and
        // the item. The row itself is the fallback.
        for (View v : new View[]{content.getChildAt(0), content, item}) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return item;
    }

    /** The tab fragment of a pager screen at this position. */
    private static View page(FragmentActivity a, int position) {
        // Assumes the fragment list is in pager order, with the pager's fragments as the
        // activity's only ones, so index 0 is the first tab.
        return a.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /** A request the app makes on another screen (playing, collecting), sent as that screen would. */
    private static void call(String method, String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + path).openConnection();
        // Sends a request the way another screen of the app would, to seed favourites or history.
        // Anything but a 200 answer fails the test at once.
        c.setRequestMethod(method);
        c.setRequestProperty("access-token", token);
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void mineTabShowsProfileCouponsAndCache() throws Exception {
        loginAs("13500000500");
        // balance is put as a Long, matching the type the server's user map keeps for it.
        server.user("13500000500").put("balance", 37L);
        server.user("13500000500").put("cash", 8.5);
        server.user("13500000500").put("level", "MEMBER");
        MainActivity main = mineTab();
        final View mine = mine(main);
        assertEquals("宝宝0500", text(mine, R.id.userNameTv));
        assertEquals("37", text(mine, R.id.xiongdouNum));
        // The cash value 8.5 shows as "8.5" on the tab, while the money screen later formats it
        // with two decimals.
        assertEquals("8.5", text(mine, R.id.moneyTv));
        assertEquals("Lv.0", text(mine, R.id.leveTv));
        assertTrue(mine.findViewById(R.id.memberImg).isSelected());
        waitFor(() -> text(mine, R.id.cardCountTv).length() > 0);
        assertTrue(text(mine, R.id.cacheNumTv).length() > 0);
        assertTrue(text(mine, R.id.versionTv).startsWith("当前版本："));
        // The login overlay is hidden for a logged-in user; the logged-out test checks that it
        // shows.
        assertEquals(View.GONE, mine.findViewById(R.id.bgFl).getVisibility());
    }

    @Test
    public void loggedOutOffersLoginAndRowsSendToSplash() throws Exception {
        // An empty token and user id make the app treat the user as logged out, and they also make
        // mineTab skip its wait for the profile.
        PApp.getInstance().getAppConfig().setString("token", "");
        PApp.getInstance().getAppConfig().setString("userId", "");
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.bgFl).getVisibility());
        // A logged-out tap on a row that needs an account starts the splash screen instead of the
        // row's own screen.
        assertNotNull(tapRow(main, R.id.beansLl, SplashActivity.class));
        Activity login = tapRow(main, R.id.loginBtn, SplashActivity.class);
        assertEquals("login", login.getIntent().getStringExtra("intent_type"));
    }

    @Test
    public void favouritesAndHistoryListAndRemoveBehindTheListenRight() throws Exception {
        String token = loginAs("13500000501");
        // Seeds one favourite program, one favourite album and one history entry through the API
        // before the tab opens, so the lists start with a known content.
        call("POST", "mycoll/901?type=PROGRAM", token);
        call("POST", "mycoll/21?type=ALBUM", token);
        call("GET", "history/902?type=0", token);
        MainActivity main = mineTab();
        // A user without the listen right gets a dialog, and no screen opens.
        assertNull(tapRow(main, R.id.mycollecLl, NewMyCollectActivity.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // the member comes back to the tab, which reads the listen right again
        server.user("13500000501").put("level", "MEMBER");
        // Resuming the main screen makes the tab read the listen right again after the level
        // change.
        mainController.pause().resume();
        final NewMyCollectActivity[] opened = new NewMyCollectActivity[1];
        // The tap is repeated until it opens the screen, because the tab learns the new right from
        // an asynchronous answer.
        waitFor(() -> (opened[0] = tapRow(main, R.id.mycollecLl, NewMyCollectActivity.class)) != null);
        final NewMyCollectActivity coll = opened[0];
        final RecyclerView stories = list(page(coll, 0), R.id.recycleView);
        waitFor(() -> rows(stories) == 1);
        assertEquals("小兔子找妈妈", text(row(stories, 0), R.id.program_lv_title));
        // Cancelling the favourite removes the row once the server has answered, so the list's
        // count drops to 0.
        click(row(stories, 0).findViewById(R.id.cancleCollecTv));
        waitFor(() -> rows(stories) == 0);
        ((android.support.v4.view.ViewPager) coll.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager lists favourite albums, which still holds the seeded album.
        waitFor(() -> rows(list(page(coll, 1), R.id.recycleView)) == 1);

        final NewListenHistoryActivity hist = tapRow(main, R.id.listenHistoryLl, NewListenHistoryActivity.class);
        waitFor(() -> rows(list(page(hist, 0), R.id.recycleView)) == 1);
        assertEquals("月亮船", text(row(list(page(hist, 0), R.id.recycleView), 0), R.id.program_lv_title));
    }

    @Test
    public void beansBalanceHistoryAndMoney() throws Exception {
        loginAs("13500000502");
        server.user("13500000502").put("cash", 12.5);
        MainActivity main = mineTab();
        Activity level = tapRow(main, R.id.myHqxLl, MyExponentActivity.class);
        // Signing in through the level screen earns the beans that the beans screen shows next.
        click(level.findViewById(R.id.gotoOpenDoorRl));
        waitFor(() -> toasted("签到成功"));

        final MyBeasActivity beans = tapRow(main, R.id.beansLl, MyBeasActivity.class);
        // Waits for the balance and the single history row together, because they come from
        // separate answers.
        waitFor(() -> "5".equals(text(beans, R.id.myBeansNumTv)) && rows(list(beans.getWindow().getDecorView(), R.id.recycleView)) == 1);
        assertNotNull(tap(beans, R.id.whatBeansTv, WhatBeansActivity.class));

        final MyMoneyActivity money = tapRow(main, R.id.myMoneyLl, MyMoneyActivity.class);
        // The money screen shows the 12.5 cash with two decimals, as "12.50".
        waitFor(() -> "12.50".equals(text(money, R.id.moneyTv)));
    }

    @Test
    public void couponsClaimPickAndUseByState() throws Exception {
        loginAs("13500000503");
        // The chooser lists the coupons offered for goods id 101; tapping a claimed one returns it
        // to the order.
        final CardsChooseActivity choose = open(CardsChooseActivity.class,
                new Intent().putExtra("goodsId", 101));
        final RecyclerView offers = list(choose.getWindow().getDecorView(), R.id.recycleView);
        waitFor(() -> rows(offers) == 3);
        assertEquals("立即领取", text(row(offers, 0), R.id.lijiUseTv));
        click(row(offers, 0).findViewById(R.id.lijiUseTv));
        // Claiming changes the same row's button from the claim text to the use text, so the row
        // is read again after the reload.
        waitFor(() -> toasted("领取成功") && "立即使用".equals(rowText(offers, 0, R.id.lijiUseTv)));
        click(row(offers, 2).findViewById(R.id.lijiUseTv));
        // The third offer is expired, so using it only toasts and leaves the chooser open.
        waitFor(() -> toasted("优惠券已过期"));
        // Using a claimed coupon finishes the chooser and posts the pick as a sticky CardEvent.
        click(row(offers, 0).findViewById(R.id.lijiUseTv));
        assertTrue(choose.isFinishing());
        // Removing the sticky event both reads it and keeps it from reaching screens in later
        // tests.
        CardEvent picked = EventBus.getDefault().removeStickyEvent(CardEvent.class);
        assertEquals("新人5元券", picked.getCardName());
        assertEquals(5.0, picked.getReducePrice(), 0.001);

        MainActivity main = mineTab();
        final MyCardsActivity cards = tapRow(main, R.id.myCardLl, MyCardsActivity.class);
        waitFor(() -> rows(list(page(cards, 0), R.id.recycleView)) == 1);
        shadowOf(cards).clearNextStartedActivities();
        // Tapping an owned coupon starts an order that carries the coupon's id and the "free"
        // type.
        click(row(list(page(cards, 0), R.id.recycleView), 0));
        Intent order = shadowOf(cards).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(picked.getCardId(), order.getStringExtra("couponDetailId"));
        assertEquals("free", order.getStringExtra("intent_type"));
    }

    @Test
    public void curiositySignInOnceADayAndTheCalendar() throws Exception {
        loginAs("13500000504");
        MainActivity main = mineTab();
        final MyExponentActivity level = tapRow(main, R.id.myHqxLl, MyExponentActivity.class);
        // The level screen reads 100 to the next level and 0 as the current level before any
        // sign-in.
        waitFor(() -> "100".equals(text(level, R.id.nextLevelTv)));
        assertEquals("0", text(level, R.id.currentLevelTv));
        shadowOf(level).clearNextStartedActivities();
        // The first sign-in of the day opens the door screen.
        click(level.findViewById(R.id.gotoOpenDoorRl));
        assertNotNull(awaitOpened(level, OpenDoorActivity.class));

        // A second tap the same day toasts that the user already signed in and opens the baby door
        // screen instead, which shows a count of 1.
        click(level.findViewById(R.id.gotoOpenDoorRl));
        final BabyOpenDoorActivity door = awaitOpened(level, BabyOpenDoorActivity.class);
        assertTrue(toasted("今天已经签到过了"));
        waitFor(() -> "1".equals(text(door, R.id.dateNunTv)));
        // The toast log is reset so the next wait matches a new toast, not the one already shown.
        org.robolectric.shadows.ShadowToast.reset();
        click(door.findViewById(R.id.feedPetImg));
        waitFor(() -> toasted("今天已经签到过了"));

        final MyExponentActivity again = tapRow(main, R.id.myHqxLl, MyExponentActivity.class);
        // Reopening the level screen fetches the level again, which now reads 98 to the next
        // level.
        waitFor(() -> "98".equals(text(again, R.id.nextLevelTv)));
    }

    /**
     * Saving decodes and encodes a real JPEG (MediaStore's ImageDecoder, which the legacy graphics lack on SDK 35):
     * the host's native graphics, whose file reading needs java.io opened (--add-opens=java.base/java.io=ALL-UNNAMED).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void babyCardShownSavedToTheGalleryAndUpgradeOpensTheOrder() throws Exception {
        // The finally block stops the server even when an assert fails, so the port is free for
        // the tests that follow.
        try {
            loginAs("13800007700");
            MainActivity main = mineTab();
            final Activity card = tapRow(main, R.id.babyCardTv, com.dramevo.papabear.module.bll.ui.babycard.BabyCardActivity.class);
            waitFor(() -> ((android.widget.ImageView) card.findViewById(R.id.babyCardImg)).getDrawable() != null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            ByteArrayOutputStream gallery = new ByteArrayOutputStream();
            ShadowContentResolver resolver = shadowOf(card.getContentResolver());
            // Gallery writes to the first MediaStore row are captured in memory, so the JPEG bytes
            // the app writes can be decoded below.
            resolver.registerOutputStream(Uri.parse("content://media/external/images/media/1"), gallery);
            click(card.findViewById(R.id.downloadTv));
            waitFor(() -> toasted("已保存至系统相册"));
            File saved = new File(new File(Environment.getExternalStorageDirectory(), "宝宝卡"), "xbb.jpg");
            // The saved file is a real JPEG one pixel wide, which proves it was decoded and
            // encoded rather than copied blank.
            assertEquals(1, BitmapFactory.decodeFile(saved.getPath()).getWidth());
            // The first insert is the gallery row the app created for the picture.
            ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(0);
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
            assertEquals("xbb.jpg", row.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            assertEquals("image/jpeg", row.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
            // the gallery got the JPEG and the row was published, not taken back
            assertEquals(1, BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()).getHeight());
            assertEquals(1, resolver.getUpdateStatements().size());
            assertTrue(resolver.getDeleteStatements().isEmpty());

            // The upgrade button opens an order for goods id 3.
            Activity order = tap(card, R.id.upLevelTv, PlaceOrderActivity.class);
            assertEquals(3, order.getIntent().getIntExtra("id", 0));
            waitFor(() -> "升级会员".equals(text(order, R.id.goodsNameTv))); // the server has the member upgrade it orders
        } finally {
            // this test has its own sandbox and server: give back the upload port the others use
            server.stop();
            server = null;
        }
    }

    /** Waits until the app's server calls and the handling of their answers are done (the screen has settled). */
    private static void settled() throws Exception {
        final okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Both conditions are needed. The network dispatcher can be empty while the answer's
        // handling is still posted on the main thread, and the looper can be idle while a call is
        // still running.
        waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void messagesByCategoryReadOpenAndDelete() throws Exception {
        loginAs("13500000506");
        MainActivity main = mineTab();
        final Activity all = tapRow(main, R.id.emailIv, com.dramevo.papabear.module.bll.ui.message.NotificMessageActivity.class);
        final RecyclerView msgs = list(all.getWindow().getDecorView(), R.id.recycleView);
        // The list holds all three messages of the seeded user, newest first.
        waitFor(() -> rows(msgs) == 3);
        // the newest first: the birthday wish opens its page and is marked read
        Activity wish = tap(all, swipeRow(msgs, 0), com.dramevo.papabear.module.bll.webview.X5CommnetBirthdayWebViewActivity.class);
        // The message's link is passed as the intent's data unchanged, as a relative path.
        assertEquals("activity/birthday/1", wish.getIntent().getData().toString());

        // The home tab is shown first, because the header photo that opens the message categories
        // sits on the home screen.
        click(main.findViewById(R.id.homeRb));
        final Activity types = tap(main, R.id.headPicRiv, com.dramevo.papabear.module.bll.ui.message.NotificTypeActivity.class);
        final RecyclerView cats = list(types.getWindow().getDecorView(), R.id.recycleView);
        // The first category shows 2 unread before the "read all" button is pressed.
        waitFor(() -> rows(cats) == 3 && "2".equals(rowText(cats, 0, R.id.unReadNumTv)));
        click(byText(types.getWindow().getDecorView(), "一键已读"));
        // Once all are read, the badge of the first category is no longer visible.
        waitFor(() -> row(cats, 0).findViewById(R.id.unReadNumTv).getVisibility() != View.VISIBLE);

        // The first category opens a list of its own two messages.
        final Activity system = tap(types, row(cats, 0), com.dramevo.papabear.module.bll.ui.message.NotificMessageActivity.class);
        final RecyclerView sys = list(system.getWindow().getDecorView(), R.id.recycleView);
        waitFor(() -> rows(sys) == 2);
        // the swipe that opens the row's menu, then its 删除
        View swiped = row(sys, 0);
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) sys).smoothOpenRightMenu(0);
        // Advances the main looper by a second so the menu's smooth scroll animation runs to its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll applies the scroller's final offset, so the menu's button is in place and
        // clickable.
        swiped.computeScroll();
        click(((ViewGroup) swiped.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
        waitFor(() -> rows(sys) == 1);
        // Deleting all leaves the list empty, which shows the empty view.
        click(byText(system.getWindow().getDecorView(), "一键删除"));
        waitFor(() -> system.findViewById(R.id.emptyLl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackRefusesEmptyAndPostsTheRest() throws Exception {
        loginAs("13500000507");
        MainActivity main = mineTab();
        Activity fb = tapRow(main, R.id.sayLl, com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity.class);
        click(fb.findViewById(R.id.submitBtn));
        // Empty text is refused at once, with no server call, so the toast is checked without
        // waiting.
        assertTrue(toasted("请输入内容后提交"));
        ((TextView) fb.findViewById(R.id.contentEdit)).setText("   ");
        click(fb.findViewById(R.id.submitBtn));
        // Text of spaces only gets a different message and leaves the screen open.
        waitFor(() -> toasted("请填写反馈内容"));
        assertFalse(fb.isFinishing());
        ((TextView) fb.findViewById(R.id.contentEdit)).setText(" 故事很好听 ");
        click(fb.findViewById(R.id.submitBtn));
        waitFor(() -> toasted("反馈成功"));
        assertTrue(fb.isFinishing());
    }

    @Test
    public void feedbackRightAfterLoginBeforeTheProfileIsFetchedIsPosted() throws Exception {
        // Opening feedback straight after login means no profile is stored yet when it posts.
        loginAs("13500000517"); // no profile stored yet: the Mine tab was never shown
        Activity fb = open(com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity.class));
        ((TextView) fb.findViewById(R.id.contentEdit)).setText("故事很好听");
        click(fb.findViewById(R.id.submitBtn));
        waitFor(() -> toasted("反馈成功"));
        assertTrue(fb.isFinishing());
    }

    @Test
    public void settingsClearCacheOnlyAfterConfirmBindStateAndPages() throws Exception {
        loginAs("13500000508");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.settingIv));
        // The screen is built from the intent the settings icon started, and its controller is
        // kept so the screen can be destroyed later in the test.
        ActivityController<SettingActivity> settingsScreen = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup();
        Activity settings = settingsScreen.get();
        // Matches the app's cache location: the external cache dir when there is one, otherwise
        // the internal one, with a "video-cache" folder inside.
        File cached = new File(new File(settings.getExternalCacheDir() != null ? settings.getExternalCacheDir()
                : settings.getCacheDir(), "video-cache"), "story.mp3");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes make the cache size above zero, so clearing it shows a real change.
            out.write(new byte[2048]);
        }
        click(settings.findViewById(R.id.clearCacheTv));
        // Declining the dialog must leave the file in place.
        pressDialog("不清理");
        assertTrue(cached.exists());
        click(settings.findViewById(R.id.clearCacheTv));
        pressDialog("我确定");
        // Runs main-thread posts delayed by up to 1.1 s, so the success toast and the new size
        // show before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(toasted("清理成功"));
        // An emptied cache shows as "0.0kb".
        assertEquals("0.0kb", text(settings, R.id.cacheSizeTv));
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.bindWx));
        // With no WeChat package installed, binding only toasts.
        assertTrue(toasted("请安装微信"));
        Activity page = tap(settings, R.id.FAQTv, com.dramevo.papabear.module.bll.webview.X5WebViewActivity.class);
        // The FAQ row opens the web screen with the FAQ page as the intent's data.
        assertEquals("http://m.app.example/webapp/?#about/qa", page.getIntent().getData().toString());

        // with WeChat installed the settings row asks it to authorise; its answer binds on the server
        installWeChat();
        click(settings.findViewById(R.id.bindWx));
        // With WeChat installed, the bind row sends a request to that package instead of toasting.
        assertEquals("com.tencent.mm", toWeChat(settings).getComponent().getPackageName());
        weChatAuthorised("wx-508");
        // The bind succeeds when the server stores the openid from the authorisation and the
        // settings screen closes.
        waitFor(() -> toasted("绑定成功") && settings.isFinishing() && "wx-508".equals(server.user("13500000508").get("openid")));
        // The settings screen is torn down before the Mine tab's own bind flow posts the next
        // authorisation event.
        settingsScreen.pause().stop().destroy();

        // the Mine tab's WeChat row shows the bind state, unbinds and binds again through WeChat
        click(mine(main).findViewById(R.id.wchatBindLl));
        final CompoundButton toggle = (CompoundButton) mine(main).findViewById(R.id.toggleBtn);
        // The toggle follows the server's bind state once the tab has read it.
        waitFor(toggle::isChecked);
        click(toggle);
        // Unbinding clears the server's isBind and unchecks the toggle.
        waitFor(() -> !Boolean.TRUE.equals(server.user("13500000508").get("isBind")) && !toggle.isChecked());
        click(toggle);
        assertEquals("com.tencent.mm", toWeChat(main).getComponent().getPackageName());
        weChatAuthorised("wx-508m");
        // Binding from the tab stores the new openid and sets isBind again.
        waitFor(() -> "wx-508m".equals(server.user("13500000508").get("openid")) && Boolean.TRUE.equals(server.user("13500000508").get("isBind"))
                && toggle.isChecked());
    }

    /** WeChat installed on the device, signed with its own certificate (the host's part). */
    private static void installWeChat() {
        // A minimal PackageInfo, with a package name, application info and signature, is enough
        // for the shadow package manager to list WeChat as installed.
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        // Signature(String) takes the certificate as hex text.
        p.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** The certificate the WeChat SDK checks the installed WeChat app against (WXApiImplComm). */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The request the app sent to the WeChat app (started from the screen or the application). */
    private static Intent toWeChat(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The SDK may start WeChat from the application context rather than the screen, so the
        // application's queue is checked when the screen's is empty.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What WXEntryActivity posts once WeChat has authorised this user. */
    private static void weChatAuthorised(String openid) {
        MessageEvent e = new MessageEvent();
        // The union id is derived from the openid, so "wx-508" gives "u-wx-508".
        e.setWxopenId(openid);
        e.setUnionid("u-" + openid);
        // Posting sticky means a subscriber that registers after this call still gets the event.
        // Running the looper delivers it to subscribers on the main thread before the test goes
        // on.
        EventBus.getDefault().postSticky(e);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileKeepsSexSavesNamePhotoAndRefusesAnEmptyName() throws Exception {
        loginAs("13500000509");
        // The server's sex "0" shows as 女 on the edit screen.
        server.user("13500000509").put("sex", "0");
        server.user("13500000509").put("birthday", "2019-05-01");
        MainActivity main = mineTab();
        final Activity edit = tapRow(main, R.id.headPicSdv, com.dramevo.papabear.module.bll.ui.setting.UpdateSelfInfoActivity.class);
        waitFor(() -> "女".equals(text(edit, R.id.sexTv)));
        assertEquals("2019-05-01", text(edit, R.id.birthdayTv));
        click(edit.findViewById(R.id.saveBtn));
        waitFor(() -> toasted("修改成功"));
        // Saving without edits sends the sex back unchanged as "0".
        assertEquals("0", server.user("13500000509").get("sex"));

        click(edit.findViewById(R.id.sexTv));
        // The first wheel value, 0, picks 男.
        pick(0);
        assertEquals("男", text(edit, R.id.sexTv));
        ((TextView) edit.findViewById(R.id.nameEdit)).setText("小熊猫");
        // the avatar opens the album, whose photo (from the MediaStore) goes to the crop and, cropped, up through the Qiniu stand-in
        assertTrue("the Qiniu upload host (127.0.0.1:80) is held by another process", server.uploadHostBound());
        // The photo goes where the album library looks for pictures, and a cursor row below points
        // at it.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bear.jpg");
        photo.getParentFile().mkdirs();
        // larger than the crop box: under the legacy graphics the crop screen keeps the image at scale 1
        // (its Matrix.set(itself) resets the matrix), so a smaller photo would not cover the box
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 560, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The columns are the MediaStore image columns the album screen reads; the one row names
        // the photo written above.
        final android.database.MatrixCursor media = new android.database.MatrixCursor(new String[]{"_data", "_display_name", "title",
                "bucket_id", "bucket_display_name", "mime_type", "date_added", "date_modified", "latitude", "longitude", "_size"});
        media.addRow(new Object[]{photo.getPath(), "bear.jpg", "bear", 1, "Pictures", "image/jpeg", 1, 1, 0f, 0f, photo.length()});
        // The provider answers only queries on external images, with the photo row, and returns
        // null for every other URI, so the album lists just this photo.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? media : null;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(edit).clearNextStartedActivities();
        // From here on, starting a screen the manifest does not declare fails, as it would on a
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // as on a device: a screen the manifest does not name can't be started
        click(edit.findViewById(R.id.headPicRiv));
        final Activity album = follow(edit);
        assertEquals("com.yanzhenjie.album.ui.AlbumActivity", album.getClass().getName());
        final RecyclerView photos = list(album.getWindow().getDecorView(), com.yanzhenjie.album.R.id.rv_content_list);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);  // the camera tile and the photo
        // Checking the photo's box selects it, and the finish action sends it to the crop screen.
        click(row(photos, 1).findViewById(com.yanzhenjie.album.R.id.layout_album_check));
        ((android.support.v7.widget.Toolbar) album.findViewById(com.yanzhenjie.album.R.id.toolbar)).getMenu()
                .performIdentifierAction(com.yanzhenjie.album.R.id.album_menu_finish, 0);
        waitFor(album::isFinishing);
        // The crop screen is started from the edit screen, so its intent is found in that screen's
        // queue.
        Intent crop = started(edit, com.yanzhenjie.durban.DurbanActivity.class);
        Activity cropping = Robolectric.buildActivity(com.yanzhenjie.durban.DurbanActivity.class, crop).setup().get();
        shadowOf(cropping).clickMenuItem(com.yanzhenjie.durban.R.id.menu_action_ok);
        waitFor(cropping::isFinishing);
        // The crop ends with RESULT_OK, so the edit screen accepts its result.
        assertEquals(Activity.RESULT_OK, shadowOf(cropping).getResultCode());
        // the system hands the crop screen's result back to the screen that started it
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropping).getResultIntent());
        // Durban returns the cropped file's path in its result intent; the avatar must then load
        // from that file.
        String cropped = com.yanzhenjie.durban.Durban.parseResult(shadowOf(cropping).getResultIntent()).get(0);
        // The drawee controller's text names the URI it loads, so the check matches the cropped
        // file's URI.
        assertTrue(String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) edit.findViewById(R.id.headPicRiv)).getController())
                .contains("uri=file://" + cropped + ","));
        // The toast log is reset so the wait matches the second save's toast, not the first one's.
        org.robolectric.shadows.ShadowToast.reset();
        click(edit.findViewById(R.id.saveBtn));
        waitFor(() -> toasted("修改成功"));
        assertEquals("小熊猫", server.user("13500000509").get("realName"));
        // The server now stores what the app sends for 男, which is "male".
        assertEquals("male", server.user("13500000509").get("sex"));
        String uploaded = String.valueOf(server.user("13500000509").get("photo"));
        assertTrue(uploaded.startsWith("Android"));

        final Activity again = tapRow(main, R.id.headPicSdv, com.dramevo.papabear.module.bll.ui.setting.UpdateSelfInfoActivity.class);
        waitFor(() -> "小熊猫".equals(text(again, R.id.nameEdit)));
        assertEquals("男", text(again, R.id.sexTv));
        // The reopened screen loads the avatar from the uploaded file's key.
        assertTrue(String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) again.findViewById(R.id.headPicRiv)).getController())
                .contains("/" + uploaded + ","));
        ((TextView) again.findViewById(R.id.nameEdit)).setText(" ");
        click(again.findViewById(R.id.saveBtn));
        // A name of only a space is refused before any request, so the toast is checked without
        // waiting.
        assertTrue(toasted("请输入宝宝姓名"));
    }

    @Test
    public void morningAndSleepPushTimesSetSwitchedAndReadBack() throws Exception {
        loginAs("13800007702");
        server.user("13800007702").put("pushMorning", true);
        server.user("13800007702").put("pushSleep", true);
        MainActivity main = mineTab();
        Activity settings = tapRow(main, R.id.settingIv, com.dramevo.papabear.module.bll.ui.setting.SettingActivity.class);
        final Activity morning = tap(settings, R.id.morningTimeTv, com.dramevo.papabear.module.bll.ui.setting.SettingMorningTimeActivity.class);
        final CompoundButton toggle = (CompoundButton) morning.findViewById(R.id.toggleBtn);
        // The toggle reflects the server's pushMorning true once the screen has read it.
        waitFor(toggle::isChecked);
        // showing the read state fires the toggle's listener, which writes it back: the user waits for the screen
        settled();
        click(morning.findViewById(R.id.nameEdit));
        pick(6, 45);
        // pick(6, 45) shows "06:45" on the screen, and saving sends it to the server as "0645".
        assertEquals("06:45", text(morning, R.id.nameEdit));
        click(morning.findViewById(R.id.saveBtn));
        waitFor(() -> toasted("设置成功"));
        assertEquals("0645", server.user("13800007702").get("customMorningPushTime"));
        click(toggle);
        // Switching the toggle off writes pushMorning false to the server.
        waitFor(() -> Boolean.FALSE.equals(server.user("13800007702").get("pushMorning")));
        settled();
        click(toggle);
        waitFor(() -> Boolean.TRUE.equals(server.user("13800007702").get("pushMorning")));
        settled();

        final Activity sleep = open(SettingSleepTimeActivity.class, null);
        final CompoundButton sleepToggle = (CompoundButton) sleep.findViewById(R.id.toggleBtn);
        waitFor(sleepToggle::isChecked);
        settled();
        // Saving before a time is picked must not send a value taken from the field.
        click(sleep.findViewById(R.id.saveBtn)); // before a time is picked
        settled();
        assertNotEquals("name", server.user("13800007702").get("customSleepPushTime"));
        click(sleep.findViewById(R.id.nameEdit));
        pick(21, 5);
        click(sleep.findViewById(R.id.saveBtn));
        // pick(21, 5) is stored on the server as "2105", with the minute padded to two digits.
        waitFor(() -> "2105".equals(server.user("13800007702").get("customSleepPushTime")));
        click(sleep.findViewById(R.id.cancleBtn));
        // Cancelling turns the sleep reminder off on the server.
        waitFor(() -> Boolean.FALSE.equals(server.user("13800007702").get("pushSleep")));
        final Activity reread = open(SettingSleepTimeActivity.class, null);
        settled();
        // A fresh screen reads pushSleep back as off, and the morning reminder is left on.
        assertFalse(((CompoundButton) reread.findViewById(R.id.toggleBtn)).isChecked());
        assertEquals(Boolean.TRUE, server.user("13800007702").get("pushMorning"));
    }

    @Test
    public void morningCancelKeepsTheSleepReminderOff() throws Exception {
        loginAs("13800007703");
        server.user("13800007703").put("pushMorning", true);
        server.user("13800007703").put("pushSleep", false);
        final Activity morning = open(com.dramevo.papabear.module.bll.ui.setting.SettingMorningTimeActivity.class, null);
        // The toggle reflects the server's pushMorning true once the screen has read it.
        waitFor(((CompoundButton) morning.findViewById(R.id.toggleBtn))::isChecked);
        settled();
        click(morning.findViewById(R.id.cancleBtn));
        waitFor(() -> Boolean.FALSE.equals(server.user("13800007703").get("pushMorning")));
        settled();
        // Cancelling the morning reminder must leave the already-off sleep reminder off.
        assertEquals(Boolean.FALSE, server.user("13800007703").get("pushSleep"));
    }

    @Test
    public void customerServiceDialsAfterThePhonePermissionAndUpdateRowChecks() throws Exception {
        loginAs("13500000507");
        MainActivity main = mineTab();
        // The dial is only started once the phone permission is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        shadowOf(main).clearNextStartedActivities();
        click(mine(main).findViewById(R.id.customerLl));
        // peek leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialling uses ACTION_DIAL with the service number as a tel: URI.
        assertEquals("tel:400-0000000", dial.getData().toString());

        // the update row runs Bugly's upgrade check, which toasts "checking" and then its answer (its service host
        // does not resolve here) through one reused Toast. Bugly starts its upgrade module only in the process named
        // in /proc/<pid>/cmdline, which the host lacks (pid 0): it is started here in the process it sees, as
        // Bugly.init starts it on a device, and the user taps once it has finished starting.
        Beta.initProcessName = String.valueOf(android.os.Process.myPid());
        // The upgrade module is started for the process the library sees.
        Beta.init(RuntimeEnvironment.getApplication(), false);
        // Waits past the library's own start delay, plus a second of margin, before the update row
        // is tapped.
        Thread.sleep(Beta.initDelay + 1000);
        // The toast log is reset so only toasts from the update check count.
        ShadowToast.reset();
        click(mine(main).findViewById(R.id.updateLl));
        // Any of the library's three texts passes, because one Toast is reused and the last text
        // depends on how far the check has got.
        waitFor(() -> java.util.Arrays.asList(Beta.strToastCheckingUpgrade, Beta.strToastYourAreTheLatestVersion,
                Beta.strToastCheckUpgradeError).contains(lastToast()));
    }

    @Test
    public void petShowsItsStateAndFeedingChangesIt() throws Exception {
        loginAs("13500000507");
        // A balance of 50 beans is seeded so one feeding can be paid for.
        server.user("13500000507").put("balance", 50L);
        final PetActivity pet = open(PetActivity.class, null);
        waitFor(() -> pet.findViewById(R.id.loadingFl).getVisibility() == View.GONE);
        // The screen shows level LV1 and the 50 beans once loading has finished.
        assertEquals("LV1", text(pet, R.id.levelNumTv));
        assertEquals("50", text(pet, R.id.myBeansTv));
        // a double tap: the second lands once ButterKnife took taps again, well within a second
        pet.findViewById(R.id.petWeishiImg).performClick();
        // The debouncer is re-enabled by hand, so the second tap is handled quickly instead of
        // being dropped.
        tapsAccepted();
        pet.findViewById(R.id.petWeishiImg).performClick();
        // A second tap that comes too fast gets the slow-down toast.
        assertTrue(toasted("小朋友慢点哦~"));
        // The balance drops from 50 to 30, so the first feeding cost 20 beans.
        waitFor(() -> "30".equals(text(pet, R.id.myBeansTv)));
        // Both clocks are moved past a second: real time for code that reads the wall clock, and
        // the looper's time for delayed posts.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(pet.findViewById(R.id.petWeishiImg));
        // Feeding again refuses with the "not hungry" toast and costs nothing, so the balance
        // stays at 30.
        waitFor(() -> toasted("宠物还不饿"));
        assertEquals("30", text(pet, R.id.myBeansTv));
    }
}
