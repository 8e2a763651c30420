/*
 * Runs the app's main screen: a pager of three fragments switched by a radio group, with a bottom
 * container that slides in and out for playback. init binds the views, requests runtime
 * permissions, builds the pager, attaches itself to the play service and routes any push payload
 * in the launching intent to a matching screen. initData then chains network work: it registers
 * the push id and checks for a new version, and only a successful version check sends the token
 * update and, when logged in, the profile fetch. The first failed response with HTTP 401 clears
 * the stored login and forces a re-login through SplashActivity. A local broadcast receiver for
 * custom push messages lives from initData to onDestroy, and the static isForeground follows
 * onResume and onPause.
 */
package com.dramevo.papabear.module.home.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.dvp.base.util.MobileUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.android.tpush.XGPushManager;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.PermissionLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ClearCacheUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.DoubleClickExitUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.NetWorkUtil;
import com.dramevo.papabear.common.utils.Notifier;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoScrollViewPager;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.listener.FragmentKeyDown;
import com.dramevo.papabear.module.bll.model.JPushModel;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.receiver.CustomJPushReceiver;
import com.dramevo.papabear.module.bll.receiver.helper.ExampleUtil;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.ui.customerservice.CustomerServiceActivity;
import com.dramevo.papabear.module.bll.ui.mybeans.MyBeasActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.WChatActivity;
import com.dramevo.papabear.module.bll.ui.myprizes.MyPrizesActivity;
import com.dramevo.papabear.module.home.adapter.HomeFragmentPageAdapter;
import com.dramevo.papabear.module.home.fragment.BottomPlayFragment;
import com.dramevo.papabear.module.home.fragment.MineFragment;
import com.dramevo.papabear.module.home.fragment.NewDiscoverFragment;
import com.dramevo.papabear.module.home.fragment.NewHomeFragment2;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.model.checkupdate.UpdateModel;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Acts as the radio group's listener to switch pages and as the play service's event listener,
 * though every player callback below has an empty body.
 */
public class MainActivity extends CommonActivity implements RadioGroup.OnCheckedChangeListener, OnPlayerEventListener {

    /**
     * The view fields below are null until init binds them with findViewById, so nothing may touch
     * them before init runs.
     */
    NoScrollViewPager viewPager;
    FrameLayout tabFramelayout;
    FrameLayout bottomContainer;
    RadioButton homeRb;
    RadioButton showRb;
    RadioButton discoverRb;
    RadioButton mineRb;
    RadioGroup radioGroup;
    SimpleDraweeView tabBofangRoundeImage;
    ImageView tabBofangPlayImage;
    FrameLayout tabBofang;
    RelativeLayout rl;
    RelativeLayout bottomRl;

    /**
     * Consulted on each back press; the app exits only when click() returns true.
     */
    private DoubleClickExitUtil exit = new DoubleClickExitUtil(this);
    private HomeModel model;
    private boolean bottomIsShow = true;
    /**
     * True only when the stored Music config has a non-empty title; while false,
     * bottomPlayHideOrShow does nothing.
     */
    private boolean hasMusic = false;
    /**
     * Set on the first 401, so the forced re-login dialog appears at most once per activity
     * instance.
     */
    private boolean isLoad = false;
    private Music mMusic;
    private UpdateModel updateModel;
    private MineModel mineModel;
    private JPushModel jPushModel;
    private String intentType;
    /**
     * Static and registered on the application context, so it is tied to the process and not to
     * this activity; the null check in init stops a recreated activity from registering a second
     * copy.
     */
    private static CustomJPushReceiver jPushReceiver;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void cacheFinish() {

    }

