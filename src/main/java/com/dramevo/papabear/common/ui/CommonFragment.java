/*
 * Base fragment with lazy loading: initData runs once per created view, and only after the view
 * exists and a visibility signal has marked it visible. onCreateView resets the flags, builds the
 * view through initView and the loading dialog `pd`, and then tries to load; setUserVisibleHint
 * and onHiddenChanged set isVisible and retry through onVisible. The other members match the
 * activity base, reading profile data from the application config and offering playback-service
 * access, fragment transactions and AndPermission requests, while onDestroy cancels every OkGo
 * request.
 */
package com.dramevo.papabear.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.home.model.DefaultRationale;
import com.dramevo.papabear.module.home.model.PermissionSettings;
import com.dramevo.papabear.module.home.ui.SplashActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import okhttp3.Response;

/**
 * description：基类Fragment
 */
public abstract class CommonFragment extends Fragment implements ResponseLintener {
    protected String fragmentTitle;//fragment的标题
    protected LayoutInflater inflater;
    /**
     * True once initView has returned, so that lazyLoad never reaches initData before the views
     * exist.
     */
    private boolean isPrepared;
    /**
     * Set back to true in each onCreateView, so a recreated view loads its data again.
     */
    private boolean isFirstLoad = true;//第一次加载
    protected Dialog pd;
    protected int page = 1;//分页处理统一参数

    public PlayService getPlayService() {
        PlayService service = AppCacheUtil.getPlayService();
        if (service == null) {
            LogUtil.e("出错", "播放服务为空！！！");
        }
        return service;
    }

    protected int getCurrentPlayPoition() {
        PlayService service = getPlayService();
        return service == null || service.getPlayingPosition() == -1 ? 0 : service.getPlayingPosition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Resetting here lets a fragment whose view was destroyed and rebuilt, for example one
        // kept by a ViewPager, load its data a second time.
        isFirstLoad = true;
        View rootView = initView(inflater, container, savedInstanceState);
        isPrepared = true;
        pd = DialogUtil.getRoundProgressBar(getActivity(), R.style.alert_dialog, R.layout.loading_layout, R.id.loading_tv, "正在加载……");
        // Loads only if a visibility signal already arrived; if setUserVisibleHint(true) came
        // before onCreateView, this call is the one that runs initData.
        lazyLoad();
        return rootView;
    }


    /**
     * Starts false, so initData never runs until setUserVisibleHint or onHiddenChanged reports the
     * fragment visible.
     */
    private boolean isVisible;//判断fragment是否可见

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back after super, so it holds the value just passed in.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
        // All three conditions must hold; for example, a hint arriving before the view exists
        // returns here, and a second visible hint after loading returns because isFirstLoad is
        // false.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        initData();
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // The platform passes true when the fragment is hidden, so false here means it became
        // visible.
        if (!isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 取网络加载的数据
     */
    protected abstract void initData();

    protected String getUserId() {
        return PApp.getInstance().getAppConfig().getString("userId", "");
    }

    protected String getToken() {
        return PApp.getInstance().getAppConfig().getString("token", "");
    }

    protected String getMyMoney() {
        RtnMine.Mine mine = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        return mine == null ? "" : String.valueOf(mine.getCash());
    }

    protected String getUserHeadPhoto() {
        RtnMine.Mine mine = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        return mine == null ? "" : "https://img.cdn-host.example/" + mine.getPhoto();
    }

    protected String getUserName() {

        // Returns the real name, whereas CommonActivity.getUserName returns the nickname.
        // Empty until the profile (GET my) has been fetched once, e.g. right after registering.
        RtnMine.Mine mine = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        return mine == null ? "" : mine.getRealName();
    }

    protected boolean isMember() {
        // No profile fetched yet (GET my) counts as not a member.
        RtnMine.Mine mine = PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class);
        String member = mine == null ? null : mine.getLevel();

        if ("MEMBER".equals(member)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取对应Fragment的标题
     */
    public String getTitle() {
        // Maps a null title to "", so callers never get null.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    public void setTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    /**
     * RefreshLayout滚动条预加载
     *
     * @param isPreLoad     是否进行预加载
     * @param refreshLayout 预加载的refreshLayout
     */
    protected void setRefreshing(final boolean isPreLoad, final SwipeRefreshLayout refreshLayout) {
        // No-op when the fragment has no activity or is detached; the refreshing state is posted
        // 200 ms later.
        if (getActivity() == null || isDetached())
            return;
        refreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#B4EEB4"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isPreLoad);
            }
        }, 200);
    }

