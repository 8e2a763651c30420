/*
 * Drives the app's account flows end to end under Robolectric: each test starts from the splash,
 * login, bind-phone or WeChat entry screen, clicks views by id, runs the main looper so posted
 * work finishes, and then checks toasts, started intents, the stored token and the records the
 * test server keeps per mobile. Private helpers wrap the shared steps: click drains the looper
 * after each tap, started peeks at the next explicit activity intent without consuming it so
 * follow can still open it, and phoneLogin brings the phone screen to its code-entry panel. Every
 * test uses a different mobile number, and state is reset around each test.
 */
package com.dramevo.papabear.module.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.dialog.ChooseAlbumsDialog;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.bll.ui.setting.SettingActivity;
import com.dramevo.papabear.module.bll.webview.X5WebViewActivity;
import com.dramevo.papabear.module.home.fragment.MineFragment;
import com.dramevo.papabear.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Account jobs: phone login, register, WeChat login, bind phone, login screen, logout. */
public class AccountJobsTest extends AppTest {

    @Before
    public void clickable() throws Exception {
        // ButterKnife's click debounce is re-enabled by a posted runnable that an earlier test may have left unrun.
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        // setAccessible lifts Java's access check on the declared field, and the null receiver in
        // setBoolean works only because the field is static, so this resets the class-wide flag.
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    @After
    public void noStickyLogin() {
        // Sticky EventBus events are handed to every later subscriber on register, so a login
        // event posted here would otherwise reach the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static String str(int id) {
        // Resolves the resource against the running application, so assertions compare against the
        // exact toast text the app shows.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String token() {
        // The empty default makes "" the logged-out value; tests assert token() equals "" after a
        // failed login or a logout and is non-empty after a successful one.
        return PApp.getInstance().getAppConfig().getString("token", "");
    }

    private static void idle() {
        // idle runs only tasks that are due now and does not advance the clock; delayed work such
        // as the SMS countdown needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Click handlers post work and start requests, so every tap is followed by draining the
        // main looper.
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ActivityController<SplashActivity> splash() {
        // The package's launch intent is what the home screen sends, so SplashActivity starts the
        // same way as a cold start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume, so its views and start-up
        // requests exist once this returns.
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /** Waits until an activity of this app is started and gives that intent (left for follow). */
    private static Intent started(Activity from) throws Exception {
        waitFor(() -> {
            Intent i;
            // Intents with no component, for example implicit actions, are dropped from the head
            // of the queue, so the wait only ends when an explicit activity of the app is next.
            while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return i != null;
        });
        // Peeked, not taken, so the intent stays queued for follow or a second started call on the
        // same activity.
        return shadowOf(from).peekNextStartedActivity();
    }

    private static void assertStarted(Class<?> type, Activity from) throws Exception {
        assertEquals(type.getName(), started(from).getComponent().getClassName());
    }

    /** The WeChat app hands its code to WXEntryActivity (the host's part); the app's own OAuth step asks WeChat's server for the ids. */
    private static void weChatAuthorised(String code) {
        assertTrue(server.serveCdn());
        SendAuth.Resp r = new SendAuth.Resp();
        r.code = code;
        // Calls onResp directly in place of WeChat's SDK; the test server answers the code with
        // openid "openid-" plus the code, e.g. "wx-203" gives "openid-wx-203", as the assertions
        // below expect.
        open(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).onResp(r);
        idle();
    }

    /** Splash → PhoneLoginActivity; types the phone, asks for the code and waits until it is sent. */
    private static Activity phoneLogin(String mobile) throws Exception {
        Activity s = splash().get();
        click(s, R.id.phoneLoginBtn);
        Activity p = follow(s);
        type(p, R.id.phoneEdt, mobile);
        click(p, R.id.nextBtn);
        // The code request is asynchronous, so the wait needs both the server to have issued a
        // code and the SMS panel to be visible.
        waitFor(() -> server.smsCode(mobile) != null && p.findViewById(R.id.messageLl).getVisibility() == View.VISIBLE);
        return p;
    }

    private static View mineTab(Activity main) {
        main.findViewById(R.id.mineRb).performClick();
        idle();
        // Fragments are searched after the tab click, since the Mine fragment may only be attached
        // once its tab is chosen.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static void confirm(int which) {
        // Acts on the most recently shown alert dialog; which is a DialogInterface.BUTTON_*
        // constant.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        idle();
    }

    @Test
    public void phoneLoginOpensMainActivity() throws Exception {
        String mobile = "13900000200";
        server.tokenFor(mobile, "小熊");
        Activity p = phoneLogin(mobile);
        String countdown = text(p.getWindow().getDecorView(), R.id.countdownTv);
        // Right after sending, the countdown reads 60s, or 59s if one tick already ran.
        assertTrue(countdown, countdown.matches("(59|60)s"));
        // numberTv counts the codes sent for this number: 1 here, 2 after the resend in the next
        // test.
        assertEquals("1", text(p.getWindow().getDecorView(), R.id.numberTv));

        // Picks a code sure to differ from the real one: if the server sent "000000" the test
        // types "111111", otherwise "000000".
        type(p, R.id.SMSEdt, "000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        click(p, R.id.loginBtn);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code must not store a token.
        assertEquals("", token());

        type(p, R.id.SMSEdt, server.smsCode(mobile));
        click(p, R.id.loginBtn);
        // tokenFor made this mobile known to the server, so a correct code leads to MainActivity
        // instead of RegisterActivity.
        assertStarted(MainActivity.class, p);
        assertFalse(token().isEmpty());
        View mine = mineTab(follow(p));
        waitFor(() -> "小熊".equals(text(mine, R.id.userNameTv)));
    }

    @Test
    public void phoneChecksAndResendAfterCountdown() throws Exception {
        Activity s = splash().get();
        click(s, R.id.phoneLoginBtn);
        Activity p = follow(s);
        click(p, R.id.nextBtn);
        // An empty number and then a seven-digit one are each rejected before any code is
        // requested.
        assertEquals(str(R.string.phone_notnull), lastToast());
        type(p, R.id.phoneEdt, "1390000");
        click(p, R.id.nextBtn);
        assertEquals(str(R.string.phone_formaterror), lastToast());

        String mobile = "13900000201";
        type(p, R.id.phoneEdt, mobile);
        click(p, R.id.nextBtn);
        waitFor(() -> server.smsCode(mobile) != null);
        TextView countdown = p.findViewById(R.id.countdownTv);
        assertFalse(countdown.isClickable());
        // 61 virtual seconds is one past the 60s countdown, so the resend link is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(countdown.isClickable());
        String first = server.smsCode(mobile);
        click(p, R.id.countdownTv);
        // A code different from the first proves the resend reached the server.
        waitFor(() -> !first.equals(server.smsCode(mobile)));
        assertEquals("2", text(p.getWindow().getDecorView(), R.id.numberTv));
        click(p, R.id.loginBtn);
        // With the number accepted, an empty code field gives its own toast.
        assertEquals(str(R.string.valide_notnull), lastToast());
    }

    @Test
    public void onePanelAtATimeAndBackReturnsToTheNumber() throws Exception {
        Activity p = phoneLogin("13900000209");
        assertFalse(p.findViewById(R.id.phoneEdt).isShown());
        assertTrue(p.findViewById(R.id.SMSEdt).isShown());
        // Back on the code panel returns to the number panel instead of finishing the activity.
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(p.isFinishing());
        assertTrue(p.findViewById(R.id.phoneEdt).isShown());
        assertFalse(p.findViewById(R.id.SMSEdt).isShown());
    }

    @Test
    public void anotherNumberAfterBackGetsItsOwnCode() throws Exception {
        Activity p = phoneLogin("13900000210");
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String other = "13900000211";
        type(p, R.id.phoneEdt, other);
        click(p, R.id.nextBtn);
        waitFor(() -> server.smsCode(other) != null);
        // The code panel shows the new number, not the one entered before going back.
        assertEquals(other, text(p.getWindow().getDecorView(), R.id.showMSMTv));
    }

    @Test
    public void registerNewPhoneOpensMainActivity() throws Exception {
        String mobile = "13900000202";
        Activity p = phoneLogin(mobile);
        type(p, R.id.SMSEdt, server.smsCode(mobile));
        click(p, R.id.loginBtn);
        // No tokenFor was set for this mobile, so the server treats it as new and the app asks for
        // registration.
        assertStarted(RegisterActivity.class, p);
        assertEquals(str(R.string.complete_userinfo), lastToast());
        Activity r = follow(p);
        assertEquals(mobile, text(r.getWindow().getDecorView(), R.id.phoneNumEdit));

        // The checks run in a fixed order: empty name, a Latin-letter name ("Tom" fails, "小米"
        // passes), sex, then birthday; each toast shows the earlier checks passed.
        click(r, R.id.okBtn);
        assertEquals(str(R.string.pinputname), lastToast());
        type(r, R.id.babyNameEdt, "Tom");
        click(r, R.id.okBtn);
        assertEquals(str(R.string.notenglish), lastToast());
        type(r, R.id.babyNameEdt, "小米");
        click(r, R.id.okBtn);
        assertEquals(str(R.string.choosesex), lastToast());
        click(r, R.id.womanRb);
        click(r, R.id.okBtn);
        assertEquals(str(R.string.choosebirthday), lastToast());
        click(r, R.id.babyBirthdayLl);
        // Tapping the picker's finish button accepts its preselected date, which is enough to fill
        // the birthday.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        idle();

        click(r, R.id.okBtn);
        Intent main = started(r);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("register", main.getStringExtra("intent_type"));
        assertFalse(token().isEmpty());
        assertEquals("小米", server.user(mobile).get("realName"));
        // Choosing womanRb is stored on the server as sex "0".
        assertEquals("0", server.user(mobile).get("sex"));
        follow(r);
        // After a fresh registration MainActivity opens with the album chooser dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseAlbumsDialog);
    }

    @Test
    public void weChatUnknownBindsPhoneThenLogsIn() throws Exception {
        String mobile = "13900000203";
        server.tokenFor(mobile, "小鹿");
        ActivityController<SplashActivity> c = splash();
        Activity s = c.get();
        click(s, R.id.wxLoginBtn);
        // No WeChat app is installed under Robolectric, so the button only toasts and the test
        // supplies the WeChat response itself.
        assertEquals("请安装微信", lastToast());
        weChatAuthorised("wx-203");
        Intent bind = started(s);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("openid-wx-203", bind.getStringExtra("openid"));
        c.destroy();

        Activity b = follow(s);
        // Both the next button and the code link check the phone first, and next then checks the
        // code.
        click(b, R.id.nextBtn);
        assertEquals(str(R.string.phone_notnull), lastToast());
        click(b, R.id.getViladeCodeTv);
        assertEquals(str(R.string.phone_notnull), lastToast());
        type(b, R.id.inputPhoneEdt, mobile);
        click(b, R.id.nextBtn);
        assertEquals(str(R.string.valide_notnull), lastToast());
        click(b, R.id.getViladeCodeTv);
        waitFor(() -> server.smsCode(mobile) != null);
        type(b, R.id.inputValideCodeEdt, "000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        click(b, R.id.nextBtn);
        waitFor(() -> "验证码错误".equals(lastToast()));
        type(b, R.id.inputValideCodeEdt, server.smsCode(mobile));
        click(b, R.id.nextBtn);
        assertStarted(MainActivity.class, b);
        // Takes the MainActivity intent off the queue without opening it.
        shadowOf(b).getNextStartedActivity();
        String bound = token();
        assertFalse(bound.isEmpty());

        // Logged out again, the same WeChat user now logs straight in.
        PApp.getInstance().getAppConfig().setString("token", "");
        // A new splash receives the second WeChat response; this time the openid is bound, so it
        // leads straight to MainActivity.
        ActivityController<SplashActivity> c2 = splash();
        weChatAuthorised("wx-203");
        assertStarted(MainActivity.class, c2.get());
        assertNotEquals("", token());
        // Logging in again issues a fresh token rather than reusing the one from binding.
        assertNotEquals(bound, token());
        c2.destroy();
    }

    @Test
    public void bindUnknownPhoneGoesToRegisterWithWeChatIds() throws Exception {
        // Opening BindPhoneActivity directly with both WeChat ids skips the OAuth step.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "wx-204").putExtra("unionid", "u-wx-204");
        Activity b = open(BindPhoneActivity.class, i);
        String mobile = "13900000204";
        type(b, R.id.inputPhoneEdt, mobile);
        click(b, R.id.getViladeCodeTv);
        waitFor(() -> server.smsCode(mobile) != null);
        type(b, R.id.inputValideCodeEdt, server.smsCode(mobile));
        click(b, R.id.nextBtn);
        Intent reg = started(b);
        assertEquals(RegisterActivity.class.getName(), reg.getComponent().getClassName());
        // The mobile and both WeChat ids pass through to RegisterActivity unchanged.
        assertEquals(mobile, reg.getStringExtra("mobile"));
        assertEquals("wx-204", reg.getStringExtra("openid"));
        assertEquals("u-wx-204", reg.getStringExtra("unionid"));
    }

    @Test
    public void loginScreenOffersPhoneWeChatAndAgreement() throws Exception {
        Activity l = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(l, R.id.phoneLoginBtn);
        // The phone-login intent is taken off the queue here, so the next follow opens the
        // register link's target.
        assertEquals("登录", shadowOf(l).getNextStartedActivity().getStringExtra("title"));
        click(l, R.id.gotoRegisTv);
        Activity reg = follow(l);
        assertEquals(PhoneLoginActivity.class, reg.getClass());
        click(l, R.id.wxLoginRl);
        assertEquals("请安装微信", lastToast());
        click(l, R.id.servetTv);
        Activity web = follow(l);
        assertEquals(X5WebViewActivity.class, web.getClass());
        // The agreement link opens the in-app web view on a page whose URL ends in the agreement
        // fragment.
        assertTrue(web.getIntent().getData().toString().endsWith("#about/agreement"));

        weChatAuthorised("wx-205");
        assertStarted(BindPhoneActivity.class, l);
        // assertStarted only peeked, so started returns the same BindPhoneActivity intent again.
        assertEquals("openid-wx-205", started(l).getStringExtra("openid"));

        Activity s = splash().get();
        click(s, R.id.tv_privacy);
        // The splash's privacy link opens a page whose URL ends in privacyAgreement.html.
        assertTrue(follow(s).getIntent().getData().toString().endsWith("privacyAgreement.html"));
    }

    @Test
    public void weChatEntryToastsTheFavouriteResult() throws Exception {
        Activity w = open(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        // SHARE_TYPE is static and chooses which result toast onResp shows; the finally block puts
        // 0 back so later tests are unaffected.
        PApp.SHARE_TYPE = 100;
        try {
            ((WXEntryActivity) w).onResp(new SendMessageToWX.Resp());
            assertEquals("收藏成功", lastToast());
        } finally {
            PApp.SHARE_TYPE = 0;
        }
        // The entry activity finishes itself after handling any response.
        assertTrue(w.isFinishing());
    }

    @Test
    public void logoutFromMineReturnsToSplash() throws Exception {
        loginAs("13900000206");
        Activity s = splash().get();
        Activity main = follow(s);
        assertEquals(MainActivity.class, main.getClass());
        View mine = mineTab(main);
        waitFor(() -> !text(mine, R.id.userNameTv).isEmpty());
        String url = server.baseUrl() + "/sound/a6.mp3";
        // ShadowMediaPlayer fails to prepare a data source it has no info for; this registers a
        // 240000 ms track with a 10 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(240000, 10));
        Music music = new Music();
        music.setPath(url);
        PlayService player = AppCacheUtil.getPlayService();
        player.play(music);
        // 50 ms of virtual time passes the 10 ms preparation delay, so playback has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(player.isPlaying());
        mine.findViewById(R.id.logoutBtn).performClick();
        idle();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", token());
        // Logging out pauses the player besides clearing the token.
        assertTrue(player.isPausing());
        assertTrue(main.isFinishing());
        Activity back = follow(main);
        assertEquals(SplashActivity.class, back.getClass());
        // The splash is reopened with its login panel visible.
        assertEquals(View.VISIBLE, back.findViewById(R.id.animLl).getVisibility());
    }

    @Test
    public void logoutFromSettings() throws Exception {
        loginAs("13900000207");
        Activity main = follow(splash().get());
        View mine = mineTab(main);
        mine.findViewById(R.id.settingIv).performClick();
        idle();
        Activity settings = follow(main);
        assertEquals(SettingActivity.class, settings.getClass());
        click(settings, R.id.logoutBtn);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", token());
        // Logging out from settings clears the token and starts MainActivity, not the splash.
        assertStarted(MainActivity.class, settings);
    }


    @Test
    public void expiredSessionShowsDialogAndReturnsToSplash() throws Exception {
        // The server rejects this stored token, so opening main triggers the expired-session path.
        PApp.getInstance().getAppConfig().setString("token", "expired-208");
        Activity main = follow(splash().get());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "登录失效，请重新登录".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // The token is already cleared while the dialog is still waiting for confirmation.
        assertEquals("", token());
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent back = started(main);
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        // The splash is restarted with intent_type "login".
        assertEquals("login", back.getStringExtra("intent_type"));
    }
}
