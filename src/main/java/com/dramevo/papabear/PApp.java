/*
 * Sets up the app's global services when the process starts: a web engine core, speech, a cache
 * helper, a foreground observer, image loading, the HTTP client, the album picker, two push
 * services and crash and upgrade reporting. onCreate runs these in a fixed order, and only the
 * steps after super.onCreate can rely on APP.getInstance() and the static context. A few static
 * fields act as shared state that other screens read and write. A video cache proxy is built
 * lazily, one per application object, through getProxy.
 */
package com.dramevo.papabear;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.iflytek.cloud.SpeechUtility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.dramevo.papabear.common.APP.APP;
import com.dramevo.papabear.common.loader.GlideAlbumLoader;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.FileUtils;
import com.dramevo.papabear.common.utils.ForegroundObserver;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.ui.MainActivity;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PApp extends APP {
    private static final String UMTAG="友盟";
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    /**
     * Set in onCreate after super.onCreate, so it is null until then; getContext returns this same
     * reference.
     */
    public static Context context;

    /**
     * Mutable globals shared across screens; ALBUMSID has no initializer and starts as null,
     * unlike the others, which start as empty strings.
     */
    public static String ORDERSN = "", PLAY_TYPE = "",ALBUMSID  ,INTENT_TYPE = "";

    public static int SHARETYPE, SHARE_TYPE, SCENEIMG;
    /**
     * Shared static list; whoever fills it owns its contents, and nothing here clears it.
     */
    public static List<RtnHomeRecommende.DataBean.Albums> albumsList = new ArrayList<>();

    /**
     * Null until the first getProxy call, which builds it and keeps it for later calls.
     */
    private HttpProxyCacheServer proxy;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // attachBaseContext runs before onCreate, so classes in secondary dex files can load
        // before any init step touches them.
        MultiDex.install(this);
    }

    private Handler handler;

    @Override
    public void onCreate() {
        initTencentX5();
        initUMSDK();
        // 初始化讯飞SDK
        // 请勿在“=”与appid之间添加任何空字符或者转义符
        SpeechUtility.createUtility(PApp.this, "appid=YOUR_IFLYTEK_APPID");
        // APP.onCreate stores this instance as the static app, so getInstance() only returns
        // non-null from here on.
        super.onCreate();
        context = getApplicationContext();
        // Has to follow super.onCreate, because before that call getInstance() would pass null.
        AppCacheUtil.init(getInstance());

        ForegroundObserver.init(PApp.this);

        //初始化 fresco
        Fresco.initialize(this);

        initOkGo();

        initAlbum();

        //JPush初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //bugly 初始化
        initBugly();

        //腾讯信鸽推送
        initXGPush();

    }

    /**
     * @return ApplicationContext
     */
    public static Context getContext() {
        return context;
    }


    /**
     * OkGo.init must come first, because the getInstance() calls below configure the client that
     * it creates.
     */
    private void initOkGo() {
        //必须调用初始化
        OkGo.init(this);

        // Timeouts are in milliseconds, so 20000L is 20 seconds. If a setter throws, the exception
        // is only printed and startup goes on.
        try {
            //以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
            OkGo.getInstance()
                    .setConnectTimeout(20000L)                //全局的连接超时时间
                    .setReadTimeOut(20000L)
                    .setWriteTimeOut(20000L)
                    .setCacheMode(CacheMode.NO_CACHE)                     //全局统一缓存模式
                    .setCacheTime(-1)                //全局统一缓存时间,-1为永不过期
                    .setRetryCount(3)                                     //全局统一超时重连次数
                    .setCookieStore(new PersistentCookieStore());    //cookie持久化存储

        } catch (Exception e) {
            e.printStackTrace();
        }

        //OKhttp的最大请求数
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequestsPerHost(8);
        // Both limits are 8, so one host may use every slot and the per-host cap never binds below
        // the overall cap.
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequests(8);

    }

    private void initHotFix() {
        // Registers a patch-load callback that only logs: code 1 means the patch loaded, 12 means
        // a restart is needed before the patch takes effect, and any other code is logged as an
        // error. The code does not trigger a restart itself.
        SophixManager.getInstance().setContext(this)
                .setAppVersion("3.0.5")
                .setAesKey(null)
                .setEnableDebug(true)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {

                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.d("hotFix", "补丁加载成功 code= " + code);
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.d("hotFix", "补丁生效需要重启  code= " + code);
                        } else {
                            // 其它错误信息, 查看PatchStatus类说明
                            Log.e("hotFix", "补丁错误:查看PatchStatus类说明 code= " + code);
                        }
                    }
                }).initialize();
    }

    /**
     * Sets up the album picker once per process with Glide-based loading and the device's current
     * locale.
     */
    private void initAlbum() {
        AlbumConfig albumConfig = AlbumConfig.newBuilder(this)
                .setAlbumLoader(new GlideAlbumLoader())
                .setLocale(Locale.getDefault())
                .build();
        Album.initialize(albumConfig);

    }

    /**
     * The Beta fields are set before Bugly.init so that init sees them; initDelay 1 * 1000 gives
     * 1000 ms.
     */
    private void initBugly() {
        /**
         * true表示app启动自动初始化升级模块；
         * false不自动初始化;
         */
        Beta.autoInit = true;
        /**
         * true 表示初始化时自动检查升级;
         * false 表示不会自动检查升级
         */
        Beta.autoCheckUpgrade = true;
        /**
         * 延迟1s初始化升级模块
         */
        Beta.initDelay = 1 *   1000;
        /**
         * 升级弹窗的默认横幅图片
         */
        Beta.defaultBannerId = R.mipmap.bg_update;

        /**
         * 添加可显示弹窗的Activity
         */
        Beta.canShowUpgradeActs.add(MainActivity.class);


        /**
         * 参数1：上下文对象
         * 参数2：appId，在Bugly官网注册应用后获得
         * 参数3：是否开启debug模式
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Debug output is on for the push service and its Huawei channel; the token is logged before
     * registration is requested.
     */
    private void initXGPush() {
        //信鸽推送
        XGPushConfig.enableDebug(this, true);
        XGPushConfig.setHuaweiDebug(true);
        /** 小米通道 appId 与 appKey */
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
        //获取token
        LogUtil.e("XG推送Token= ", XGPushConfig.getToken(this));

        // Both callbacks only log; this code does not store the registration result or the token.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "推送 token:" + data + "  flag" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "推送 token:" + data + ", errCode:" + errCode + ",msg:" + msg);
            }
        });

        /** 开启厂商通道 */
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
    }

    private void initUMSDK() {
    }

    /**
     * The try block keeps a failure here from aborting onCreate, and the empty callback methods
     * mean nothing waits on the core being ready.
     */
    private void initTencentX5() {
        try {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(getApplicationContext(),
                    cb);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 缓存地址
     *
     * @param context
     * @return
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast needs the application context to be a PApp, or a ClassCastException is thrown.
        // The first call builds the proxy and later calls return the same one.
        PApp app = (PApp) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * 缓存工具
     *
     * @return
     */
    private HttpProxyCacheServer newProxy() {
        // Cached video goes into the directory that FileUtils.getVideoCacheDir returns for this
        // context.
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(FileUtils.getVideoCacheDir(this))
                .build();
    }
}