    @Override
    protected void init() {
        // All bindings must come before initViewPagerFragment, which uses radioGroup and
        // viewPager.
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        tabFramelayout = (FrameLayout) findViewById(R.id.tab_framelayout);
        bottomContainer = (FrameLayout) findViewById(R.id.bottom_container);
        homeRb = (RadioButton) findViewById(R.id.homeRb);
        showRb = (RadioButton) findViewById(R.id.showRb);
        discoverRb = (RadioButton) findViewById(R.id.discoverRb);
        mineRb = (RadioButton) findViewById(R.id.mineRb);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        tabBofangRoundeImage = (SimpleDraweeView) findViewById(R.id.tab_bofang_rounde_image);
        tabBofangPlayImage = (ImageView) findViewById(R.id.tab_bofang_play_image);
        tabBofang = (FrameLayout) findViewById(R.id.tab_bofang);
        rl = (RelativeLayout) findViewById(R.id.rl);
        bottomRl = (RelativeLayout) findViewById(R.id.bottomRl);
        initPermission();
        initViewPagerFragment();
        // Runs before the getPlayService check so that the service has a chance to be available;
        // if it is still null, no play listener is attached here.
        servicesActivate();
        if (getPlayService() != null) {
            getPlayService().setOnPlayEventListener(this);
        }
        // Reads getIntent(), so at this point only the intent that launched the activity is
        // routed; later intents arrive through onNewIntent.
        intentData();

        //设置缓存---- 缺省处理
        ClearCacheUtil.cacheStrategy(this);

        Log.e("hotfix", MobileUtil.getVersionName(this));

        // The receiver listens only for the "JPUSH.STATUS_BAR_ACTIONS" action.
        if (jPushReceiver == null) {
            jPushReceiver = new CustomJPushReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("JPUSH.STATUS_BAR_ACTIONS");
            PApp.getContext().registerReceiver(jPushReceiver, filter);
        }
    }

    @Override
    protected void initData() {
        mMusic = getAPP().getAppConfig().getConfig(Music.class);
        // A Music with a null or empty title counts as no music, which keeps the bottom player
        // hidden.
        if (mMusic != null && mMusic.getTitle() != null && !mMusic.getTitle().equals("")) {
            hasMusic = true;
        }
        // Paired with the unregister in onDestroy; both go through the same LocalBroadcastManager.
        registerMessageReceiver();
        //网路监听
        NetWorkUtil.registerNetWorkBroadcastReceiver();
        // 极光推送设备
        jPushModel = new JPushModel(this);
        jPushModel = new JPushModel(this);
        model = new HomeModel(this);
        model.addResponseListener(this);

        mineModel = new MineModel(this);
        mineModel.addResponseListener(this);
        // 极光推送设备RegistionId
        jPushModel.sendDeviceId(JPushInterface.getRegistrationID(this), 0, 50, "jgpush/registration");
        updateModel = new UpdateModel(this);
        updateModel.addResponseListener(this);
        // The "appversion/list" key must match the check in onResponseSuccess, which starts the
        // token and profile requests.
        updateModel.getUpdateVersion("appversion/list");
        initRequestPermission(Permission.Group.LOCATION);
        // 创建极光RegisId的映射
        jPushModel = new JPushModel(this);
        // Links the push registration id to the user through the "jgpush/userJoinRegId" endpoint;
        // onNewIntent repeats this call for "jpush" intents.
        jPushModel.joinDeviceId(JPushInterface.getRegistrationID(this), 50, "jgpush/userJoinRegId");
        LogUtil.e("极光推送RegisId = ", JPushInterface.getRegistrationID(this));
    }


    @Override
    protected void onResume() {
        // The flag is set before super.onResume, so code that runs during the resume already sees
        // the activity as foreground.
        isForeground = true;
        super.onResume();
        servicesActivate();
        // Reports the start to XGPushManager and logs the notification click result it returns.
        Log.d("TPush", "onResumeXGPushClickedResult:" + XGPushManager.onActivityStarted(this));
    }

