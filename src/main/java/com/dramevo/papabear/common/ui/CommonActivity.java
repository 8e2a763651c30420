/*
 * Base screen for the app's activities: onCreate opens the screen's layout, optionally wrapped in
 * a toolbar, registers the activity with the application's manager, builds the loading dialog
 * `pd`, and then runs the subclass hooks init(), init(Bundle) and initData() in that order.
 * Playback-service helpers start and bind PlayService; once bound, the connection stores the
 * service in AppCacheUtil, which is where getPlayService reads it. Two permission paths exist: a
 * hand-written one with request code 1 that reports to a PermissionLintener, and
 * AndPermission-based ones. Profile getters read a cached RtnMine.Mine and the token from the
 * application config; network callbacks and onDestroy dismiss `pd`, and onDestroy cancels OkGo
 * requests tagged with this activity.
 */
package com.dramevo.papabear.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.ArcMotion;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.APP.APP;
import com.dramevo.papabear.common.interfaces.PermissionLintener;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.utils.ToolBarUtil;
import com.dramevo.papabear.common.view.CustomChangeBounds;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.prelollipopanim.ActivityTransition;
import com.dramevo.papabear.module.bll.prelollipopanim.ExitActivityTransition;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.home.model.DefaultRationale;
import com.dramevo.papabear.module.home.model.PermissionSettings;
import com.dramevo.papabear.module.home.ui.SplashActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * description： 基类Activity
 */
public abstract class CommonActivity extends AppCompatActivity implements ResponseLintener {
    /**
     * Filled only by setKitKatAnim; it stays null otherwise.
     */
    protected ExitActivityTransition exitTransition;
    protected int page = 1;//分页处理统一参数

    /**
     * Loading dialog built in onCreate before init(), so subclass hooks can already show it; the
     * response callbacks and onDestroy dismiss it.
     */
    protected Dialog pd;

    /**
     * Reads the instance that PlayServiceConnection cached, so it returns null until a bind has
     * connected; callers must handle null.
     */
    public PlayService getPlayService() {
        PlayService service = AppCacheUtil.getPlayService();
        if (service == null) {
            LogUtil.e("出错", "播放服务为空！！！");
        }
        return service;
    }

    /**
     * 检查服务是否存在
     */
    protected boolean checkServiceAlive() {
        boolean isCheckServiceAlive = true;
        // With no cached service, the app is restarted at SplashActivity in a fresh task and false
        // is returned, so the caller should stop its own work.
        if (AppCacheUtil.getPlayService() == null) {
            isCheckServiceAlive = false;

            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        return isCheckServiceAlive;
    }

    /**
     * 启动播放服务
     */
    protected void startPlayService() {
        // Plain startService on every API level, unlike the private startService(), which switches
        // to startForegroundService on O and later.
        Intent intent = new Intent(this, PlayService.class);
        startService(intent);
    }

    /**
     * 判断是否已经登录
     *
     * @param activity
     * @return
     */
    protected boolean isLogin(Activity activity) {
        boolean isLogin = true;
        // An empty stored token means logged out; the splash screen is then opened in login mode
        // with the bottom_open animation, and false is returned.
        if (getToken().equals("")) {
            isLogin = false;
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra("intent_type", "login");
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_open, 0);
        }
        return isLogin;
    }

    /**
     * 判断是否已经登录
     *
     * @param activity
     * @return
     */
    protected boolean isLoginNoIntent(Activity activity) {
        // Same token test as isLogin but opens nothing; the activity argument is not used.
        boolean isLogin = true;
        if (getToken().equals("")) {
            isLogin = false;
        }
        return isLogin;
    }

    protected Toolbar toolbar;

    /**
     * Set only when isShowToolBar() is true, so the toolbar text and image setters below need that
     * to hold.
     */
    private ToolBarUtil mToolBarHelper;

    /**
     * 关于权限申请
     */
    private PermissionLintener lintener;

