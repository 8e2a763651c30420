/*
 * Runs the robot (device) screens against the local server's device state: the hub with no robot
 * and with an offline or online robot, binding by scanned code, and set-up by cloud check and by
 * manual Wi-Fi choice. Also covered are the family chat and its members, wake and sleep push
 * times, unbinding with admin hand-over, and the remote control. Tests prepare the server through
 * bind and call over HTTP, flip robot state with server.setDeviceOnline, then tap views with click
 * and check the started screens with next or follow. Results are read from toasts or straight from
 * server responses with body and code. click resets butterknife's click guard first, so several
 * taps in one test are never dropped.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import static com.dramevo.papabear.module.bll.ui.askxbb.QuestionJobsTest.tapPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.bean.RtnGuoXue;
import com.dramevo.papabear.module.bll.ui.play.NotificPlayActivity;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.BindDevicesActivity;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.MyDeviceActivity;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The robot's screens against the server's plain device state. */
public class RobotJobsTest extends AppTest {

    /** No robot, an offline and an online robot; shortcuts that need a robot say so; the story categories are the server's. */
    @Test
    public void hubShowsRobotStateAndGatesShortcuts() throws Exception {
        // Asserted first, so the test stops here if the server cannot serve its CDN files.
        assertTrue(server.serveCdn());
        // This user has bound nothing, so the hub starts in its no-robot state.
        login("13200000800");
        DeviceManageActivity hub = open(DeviceManageActivity.class, null);
        waitFor(() -> hub.findViewById(R.id.addDeviceLl).isShown());
        RecyclerView cats = hub.findViewById(R.id.recycleView);
        // Two story categories come from the server; index 1 is checked by name.
        waitFor(() -> cats.getAdapter().getItemCount() == 2);
        assertEquals("唐诗", ((RtnGuoXue.DataBean.GuoXue) ((BaseQuickAdapter<?, ?>) cats.getAdapter()).getData().get(1)).getCatName());
        // toasted matches any toast shown so far, not only the last one.
        assertTrue(toasted("还没有绑定设备"));
        // Without a robot the more shortcut only toasts; the chat shortcut still opens its info
        // screen.
        click(hub.findViewById(R.id.moreTv));
        assertEquals("请先绑定设备", lastToast());
        click(hub.findViewById(R.id.weiLiaoTv));
        assertEquals(WChatInfoActivity.class.getName(), next(hub));
        click(hub.findViewById(R.id.addDeviceTv));
        assertEquals(StartBind2Activity.class.getName(), next(hub));

        // The same activity is reused: bind on the server, then onRefresh reloads the hub.
        bind("13200000800", "ROBOT-D1");
        server.setDeviceOnline("ROBOT-D1", false);
        hub.onRefresh();
        TextView ssid = hub.findViewById(R.id.ssidTv);
        // The network label follows the server's online flag.
        waitFor(() -> "未联网".equals(ssid.getText().toString()));
        assertTrue(toasted("设备不在线"));
        server.setDeviceOnline("ROBOT-D1", true);
        hub.onRefresh();
        waitFor(() -> "已联网".equals(ssid.getText().toString()));
        // The status row is only shown once the robot is online.
        assertTrue(hub.findViewById(R.id.statusLl).isShown());
        // With an online robot the same two shortcuts open the real screens.
        click(hub.findViewById(R.id.moreTv));
        assertEquals(MyDevicesMoreActivity.class.getName(), next(hub));
        click(hub.findViewById(R.id.weiLiaoTv));
        assertEquals(WChatActivity.class.getName(), next(hub));
    }

