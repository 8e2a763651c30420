/*
 * Robolectric tests drive the daily-question screens, the children's and hot-question lists,
 * search and the question map against a test server: each test logs in, opens an activity, clicks
 * views, then checks lists, toasts and the URL the player was given. Login, holding a button,
 * reading a row and checking playback come from QuestionJobsTest. The local helpers read adapter
 * data, feed spoken words through a system property, find the toolbar icon and reach into the map
 * engine by reflection. Two tests point API.BASEURL at a closed local port to make one request
 * fail, then put it back.
 */
package com.dramevo.papabear.module.bll.ui.thinking;

import static com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.holdAndRelease;
import static com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.loginWithProfile;
import static com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.playing;
import static com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.row;
import static com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.tapPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.bean.RtnUserLocationList.DataBean.UserLocationList;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.askquestions.AskMapActivity;
import com.dramevo.papabear.module.bll.ui.askquestions.AskMapDetailsActivity;
import com.dramevo.papabear.module.bll.ui.babyask.BabyAllAskActivity;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionTopActivity;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.questionselect.QuestionSelectActivity;
import com.dramevo.papabear.module.bll.ui.search.SearchActivity;
import com.dramevo.papabear.module.bll.ui.search.SearchResultActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayAmswerListActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayBabyAnswerListActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayThreeAnswerActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.EveryDayThreeAskActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.MyAskHistoryActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.OtherBabyAskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Daily asks and answers, kids' and hot questions, the map, search. */
public class ThinkingJobsTest extends AppTest {

    @Before
    public void hostParts() {
        // Every media source reports a 500 ms duration with no preparation delay, so playback
        // checks don't wait on real audio timing.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Recording and storage permissions are granted before any screen opens, so hold-to-talk
        // buttons can record without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void silence() {
        // Clearing the property after each test keeps one test's spoken words out of the next
        // test's recordings.
        System.clearProperty("papabear.speech");
    }

    /**
     * Gives the backing data of the list's adapter, or an empty list while no adapter is set yet,
     * so wait conditions can poll the size before the screen has loaded; the cast assumes the
     * adapter is a BaseQuickAdapter.
     */
    static List<?> rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Speaks the words into a hold-to-talk button and waits for the toast after "录音结束". */
    static String speak(View button, String words) throws Exception {
        // The words travel through a system property, which is cleared again after each test.
        System.setProperty("papabear.speech", words);
        // The toast count taken before the press lets the wait below ignore every toast that was
        // already on record.
        int toasts = ShadowToast.shownToastCount();
        holdAndRelease(button);
        // A new toast that is not the "录音结束" notice is the outcome of the recording, such as
        // "提问成功" or a refusal, and that text is returned.
        waitFor(() -> ShadowToast.shownToastCount() > toasts && !"录音结束".equals(lastToast()));
        return lastToast();
    }

    /** The toolbar's right icon (CommonActivity.setRightImg). */
    static View rightIcon(Activity a) {
        // Breadth-first walk over the whole view tree, starting at the window's decor view.
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(a.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof android.support.v7.widget.Toolbar) {
                ViewGroup t = (ViewGroup) v;
                for (int i = 0; i < t.getChildCount(); i++) {
                    View c = t.getChildAt(i);
                    // Only a direct toolbar child whose class is exactly ImageView counts, not a
                    // subclass, and it must be visible; the first one in walk order is returned.
                    if (c.getClass() == android.widget.ImageView.class && c.getVisibility() == View.VISIBLE) return c;
                }
            }
            // Every view group's children are queued, toolbars included, so a toolbar nested
            // inside another layout is still reached.
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        // Reached when no toolbar anywhere in the window holds a visible plain ImageView.
        throw new AssertionError("no right icon");
    }

