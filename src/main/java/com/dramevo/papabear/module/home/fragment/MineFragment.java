/*
 * Shows the user's profile page. A stored token picks between a logged-out header and the full
 * profile, and a MineModel fills the counters. Every model request names an action string, and its
 * reply comes back through onResponseSuccess or onResponseFailed with that string. initView binds
 * the views and wires the refresh and WeChat toggle. getMineInfo builds the model, and onResume
 * reloads it once initData has set isLoad. WeChat binding runs in this order: wxLogin, then a
 * sticky MessageEvent carrying the openid, then bindWX, then a status query whose answer sets the
 * toggle.
 */
package com.dramevo.papabear.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dvp.base.util.MobileUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.ClearCacheUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.Notifier;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.ToggleButton;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.db.DBUtil;
import com.dramevo.papabear.module.bll.dialog.XBBDialog2;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.askquestions.AskQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.babycard.BabyCardActivity;
import com.dramevo.papabear.module.bll.ui.customerservice.CustomerServiceActivity;
import com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity;
import com.dramevo.papabear.module.bll.ui.listenhistory.NewListenHistoryActivity;
import com.dramevo.papabear.module.bll.ui.message.NotificMessageActivity;
import com.dramevo.papabear.module.bll.ui.mybeans.MyBeasActivity;
import com.dramevo.papabear.module.bll.ui.mybuyalbums.MyBuyAlbumsActivity;
import com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity;
import com.dramevo.papabear.module.bll.ui.mycollect.NewMyCollectActivity;
import com.dramevo.papabear.module.bll.ui.mycuriosityexponent.MyExponentActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.DeviceManageActivity;
import com.dramevo.papabear.module.bll.ui.mydownload.MyDownLoadActivity;
import com.dramevo.papabear.module.bll.ui.mymoney.MyMoneyActivity;
import com.dramevo.papabear.module.bll.ui.myorder.MyOrderListActivity;
import com.dramevo.papabear.module.bll.ui.myprizes.MyPrizesActivity;
import com.dramevo.papabear.module.bll.ui.sciencelesson.ScienceLessonHomeActivity;
import com.dramevo.papabear.module.bll.ui.setting.SettingActivity;
import com.dramevo.papabear.module.bll.ui.setting.UpdateSelfInfoActivity;
import com.dramevo.papabear.module.bll.ui.smalltown.SmallTownFragment2Activity;
import com.dramevo.papabear.module.bll.webview.X5WebViewActivity;
import com.dramevo.papabear.module.home.bean.MessageEvent;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.model.checkupdate.UpdateModel;
import com.dramevo.papabear.module.home.ui.PhoneLoginActivity;
import com.dramevo.papabear.module.home.ui.SplashActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends CommonFragment implements ResponseLintener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Profile header; visible only while a token is stored, swapped with bgFl by initUserinfoUi.
     */
    @BindView(R.id.bgRl)
    FrameLayout bgRl;
    /**
     * Avatar, loaded from the photo path in the "my" reply; tapping it opens profile editing
     * without the login check.
     */
    @BindView(R.id.headPicSdv)
    SimpleDraweeView headPicSdv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.emailIv)
    ImageView emailIv;
    @BindView(R.id.sexIv)
    ImageView sexIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.settingIv)
    ImageView settingIv;
    /**
     * Pull-to-refresh container; every success or failure callback clears its spinner.
     */
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.titleRl)
    RelativeLayout titleRl;
    @BindView(R.id.myLl)
    LinearLayout myLl;
    @BindView(R.id.aboutLl)
    LinearLayout aboutLl;
    /**
     * Cache size label; set once in initData and reset to 0KB by the handler after a clear.
     */
    @BindView(R.id.cacheNumTv)
    TextView cacheNumTv;
    @BindView(R.id.logoutBtn)
    TextView logoutBtn;
    @BindView(R.id.mustAskTv)
    TextView mustAskTv;
    @BindView(R.id.testAskLl)
    LinearLayout testAskLl;
    @BindView(R.id.updateLl)
    LinearLayout updateLl;
    @BindView(R.id.headEmpty)
    TextView headEmpty;
    @BindView(R.id.wchatBindLl)
    LinearLayout wchatBindLl;
    @BindView(R.id.sayLl)
    LinearLayout sayLl;
    @BindView(R.id.customerLl)
    LinearLayout customerLl;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.registerBtn)
    Button registerBtn;
    /**
     * Logged-out panel, shown in place of bgRl, titleRl, myLl and the logout button when the token
     * is empty.
     */
    @BindView(R.id.bgFl)
    FrameLayout bgFl;
    /**
     * Member badge; its selected state marks any level other than ORDINARY.
     */
    @BindView(R.id.memberImg)
    ImageView memberImg;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.myCardLl)
    LinearLayout myCardLl;
    @BindView(R.id.myBuyAlbumsLl)
    LinearLayout myBuyAlbumsLl;
    @BindView(R.id.myOrderListLl)
    LinearLayout myOrderListLl;
    @BindView(R.id.listenHistoryLl)
    LinearLayout listenHistoryLl;
    @BindView(R.id.scannerQRCodeLl)
    LinearLayout scannerQRCodeLl;
    @BindView(R.id.myQuestionTv)
    TextView myQuestionTv;
    @BindView(R.id.myHqxLl)
    LinearLayout myHqxLl;
    /**
     * Coupon count, filled from the "bwcoupondetail/list" reply.
     */
    @BindView(R.id.cardCountTv)
    TextView cardCountTv;
    @BindView(R.id.babyCardTv)
    TextView babyCardTv;
    @BindView(R.id.myMoneyLl)
    LinearLayout myMoneyLl;
    @BindView(R.id.beansLl)
    LinearLayout beansLl;
    @BindView(R.id.userNameLl)
    LinearLayout userNameLl;
    @BindView(R.id.cardLl)
    LinearLayout cardLl;
    @BindView(R.id.myPriceLl)
    LinearLayout myPriceLl;
    @BindView(R.id.mustCardNum)
    TextView mustCardNum;
    @BindView(R.id.leveTv)
    TextView leveTv;
    /**
     * Shows the balance; myBeansNumTv shows the same value.
     */
    @BindView(R.id.xiongdouNum)
    TextView xiongdouNum;
    @BindView(R.id.myBeansTv)
    TextView myBeansTv;
    @BindView(R.id.myBeansNumTv)
    TextView myBeansNumTv;
    @BindView(R.id.clearCacheLl)
    LinearLayout clearCacheLl;
    @BindView(R.id.userAboutLl)
    LinearLayout userAboutLl;
    @BindView(R.id.askNum)
    TextView askNum;
    /**
     * WeChat bind switch; after each bind or unbind reply it is set to the status the server
     * reports.
     */
    @BindView(R.id.toggleBtn)
    ToggleButton toggleBtn;
    @BindView(R.id.mycollecLl)
    LinearLayout mycollecLl;
    @BindView(R.id.myXunZhangLl)
    LinearLayout myXunZhangLl;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    /**
     * Replaced by a new MineModel on every getMineInfo call, so refresh, clicks and the event
     * handler all use the latest instance.
     */
    private MineModel model;
    /**
     * Created and registered in initData; wxLogin treats null as WeChat being unavailable.
     */
    private IWXAPI mApi;
    /**
     * Copied from the last MessageEvent and passed to bindWX together with unionid.
     */
    private String openId;
    private String unionid;
    private boolean check;
    private UpdateModel updateModel;
    private HomeModel homeModel;
    /**
     * Stays false until the "my/isListenProgram" reply arrives, so the collection and history
     * entries show the VIP dialog until then.
     */
    private boolean isListenProgram;
    /**
     * Last profile taken from a "my" reply.
     */
    RtnMine.Mine m;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * ButterKnife.bind must run before any field is touched. initUserinfoUi runs here so the right
     * header shows before any data arrives.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        initUserinfoUi();
        // A checked toggle starts WeChat authorization and an unchecked one asks the server to
        // unbind. Both replies end in an isBindWX query that sets the toggle to the server's
        // state.
        toggleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleBtn.isChecked() == true) {
                    wxLogin();
                } else {
                    // The reply comes back under "cancel/bindWx/app", which onResponseSuccess
                    // answers with a fresh status query.
                    model.unBindWX(2, "cancel/bindWx/app");
                }

            }
        });
        return view;
    }

    /**
     * Setting isLoad here lets onResume reload profile data from now on.
     */
    @Override
    protected void initData() {
        isLoad = true;
        getMineInfo();
        // The API must be created and registered here before wxLogin can send a request.
        mApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // If the size cannot be computed for any reason, the label falls back to "0KB".
        try {
            String s = ClearCacheUtil.getTotalCacheSize(getActivity());
            cacheNumTv.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
            cacheNumTv.setText("0KB");
        }
        // The agreement and privacy links open their pages in X5WebViewActivity by passing the
        // page as intent data; they need no login.
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), X5WebViewActivity.class);
                intent.setData(Uri.parse("https://m.host.example/webapp/agreement.html"));
                startActivity(intent);
            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), X5WebViewActivity.class);
                intent.setData(Uri.parse("https://m.host.example/webapp/privacyAgreement.html"));
                startActivity(intent);
            }
        });
    }

    /**
     * The log prints "***" when a token exists and an empty string otherwise, so the token value
     * never reaches the log.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("resume ", "token=" + (getToken() == null || getToken().isEmpty() ? "" : "***"));
        initUserinfoUi();
        // Skips the reload until initData has set isLoad.
        if (isLoad) {
            getMineInfo();
        }
    }


    /**
     * Unregisters from EventBus, matching the register call in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {

        // Re-issues the profile, coupon and birthday requests on the current model. Unlike
        // getMineInfo, it neither checks for a login before getMine nor asks for isListenProgram.
        model.getMine("my");
        model.getMyCard(1, 0, "bwcoupondetail/list");
        model.getSouceId("birthwish");

    }

    /**
     * Cases that only assign intent fall through to the login check at the end. Cases that start a
     * screen themselves or return skip that check. For example, tapping emailIv while logged out
     * sets an intent but opens nothing.
     */
    @OnClick({R.id.headPicSdv, R.id.loginBtn, R.id.registerBtn, R.id.memberImg, R.id.emailIv,
            R.id.aboutLl, R.id.logoutBtn, R.id.mustAskTv, R.id.testAskLl, R.id.wchatBindLl,
            R.id.sayLl, R.id.customerLl, R.id.myMoneyLl, R.id.myOrderListLl, R.id.myCardLl,
            R.id.mycollecLl, R.id.scannerQRCodeLl, R.id.listenHistoryLl, R.id.clearCacheLl,
            R.id.myQuestionTv, R.id.serverLl, R.id.myBeansTv, R.id.cardLl, R.id.myPriceLl,
            R.id.beansLl, R.id.settingIv, R.id.updateLl, R.id.babyCardTv, R.id.myHqxLl,
            R.id.myBuyAlbumsLl, R.id.downLoadLl, R.id.myXunZhangLl, R.id.myBirthdayLl,
            R.id.myScienceLessonLl})
    public void onViewClicked(View view) {
        // Stays null for cases that act on their own, so the final check starts nothing for them.
        Intent intent = null;
        switch (view.getId()) {

            // Starts at once, so the avatar opens profile editing even without a login.
            case R.id.headPicSdv:
                startActivity(new Intent(getActivity(), UpdateSelfInfoActivity.class));
                break;
            case R.id.emailIv:
                intent = new Intent(getActivity(), NotificMessageActivity.class);
                break;
            case R.id.aboutLl:
                IntentUtil.startX5WebActivity(getActivity(), "http://m.host.example/webapp/?#about",
                        "关于熊爸爸为什么");
                break;
            case R.id.loginBtn:
                intent = new Intent(getActivity(), SplashActivity.class);
                intent.putExtra("intent_type", "login");
                break;
            // Opens phone login with a bottom slide-in animation, then returns so the login check
            // does not apply.
            case R.id.registerBtn:
                Intent intent2 = new Intent(getActivity(), PhoneLoginActivity.class);
                intent2.putExtra("title", "手机号登录");
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.bottom_open, 0);
                return;
            case R.id.memberImg:
                IntentUtil.startX5WebActivity(getActivity(), "http://m.host.example/webapp/?#my/vip", getActivity().getString(R.string.vip_quanyi));
                break;
            // On confirm, it clears token, userId and servicename to empty strings, pauses
            // playback and closes the notifier. It then finishes the host activity and opens
            // SplashActivity in login mode.
            case R.id.logoutBtn:
                DialogUtil.showDialog(getActivity()).setTitle("操作提示").setMessage("确定退出登录吗?").setPositiveButton("我确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PApp.getInstance().getAppConfig().setString("token", "");
                        PApp.getInstance().getAppConfig().setString("userId", "");
                        PApp.getInstance().getAppConfig().setString("servicename", "");
                        getPlayService().pause();
                        Notifier.close();
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        intent.putExtra("intent_type", "login");
                        startActivity(intent);
                    }
                }).setNegativeButton("不退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                // The dialog's buttons do the rest, so nothing falls through to the final start.
                return;
            case R.id.mustAskTv:
                intent = new Intent(getActivity(), SmallTownFragment2Activity.class);
                intent.putExtra("intent_type", "answer");
                break;
            case R.id.testAskLl:
                Intent intent5 = new Intent(getActivity(), AskQuestionsActivity.class);
                intent5.putExtra("intent_type", "newAsk");
                startActivity(intent5);
                getActivity().overridePendingTransition(R.anim.bottom_open, 0);
                return;
            case R.id.sayLl:
                intent = new Intent(getActivity(), FeedBackActivity.class);
                break;
            // Passes the CALL_PHONE permission with an Action that opens the dialer on a tel: URI,
            // then returns.
            case R.id.customerLl:
                initRequestPermission(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:400-0000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                }, "android.permission.CALL_PHONE");
                return;
            case R.id.beansLl:
                intent = new Intent(getActivity(), MyBeasActivity.class);
                break;
            case R.id.myBeansTv:
                intent = new Intent(getActivity(), SmallTownFragment2Activity.class);
                intent.putExtra("intent_type", "ask");
                break;
            // Both card entries open the same screen.
            case R.id.myCardLl:
            case R.id.cardLl:
                intent = new Intent(getActivity(), MyCardsActivity.class);
                break;
            case R.id.myPriceLl:
                intent = new Intent(getActivity(), MyPrizesActivity.class);
                break;
            case R.id.babyCardTv:
                intent = new Intent(getActivity(), BabyCardActivity.class);
                break;
            // Starts directly and leaves intent null, so no login check applies here.
            case R.id.myScienceLessonLl:
                startActivity(new Intent(getActivity(), ScienceLessonHomeActivity.class));
                break;
            case R.id.myOrderListLl:
                intent = new Intent(getActivity(), MyOrderListActivity.class);
                break;
            case R.id.myBuyAlbumsLl:
                intent = new Intent(getActivity(), MyBuyAlbumsActivity.class);
                break;
            // Only users flagged by isListenProgram reach the collection. Others see a dialog
            // whose button just dismisses it, and the return skips the final start.
            case R.id.mycollecLl:
                if (isListenProgram) {
                    intent = new Intent(getActivity(), NewMyCollectActivity.class);
                } else {
                    xbbDialog2 = new XBBDialog2(getContext(), getString(R.string.dialog_vip2), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            xbbDialog2.dismiss();
                        }
                    }, null);
                    xbbDialog2.show();
                    return;
                }
                break;
            case R.id.downLoadLl:
                intent = new Intent(getActivity(), MyDownLoadActivity.class);
                break;
            case R.id.scannerQRCodeLl:
                intent = new Intent(getActivity(), DeviceManageActivity.class);
                break;
            case R.id.serverLl:
                intent = new Intent(getActivity(), CustomerServiceActivity.class);
                break;
            // Gated by isListenProgram the same way as the collection entry.
            case R.id.listenHistoryLl:
                if (isListenProgram) {
                    intent = new Intent(getActivity(), NewListenHistoryActivity.class);
                } else {
                    xbbDialog2 = new XBBDialog2(getContext(), getString(R.string.dialog_vip2), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            xbbDialog2.dismiss();
                        }
                    }, null);
                    xbbDialog2.show();
                    return;
                }
                break;
            // On confirm, it shows the progress dialog and queues message 0 for 1000 ms later. It
            // also clears Glide's memory cache on this thread and starts a thread that deletes the
            // disk cache and the stored home data.
            case R.id.clearCacheLl:
                DialogUtil.showDialog(getActivity()).setTitle("操作提示").setMessage("确定要清理缓存吗?").setPositiveButton("我确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pd.show();
                        // The success toast comes from this timer, not from the deletion thread
                        // finishing.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        Glide.get(getActivity()).clearMemory();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ClearCacheUtil.clearAllCache(getActivity());
                                DBUtil.deleteAllHomeData(getActivity());
                                DBUtil.deleteShowListHomeData(getActivity());
                            }
                        }).start();

                    }
                }).setNegativeButton("不清理", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

                return;
            case R.id.myQuestionTv:
                IntentUtil.startX5ShareNoProgressWebActivity(getActivity(), "http://m.host.example/webapp/?#my/level", getString(R.string.myask));
                break;
            case R.id.settingIv:
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
            // Hands the update check to Bugly's Beta and returns without starting anything.
            case R.id.updateLl:
                Beta.checkUpgrade();

                return;
            case R.id.myMoneyLl:
                intent = new Intent(getActivity(), MyMoneyActivity.class);
                break;
            case R.id.myHqxLl:
                intent = new Intent(getActivity(), MyExponentActivity.class);
                break;
            // Only asks for the bind status; intent stays null, and the "bindWx/app" reply sets
            // the toggle.
            case R.id.wchatBindLl:
                model.isBindWX(2, "bindWx/app");
                break;
            case R.id.myXunZhangLl:
                IntentUtil.startAgentWebActivity(getActivity(), "http://m.host.example/webapp/?#my/model", "我的勋章");
                break;
            case R.id.myBirthdayLl:
                IntentUtil.startX5BirthdayCommentWebActivity(getActivity(), "http://m.host.example/webapp/?#birthwish", "我的生日", "");
                break;
        }
        // Starts the chosen screen only when isLogin reports a logged-in user.
        if (intent != null && isLogin(getActivity())) {
            startActivity(intent);
        }

    }

    /**
     * Holds the dialog being shown so its own click listener can dismiss it; each gated tap
     * replaces it.
     */
    XBBDialog2 xbbDialog2;

    /**
     * False until initData runs; onResume reads it to decide whether to reload.
     */
    private boolean isLoad = false;

    /**
     * Every success dismisses the progress dialog and stops the refresh spinner before the action
     * string picks a branch. Each string matches the one passed with the request.
     */
    @Override
    public void onResponseSuccess(String action, Object o) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // The reply object for this action is read as a ProgramBean.
        if (action.equals("my/isListenProgram")) {
            isListenProgram = ((com.dramevo.papabear.module.home.bean.ProgramBean) o).getData().isIsListenProgram();
        } else if (action.equals("my")) {
            if (model.getMine() != null) {
                m = model.getMine();
                // Stores the id as text; for example, id 42 is saved as "42".
                PApp.getInstance().getAppConfig().setString("userId", m.getId() + "");
                // The photo value is appended to the image host to form the avatar address.
                Uri uri = Uri.parse("https://img.host.example/" + m.getPhoto());
                if (uri != null) {
                    headPicSdv.setImageURI(uri);
                }
                userNameTv.setText(m.getRealName());
                // The curiosity index gets a "Lv." prefix; for example, 3 shows as "Lv.3".
                leveTv.setText("Lv." + m.getCuriosityIndex());
                askNum.setText(m.getCountQuizNum() + "");
                xiongdouNum.setText(m.getBalance() + "");
                mustCardNum.setText(m.getQuizNum() + "");
                myBeansNumTv.setText(m.getBalance() + "");
                // An ORDINARY level clears the badge's selected state; any other level sets it.
                if (m.getLevel().equals("ORDINARY")) {
                    memberImg.setSelected(false);
                } else {
                    memberImg.setSelected(true);
                }
                // A sex value of "0" shows the woman icon; every other value shows the man icon.
                if (m.getSex().equals("0")) {
                    sexIv.setImageResource(R.mipmap.ic_woman);
                } else {
                    sexIv.setImageResource(R.mipmap.ic_man);
                }
                moneyTv.setText(String.valueOf(model.getMine().getCash()));
            }
        } else if (action.equals("bindWx/app")) {
            // Makes the toggle mirror the bound state the model parsed from the reply.
            if (model.isBind()) {
                toggleBtn.setChecked(true);
            } else {
                toggleBtn.setChecked(false);
            }
        } else if (action.equals("bindWx/appbind")) {
            model.isBindWX(2, "bindWx/app");
        } else if (action.equals("cancel/bindWx/app")) {
            model.isBindWX(2, "bindWx/app");
        } else if (action.equals("bwcoupondetail/list")) {
            cardCountTv.setText(model.getMyCardCount());
        } else if (action.equals("birthwish")) {

        }

    }

    /**
     * A failure only closes the progress dialog and the refresh spinner; no message is shown.
     */
    @Override
    public void onResponseFailed(Response response, Exception o) {
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    /**
     * Each call builds a new model and re-attaches this fragment as its listener. getMine is
     * requested only when a userId or token is stored. The coupon, birthday and listen-permission
     * requests are always sent.
     */
    private void getMineInfo() {
        model = new MineModel(getActivity());
        model.addResponseListener(this);
        if (!getUserId().equals("")||!getToken().equals("")) {

            model.getMine("my");

        }
        model.getMyCard(1, 0, "bwcoupondetail/list");
        model.getSouceId("birthwish");
        model.isListenProgram("my/isListenProgram");
        versionTv.setText("当前版本：" + MobileUtil.getVersionName(getActivity()));

    }

    /**
     * An empty token means logged out: the logged-out panel shows and the profile header, title,
     * list and logout button hide. Any other token reverses this.
     */
    private void initUserinfoUi() {
        if (!getToken().equals("")) {
            bgFl.setVisibility(View.GONE);
            bgRl.setVisibility(View.VISIBLE);
            titleRl.setVisibility(View.VISIBLE);
            myLl.setVisibility(View.VISIBLE);
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            bgFl.setVisibility(View.VISIBLE);
            bgRl.setVisibility(View.GONE);
            titleRl.setVisibility(View.GONE);
            myLl.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.GONE);

        }
    }

    /**
     * Handles message 0 from the cache-clear confirmation. It shows the toast, sets the label to
     * 0KB and dismisses the progress dialog, whether or not the background deletion has finished.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showViewToast(getActivity(), "清理成功");
                cacheNumTv.setText("0KB");
                pd.dismiss();
            }

        }
    };

    /**
     * As a sticky subscriber on the main thread, this also receives the last posted MessageEvent
     * when it registers. A stale event can therefore trigger a bind request. The call uses model,
     * so getMineInfo must have run first. A handled event is removed, so a screen that registers
     * later (Settings) does not bind again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            // The progress dialog stays up until the bind reply reaches one of the response
            // callbacks.
            pd.show();
            LogUtil.e("EventBus 微信openid" + event.getWxopenId());
            LogUtil.e("EventBus 微信unionid" + event.getUnionid());
            openId = event.getWxopenId();
            unionid = event.getUnionid();
            EventBus.getDefault().removeStickyEvent(event);
            model.bindWX(openId, unionid, "bindWx/app");
        }
    }

    /**
     * Stops with a toast when the API is missing or WeChat is not installed.
     */
    private void wxLogin() {

        if (mApi == null || !mApi.isWXAppInstalled()) {
            ToastUtil.showViewToast(getActivity(), "请安装微信");
            return;
        }
        // Asks for the snsapi_userinfo scope. sendReq only hands the request to WeChat, and
        // nothing here waits for the answer.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mApi.sendReq(req);
    }
}