    /** The bind screens lead to the scanner; a code binds the robot by its mac or opens an answer card. */
    @Test
    public void scannedCodeBindsTheRobot() throws Exception {
        // Camera and location permissions, plus the camera feature, let the scanner screen open
        // without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        login("13200000801");
        server.setDeviceOnline("ROBOT-D2", false);
        Activity start = open(StartBindActivity.class, null);
        click(start.findViewById(R.id.startBindBtn));
        StartBind2Activity step2 = (StartBind2Activity) follow(start);
        // Found by its label text, since the view is looked up without an id.
        click(byText(step2.getWindow().getDecorView(), "点击扫描"));
        waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        ScannerQRCodeActivity scanner = (ScannerQRCodeActivity) follow(step2);
        // Called directly with a code text, as the camera would report it; the mac is read from
        // the url's query.
        scanner.onQRCodeRead("http://qr.example/robot?mac=ROBOT-D2", null); // the camera's part
        // The scanner finishes after the bind request returns.
        waitFor(scanner::isFinishing);
        assertTrue(toasted("绑定成功"));
        // Robot offline: a fresh bind leads on to network set-up.
        assertEquals(ConfigNetActivity.class.getName(), next(scanner));

        // A second user binds the same robot while it is online and lands on the success screen
        // instead.
        login("13200000802");
        server.setDeviceOnline("ROBOT-D2", true);
        ScannerQRCodeActivity again = open(ScannerQRCodeActivity.class, null);
        again.onQRCodeRead("http://qr.example/robot?mac=ROBOT-D2", null);
        waitFor(again::isFinishing);
        Activity success = follow(again);
        assertEquals("绑定成功", ((TextView) success.findViewById(R.id.connectionTv)).getText().toString());

        ScannerQRCodeActivity card = open(ScannerQRCodeActivity.class, null);
        // A code whose path names an answer voice opens playback instead of binding; 77 travels as
        // the string extra exarId.
        card.onQRCodeRead("http://qr.example/answerVoice/77", null);
        // No wait is needed, because this branch starts the activity without a request.
        Intent play = shadowOf(card).getNextStartedActivity();
        assertEquals(NotificPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("77", play.getStringExtra("exarId"));
    }

    /**
     * The cloud check reaches the success screen once the robot is online; cancelling leads to the
     * failure screen and on to the manual set-up. The AirKiss sender (a broadcast to a fixed address) never
     * runs here: the AsyncTask executor drops it; only its receive-only listener starts. BLE finds no device.
     */
    @Test
    public void configNetCloudCheckAndFailureScreen() throws Exception {
        // Every AsyncTask is given to an executor that drops it, so tasks started on the AsyncTask
        // executor never run.
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        bind("13200000803", "ROBOT-D3");
        login("13200000803");
        server.setDeviceOnline("ROBOT-D3", false);
        Activity hint = open(SwitchWifiHitInfoActivity.class, null);
        click(hint.findViewById(R.id.startConfigNetImg));
        // A controller is kept so the screen can be torn down at the end of the test.
        ActivityController<ConfigNetActivity> c = Robolectric.buildActivity(ConfigNetActivity.class,
                shadowOf(hint).getNextStartedActivity()).setup();
        ConfigNetActivity config = c.get();
        ((EditText) config.findViewById(R.id.ssidTv)).setText("Home-WiFi");
        ((EditText) config.findViewById(R.id.passwordEditText)).setText("");
        click(config.findViewById(R.id.connectButton));
        assertEquals("请输入密码", lastToast());
        ((EditText) config.findViewById(R.id.passwordEditText)).setText("secret88");
        click(config.findViewById(R.id.connectButton));
        // The latest AlertDialog is the progress shown while the server is polled.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progress.isShowing());
        // Flipping the robot online is what the polling check waits for.
        server.setDeviceOnline("ROBOT-D3", true); // the robot joins the Wi-Fi
        waitFor(() -> shadowOf(config).peekNextStartedActivity() != null);
        assertEquals("连接成功", lastToast());
        // The progress is dismissed before the success screen starts.
        assertFalse(progress.isShowing());
        assertEquals(ConnectionSuccessActivity.class, follow(config).getClass());

        // Second round: the robot is offline again, so the check can only end by cancelling.
        server.setDeviceOnline("ROBOT-D3", false);
        click(config.findViewById(R.id.connectButton));
        // cancel runs the dialog's cancel listener, like a back press.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // idle runs the work posted by the cancel listener.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("取消连接", lastToast());
        Activity failed = follow(config);
        assertEquals(ConnectionFaildActivity.class, failed.getClass());
        server.setDeviceOnline("ROBOT-D3", true); // the cancelled check has stopped: no success screen follows
        // Half a second of real time gives a check that had not stopped the chance to start the
        // success screen.
        long later = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > later);
        // getNextStartedActivity returns null: no screen was started after the failure screen.
        assertNull(shadowOf(config).getNextStartedActivity());
        // Tearing down the activity ends the rest of its lifecycle before the test moves on.
        c.pause().stop().destroy();
        click(failed.findViewById(R.id.configBtn));
        assertEquals(ArtificialConfigNetActivity.class.getName(), next(failed));
    }