    /**
     * 判断是否已经登录
     *
     * @param activity
     * @return
     */
    protected boolean isLogin(Activity activity) {
        boolean isLogin = true;
        // An empty token opens the splash screen in login mode, uses the given activity for the
        // transition, and returns false; the fragment must be attached for startActivity to work.
        if (getToken().equals("")) {
            isLogin = false;
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra("intent_type", "login");
            startActivity(intent);
            activity.overridePendingTransition(R.anim.bottom_open, 0);
        }
        return isLogin;
    }

    /**
     * 回调即成功操作
     *
     * @param tag
     * @param object
     */
    @Override
    public void onResponseSuccess(String tag, Object object) {

    }

    /**
     * 回调Okgo请求错误操作
     *
     * @param response
     * @param e
     */
    @Override
    public void onResponseFailed(Response response, Exception e) {
        // `pd` exists only after onCreateView, so a failure that arrives before that would find it
        // null.
        pd.dismiss();
    }

    /**
     * 添加Fragment
     *
     * @param fragment
     * @param bundle
     * @param frameLayoutId
     * @param isAddToBackStack   true ,来一个麻溜的退出的意思,false,来一个麻溜的普通的加载
     * @param fragmentActivity
     */
    protected void startFragment(Fragment fragment, Bundle bundle, int frameLayoutId, boolean isAddToBackStack, FragmentActivity fragmentActivity) {
        Fragment cfragment = fragment;
        if (bundle != null) {
            // Arguments must be set before the fragment is added; the platform rejects them once
            // the fragment's state is saved.
            cfragment.setArguments(bundle);
        }
        // Uses the given activity's manager, not this fragment's child manager, so frameLayoutId
        // must be a container in that activity.
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(frameLayoutId, cfragment);
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);    //来一个麻溜的退出
        }
        fragmentTransaction.commit();
    }

    protected void replaceFragment(Fragment fragment, Bundle bundle, int frameLayoutId, boolean isAddToBackStack, FragmentActivity fragmentActivity) {
        //这个方法和上个方法不一样的点就是这里用的是replace.
        Fragment cfragment = fragment;
        if (bundle != null) {
            cfragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace removes whatever fragments sit in that container; with the back-stack flag, Back
        // restores them.
        fragmentTransaction.replace(frameLayoutId, cfragment);
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);    //来一个麻溜的退出
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // cancelAll stops every pending OkGo request in the app, not only this fragment's.
        OkGo.getInstance().cancelAll();

    }

    /**
     * 初始化Rationale并设置后续步骤
     */
    protected void initRequestPermission(String... permission) {
        // 准备：弹窗对象、数据。
        // 这里使用的是AndPermission封装的弹窗。
        mSetting = new PermissionSettings(getActivity());
        // Granting does nothing; on denial the settings prompt opens only for permissions that are
        // denied for good.
        AndPermission.with(CommonFragment.this)
                .permission(permission)
                .rationale(new DefaultRationale())// 此处可以选择自己准备的弹窗。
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
     * Shared by both request overloads; each call replaces it before starting, and the denial
     * callback reads it when it fires.
     */
    private PermissionSettings mSetting;

    /**
     * Same flow as the overload above, but grantAction runs when every requested permission is
     * granted.
     */
    protected void initRequestPermission(Action grantAction, String... permission) {
        // 准备：弹窗对象、数据。
        // 这里使用的是AndPermission封装的弹窗。
        mSetting = new PermissionSettings(getActivity());
        AndPermission.with(CommonFragment.this)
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
