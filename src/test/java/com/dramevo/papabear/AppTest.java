package com.dramevo.papabear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.module.bll.services.PlayService;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Runs the real app (PApp from the manifest) against the replacement server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    /** The host's part: the device trusts the certificate of the server's HTTPS names (backend/hosts names their address). */
    @BeforeClass
    public static void hostTrustsTheServersNames() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", BackendServer.cdnKeyStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    @Before
    public void pointApiAtServer() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        API.BASEURL = server.baseUrl() + "/api/";
        API.BASEURL_SMS = server.baseUrl() + "/api";
        API.DEVICEBASEURL = server.baseUrl() + "/iot/";
        API.WCHATBASEURL = server.baseUrl() + "/api/";
        // The host's audio device: any source the app plays is a clip that prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // ButterKnife drops a click until the main looper runs; a test must not inherit a dropped state.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A test is a fresh start of the app: no screen of an earlier test is still subscribed to its event bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The host device has a back camera (the QR scanner opens it).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The system's part: a bindService to PlayService gets the binder of a created service.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, PlayService.class);
        PlayService service = Robolectric.buildService(PlayService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, PlayService.class),
                service.onBind(bind));
        // A fresh start plays through this service, not through one an earlier test left playing.
        AppCacheUtil.setPlayService(service);
    }

    /** Stores a token of the server's user with this mobile, as a finished login would. */
    protected static String loginAs(String mobile) {
        String token = server.tokenFor(mobile, "宝宝" + mobile.substring(mobile.length() - 4));
        PApp.getInstance().getAppConfig().setString("token", token);
        return token;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** The activity the given one started last, opened as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