    /** The manual set-up lists the robot's networks and sends the chosen one with its password. */
    @Test
    public void manualSetupSendsTheChosenWifi() throws Exception {
        bind("13200000804", "ROBOT-D4");
        login("13200000804");
        // Started without an intent, since only its manual set-up link is used.
        ActivityController<ConfigNetActivity> c = Robolectric.buildActivity(ConfigNetActivity.class).setup();
        click(byText(c.get().getWindow().getDecorView(), "人工配网"));
        Activity manual = follow(c.get());
        // Torn down right away; the manual screen works on its own.
        c.pause().stop().destroy();
        // Two set-up steps each show a confirm dialog; the third tap of next opens the robot's
        // network list.
        for (int step = 0; step < 2; step++) {
            click(manual.findViewById(R.id.nextBtn));
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            // A single waitFor pass before the next step.
            waitFor(() -> true);
        }
        click(manual.findViewById(R.id.nextBtn));
        Activity list = follow(manual);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Three networks come from the server; row 0 is Home-WiFi.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        click(row(rv, 0));
        Activity input = follow(list);
        assertEquals("Home-WiFi", ((EditText) input.findViewById(R.id.ssidTv)).getText().toString());
        click(input.findViewById(R.id.connectButton));
        assertEquals("请输入密码", lastToast());
        ((EditText) input.findViewById(R.id.passwordEditText)).setText("secret88");
        click(input.findViewById(R.id.connectButton));
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertEquals(ConnectionSuccessActivity.class.getName(), next(input));
    }

    /** A Wi-Fi name typed over the chosen one is the network the robot is told to join. */
    @Test
    public void manualSetupSendsTheTypedWifiName() throws Exception {
        bind("13200000843", "ROBOT-G3");
        login("13200000843");
        // The chosen network arrives as the data extra.
        Activity input = open(ArtificialConfigNetInputActivity.class, new Intent().putExtra("data", "Home-WiFi"));
        ((EditText) input.findViewById(R.id.ssidTv)).setText("Office-WiFi");
        ((EditText) input.findViewById(R.id.passwordEditText)).setText("secret88");
        click(input.findViewById(R.id.connectButton));
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertEquals(ConnectionSuccessActivity.class.getName(), next(input));
        // The server records the typed name as the robot's network.
        assertEquals("Office-WiFi", server.deviceSsid("ROBOT-G3"));
    }

    /** The family chat shows its first page, records and sends a voice message; members and nickname. */
    @Test
    public void familyChatAndMembers() throws Exception {
        // Recording permissions are needed for the chat's record button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bind("13200000805", "ROBOT-D5");
        // Both users are bound to the same robot, so they share one family chat.
        String grandma = bind("13200000806", "ROBOT-D5");
        // grandma's message is sent straight to the server, as her own phone would send it.
        call(grandma, "api/chat/sendMessage", "soundUrl", "grandma.m4a");
        login("13200000805");
        DeviceManageActivity hub = open(DeviceManageActivity.class, null);
        waitFor(() -> hub.findViewById(R.id.statusLl).isShown());
        click(hub.findViewById(R.id.weiLiaoTv));
        WChatActivity chat = (WChatActivity) follow(hub);
        RecyclerView rv = chat.findViewById(R.id.recyclerView);
        waitFor(() -> chatRows(rv) == 1); // the first page, loaded when the empty list binds its up-fetch row
        // The other member's message shows on the left only and plays there.
        assertTrue(row(rv, 0).findViewById(R.id.clickLeftLl).isShown() && !row(rv, 0).findViewById(R.id.righClickLl).isShown());
        tapPlays(row(rv, 0), R.id.clickLeftLl, R.id.leftPlayImg, "https://img.media-host.example/grandma.m4a");
        // another member speaks; JPush's broadcast of the message reaches MyReceiver and the chat reloads
        call(grandma, "api/chat/sendMessage", "soundUrl", "grandma2.m4a");
        // The category must be the app's package for the broadcast to match a receiver registered
        // for this package's JPush messages.
        chat.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(chat.getPackageName()));
        waitFor(() -> chatRows(rv) == 2);

