/*
 * Drives the app on Robolectric as a device would. It grants the requested permissions, optionally
 * logs in through the phone login screen, then starts the launcher activity. It keeps starting
 * whatever activities and services the app asks for until the app goes quiet, then renders the
 * front screen with its dialogs to a PNG. stack models the activity back stack in start order, and
 * services caches started services by class name. launch, settle and front all read or change
 * stack, so launch must run before front is called.
 */
package com.dramevo.papabear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.home.ui.PhoneLoginActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

/**
 * The start command (README): runs the app from the manifest's launcher against the replacement server,
 * doing the system's part (starting the activities and services the app asks for) until it settles, then
 * saves the screen in front to target/start.png. -Dlogin=MOBILE logs in first through PhoneLoginActivity.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    /**
     * Controllers in start order, with the last entry as the top activity. A finished entry is
     * removed only when a newer launch finds it on top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Holds one instance per service class name, so repeated start requests reach the same service
     * object, as on a device.
     */
    private final Map<String, Service> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user's part: the permissions the app asks for were granted before.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        server.serveCdn();
        // The mobile comes from the -Dlogin system property; the empty default means no login.
        String mobile = System.getProperty("login", "");
        if (!mobile.isEmpty()) {
            logIn(mobile);
        }
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        // front(false) skips floating and translucent activities to find what fills the screen.
        // front(true) is just the top live activity. The two differ when a dialog-style activity
        // sits over the screen.
        Activity front = front(false);
        Activity top = front(true);
        System.out.println("In front: " + front.getClass().getName());
        if (top != front) {
            System.out.println("Over it: " + top.getClass().getName());
        }
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        // The quality value 100 has no effect for PNG, which is lossless.
        try (OutputStream os = new FileOutputStream(png)) {
            screen(front).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** A user types the mobile and the SMS code the server sent into PhoneLoginActivity. */
    private void logIn(String mobile) throws Exception {
        // Registers the mobile with the server first when it is unknown, so the login screen's
        // code request has a user to answer for.
        if (server.user(mobile) == null) {
            server.tokenFor(mobile, "宝宝" + mobile.substring(mobile.length() - 4));
        }
        final Activity login = open(PhoneLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phoneEdt)).setText(mobile);
        login.findViewById(R.id.nextBtn).performClick();
        // Waits both for the server to have issued a code and for the code entry area to be
        // visible, so the code is typed only after the screen reached that step.
        waitFor(() -> server.smsCode(mobile) != null && login.findViewById(R.id.messageLl).isShown());
        ((EditText) login.findViewById(R.id.SMSEdt)).setText(server.smsCode(mobile));
        login.findViewById(R.id.loginBtn).performClick();
        // Login counts as finished once a non-empty token is stored in the app config.
        waitFor(() -> !PApp.getInstance().getAppConfig().getString("token", "").isEmpty());
        System.out.println("Logged in as " + mobile);
        login.finish();
        // Drains the activities the login screen started so settle does not open them; the
        // launcher intent below starts the app afresh.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the app is launched afresh below
        }
    }

    private void launch(Intent intent) throws Exception {
        // The previous top is paused as on a device. If it already called finish, it is also
        // stopped, destroyed and removed from the stack.
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> last = stack.get(stack.size() - 1);
            if (last.get().isFinishing()) {
                last.pause().stop().destroy();
                stack.remove(last);
            } else {
                last.pause();
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume until it is visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Starts what the app asked for until nothing new is asked for and no request is on its way for 2 s. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // quietSince is reset by every sign of activity. The loop ends after 2000 ms without any
        // activity, or after 30 s overall in any case.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30000;
        while (System.currentTimeMillis() - quietSince < 2000 && System.currentTimeMillis() < end) {
            // Runs posted main-thread work first, so callbacks can issue new requests, services or
            // activities in this same pass.
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            // Running or queued OkHttp calls count as activity, since their answers may still make
            // the app open screens.
            if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                String name = service.getComponent().getClassName();
                Service s = services.get(name);
                // PlayService reuses the instance AppTest bound for the app, so starting and
                // binding reach the same service.
                if (s == null && AppCacheUtil.getPlayService() != null && name.equals(PlayService.class.getName())) {
                    s = AppCacheUtil.getPlayService(); // the one the app bound
                } else if (s == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                    s = Robolectric.buildService(type, service).create().get();
                }
                services.put(name, s);
                // startId is the number of distinct services started so far, which grows with each
                // new class but not with repeated starts.
                s.onStartCommand(service, 0, services.size());
                quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // An intent without a component is implicit, such as one meant for another app,
                // which is not installed here; it is only logged.
                if (next.getComponent() != null) {
                    launch(next);
                } else {
                    System.out.println("Not started (no such app here): " + next);
                }
                quietSince = System.currentTimeMillis();
            }
            // A short sleep lets network threads make progress between passes.
            Thread.sleep(20);
        }
    }

    /** The top activity not finishing (any) or the top one that hides those behind it (the screen in front). */
    private Activity front(boolean any) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && (any || !a.getWindow().isFloating() && !translucent(a))) {
                return a;
            }
        }
        // When every activity is finishing, this falls back to the top entry so a screen is still
        // captured.
        return stack.get(stack.size() - 1).get();
    }

    private static boolean translucent(Activity a) {
        // Reads windowIsTranslucent from the activity's theme, defaulting to false; the TypedArray
        // is recycled after use.
        TypedArray t = a.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean b = t.getBoolean(0, false);
        t.recycle();
        return b;
    }

    /** The front activity's window with the dialogs showing over it. */
    private static Bitmap screen(Activity front) {
        View decor = front.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, 720 by 1280 px for the configured
        // w360dp-h640dp at xhdpi (density 2).
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                // Each showing dialog first dims everything drawn so far with 0x99 (60%) black,
                // then is drawn centred. With several dialogs, later ones cover earlier ones and
                // the dimming stacks.
                canvas.drawColor(0x99000000);
                canvas.save();
                // Centring example: a 600 px wide dialog on the 720 px bitmap is shifted
                // (720-600)/2 = 60 px to the right.
                canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                // restore undoes the translate, so the next dialog is centred from the origin
                // again.
                canvas.restore();
            }
        }
        return bitmap;
    }
}