    @Override
    public void onResponseSuccess(String url, Object data) {
        super.onResponseSuccess(url, data);
        if (url.equals("appversion/list")) {
            model.updateToken(getToken(), "updatetoken");
            if (!getToken().equals("")) {
                mineModel.getMine("my");
            }
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception error) {
        super.onResponseFailed(response, error);
        if (!isLoad) {
            LogUtil.e("执行onResponseFailed·······");
            if (response != null) {
                try {
                    if (response.code() == 401) {
                        // Latched before the dialog is built, so a second 401 arriving while the
                        // dialog is open does nothing.
                        isLoad = true;
                        // The token and userId are cleared at once, not only when the user taps
                        // the button, so requests made after this point run logged out.
                        getAPP().getAppConfig().setString("token", "");
                        getAPP().getAppConfig().setString("userId", "");
                        LogUtil.e("执行 onResponseFailed = ", getAPP().getAppConfig().getString("token", ""));
                        // Playback is paused and the notification closed here, and again in the
                        // button handler, because the dialog cannot be cancelled and the user may
                        // wait before tapping.
                        if (getPlayService() != null) {
                            //断开播放
                            getPlayService().pause();
                            //断开通知栏
                            Notifier.close();
                        }
                        //执行退出操作
                        DialogUtil.showDialog(MainActivity.this).setTitle("登录失效，请重新登录").setMessage("请退出后重新登录").setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Also clears "servicename", which the immediate clear
                                        // above does not touch.
                                        PApp.getInstance().getAppConfig().setString("token", "");
                                        PApp.getInstance().getAppConfig().setString("userId", "");
                                        PApp.getInstance().getAppConfig().setString("servicename","");
                                        if (getPlayService() != null) {
                                            getPlayService().pause();
                                        }
                                        //断开通知栏
                                        Notifier.close();
                                        // The activity finishes before SplashActivity starts with
                                        // intent_type "login", so back from the login flow does
                                        // not return to this screen.
                                        finish();
                                        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                                        intent.putExtra("intent_type", "login");
                                        startActivity(intent);
                                    }
                                }).create().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, mirroring onResume.
        isForeground = false;
        super.onPause();
        XGPushManager.onActivityStoped(this);

    }

    @Override
    protected void onDestroy() {
        // Unregisters the network listener from initData and releases the message receiver;
        // nulling mMessageReceiver keeps the unregister from running twice.
        super.onDestroy();
        //解绑网路监听广播
        NetWorkUtil.unRegisterNetWorkBroadcastReceiver();
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            if (intent.getStringExtra("intent_type") == null) {
                LogUtil.e("newIntent is Null");
            } else if (intent.getStringExtra("intent_type").equals("tab2")) {
                viewPager.setCurrentItem(1, false);
                showRb.setChecked(true);
                return;
            } else if (intent.getStringExtra("intent_type").equals("tab1")) {
                viewPager.setCurrentItem(0, false);
                homeRb.setChecked(true);
                return;
            } else if (intent.getStringExtra("intent_type").equals("jpush")) {
                jPushModel = new JPushModel(this);
                jPushModel.joinDeviceId(JPushInterface.getRegistrationID(this), 50, "jgpush/userJoinRegId");
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {

            case R.id.homeRb:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.discoverRb:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.mineRb:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }


    /**
     * With an empty token, opens SplashActivity for login with a slide-up animation and resets to
     * the home tab; otherwise shows page 1.
     */
    private void isLogin() {
        if (getToken().equals("")) {
            Intent intent = new Intent(MainActivity.this, SplashActivity.class);
            intent.putExtra("intent_type", "login");
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_open, 0);
            viewPager.setCurrentItem(0, false);
            homeRb.setChecked(true);
        } else {
            viewPager.setCurrentItem(1, false);
        }
    }


    /**
     * 设置状态栏的颜色
     */
    @Override
    protected void setStatusBar() {
        // Sets the navigation color with an alpha argument of 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorNavigation), 0);
    }

    private FragmentKeyDown fragmentKeyDown;

    /**
     * Stores the fragment's key handler; onKeyDown as written does not consult it.
     */
    public void setFragmentKeyDown(FragmentKeyDown fragmentKeyDown) {
        this.fragmentKeyDown = fragmentKeyDown;
    }

    /**
     * 返回键双击退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    /**
     * exitApp runs only on the press that click() accepts; other presses do nothing here.
     */
    private void exit() {
        if (exit.click()) {
            exitApp();
        }
    }

    /**
     * 设置ViewPager
     */
    private void initViewPagerFragment() {
        radioGroup.setOnCheckedChangeListener(this);
        ArrayList<Fragment> list = new ArrayList<>();

        //新首页
        list.add(NewHomeFragment2.newInstance());
        list.add(NewDiscoverFragment.newInstance());
        list.add(MineFragment.newInstance());
        HomeFragmentPageAdapter adapter = new HomeFragmentPageAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so none of the fragments are destroyed when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        // Every callback of this page listener has an empty body, so page changes do not update
        // the radio buttons.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 底部播放Fragment的出现与隐藏
     */
    public void bottomPlayHideOrShow(boolean bottomIsShow) {
        if (hasMusic) {
            if (bottomIsShow) {
                TranslateAnimation moveAnimation = new TranslateAnimation(0, 0, 93, 0);
                moveAnimation.setDuration(250);
                bottomContainer.startAnimation(moveAnimation);
                bottomContainer.setVisibility(View.VISIBLE);
            } else {
                TranslateAnimation moveAnimation = new TranslateAnimation(0, 0, 0, 150);
                moveAnimation.setDuration(250);
                bottomContainer.startAnimation(moveAnimation);
                bottomContainer.setVisibility(View.GONE);
            }
        }
    }

    private boolean isPlaying() {
        // Counts a paused track as playing; false whenever the service is not available.
        return getPlayService() != null && (getPlayService().isPlaying() || getPlayService().isPausing());
    }

    /**
     * 设置底部播放的Fragment
     */
    private void setBottomPlayFragment() {
        // Each call adds a new BottomPlayFragment to bottom_container, so calling it twice stacks
        // two instances. commitAllowingStateLoss avoids an exception after state is saved, but the
        // add can be lost on restore.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.bottom_container, new BottomPlayFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * The player callbacks through onMusicListUpdate are left empty, so playback events do not
     * change this screen.
     */
    @Override
    public void onChange(Music music) {

    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onMusicListUpdate() {

    }

    /**
     * 自定义消息接收
     */
    private void getWeb() {
        // Logs the raw data URI of the current intent, or null if it has none.
        LogUtil.e("接收===" + getIntent().getDataString());
    }

    private void getWeb2() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // getQueryParameter returns null when "article" is absent, and that null is passed on
            // to the log.
            String article = uri.getQueryParameter("article");

            LogUtil.e("aaaaaaaa", article);
        }
    }

    /**
     * 自定义推送消息接收器
     */
    private MessageReceiver mMessageReceiver;
    /**
     * Used both as the filter action and as the check in onReceive.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.dramevo.papabear.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Public and static, so the push receivers can read whether the main screen is in the
     * foreground.
     */
    public static boolean isForeground = false;

    public void registerMessageReceiver() {
        // Each call creates a new receiver and replaces the field, and onDestroy unregisters only
        // the one in the field.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 自定义消息接受并输出
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setCostomMsg(String msg) {
        LogUtil.e("CostomMsg= = ", msg);
    }

    /**
     * 信鸽和第三方的消息推送
     */
    private void intentData() {
        // Push senders pass their payload as a Bundle under "data", with the target type in
        // "exarKey" and its id in "exarId"; without a bundle or a name nothing happens.
        Bundle bundle = getIntent().getBundleExtra("data");
        String name = "";
        String id = "";
        int scenceType = 0;
        int scenceImg = 0;
        if (bundle != null) {
            name = bundle.getString("exarKey");
            id = bundle.getString("exarId");
            LogUtil.e("MainActivity", "name== " + name);
            LogUtil.e("MainActivity", "id== " + id);
            if (name != null) {
                //此时应该页面跳转 对应的界面，比如跳转到详情界面，同时将id传递
                if (name.equals("NEWS")) {
                    IntentUtil.startX5WebActivity(this, id, "熊爸爸为什么");
                } else if (name.equals("noticeType") && id != null && id.equals("NEW_KEFU_MSG")) {
                    startActivity(CustomerServiceActivity.class);
                } else if (name.equals("noticeType") && id != null && id.equals("NEW_IOT_CHAT_MSG")) {
                    startActivity(WChatActivity.class);
                } else if (name.equals("noticeType") && id != null && id.equals("USER_BALANCE_CHANGE")) {
                    startActivity(MyBeasActivity.class);
                } else if (name.equals("noticeType") && id != null && id.equals("GIVE_PRIZE")) {
                    startActivity(MyPrizesActivity.class);
                } else {
                    // Any other name, including "noticeType" with an unknown id, falls through to
                    // the scene activity. For example, "COAXSLEEP" gives type 3 with the sleep
                    // image, "MORNINGCALL" gives type 0 with the morning image, and any other name
                    // gives type 0 with image 0.
                    if (name.equals("MORNINGCALL")) {
                        name = "MORNINGCALL";
                        scenceType = 0;
                        scenceImg = R.drawable.scene_morning;
                        LogUtil.e("MORNING_CALL scenceImg ", R.drawable.scene_morning);
                    } else if (name.equals("COAXSLEEP")) {
                        name = "COAXSLEEP";
                        scenceType = 3;
                        scenceImg = R.drawable.scene_sleep;
                        LogUtil.e("COAX_SLEEP scenceImg ", R.drawable.scene_sleep);
                    }
                    IntentUtil.startMorningAndSleepActivity(this, scenceType, name, id, scenceImg);
                }
            }
        }
    }

    private void initPermission() {
        // Phone state and storage permissions are requested together as one batch.
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        requestRuntimepermission(permissions, new PermissionLintener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // Any denial in the batch shows the storage-permission toast; a grant does
                // nothing.
                ToastUtil.showViewToast(MainActivity.this, R.string.no_permission_storage);
            }
        });
    }

}