    /**
     * Three spoken asks succeed and a fourth is refused; the history then lists exactly those
     * three, and another child's ask plays and can be liked only once.
     */
    @Test
    public void dailyThreeAsks() throws Exception {
        loginWithProfile("13300000707");
        EveryDayThreeAskActivity ask = open(EveryDayThreeAskActivity.class, new Intent());
        TextView askers = ask.findViewById(R.id.askNumTv);
        waitFor(() -> askers.getText().toString().endsWith("人已提问"));
        for (int i = 1; i <= 3; i++) {
            assertEquals("提问成功", speak(ask.findViewById(R.id.btn), "今天的第" + i + "个问题"));
        }
        // The third position marker being selected shows the screen has counted all three asks
        // before the fourth is tried.
        waitFor(() -> ask.findViewById(R.id.postionThreeTv).isSelected());
        // The server counts the day's asks: a fourth is refused.
        assertEquals("今天已经问了3个问题了", speak(ask.findViewById(R.id.btn), "第四个问题"));

        ask.findViewById(R.id.askHistoryImg).performClick();
        Activity mine = follow(ask);
        assertTrue(mine instanceof MyAskHistoryActivity);
        waitFor(() -> rows(mine, R.id.recycleView).size() == 3);
        // The expected URL is the media prefix joined to the row's own sound key, so the check
        // holds whatever key the server stored for the ask.
        tapPlays(row(mine.findViewById(R.id.recycleView), 0), R.id.clickLl, R.id.audioImg, "https://img.media-cdn.example/"
                + ((com.dramevo.papabear.module.bll.bean.RtnMyAskHistory.DataBean.MyAskHistory) rows(mine, R.id.recycleView).get(0)).getSoundUrl());

        waitFor(() -> true);
        ask.findViewById(R.id.askNumTv).performClick();
        Activity others = follow(ask);
        assertTrue(others instanceof OtherBabyAskActivity);
        waitFor(() -> rows(others, R.id.recycleView).size() >= 3);
        tapPlays(row(others.findViewById(R.id.recycleView), 0), R.id.clickLl, R.id.playImg, "https://img.media-cdn.example/"
                + ((com.dramevo.papabear.module.bll.bean.RtnEveryDayAskOther.DataBean.EveryDayOther) rows(others, R.id.recycleView).get(0)).getSoundUrl());
        // The first like must land before the second tap, which is then answered with "您已点赞".
        row(others.findViewById(R.id.recycleView), 0).findViewById(R.id.likeClickLl).performClick();
        waitFor(() -> true);
        row(others.findViewById(R.id.recycleView), 0).findViewById(R.id.likeClickLl).performClick();
        assertEquals("您已点赞", lastToast());
    }

    /**
     * A like whose request fails must leave the item likeable with its count unchanged, and a
     * second tap with the server back must then go through.
     */
    @Test
    public void likeThatFailsIsUndoneAndCanBeTappedAgain() throws Exception {
        loginWithProfile("13300000717");
        EveryDayThreeAskActivity ask = open(EveryDayThreeAskActivity.class, new Intent());
        TextView askers = ask.findViewById(R.id.askNumTv);
        waitFor(() -> askers.getText().toString().endsWith("人已提问"));
        assertEquals("提问成功", speak(ask.findViewById(R.id.btn), "今天的问题"));
        ask.findViewById(R.id.askNumTv).performClick();
        Activity others = follow(ask);
        waitFor(() -> rows(others, R.id.recycleView).size() >= 1);
        com.dramevo.papabear.module.bll.bean.RtnEveryDayAskOther.DataBean.EveryDayOther item =
                (com.dramevo.papabear.module.bll.bean.RtnEveryDayAskOther.DataBean.EveryDayOther) rows(others, R.id.recycleView).get(0);
        // The count is read before any tap, so both the failed and the successful like are
        // measured against it; e.g. 4 stays 4, then becomes 5.
        int likes = item.getThumbsUpNumber();
        String api = com.dramevo.papabear.API.BASEURL;
        com.dramevo.papabear.API.BASEURL = "http://127.0.0.1:1/api/"; // the like finds no server
        row(others.findViewById(R.id.recycleView), 0).findViewById(R.id.likeClickLl).performClick();
        waitFor(() -> ShadowToast.showedToast("点赞失败"));
        // The address is restored as soon as the failure toast appears, so the retry below reaches
        // the server.
        com.dramevo.papabear.API.BASEURL = api;
        assertTrue(item.isCanThumbsUpNumber());
        assertEquals(likes, item.getThumbsUpNumber());
        row(others.findViewById(R.id.recycleView), 0).findViewById(R.id.likeClickLl).performClick();
        waitFor(() -> ShadowToast.showedToast("已赞!"));
        org.junit.Assert.assertFalse(item.isCanThumbsUpNumber());
        assertEquals(likes + 1, item.getThumbsUpNumber());
    }