    /**
     * 动态申请权限
     *
     * @param permissions
     * @param lintener
     */
    public void requestRuntimepermission(String[] permissions, PermissionLintener lintener) {
        this.lintener = lintener;
        List<String> permissionLists = new ArrayList<>();
        // Only missing permissions are requested; for example, asking for two permissions when one
        // is already granted sends a request for just the other.
        for (String permission : permissions) {
            //如果该项权限尚未获取，那么添加到一个List中，一会统一申请.
            if (ContextCompat.checkSelfPermission(CommonActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(permission);
            }
        }
        if (!permissionLists.isEmpty()) {
            //说明有的权限尚未没有申请
            ActivityCompat.requestPermissions(CommonActivity.this, permissionLists.toArray(new String[permissionLists.size()]), 1);
        } else {
            //说明这次申请的所有权限以前就申请过了，这个时候可以直接调用申请成功的方法
            this.lintener.onGranted();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 因为app很可能被系统杀掉,所以我们只想重启一个欢迎页面
        if (savedInstanceState != null) {
            // 发生了以下意外
            Intent intent = new Intent(this, SplashActivity.class);
            // 下面代码的作用是:跳转到SplashActivity,然后清空了之前的栈中Activity,并开启了一个新的栈来存放新的Activity
            // Intent.FLAG_ACTIVITY_CLEAR_TASK：启动前清空该Activity所在栈中的所有Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Intent.FLAG_ACTIVITY_NEW_TASK：Activity以一个新的栈的实例运行，通常用于从非Activty的上下文启动（比如BroadcastReceiver/Service/application）
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Subclasses supply the layout; this goes through the override below, which may wrap it in
        // a toolbar.
        setContentView(setLayout());
        // 添加到app管理类中,方便结束,类似app全局的内部堆栈结构
        getAPP().getAppManager().addActivity(this);
        // Created before init() and initData() so that they can show it.
        pd = DialogUtil.getRoundProgressBar(this, R.style.alert_dialog, R.layout.loading_layout, R.id.loading_tv, "正在加载……");

        // Fixed hook order: views first, then the optional state-aware init, then data loading.
        init();
        init(savedInstanceState);
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isShowToolBar()) {
            mToolBarHelper = new ToolBarUtil(this, layoutResID);
            toolbar = mToolBarHelper.getToolBar();
            // This calls the View overload, not this int override, so there is no recursion.
            setContentView(mToolBarHelper.getContentView());/*把toolbar设置到Activity中*/
            setSupportActionBar(toolbar);/*自定义的一些操作*/
            onCreateCustomToolBar(toolbar);
        } else {
            super.setContentView(layoutResID);
        }
        // Runs in both branches, so every screen gets the primary-color status bar unless
        // setStatusBar is overridden.
        setStatusBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up arrow closes the screen through finish(), which also unregisters
        // it from the app manager.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 沉浸式状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Subclasses return false to use the bare layout; mToolBarHelper and toolbar then stay null.
     */
    protected boolean isShowToolBar() {
        return true;
    }

    /**
     * 设置toolbar 标题
     *
     * @param text
     */
    public void setCenterText(String text) {
        // Clears the default ActionBar title so only the centered text shows.
        setTitle("");
        mToolBarHelper.setCenterText(text);
    }

    /**
     * 设置toolbar 右边文字
     *
     * @param text
     */
    public void setRightText(String text) {
        mToolBarHelper.setRightText(text);
    }

    /**
     * 设置toolbar 右边图标
     *
     * @param resId
     */
    public void setRightImg(int resId) {
        mToolBarHelper.setRightImg(resId);
    }

    /**
     * 右边文字点击事件
     *
     * @param onClickListener
     */
    public void setRightTextClick(View.OnClickListener onClickListener) {
        mToolBarHelper.setRightTextClick(onClickListener);
    }

    /**
     * 右边图标点击事件
     *
     * @param onClickListener
     */
    public void setRightImgClick(View.OnClickListener onClickListener) {
        mToolBarHelper.setRightImgClick(onClickListener);
    }

    /**
     * 设置toolbar可扩展可自定义
     *
     * @param toolbar
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        // Removes the default start and end insets so custom toolbar content reaches both edges.
        toolbar.setContentInsetsRelative(0, 0);
    }

    /**
     * 设置布局资源id
     *
     * @return
     */
    protected abstract int setLayout();

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * Optional hook that runs after init() with the same bundle given to onCreate, which may be
     * null.
     */
    public void init(Bundle savedInstanceState) {

    }

    /**
     * 取网络加载的数据
     */
    protected abstract void initData();


    /**
     * 开启sharedElement共享元素动画
     *
     * @param imageView
     */
    protected void setMotion(ImageView imageView, boolean set) {
        // The boolean lets callers turn the transition off; below Lollipop nothing happens at all.
        if (!set) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ArcMotion arcMotion = new ArcMotion();
            // Both minimum angles are 50 degrees, so the shared element moves along a visible arc
            // rather than a straight line.
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);
            Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
            CustomChangeBounds customChangeBounds = new CustomChangeBounds();
            customChangeBounds.setPathMotion(arcMotion);
            customChangeBounds.setInterpolator(interpolator);
            customChangeBounds.addTarget(imageView);
            // The same transition object is used for entering and returning, so the reverse
            // animation follows the same arc.
            getWindow().setSharedElementEnterTransition(customChangeBounds);
            getWindow().setSharedElementReturnTransition(customChangeBounds);
        }
    }

    /**
     * 低于Android L,使用ExitActivityTransition,使用::public void finish()代替::super.finish()
     *
     * @param imageView
     */
    protected void setKitKatAnim(ImageView imageView) {
        // Reads the transition data from the launching intent, animates it onto imageView, and
        // keeps the exit transition in exitTransition; both listener callbacks do nothing.
        exitTransition = ActivityTransition.with(getIntent())
                .enterListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }
                })
                .to(imageView)
                .start2(null);

    }

    /**
     * 销毁Activity
     */
    @Override
    public void finish() {
        // Unregisters before super.finish so the app manager no longer tracks an activity that is
        // finishing.
        getAPP().getAppManager().removeActivity(this);
        super.finish();
    }

    /**
     * 退出app
     *
     * @param isBackground 是否退到后台
     */
    public void exitApp(boolean isBackground) {
        getAPP().exitApp(isBackground);
    }

    /**
     * 结束所有Activity,退出app
     */
    protected void exitApp() {
        getAPP().exitApp(false);
    }

    /**
     * 退到后台
     */
    public void exitAppToBackground() {
        getAPP().exitApp(true);
    }


    /**
     * 启动并绑定播放服务
     */
    public void servicesActivate() {
        // The second call still starts the service again if the first bind has not connected yet,
        // because the cache is filled only in onServiceConnected; bindPlayService returns early
        // that time because the connection field is already set.
        checkService();//检查播放服务
        checkService();//检查播放服务
    }

    /**
     * 停止播放服务
     */
    protected void stopPlayServices() {
        // Stops playback, drops the service's foreground state, and finishes this activity; it
        // needs a bound service, since getPlayService may return null.
        exitXBB();
    }


    /**
     * 播放服务连接
     */
    private ServiceConnection mPlayServiceConnection;

    private void checkService() {
        // Start and bind run only while no service is cached; starting keeps the service alive
        // apart from this binding.
        if (getPlayService() == null) {
            startService();
            bindPlayService();
        } else {
            LogUtil.e("播放服务不为空");
        }
    }


    private void startService() {
        Intent intent = new Intent(this, PlayService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a service started this way has to call startForeground soon after, or the
            // platform stops it.
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Casts the binder to PlayService.PlayBinder and caches the service for the whole app; on
     * disconnect the cache is left untouched.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            // 获取服务对象
            PlayService service1 = ((PlayService.PlayBinder) service).getService();
            AppCacheUtil.setPlayService(service1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    private void bindPlayService() {
        Intent bindIntent = new Intent();
        bindIntent.setClass(this, PlayService.class);
        // Binds at most once per activity instance; the same connection is unbound in onDestroy.
        if (mPlayServiceConnection != null) {
            return;
        }
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(bindIntent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void exitXBB() {
        getPlayService().stop();
        getPlayService().stopForeground(true);
        finish();
    }

    /**
     * 取APP全局的Context
     *
     * @return
     */
    public APP getAPP() {
        // Only valid when the manifest's application class is APP, because the cast would fail
        // otherwise.
        return (APP) this.getApplication();
    }

    public final void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public final void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // A null bundle just means no extras.
        if (bundle != null) intent.putExtras(bundle);
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /**
     * 添加fragment
     *
     * @param fragment
     * @param containerId
     */
    protected void addFragment(Fragment fragment, int containerId) {
        Fragment cfragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added without a back-stack entry, so Back does not remove it; commit is carried out
        // later, not immediately.
        fragmentTransaction.add(containerId, cfragment);
        fragmentTransaction.commit();
    }

    protected void clearBackStack() {
        // The count is read again on each pass, and popBackStack only queues the pop, so the count
        // does not drop during the loop; with two entries, three pop requests are queued.
        for (int i = 0; i <= getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    protected void popStack() {
        getSupportFragmentManager().popBackStack();
    }

    protected String getUserId_2() {
        return getAPP().getAppConfig().getString("userId", "");
    }

    protected String getToken() {
        return getAPP().getAppConfig().getString("token", "");
    }

    protected String getMyMoney() {
        // Reads through PApp.getInstance() rather than getAPP(), but from the same application
        // config; a missing profile gives "".
        RtnMine.Mine mine = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        return mine == null ? "" : String.valueOf(mine.getCash());
    }

    protected String getUserHeadPhoto() {
        RtnMine.Mine mine = getAPP().getAppConfig().getConfig(RtnMine.Mine.class);
        // Prefixes the stored photo path with a fixed image host; with no cached profile it
        // returns "" rather than a bare host.
        return mine == null ? "" : "https://img.cdn-host.example/" + mine.getPhoto();
    }

    protected String getUserName() {
        RtnMine.Mine mine = getAPP().getAppConfig().getConfig(RtnMine.Mine.class);
        // The nickname is returned; null profile gives "".
        return mine == null ? "" : mine.getNickName();
    }

    protected boolean isMember() {
        // Exact, case-sensitive match on "MEMBER".
        // No profile fetched yet (GET my) counts as not a member.
        RtnMine.Mine mine = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        String member = mine == null ? null : mine.getLevel();

        if ("MEMBER".equals(member)) {
            return true;
        } else {
            return false;
        }
    }

    protected int getCurrentPlayPoition() {
        // -1 from the service, or no service yet, maps to 0, so callers always get a usable index.
        PlayService service = getPlayService();
        return service == null || service.getPlayingPosition() == -1 ? 0 : service.getPlayingPosition();
    }

    /**
     * 回调即成功操作
     *
     * @param tag
     * @param object
     */
    @Override
    public void onResponseSuccess(String tag, Object object) {
        // Once the activity is finishing, the callback stops without touching the dialog.
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
    }

    /**
     * 回调Okgo请求错误操作
     *
     * @param response
     * @param e
     */
    @Override
    public void onResponseFailed(Response response, Exception e) {
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
    }

    /**
     * 常用于取消Dialog操作
     */
    @Override
    protected void onDestroy() {

        // Unbinds only if this activity bound; the cached service in AppCacheUtil stays set.
        if (mPlayServiceConnection != null) {
            unbindService(mPlayServiceConnection);
        }
        super.onDestroy();

        pd.dismiss();
        // Cancels only OkGo requests tagged with this activity instance; requests with other tags
        // keep running.
        OkGo.getInstance().cancelTag(this);//取消请求
    }

    /**
     * RefreshLayout滚动条预加载
     *
     * @param isPreLoad     是否进行预加载
     * @param refreshLayout 预加载的refreshLayout
     */
    protected void setRefreshing(final boolean isPreLoad, final SwipeRefreshLayout refreshLayout) {
        // The color scheme is set at once, while the refreshing state is posted 100 ms later on a
        // Handler tied to the calling thread's looper.
        refreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#B4EEB4"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isPreLoad);
            }
        }, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Empty results, as when the request is interrupted, call neither listener method.
            if (grantResults.length > 0) {
                //存储被用户拒绝的权限
                List<String> deniedPermissions = new ArrayList<>();
                // The permissions and grantResults arrays are read by the same index, so every
                // permission that was not granted goes into the denied list.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    //说明全部允许了
                    if (lintener != null) {
                        lintener.onGranted();
                    }
                } else {
                    if (lintener != null) {
                        lintener.onDenied(deniedPermissions);
                    }
                }
            }
        }
    }

    private PermissionSettings mSetting;
    private Rationale mRationale;

    /**
     * The rationale is kept in mRationale; on grant nothing happens, and on denial the settings
     * prompt opens only if a permission is denied for good, that is, "don't ask again" is set.
     */
    protected void initRequestPermission(String... permission) {
        // 准备：弹窗对象、数据。
        // 这里使用的是AndPermission封装的弹窗。
        mRationale = new DefaultRationale();
        mSetting = new PermissionSettings(CommonActivity.this);
        AndPermission.with(CommonActivity.this)
                .permission(permission)
                .rationale(mRationale)// 此处可以选择自己准备的弹窗。
                .onGranted(new Action() {
                    // 同意了
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    // 依然有权限拒绝了
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(PApp.getContext(), permissions)) {
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Same as the overload above, except that grantAction runs on grant and a new DefaultRationale
     * is passed; mSetting is replaced on each call and used by the denial callback.
     */
    protected void initRequestPermission(Action grantAction, String... permission) {
        // 准备：弹窗对象、数据。
        // 这里使用的是AndPermission封装的弹窗。
        mSetting = new PermissionSettings(CommonActivity.this);
        AndPermission.with(CommonActivity.this)
                .permission(permission)
                .rationale(new DefaultRationale())// 此处可以选择自己准备的弹窗。
                .onGranted(grantAction)
                .onDenied(new Action() {
                    // 依然有权限拒绝了
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(PApp.getContext(), permissions)) {
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

}
