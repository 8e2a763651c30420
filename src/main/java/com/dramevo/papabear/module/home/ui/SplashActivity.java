/*
 * Startup screen that decides where the user goes next. On init it wires two response models to
 * this activity, requests a location fix and reports it, and starts and binds the play service so
 * the instance can be cached in AppCacheUtil. It then either forwards a logged-in user to
 * MainActivity or shows the animated login panel. From that panel the user can pick a server set,
 * which rewrites the static API base URLs and continues home, open phone login, or start a WeChat
 * authorization. The authorization result arrives as a sticky MessageEvent and is posted as
 * wxLogin/app. onResponseSuccess then routes to MainActivity or BindPhoneActivity.
 */
package com.dramevo.papabear.module.home.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dvp.base.util.MobileUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.GDLocationUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.bll.webview.X5WebViewActivity;
import com.dramevo.papabear.module.home.bean.MessageEvent;
import com.dramevo.papabear.module.home.bean.RtnWXLogin;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
public class SplashActivity extends CommonActivity implements ResponseLintener {

    private boolean isFirstIn = false;
    private static final float SCALE_END = 1.13F;
    private static final int ANIMATION_DURATION = 3000;
    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.noLoginLl)
    RelativeLayout noLoginLl;
    @BindView(R.id.phoneLoginBtn)
    Button phoneLoginBtn;
    @BindView(R.id.wxLoginBtn)
    Button wxLoginBtn;
    @BindView(R.id.animLl)
    LinearLayout animLl;
    /**
     * Login-prompt flag read from the intent extra "unExceed". Any non-null value makes
     * userIsLogin show the login panel even when a saved login exists.
     */
    private String unExceed = null;
    private IWXAPI mApi;
    /**
     * WeChat identifiers copied from the MessageEvent in onMessageEvent. They are kept so the
     * non-1000 branch of onResponseSuccess can pass them to BindPhoneActivity.
     */
    private String openId;
    private String unionid;
    private HomeModel model;
    private UserLoginAndRegisterModel wxLoginModel;
    /**
     * Held so onDestroy can unbind the same connection that bindService created. It stays null
     * until init runs.
     */
    private ServiceConnection mPlayServiceConnection;
    /**
     * Set inside click's switch. It is true only for the server-selection buttons, and only then
     * does click continue to initSplash.
     */
    private boolean canGo;
    private String intentType;
    @BindView(R.id.clickPhoneLoginTv)
    TextView clickPhoneLoginTv;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        // Hides the system status bar for the splash layout returned below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_splash;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
    }

    @Override
    protected void init() {
        // Binding must come first because the listeners and userIsLogin below use the bound views,
        // which are null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        // Both models report back through this activity's onResponseSuccess and onResponseFailed.
        // Only the wxLogin/app URL is acted on there, so the response to the location report is
        // ignored.
        wxLoginModel = new UserLoginAndRegisterModel(this);
        wxLoginModel.addResponseListener(this);
        model = new HomeModel(this);
        model.addResponseListener(this);
        versionTv.setText(MobileUtil.getVersionName(this));
        // The fix is reported to the server through HomeModel under the user/location path.
        GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                LogUtil.e("位置 == ", location.getAddress());
                model.sendLocation(location.getLatitude(), location.getLongitude(), "user/location");

            }
        });
        unExceed = getIntent().getStringExtra("unExceed");
        intentType = getIntent().getStringExtra("intent_type");

        // Creates the WeChat API handle and registers the app id. wxLogin checks this handle
        // before sending an auth request.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");

        // Because onMessageEvent is a sticky subscriber, a MessageEvent posted before this
        // registration is still delivered to it right after registering.
        EventBus.getDefault().register(this);
        // Starts the play service only when no instance is cached, then binds to it in every case.
        // The binding's callback fills the cache.
        checkService();
        bindService();
        GDLocationUtil.init(this);

        // A long press on the hint text also opens phone login. Returning false leaves the event
        // unconsumed.
        clickPhoneLoginTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(PhoneLoginActivity.class);
                return false;
            }


        });

        // Both policy links open in the in-app web view activity, with the page URL passed as the
        // intent data.
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, X5WebViewActivity.class);
                intent.setData(Uri.parse("https://m.appserver.example/webapp/agreement.html"));
                startActivity(intent);
            }
        });

        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, X5WebViewActivity.class);
                intent.setData(Uri.parse("https://m.appserver.example/webapp/privacyAgreement.html"));
                startActivity(intent);
            }
        });

        // Runs last so the views, models and service setup above are in place before a logged-in
        // user is forwarded to MainActivity.
        userIsLogin();
    }

    /**
     * Handles the login buttons and the server-picker buttons. Server buttons overwrite the static
     * base URLs in API, which affects every later request in the process, and set canGo so the
     * method ends in goHome. apitn and zhangbtn replace only BASEURL and leave the device and SMS
     * URLs unchanged. The login buttons clear canGo and hand off to phone login or WeChat instead.
     */
    @OnClick({R.id.onLineBtn, R.id.dianliuBtn, R.id.phoneLoginBtn, R.id.liyaoBtn,
            R.id.wxLoginBtn, R.id.wangwangbtn, R.id.apitn, R.id.zhangbtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.onLineBtn:
                API.BASEURL = "https://api.appserver.example/api/";
                API.DEVICEBASEURL = "https://iot.appserver.example/iot/";
                API.BASEURL_SMS = "https://api.appserver.example/api";
                canGo = true;
                break;
            case R.id.dianliuBtn:
                //测试地址
                API.BASEURL = "http://10.10.1.6:5400/api/";
                API.DEVICEBASEURL = "http://10.10.1.6:5400/iot/";
                API.BASEURL_SMS = "http://10.10.1.6:5400/api";
                canGo = true;
                break;
            case R.id.phoneLoginBtn:
                canGo = false;
                startActivity(PhoneLoginActivity.class);
                break;
            case R.id.wxLoginBtn:
                canGo = false;
                wxLogin();
                break;
            case R.id.liyaoBtn:
                //测试地址
                API.BASEURL = "http://10.10.1.88:9085/api/";
                API.DEVICEBASEURL = "http://10.10.1.88:8080/iot/";
                API.BASEURL_SMS = "http://10.10.1.88:9085/api";
                canGo = true;
                break;
            case R.id.wangwangbtn:
                canGo = true;
                API.BASEURL = "http://10.10.1.140:9085/api/";
                API.DEVICEBASEURL = "http://10.10.1.140:9085/iot/";
                API.BASEURL_SMS = "http://10.10.1.140:9085/api";
                break;
            case R.id.apitn:
                canGo = true;
                API.BASEURL = "https://api1.appserver.example/api/";
                break;
            case R.id.zhangbtn:
                canGo = true;
                API.BASEURL = "http://10.10.1.196:9085/api/";
                break;
            default:
                break;
        }
        if (canGo) {
            initSplash();
        }
    }

    /**
     * Public entry that goes straight home through initSplash.
     */
    public void initView() {
        initSplash();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initSplash() {
        goHome();
    }

    /**
     * Copies the optional "data" bundle from the launching intent to MainActivity, so a payload
     * handed to the splash screen reaches the main screen. It then finishes so Back does not
     * return here.
     */
    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getBundleExtra("data") != null) {
            intent.putExtra("data", getIntent().getBundleExtra("data"));
        }
        startActivity(intent);
        this.finish();
    }

    private void goLogin() {
        startActivity(LoginActivity.class);
        this.finish();
    }

    private void goGuide() {
        startActivity(GuideActivity.class);
        this.finish();
    }

    /**
     * Only wxLogin/app is handled. Meta code 1000 means the account is known: the returned data is
     * stored as the token and MainActivity opens with intent_type "jpush". Any other code sends
     * the saved openId and unionid to BindPhoneActivity to link a phone number. Both paths finish
     * this activity.
     */
    @Override
    public void onResponseSuccess(String url, Object object) {
        if (url.equals("wxLogin/app")) {
            RtnWXLogin rtnWXLogin = (RtnWXLogin) object;
            if (rtnWXLogin.getMeta().getCode() == 1000) {
                getAPP().getAppConfig().setString("token", rtnWXLogin.getData().toString());
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("intent_type", "jpush");
                startActivity(intent);
                finish();

            } else {
                pd.dismiss();
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("openid", openId);
                intent.putExtra("unionid", unionid);
                startActivity(intent);
                finish();

            }
        }
    }


    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failure from either model only closes the progress dialog opened in onMessageEvent, so
        // the user stays on the login panel.
        pd.dismiss();
    }

    // 检测service是否存在
    private void checkService() {
        if (AppCacheUtil.getPlayService() == null) {
            startService();
        }
    }


    private void startService() {
        startService(new Intent(SplashActivity.this, PlayService.class));

    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The connection callback below
     * caches the instance.
     */
    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);

        mPlayServiceConnection = new PlayServiceConnection();
        bindService(intent, mPlayServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Publishes the bound service through AppCacheUtil so other screens can reach it. The cast
     * requires PlayService's onBind to return its PlayBinder.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder localBinder) {
            PlayService playService = ((PlayService.PlayBinder) localBinder).getService();
            AppCacheUtil.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    }

    /**
     * Cleanup mirrors init. It dismisses the dialog, unbinds the play service and unregisters from
     * EventBus. It also clears every sticky event so an old WeChat result is not replayed to a
     * later subscriber, then releases the location helper.
     */
    @Override
    protected void onDestroy() {
        if (pd.isShowing()) {
            pd.dismiss();
        }
        if (mPlayServiceConnection != null) {
            unbindService(mPlayServiceConnection);
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        GDLocationUtil.destroy();
        super.onDestroy();
    }

    /**
     * There are three cases. An unExceed extra forces the login panel. Otherwise a saved login
     * (isLoginNoIntent) hides the panel and goes home. Otherwise the panel is shown. The panel's
     * children enter with anim_y_layout in random order with an accelerating interpolator, each
     * starting 0.1 of the animation's duration after the one before.
     */
    private void userIsLogin() {
        if (unExceed != null) {
            animLl.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_y_layout);
            LayoutAnimationController lac = new LayoutAnimationController(animation);
            lac.setInterpolator(new AccelerateInterpolator());
            lac.setDelay(0.1f);
            lac.setOrder(LayoutAnimationController.ORDER_RANDOM);
            animLl.setLayoutAnimation(lac);
        } else if (isLoginNoIntent(this)) {
            animLl.setVisibility(View.GONE);
            goHome();
        } else {
            animLl.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_y_layout);
            LayoutAnimationController lac = new LayoutAnimationController(animation);
            lac.setInterpolator(new AccelerateInterpolator());
            lac.setDelay(0.1f);
            lac.setOrder(LayoutAnimationController.ORDER_RANDOM);
            animLl.setLayoutAnimation(lac);
        }

    }

    /**
     * Receives the WeChat openid and unionid as a sticky event on the main thread. It shows the
     * progress dialog and posts both values to wxLogin/app with type "2"; the reply arrives in
     * onResponseSuccess.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtil.e("EventBus 微信openid" + event.getWxopenId());
        LogUtil.e("EventBus 微信unionid" + event.getUnionid());
        if (event != null) {
            pd.show();
            LogUtil.e("EventBus 微信openid" + event.getWxopenId());
            LogUtil.e("EventBus 微信unionid" + event.getUnionid());
            openId = event.getWxopenId();
            unionid = event.getUnionid();
            wxLoginModel.wxLoginPostOpenId(openId,
                    "2", unionid, "wxLogin/app");
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Without the WeChat app no auth request can be sent, so the user only gets a toast.
        if (mApi == null || !mApi.isWXAppInstalled()) {
            ToastUtil.showViewToast(this, "请安装微信");
            return;
        }
        // Requests the snsapi_userinfo scope. The state string travels with the request and comes
        // back in the SDK's response.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mApi.sendReq(req);


    }

}