    @Test
    public void dailyThreeAnswers() throws Exception {
        // Another child has answered each of the day's questions (the seed's 701-703).
        String other = server.tokenFor("13800007809", "宝宝7809");
        // The loop runs for ids 701, 702 and 703, posting one comment per question with media keys
        // k701 to k703.
        for (int id = 701; id <= 703; id++) {
            com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.send("POST", "comment/" + id, other, "type=9&mediaId=k" + id);
        }
        loginWithProfile("13800007808");
        EveryDayThreeAnswerActivity answer = open(EveryDayThreeAnswerActivity.class, new Intent());
        // The random question plays by itself once it arrives.
        waitFor(() -> java.util.stream.IntStream.rangeClosed(701, 703).anyMatch(id -> playing("https://media.example/quizmatch/" + id + ".amr")));
        TextView askers = answer.findViewById(R.id.askNumTv);
        // The pattern needs a count of at least one without a leading zero: "3人已回答" passes,
        // "0人已回答" does not, so the other child's answers have been counted.
        waitFor(() -> askers.getText().toString().matches("[1-9]\\d*人已回答"));
        askers.performClick();
        Activity theirs = follow(answer);
        assertTrue(theirs instanceof EveryDayBabyAnswerListActivity);
        waitFor(() -> rows(theirs, R.id.recycleView).size() >= 1);
        tapPlays(row(theirs.findViewById(R.id.recycleView), 0), R.id.clickLl, R.id.playImg, "https://img.media-cdn.example/"
                + ((com.dramevo.papabear.module.bll.bean.RtnBabyAnswer.DataBean.BabyAnswer) rows(theirs, R.id.recycleView).get(0)).getCommentSoundUrl());

        assertTrue("the Qiniu upload host (127.0.0.1:80) is held by another process", server.uploadHostBound());
        // The answer is spoken only after the upload host check above, since this step needs that
        // host.
        assertEquals("回答成功", speak(answer.findViewById(R.id.btn), "因为它想家了"));
        answer.findViewById(R.id.babyAnswerTv).performClick();
        Activity mine = follow(answer);
        assertTrue(mine instanceof EveryDayAmswerListActivity);
        waitFor(() -> rows(mine, R.id.recycleView).size() >= 1);
        // My answer plays, and so does the question it answers.
        com.dramevo.papabear.module.bll.bean.RtnEveryDayList.DataBean.EveryDayList said =
                (com.dramevo.papabear.module.bll.bean.RtnEveryDayList.DataBean.EveryDayList) rows(mine, R.id.recycleView).get(0);
        // Two taps on the same row: clickLl plays the child's own answer, while rl plays the
        // question it answers, taken from getQuizMatchView.
        tapPlays(row(mine.findViewById(R.id.recycleView), 0), R.id.clickLl, R.id.playImg, "https://img.media-cdn.example/" + said.getCommentSoundUrl());
        tapPlays(row(mine.findViewById(R.id.recycleView), 0), R.id.rl, R.id.askPlayImg, "https://img.media-cdn.example/" + said.getQuizMatchView().getSoundUrl());
    }

