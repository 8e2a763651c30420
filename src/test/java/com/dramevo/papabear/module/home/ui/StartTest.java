/*
 * Checks what the app does on launch: SplashActivity is opened with the package's launch intent,
 * and the tests follow the activities, services and dialogs it starts. With no token the splash
 * shows its login panel; with a token from loginAs it hands over to MainActivity, whose tabs fill
 * from the test server. The last test also covers the PlayService start, push registration, token
 * refresh, the version check and routing of push extras and notification taps.
 */
package com.dramevo.papabear.module.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.bll.ui.mybeans.MyBeasActivity;
import com.dramevo.papabear.module.bll.ui.myprizes.MyPrizesActivity;
import com.dramevo.papabear.module.home.fragment.MineFragment;
import com.dramevo.papabear.module.home.fragment.NewDiscoverFragment;
import com.dramevo.papabear.module.home.fragment.NewHomeFragment2;
import com.dramevo.papabear.module.home.model.checkupdate.services.CheckUpdateServices;
import com.dramevo.papabear.module.home.model.checkupdate.ui.CustomVersionDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {
    private static Intent launch() {
        // The launch intent makes the splash start as a cold start from the home screen.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The view of the main pager's tab of this type. */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Null when no fragment of that type is attached yet.
        return null;
    }

    private static int rows(View tab, int listId) {
        RecyclerView list = tab.findViewById(listId);
        // Counts 0 while the list has no adapter, so callers polling with waitFor keep waiting.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void loggedOutLaunchShowsTheLoginPanel() throws Exception {
        Activity splash = open(SplashActivity.class, launch());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animLl).getVisibility());
        assertTrue(splash.findViewById(R.id.phoneLoginBtn).isShown());
    }

    /** With a token stored the splash goes on to MainActivity, whose three tabs load from the server. */
    @Test
    public void storedTokenOpensMainWithItsThreeTabsFilled() throws Exception {
        loginAs("13800000101");
        Activity splash = open(SplashActivity.class, launch());
        // With a token the splash forwards and finishes itself.
        assertTrue(splash.isFinishing());
        final MainActivity main = (MainActivity) follow(splash);
        waitFor(() -> rows(tab(main, NewHomeFragment2.class), R.id.recommendRv) > 0);
        main.findViewById(R.id.discoverRb).performClick();
        waitFor(() -> rows(tab(main, NewDiscoverFragment.class), R.id.recycleView) > 0);
        main.findViewById(R.id.mineRb).performClick();
        waitFor(() -> "宝宝0101".equals(((TextView) tab(main, MineFragment.class).findViewById(R.id.userNameTv)).getText().toString()));
    }

    /** The start binds PlayService, registers for push, refreshes the token, checks the version and opens the pushed screen. */
    @Test
    public void startDoesItsBackgroundWorkAndOpensThePushedScreen() throws Exception {
        final String mobile = "13800000103";
        final String oldToken = loginAs(mobile);
        // Clearing the cached service makes the splash start and set PlayService again, as in a
        // new process.
        AppCacheUtil.setPlayService(null); // a fresh process
        Bundle push = new Bundle();
        // Push extras naming a notice type; USER_BALANCE_CHANGE makes MainActivity open
        // MyBeasActivity.
        push.putString("exarKey", "noticeType");
        push.putString("exarId", "USER_BALANCE_CHANGE");
        Activity splash = open(SplashActivity.class, launch().putExtra("data", push));
        Application app = RuntimeEnvironment.getApplication();
        // PlayService is the first service the splash starts.
        assertEquals(PlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(AppCacheUtil.getPlayService() != null);

        MainActivity main = (MainActivity) follow(splash);
        assertTrue(startedActivities(main).contains(MyBeasActivity.class.getName()));
        final String regId = JPushInterface.getRegistrationID(app);
        // Done only when both push id fields on the server hold the JPush registration id and the
        // stored token has changed from the one loginAs gave.
        waitFor(() -> regId.equals(server.user(mobile).get("pushDeviceId")) && regId.equals(server.user(mobile).get("registrationId"))
                && !oldToken.equals(PApp.getInstance().getAppConfig().getString("token", "")));

        // The system's part: run the version check the app started; the server's newer version shows the update dialog.
        Intent check = shadowOf(app).getNextStartedService();
        // Skips other started services until the version check's intent is reached.
        while (!CheckUpdateServices.class.getName().equals(check.getComponent().getClassName())) {
            check = shadowOf(app).getNextStartedService();
        }
        // Robolectric only records started services, so the test creates the service and calls
        // onStartCommand itself.
        Robolectric.buildService(CheckUpdateServices.class, check).create().get().onStartCommand(check, 0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(main);
        // The update dialog shows the newer version's notes from the server.
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.msgTv);
        assertTrue(msg.getText().toString().contains("新增每日一问"));

        // a tapped JPush notification: its broadcast reaches CustomJPushReceiver, which opens the screen it names
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"noticeType\":\"GIVE_PRIZE\"}"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The notification tap opens a new MainActivity, which starts MyPrizesActivity for the
        // GIVE_PRIZE notice type.
        MainActivity opened = (MainActivity) follow(main);
        assertTrue(startedActivities(opened).contains(MyPrizesActivity.class.getName()));
    }

    private static List<String> startedActivities(Activity from) {
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // Each started intent is taken off the queue and recorded by class name, or by action
            // when it has no component.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }
}
