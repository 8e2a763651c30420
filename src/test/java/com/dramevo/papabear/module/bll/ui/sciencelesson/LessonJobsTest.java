/*
 * Drives the science-lesson screens under Robolectric against the `server` object inherited from
 * AppTest. The tests cover the activation checks, the lesson map that opens lessons in order, the
 * lesson details page with its tabs, and a batch of other screens. Each test logs in with its own
 * mobile number and opens activities through AppTest helpers. Server replies arrive later, so
 * every check on loaded data is polled with waitFor. The private helpers find views by what the
 * user sees: dot finds a map dot by its number, page finds a fragment's view by class, and row
 * forces a RecyclerView layout so a row's view exists.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.play.QuestionDetailsActivity;
import com.dramevo.papabear.module.bll.ui.sciencelesson.fragment.AskFragment;
import com.dramevo.papabear.module.bll.ui.sciencelesson.fragment.DetailsFragment;
import com.dramevo.papabear.module.bll.ui.sciencelesson.fragment.StoriesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/** Science lesson jobs against the replacement server. */
public class LessonJobsTest extends AppTest {

    /** Empty fields are refused on the screen; the licence server refuses a filled card and the screen stays. */
    @Test
    public void activationRefusesEmptyFieldsAndTheLicenceServerRefusesTheCard() throws Exception {
        // The same mobile number is looked up on the server at the end, to confirm that the lesson
        // flag was not set for this user.
        final String mobile = "13100000901";
        loginAs(mobile);
        ScienceLessonActivity a = open(ScienceLessonActivity.class, new Intent());
        EditText serial = a.findViewById(R.id.xuliehaoEdit);
        EditText code = a.findViewById(R.id.jihuomaEdit);
        View ok = a.findViewById(R.id.okBtn);
        // Two spaces must get the same refusal as an empty field, so the screen's check has to
        // ignore whitespace.
        serial.setText("  ");
        code.setText("123456");
        ok.performClick();
        assertEquals("序列号不可为空", lastToast());
        serial.setText("XBB-0001");
        code.setText("");
        // The main looper must run between taps; per ShopJobsTest's click helper, the click
        // debouncer re-enables okBtn only then, and without it the next tap would be swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ok.performClick();
        assertEquals("激活码不可为空", lastToast());
        code.setText("123456");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ok.performClick();
        // Only this filled card reaches the server, and its refusal arrives later, so the toast is
        // polled rather than asserted at once.
        waitFor(() -> "激活码无效".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Boolean.TRUE.equals accepts both a missing flag and false, so the test passes whether
        // the server never wrote the flag or wrote false.
        assertFalse(Boolean.TRUE.equals(server.user(mobile).get("activatesLesson")));
    }

    /** Lessons open in order only; a lesson plays its audio, shows its text, news, answers and stories, which open their screens. */
    @Test
    public void lessonMapOpensInOrderAndDetailsShowAudioTextAnswersAndStories() throws Exception {
        final String mobile = "13100000902";
        loginAs(mobile);
        Map<String, Object> user = server.user(mobile);
        user.put("activatesLesson", true); // a card activated (test code only)
        playServiceStarted();
        // Built through its controller rather than open, so the test keeps the controller and can
        // later cycle the map's lifecycle to bring it back to the front.
        org.robolectric.android.controller.ActivityController<ScienceLessonHomeActivity> map =
                org.robolectric.Robolectric.buildActivity(ScienceLessonHomeActivity.class, new Intent()).setup();
        final ScienceLessonHomeActivity home = map.get();
        // The dots appear only after the map loads, so the tap is retried until the order refusal
        // toast shows; lesson 2 is refused because lesson 1 has not been played.
        waitFor(() -> {
            dot(home, 2).performClick();
            return "请按照顺序从第1首开始播放".equals(lastToast());
        });
        assertNull(shadowOf(home).getNextStartedActivity());
        waitFor(() -> {
            // peek leaves the intent queued, so follow below can still take it.
            dot(home, 1).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        // The cast fails at once if dot 1 started anything other than the details screen.
        final LessonDetailsActivity details = (LessonDetailsActivity) follow(home);
        waitFor(() -> "磁铁的秘密".equals(details.nameTv.getText().toString()));

        // 详情: the lesson's news, a tap opens it
        final RecyclerView news = page(details, DetailsFragment.class).findViewById(R.id.recycleView);
        // rows counts the adapter's data, not laid-out views, so the check holds as soon as the
        // news list has loaded.
        waitFor(() -> rows(news) == 1);
        // The lesson text goes to a WebView through loadDataWithBaseURL, and the shadow keeps the
        // last data passed, which is the raw HTML.
        assertEquals("<p>磁铁为什么能吸住铁?</p>",
                shadowOf((android.webkit.WebView) page(details, DetailsFragment.class).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        row(news, 0).performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("磁铁小知识", opened.getStringExtra("title"));

        // play: the lesson audio starts and the server records the listen, which unlocks lesson 2
        String audio = "https://img.sample-host.example/lesson/1101.mp3";
        // Registers a duration of 300000 ms for this source, so the shadow player can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(300000, 0));
        details.findViewById(R.id.palybtnIv).performClick();
        waitFor(() -> MediaManager.getPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(audio), shadowOf(MediaManager.getPlayer()).getDataSource());
        // The seek bar's max must equal the player's duration, 300000 ms, which is five minutes.
        assertEquals(300000, ((android.widget.SeekBar) details.findViewById(R.id.seekBar)).getMax());

        // 相关回答 and 相关故事 tabs
        TabLayout tab = details.findViewById(R.id.tab);
        // Tab 1 holds the related answers and tab 2 the related stories; selecting a tab makes its
        // fragment's page available to the page helper.
        tab.getTabAt(1).select();
        final RecyclerView answers = page(details, AskFragment.class).findViewById(R.id.recycleView);
        waitFor(() -> rows(answers) == 2);
        row(answers, 0).performClick();
        assertEquals(HotQuestionsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        tab.getTabAt(2).select();
        final RecyclerView stories = page(details, StoriesFragment.class).findViewById(R.id.recycleView);
        waitFor(() -> rows(stories) == 1);
        row(stories, 0).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // back on the map, lesson 2 is now open and lesson 3 is not
        map.pause().stop().restart().start().resume();
        waitFor(() -> {
            dot(home, 3).performClick();
            return "请按照顺序从第2首开始播放".equals(lastToast());
        });
        dot(home, 2).performClick();
        // Lesson 2 now opens and passes its id, 1102, in the "id" extra.
        assertEquals("1102", shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }

    /** The remaining screens open; hot activities list and open their page; the category pick comes back to the caller. */
    @Test
    public void remainingScreensOpenAndDoWhatTheirCodeDoes() throws Exception {
        loginAs("13100000905");
        playServiceStarted();
        Class<?>[] plain = {com.dramevo.papabear.module.home.ui.GuideActivity.class,
                com.dramevo.papabear.module.bll.ui.AboutUsActivity.class,
                com.dramevo.papabear.module.bll.ui.listenfriend.ListenFriendActivity.class,
                com.dramevo.papabear.module.bll.ui.dadysaymorning.MorningCallActivity.class,
                com.dramevo.papabear.module.bll.ui.sleep.GoToSleepActivity.class,
                com.dramevo.papabear.module.bll.ui.other1.StandbyActivity.class,
                com.dramevo.papabear.module.bll.ui.member.MemberEquitiesActivity.class,
                com.dramevo.papabear.module.bll.ui.notifiy.NotifiySettingActivity.class,
                com.dramevo.papabear.module.bll.ui.TestActivity.class,
                com.dramevo.papabear.module.bll.ui.guoxue.GuoXueActivity.class};
        // Each screen here needs no input; it only has to open and not finish itself.
        for (Class<?> type : plain) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) type, new Intent());
            // The condition holds at once, so this only lets the wait run a single pass before the
            // check.
            waitFor(() -> true);
            // The class's simple name is the failure message, so a failure names the screen that
            // closed.
            assertFalse(type.getSimpleName(), a.isFinishing());
        }

        final Activity hot = open(com.dramevo.papabear.module.bll.ui.hotactivity.HotActivityActivity.class, new Intent());
        final RecyclerView hotRows = hot.findViewById(R.id.recycleView);
        waitFor(() -> rows(hotRows) == 2);
        row(hotRows, 0).performClick();
        Intent page = shadowOf(hot).getNextStartedActivity();
        // The first hot activity opens its page with the web address as the started intent's data.
        assertEquals("http://m.webapp-host.example/webapp/?#activity/birthday", page.getDataString());

        final Activity morning = open(com.dramevo.papabear.module.bll.ui.dadysaymorning.DadySayMorningActivity.class, new Intent());
        final RecyclerView wake = morning.findViewById(R.id.recycleView);
        waitFor(() -> rows(wake) > 0);
        row(wake, 0).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(morning).getNextStartedActivity().getComponent().getClassName());

        // a teacher of the recommend footer: the intro, then the teachers' list page
        com.dramevo.papabear.module.bll.bean.RtnRecommend.DataBean.Recommend teacher =
                new com.dramevo.papabear.module.bll.bean.RtnRecommend.DataBean.Recommend();
        teacher.setTeacherName("王老师");
        teacher.setIntro("儿童文学作家,讲了二十年故事。");
        // The teacher bean goes in through the "data" extra, and the intro checked below is read
        // from it.
        final Activity teacherPage = open(com.dramevo.papabear.module.bll.ui.teacher.TeacherFragmentActivity.class,
                new Intent().putExtra("data", teacher));
        waitFor(() -> teacherPage.findViewById(R.id.introTv) != null);
        assertEquals("儿童文学作家,讲了二十年故事。", ((TextView) teacherPage.findViewById(R.id.introTv)).getText().toString());
        teacherPage.findViewById(R.id.listTv).performClick();
        // page is null until the teacher list fragment has been added, hence the null check before
        // counting its two rows.
        waitFor(() -> {
            View teachers = page(teacherPage, com.dramevo.papabear.module.bll.ui.teacher.fragment.TeacherListFragment.class);
            return teachers != null && rows((RecyclerView) teachers.findViewById(R.id.recycleView)) == 2;
        });

        Activity settings = open(com.dramevo.papabear.module.bll.ui.setting.SettingActivity.class, new Intent());
        settings.findViewById(R.id.myOrderTv).performClick();
        // The screen behind myOrderTv must open and stay open.
        assertFalse(follow(settings).isFinishing());

        final Activity pick = open(com.dramevo.papabear.module.bll.ui.classify.ClassifyChooseActivity.class, new Intent());
        final RecyclerView kinds = pick.findViewById(R.id.classifyRv);
        waitFor(() -> rows(kinds) > 1);
        // Row 1 is the second category; picking it finishes the screen with RESULT_OK and the
        // category in the "data" extra.
        row(kinds, 1).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("晚安", ((com.dramevo.papabear.module.bll.bean.RtnClassify.DataBean.Classify)
                shadowOf(pick).getResultIntent().getSerializableExtra("data")).getName());
    }

    /** The play service running, as the app's start leaves it. */
    private static void playServiceStarted() throws Exception {
        // The reference appears in AppCacheUtil only after this call, so it is polled until it is
        // set.
        com.dramevo.papabear.module.bll.executor.Play.serviceIsRunning(org.robolectric.RuntimeEnvironment.getApplication());
        waitFor(() -> com.dramevo.papabear.common.utils.AppCacheUtil.getPlayService() != null);
    }

    private static int rows(RecyclerView list) {
        // Counts data items rather than visible rows, so rows off screen count too; the cast
        // requires a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The map dot with this number. */
    private static View dot(Activity home, int n) {
        ViewGroup root = home.findViewById(R.id.rootViewRl);
        // Only direct children of rootViewRl are searched, and a dot is matched by its text being
        // exactly the lesson number.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && String.valueOf(n).equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        // No match fails the test rather than returning null.
        throw new AssertionError("no dot " + n);
    }

    private static View page(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given type; null when none has been added or its
            // view is not yet created.
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        // An exact 1080 by 5000 px measure and layout creates view holders for every row that
        // fits; a position beyond that height has no holder, and the next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
