/*
 * Runs the settings screen, where each row opens another screen or web page, clears caches, logs
 * out, or starts WeChat authorization. Binding WeChat spans several calls: wxLogin sends an auth
 * request, and when a sticky MessageEvent with openId and unionid arrives, onMessageEvent passes
 * them to model.bindWX, and onResponseSuccess then closes the screen. Cache clearing empties Glide
 * memory and audio files on the UI thread and deletes database data on a new thread. After one
 * second, handler resets the size label. EventBus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ClearCacheUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.FileUtils;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.db.DBUtil;
import com.dramevo.papabear.module.bll.ui.message.NotificMessageActivity;
import com.dramevo.papabear.module.home.bean.MessageEvent;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;
import com.dramevo.papabear.module.home.ui.MainActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends CommonActivity {
    /**
     * Created in initData with this activity as its response listener, so its successes arrive in
     * onResponseSuccess.
     */
    private UserLoginAndRegisterModel model;
    /**
     * Registered in initData and used by wxLogin, which checks it for null first.
     */
    private IWXAPI mApi;

    @BindView(R.id.updatePersonalTv)
    TextView updatePersonalTv;
    @BindView(R.id.myOrderTv)
    TextView myOrderTv;
    @BindView(R.id.morningTimeTv)
    TextView morningTimeTv;
    @BindView(R.id.lookOSMessageTv)
    TextView lookOSMessageTv;
    @BindView(R.id.memberCenterTv)
    TextView memberCenterTv;
    @BindView(R.id.serverTv)
    TextView serverTv;
    @BindView(R.id.FAQTv)
    TextView FAQTv;
    @BindView(R.id.clearCacheTv)
    RelativeLayout clearCacheTv;
    @BindView(R.id.logoutBtn)
    Button logoutBtn;
    @BindView(R.id.cacheSizeTv)
    TextView cacheSizeTv;
    @BindView(R.id.bindWx)
    TextView bindWx;

    /**
     * Last ids taken from a MessageEvent and passed to bindWX.
     */
    private String unionid;
    private String openId;

    /**
     * Handles only what == 0, queued with a delay when clearing is confirmed; created during
     * construction, so it runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showViewToast(SettingActivity.this, "清理成功");
                // Closes the pd shown when the user confirmed clearing.
                pd.dismiss();
                try {
                    // Writes a fixed zero label instead of measuring again; this runs after the
                    // 1000 ms delay, independently of the database thread.
                    cacheSizeTv.setText("0.0kb");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void init() {
        setCenterText("设置");
        // Sets every @BindView field; initData reads cacheSizeTv, so it relies on init having run
        // first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        model = new UserLoginAndRegisterModel(this);
        model.addResponseListener(this);
        // Registering a sticky subscriber also delivers any MessageEvent already posted as sticky,
        // so onMessageEvent may run right here, which is why model is created above.
        EventBus.getDefault().register(this);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");

        try {
            // If getTotalCacheSize throws, the exception is only printed and the label keeps its
            // layout text.
            cacheSizeTv.setText(ClearCacheUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.updatePersonalTv, R.id.myOrderTv, R.id.morningTimeTv, R.id.lookOSMessageTv, R.id.memberCenterTv, R.id.serverTv, R.id.FAQTv, R.id.clearCacheTv, R.id.logoutBtn, R.id.bindWx})
    public void onViewClicked(View view) {
        // Dispatches on the clicked id. The member, agreement and FAQ rows open an X5 web activity
        // with a URL and a title instead of a native screen.
        switch (view.getId()) {
            case R.id.updatePersonalTv:
                startActivity(UpdateSelfInfoActivity.class);
                break;
            case R.id.myOrderTv:
                startActivity(MySubscribeActivity.class);
                break;
            case R.id.morningTimeTv:
                startActivity(SettingMorningTimeActivity.class);
                break;
            case R.id.lookOSMessageTv:
                startActivity(NotificMessageActivity.class);
                break;
            case R.id.memberCenterTv:

                IntentUtil.startX5WebActivity(SettingActivity.this,  "http://m.app.example/webapp/?#about/memberCenter", "会员中心");

                break;
            case R.id.serverTv:

                IntentUtil.startX5WebActivity(SettingActivity.this,  "http://m.app.example/webapp/?#about/agreement", "服务协议");

                break;
            case R.id.FAQTv:

                IntentUtil.startX5WebActivity(SettingActivity.this,  "http://m.app.example/webapp/?#about/qa", "常见问题");

                break;
            case R.id.clearCacheTv:
                // Cleanup starts only from the positive button; the negative button just dismisses
                // the dialog.
                DialogUtil.showDialog(SettingActivity.this)
                        .setTitle("操作提示")
                        .setMessage("确定要清理缓存吗?")
                        .setPositiveButton("我确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pd.show();
                                // Queues the what == 0 message handled above; the cleanup below
                                // starts at once and does not wait for it.
                                handler.sendEmptyMessageDelayed(0, 1000);

                                //清理Glide的内存缓存
                                Glide.get(SettingActivity.this).clearMemory();
                                try {
                                    // An IOException here is printed and does not stop the
                                    // database cleanup that follows.
                                    FileUtils.cleanAudioCacheDir(SettingActivity.this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Database deletes run off the UI thread; nothing waits for them
                                // or reports when they finish.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        //清理数据库
                                        DBUtil.deleteAllHomeData(SettingActivity.this);
                                        DBUtil.deleteShowListHomeData(SettingActivity.this);

                                    }
                                }).start();


                            }
                        })
                        .setNegativeButton("不清理", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                break;
            case R.id.logoutBtn:

                DialogUtil.showDialog(SettingActivity.this)
                        .setTitle("操作提示")
                        .setMessage("确定退出登录吗?")
                        .setPositiveButton("我确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // Logging out blanks token and userId with empty strings rather
                                // than removing them, then starts MainActivity; this activity is
                                // not finished here.
                                getAPP().getAppConfig().setString("token", "");
                                getAPP().getAppConfig().setString("userId", "");
                                startActivity(MainActivity.class);

                            }
                        })
                        .setNegativeButton("不退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.bindWx:

                // wxLogin only sends the request; no binding happens in this call.
                wxLogin();

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first, then removes every sticky event of every type, so a MessageEvent
        // already handled is not delivered again when a new SettingActivity registers.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, so pd and the views can be touched here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            // pd is dismissed in onResponseSuccess once the bind request succeeds.
            pd.show();
            LogUtil.e("EventBus 微信openid" + event.getWxopenId());
            LogUtil.e("EventBus 微信unionid" + event.getUnionid());

            openId = event.getWxopenId();
            unionid = event.getUnionid();

            // Sends both ids to the fixed bindWx/app path; the reply reaches onResponseSuccess
            // because this activity listens on model.
            model.bindWX(openId, unionid, "bindWx/app");
        }
    }

    @Override
    public void onResponseSuccess(String requestAPI, Object response) {
        // requestAPI is not checked, so any successful response from model dismisses pd, closes
        // the screen and shows the binding toast; bindWX is the only request sent here.
        super.onResponseSuccess(requestAPI, response);
        pd.dismiss();
        finish();
        ToastUtil.showViewToast(SettingActivity.this, "绑定成功");
    }

    private void wxLogin() {
        // With no handle, or without WeChat installed, only a toast is shown and no request is
        // sent.
        if (mApi != null && mApi.isWXAppInstalled()) {

            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; state is a fixed string sent along with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mApi.sendReq(req);

        } else {
            ToastUtil.showViewToast(SettingActivity.this, "请安装微信");
        }
    }

}