        // The chat's toolbar icon opens the member grid.
        click(byImage(chat));
        WChatDeviceUserActivity members = (WChatDeviceUserActivity) follow(chat);
        RecyclerView grid = members.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 5); // two members, the robot, add, delete
        EditText nick = members.findViewById(R.id.nickNameEdit);
        // Only spaces count as empty, so the name is trimmed before the check.
        nick.setText("  ");
        // onEditorAction with DONE runs the field's action listener, as the keyboard's done key
        // would.
        nick.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("昵称不可为空", lastToast());
        nick.setText("爸爸");
        nick.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView shown = members.findViewById(R.id.tv_nickname);
        // The new name must show in the members screen as well as in the toast.
        waitFor(() -> toasted("修改成功") && "爸爸".equals(shown.getText().toString()));

        click(row(grid, 4).findViewById(R.id.iv_img)); // the admin's delete mode
        click(row(grid, 1).findViewById(R.id.closeImg)); // the other member
        // The positive button confirms the removal.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // 5 − 1 = 4: one member tile is gone.
        waitFor(() -> toasted("删除成功") && grid.getAdapter().getItemCount() == 4);

        View button = chat.findViewById(R.id.recordButton);
        // Times of 0 are enough for the button's own touch handling.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // the microphone's part: the recording lands in the file the recorder was given
        Files.write(new File((String) ReflectionHelpers.getField(button, "mFilePath")).toPath(), new byte[]{1, 2, 3});
        // Three seconds of main-looper time pass while the finger is down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The new message arrives as the third row.
        waitFor(() -> chatRows(rv) == 3);
        // The reader's own message shows on the right only and plays there.
        String sent = ((com.dramevo.papabear.module.bll.bean.RtnWchat.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(2)).getSoundUrl();
        assertTrue(row(rv, 2).findViewById(R.id.righClickLl).isShown() && !row(rv, 2).findViewById(R.id.clickLeftLl).isShown());
        tapPlays(row(rv, 2), R.id.righClickLl, R.id.rightPlayImg, "https://img.media-host.example/" + sent);
    }

    /** Scrolling to the top of a long family chat brings the older page in above the newer one. */
    @Test
    public void familyChatLoadsOlderMessagesAtTheTop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two users of a fresh robot, so the chat holds only the messages sent below.
        bind("13200000843", "ROBOT-D5L");
        String grandma = bind("13200000844", "ROBOT-D5L");
        for (int i = 0; i < 21; i++) {
            call(grandma, "api/chat/sendMessage", "soundUrl", "m" + i + ".m4a");
            // Waiting 2 ms gives each message a distinct time, which keeps the order fixed when
            // the server sorts by time.
            Thread.sleep(2); // each message its own time
        }
        login("13200000843");
        WChatActivity chat = open(WChatActivity.class, null);
        RecyclerView rv = chat.findViewById(R.id.recyclerView);
        // The first load is the newest 20, m1 to m20.
        waitFor(() -> chatRows(rv) == 20); // the newest page
        // Reaching the top starts the upward fetch for the remaining m0.
        rv.scrollToPosition(0);
        waitFor(() -> chatRows(rv) == 21);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < 21; i++) {
            // The list runs oldest to newest: index i holds "m" + i + ".m4a", so m0 is on top.
            assertEquals("m" + i + ".m4a", ((com.dramevo.papabear.module.bll.bean.RtnWchat.DataBean.ListBean) rows.get(i)).getSoundUrl());
        }
    }

    /** Wake and sleep push times are read, set and switched. */
    @Test
    public void robotSettingsPushTimes() throws Exception {
        bind("13200000807", "ROBOT-D6");
        // The token is kept to read the server's custom time record directly.
        String token = login("13200000807");
        MyDevicesMoreActivity more = open(MyDevicesMoreActivity.class, null);
        TextView wake = more.findViewById(R.id.timeTv);
        // The robot's default wake and sleep times come from the server.
        waitFor(() -> "07:00".equals(wake.getText().toString()));
        assertEquals("20:30", ((TextView) more.findViewById(R.id.sleepTimeTv)).getText().toString());
        // One second of real time lets the switches' echo of the read state finish before the test
        // changes anything.
        long settled = System.currentTimeMillis() + 1000; // the switches echo the read state back once
        waitFor(() -> System.currentTimeMillis() > settled);
        click(more.findViewById(R.id.morningLl));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new java.util.ArrayList<>();
        // The predicate collects every NumberPicker and returns false, so find visits the whole
        // tree. The wheels come in tree order, hour first and then minute.
        find(picker, v -> { if (v instanceof NumberPicker) wheels.add(v); return false; });
        ((NumberPicker) wheels.get(0)).setValue(6);
        ((NumberPicker) wheels.get(1)).setValue(45);
        click(byText(picker, "确定"));
        // The server keeps the time as HHmm, "0645", while the screen shows "06:45".
        waitFor(() -> toasted("设置成功") && body(token, "iot/device/customTime").contains("\"customMorningPushTime\":\"0645\""));
        waitFor(() -> "06:45".equals(wake.getText().toString()));

        // The sleep switch turns its push off on the server.
        click(more.findViewById(R.id.sleepServerTb));
        waitFor(() -> body(token, "iot/device/customTime").contains("\"pushSleep\":false"));
        click(more.findViewById(R.id.sleepLl)); // ignored while its push is off
        // The latest dialog is still the dismissed wake picker, so nothing new is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A robot that has a wake time but no sleep time shows the wake time. */
    @Test
    public void robotSettingsWithoutASleepTime() throws Exception {
        bind("13200000842", "ROBOT-D6S");
        login("13200000842");
        // Reflection on the server's private data field and its device method returns the robot's
        // live map; removing a key changes what the server sends.
        java.util.Map<String, Object> robot = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(server, "data"), "device",
                ReflectionHelpers.ClassParameter.from(String.class, "ROBOT-D6S"));
        robot.remove("customSleepPushTime");
        MyDevicesMoreActivity more = open(MyDevicesMoreActivity.class, null);
        TextView wake = more.findViewById(R.id.timeTv);
        waitFor(() -> "07:00".equals(wake.getText().toString()));
        // The screen stays open and shows the wake time even without a sleep time.
        assertFalse(more.isFinishing());
    }

    /** A member unbinds; the admin removes users and hands admin over before unbinding. */
    @Test
    public void unbindAssignAdminAndRemoveUsers() throws Exception {
        // The first user to bind is the admin that the later steps rely on.
        String admin = bind("13200000807", "ROBOT-D6M");
        bind("13200000808", "ROBOT-D6M");
        login("13200000807");
        MyDevicesMoreActivity more = open(MyDevicesMoreActivity.class, null);
        waitFor(() -> more.findViewById(R.id.tobatManagerLl).isShown());
        click(more.findViewById(R.id.tobatManagerLl));
        Activity users = follow(more);
        RecyclerView rv = users.findViewById(R.id.recycleView);
        // Three rows: admin, member and the robot.
        waitFor(() -> rv.getAdapter().getItemCount() == 3); // admin, member, robot
        // The admin unbinds the member from row 1.
        click(row(rv, 1).findViewById(R.id.unBindTv));
        waitFor(() -> toasted("解绑成功") && rv.getAdapter().getItemCount() == 2);

        // The member binds again to try unbinding on their own.
        String member = bind("13200000808", "ROBOT-D6M");
        login("13200000808");
        MyDevicesMoreActivity mine = open(MyDevicesMoreActivity.class, null);
        // A member does not see the manager row.
        waitFor(() -> mine.findViewById(R.id.tobatManagerLl).getVisibility() == View.GONE && !mine.isFinishing());
        click(mine.findViewById(R.id.unBINDTv));
        // Cleared so toasted below only sees the toast from this unbind.
        ShadowToast.reset();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(mine::isFinishing);
        assertTrue(toasted("解绑成功"));
        // The server's code for the member after unbinding; it matches the admin's code after the
        // admin unbinds.
        assertEquals(1002, code(member, "iot/my/deviceInfo"));

        String next = bind("13200000808", "ROBOT-D6M");
        login("13200000807");
        MyDevicesMoreActivity adminMore = open(MyDevicesMoreActivity.class, null);
        waitFor(() -> adminMore.findViewById(R.id.tobatManagerLl).isShown());
        click(adminMore.findViewById(R.id.unBINDTv));
        // An admin cannot unbind before choosing who takes over; the screen toasts and opens the
        // picker.
        assertTrue(toasted("请指定一个管理员"));
        Activity assign = follow(adminMore);
        RecyclerView people = assign.findViewById(R.id.recycleView);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        // Confirming with nobody chosen repeats the toast.
        click(byText(assign.getWindow().getDecorView(), "确定"));
        assertEquals("请指定一个管理员", lastToast());
        // Row 1 is the member, who becomes the new admin.
        click(row(people, 1).findViewById(R.id.ll));
        click(byText(assign.getWindow().getDecorView(), "确定"));
        waitFor(assign::isFinishing);
        assertEquals("解绑成功", lastToast());
        assertEquals(1002, code(admin, "iot/my/deviceInfo"));
        // The server now reports the member as admin.
        assertTrue(body(next, "iot/device/isAdmin").contains("\"isAdmin\":true"));
    }

    /** The remote control sends pause, play, stop, previous, next and volume; offline shows. */
    @Test
    public void remoteControlDrivesTheRobot() throws Exception {
        // Permissions the device entry screen may ask for on opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        bind("13200000809", "ROBOT-D7");
        String token = login("13200000809");
        server.setDeviceOnline("ROBOT-D7", false);
        Activity entry = open(MyDeviceActivity.class, null);
        click(entry.findViewById(R.id.myDeviceLl));
        BindDevicesActivity remote = (BindDevicesActivity) follow(entry);
        TextView retry = remote.findViewById(R.id.testPlayTv);
        // Offline, the play row turns into a retry prompt.
        waitFor(() -> "设备不在线，点击重试".equals(retry.getText().toString()));
        assertTrue(toasted("设备不在线"));
        server.setDeviceOnline("ROBOT-D7", true);
        // Sent straight to the server as a GET before the retry.
        call(token, "iot/device/playControl", "action", "0", "targetIds", "5", "targetType", "1", "begin", "0");
        click(retry);
        waitFor(() -> remote.findViewById(R.id.ll2).isShown());
        // ids and states pair up by index; each tap must leave its state in the robot's server
        // record.
        int[] ids = {R.id.pauseTv, R.id.continueTv, R.id.cancleTv, R.id.preTv, R.id.nextTv};
        String[] states = {"PAUSE", "PLAY", "STOP", "PREVIOUS", "NEXT"};
        for (int i = 0; i < ids.length; i++) {
            click(remote.findViewById(ids[i]));
            String state = states[i];
            // Polled from the server until the robot's state matches the tap.
            waitFor(() -> body(token, "iot/my/deviceInfo").contains("\"state\":\"" + state + "\""));
        }
        SeekBar volume = remote.findViewById(R.id.seekBar);
        // setProgress from code does not call the tracking callbacks, so onStopTrackingTouch is
        // called as a lifted finger would.
        volume.setProgress(80);
        remote.onStopTrackingTouch(volume); // the finger leaves the bar
        waitFor(() -> body(token, "iot/my/deviceInfo").contains("\"volume\":80"));
    }

    // ---- helpers ----

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Binds this user's robot as a scan in the app would (test setup); returns a token of the user. */
    private static String bind(String mobile, String mac) throws Exception {
        // The nickname uses the mobile's tail: "13200000800".substring(7) is "0800", giving
        // "宝宝0800".
        String token = server.tokenFor(mobile, "宝宝" + mobile.substring(7));
        // Joining by mac binds the user to the robot on the server.
        call(token, "iot/device/userJoinDevice", "mac", mac);
        return token;
    }

    /** Logs in as a finished login and the mine page would leave it (token and user id stored). */
    private static String login(String mobile) {
        String token = loginAs(mobile);
        // The user id is stored next to the token, as the app keeps it after login.
        PApp.getInstance().getAppConfig().setString("userId", String.valueOf(server.user(mobile).get("id")));
        return token;
    }

    /** A tap: butterknife's once-per-frame guard is reset as the next frame would, then the main looper runs. */
    private static void click(View v) throws Exception {
        // DebouncingOnClickListener turns off a static enabled flag after a click until a posted
        // reset runs. Setting it back to true lets the next click through at once.
        ReflectionHelpers.setStaticField(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        // performClick returns false when the view has no click listener; a CompoundButton may
        // still toggle, so it is let through.
        assertTrue(v.performClick() || v instanceof android.widget.CompoundButton);
        // Runs the main-thread work that the tap posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String next(Activity a) {
        // Consumes the started intent, so two calls see two different starts; it throws if nothing
        // was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean toasted(String text) {
        // Looks through every toast shown since the last reset.
        return ShadowToast.showedToast(text);
    }

    /** What another phone or the robot's own side sends to the server (test setup); playControl is a GET. */
    private static void call(String token, String path, String... kv) throws Exception {
        // The pairs go into both a form and a query, because the request style is chosen only
        // afterwards.
        FormBody.Builder form = new FormBody.Builder();
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(server.baseUrl() + "/" + path).newBuilder();
        // kv is read in pairs: key at even i, value at i + 1.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
            url.addQueryParameter(kv[i], kv[i + 1]);
        }
        Request.Builder b = new Request.Builder().header("access-token", token);
        // playControl is sent as a GET with the query; every other path is a POST with the form.
        b = path.contains("playControl") ? b.url(url.build()) : b.url(server.baseUrl() + "/" + path).post(form.build());
        // The response is closed unread; only the server's side effect matters.
        HTTP.newCall(b.build()).execute().close();
    }

    private static String body(String token, String path) throws Exception {
        // A plain GET with the user's token.
        Request req = new Request.Builder().url(server.baseUrl() + "/" + path).header("access-token", token).build();
        try (okhttp3.Response r = HTTP.newCall(req).execute()) {
            return r.body().string();
        }
    }

    private static int code(String token, String path) throws Exception {
        // The code is parsed from the text, so no JSON library is needed.
        String b = body(token, path);
        // 7 is the length of "code": with its quotes and colon. In {"code":1002,...} the number
        // starts right after it, and the comma ends it.
        int i = b.indexOf("\"code\":") + 7;
        return Integer.parseInt(b.substring(i, b.indexOf(',', i)));
    }

    /** Rows of the chat once its 300 ms merge has run (the clock moves on as it would). */
    private static int chatRows(RecyclerView rv) {
        // Each call advances 100 ms, so three polls of waitFor pass the 300 ms merge.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Layout binds the rows; on an empty list that binding is what starts the first load.
        layout(rv);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * A phone-sized layout gives rows view holders.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /**
     * Laid out first, so findViewHolderForAdapterPosition finds the row.
     */
    private static View row(RecyclerView rv, int pos) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View byText(View root, String text) {
        // Only shown views match, so a hidden view with the same text is skipped; the first match
        // in tree order wins.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    /** The toolbar's right icon (the toolbar's clickable image other than the back button). */
    private static View byImage(Activity a) {
        // ImageButton is excluded because the toolbar's back button is an ImageButton; the match
        // must also have a click listener and sit directly in the Toolbar.
        return find(a.getWindow().getDecorView(), v -> v instanceof android.widget.ImageView && !(v instanceof android.widget.ImageButton) && v.hasOnClickListeners()
                && v.getParent() instanceof android.support.v7.widget.Toolbar);
    }

    private static View find(View root, java.util.function.Predicate<View> p) {
        // Depth-first and parent before children: the first view that passes p is returned, or
        // null when none does.
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }
}