    /**
     * Opens the answer ranking dialog, lets its first page settle, then asks for the next page
     * with the network down and checks that pull-to-refresh is usable again.
     */
    @Test
    public void rankingCanBeRefreshedAfterAFailedLoadMore() throws Exception {
        loginWithProfile("13800007818");
        EveryDayThreeAnswerActivity answer = open(EveryDayThreeAnswerActivity.class, new Intent());
        answer.findViewById(R.id.topTv).performClick();
        // The ranking is a dialog, taken as the latest one shown; the same dialog object is the
        // load-more listener called below.
        android.app.Dialog top = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView mine = top.findViewById(R.id.yidaNumTv);
        waitFor(() -> mine.getText().toString().startsWith("已回答数："));
        // A fixed one-second wall-clock wait covers the list request that has no visible text to
        // poll for.
        long settled = System.currentTimeMillis() + 1000; // the list's answers have arrived too
        waitFor(() -> System.currentTimeMillis() > settled);
        // The next page of the ranking is asked for while the network is down.
        String base = com.dramevo.papabear.API.BASEURL;
        // No server listens on port 9 of the local host, so the load-more request fails.
        com.dramevo.papabear.API.BASEURL = "http://127.0.0.1:9/api/";
        try {
            ((BaseQuickAdapter.RequestLoadMoreListener) top).onLoadMoreRequested();
            // Pull-to-refresh, off while the page loads, is on again once the request has failed.
            waitFor(() -> top.findViewById(R.id.swipeRefresh).isEnabled());
        } finally {
            // Restored in finally, so the address is put back even when the wait above fails.
            com.dramevo.papabear.API.BASEURL = base;
        }
    }

    /**
     * The kids' list plays a question and opens its detail, the hot ranking opens a question with
     * a positive asker count, and a featured question opens the player.
     */
    @Test
    public void kidsQuestionsHotQuestionsAndPicks() throws Exception {
        loginWithProfile("13300000709");
        BabyAllAskActivity kids = open(BabyAllAskActivity.class, new Intent());
        waitFor(() -> rows(kids, R.id.recycleView).size() >= 3);
        RecyclerView kidsList = kids.findViewById(R.id.recycleView);
        row(kidsList, 0).findViewById(R.id.clickLl).performClick();
        // A data source on the shared player shows the tap on clickLl started playback.
        waitFor(() -> shadowOf(MediaManager.getPlayer()).getDataSource() != null);
        // A tap on the row itself, not its play area, opens the question's detail screen.
        row(kidsList, 0).performClick();
        assertTrue(follow(kids) instanceof HotQuestionsActivity);

        // The hot-question ranking: a tap opens the question with the count of children who asked it.
        HotQuestionTopActivity top = open(HotQuestionTopActivity.class, new Intent());
        waitFor(() -> rows(top, R.id.recycleView).size() >= 1);
        row(top.findViewById(R.id.recycleView), 0).performClick();
        HotQuestionsActivity hot = (HotQuestionsActivity) follow(top);
        TextView asked = hot.findViewById(R.id.questionNumTv);
        // The pattern accepts only a positive whole number, e.g. "12", never "0".
        waitFor(() -> asked.getText().toString().matches("[1-9]\\d*"));

        // Featured questions: a tap plays it in the player.
        QuestionSelectActivity picks = open(QuestionSelectActivity.class, new Intent());
        waitFor(() -> rows(picks, R.id.recycleView).size() >= 1);
        row(picks.findViewById(R.id.recycleView), 0).performClick();
        assertTrue(follow(picks) instanceof PlayActivity);
    }

    @Test
    public void searchHotAndPastKeywordsAndResults() throws Exception {
        loginWithProfile("13300000709");
        SearchActivity search = open(SearchActivity.class, new Intent());
        TextView edit = search.findViewById(R.id.searchEdit);
        // Enter with the field still empty must be refused with the "请输入搜索内容" toast.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", lastToast());
        ViewGroup hot = search.findViewById(R.id.hotSearchAutoLl);
        // Exactly three hot keywords are shown, with "恐龙" first.
        waitFor(() -> hot.getChildCount() == 3);
        assertEquals("恐龙", ((TextView) hot.getChildAt(0)).getText().toString());

        edit.setText("龙");
        // A key-up of Enter alone submits the search here.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity result = (SearchResultActivity) follow(search);
        TextView albums = result.findViewById(R.id.albumNumTv);
        // The album count must be filled in and non-zero: "专辑(2)" passes, "专辑(0)" does not.
        waitFor(() -> albums.getText().toString().startsWith("专辑(") && !albums.getText().toString().equals("专辑(0)"));
        assertTrue(rows(result, R.id.showRecycleView).size() >= 1);
        assertEquals(View.GONE, result.findViewById(R.id.hqxLl).getVisibility()); // no news about it
        row(result.findViewById(R.id.showRecycleView), 0).performClick();
        assertTrue(follow(result) instanceof PlayActivity);

        // Back on the search screen the keyword is listed from the local table.
        SearchActivity again = open(SearchActivity.class, new Intent());
        ViewGroup past = again.findViewById(R.id.searchHistoryAutoLl);
        // The keyword just searched is the first entry of the history list.
        assertEquals("龙", ((TextView) past.getChildAt(0)).getText().toString());
    }

    /** The value of the first field of this type in the object (the map engine's own state). */
    static Object fieldOfType(Object o, Class<?> type) throws Exception {
        // Walks the object's class and then each superclass, comparing each declared field's type
        // for exact equality with the given class.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (f.getType() == type) { f.setAccessible(true); return f.get(o); }
        // Thrown when no class in the chain declares a field of that exact type.
        throw new AssertionError("no " + type.getName() + " in " + o.getClass());
    }

    /** The map engine's part: the camera comes to rest over this point and tells the listener set on the AMap. */
    static void cameraStopsAt(MapView view, LatLng target) throws Exception {
        // Inside the AMap is the engine object typed IAMap, and inside that is the camera listener
        // the activity set; calling it with zoom 15 and no tilt or bearing stands for the camera
        // coming to rest.
        Object engine = fieldOfType(view.getMap(), com.autonavi.amap.mapcore.interfaces.IAMap.class);
        ((AMap.OnCameraChangeListener) fieldOfType(engine, AMap.OnCameraChangeListener.class))
                .onCameraChangeFinish(new CameraPosition(target, 15, 0, 0));
    }

    /**
     * Another child's located question must appear on the map with its name and audio, and again
     * in the nearby list opened from the toolbar icon.
     */
    @Test
    public void questionsOnTheMap() throws Exception {
        // Another child's phone has sent its location and the child has asked a question.
        String other = server.tokenFor("13800007810", "宝宝7810");
        // The other child is placed at 30.28, 120.16, about 0.01 degrees from the fix given below
        // in each direction.
        com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.send("POST", "user/location", other, "lat=30.28&lng=120.16");
        com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.send("POST", "quiz", other, "content=%E5%9C%B0%E5%9B%BE%E4%B8%8A%E7%9A%84%E9%97%AE%E9%A2%98&mediaId=k2");
        loginWithProfile("13800007800");
        AskMapActivity map = open(AskMapActivity.class, new Intent());
        // The host's location service reports a fix through the AMap client's callback; the camera then stops there.
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The fix is handed straight to the activity's location callback, and the camera then
        // stops at the same coordinates.
        map.onLocationChanged(fix);
        cameraStopsAt(map.findViewById(R.id.map), new LatLng(30.27, 120.15));
        TextView content = map.findViewById(R.id.contentTv);
        waitFor(() -> "地图上的问题".equals(content.getText().toString()));
        assertEquals("宝宝7810", ((TextView) map.findViewById(R.id.userNameTv)).getText().toString());
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll).getVisibility());
        tapPlays(map.getWindow().getDecorView(), R.id.clickLl, R.id.playImg, "https://img.example/k2");

        rightIcon(map).performClick();
        Activity around = follow(map);
        assertTrue(around instanceof AskMapDetailsActivity);
        waitFor(() -> rows(around, R.id.recycleView).stream().anyMatch(u ->
                "地图上的问题".equals(((com.dramevo.papabear.module.bll.bean.RtnUserLocationList.DataBean.UserLocationList) u).getContent())));
        List<?> near = rows(around, R.id.recycleView);
        // The row is found by its sound key k2, so the tap hits that question even when other
        // children's entries come first; get() throws if no row has that key.
        int at = near.indexOf(near.stream().filter(u -> "k2".equals(((UserLocationList) u).getSoundUrl())).findFirst().get());
        tapPlays(row(around.findViewById(R.id.recycleView), at), R.id.clickLl, R.id.playImg, "https://img.example/k2");
    }
}
