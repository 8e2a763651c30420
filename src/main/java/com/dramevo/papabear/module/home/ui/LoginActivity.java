/*
 * Start screen offering WeChat login, phone login or registration. The WeChat path sends a
 * SendAuth request through the SDK, and the identity comes back as a sticky MessageEvent on
 * EventBus carrying openid and unionid, which are posted as "wxLogin/app". A reply with meta code
 * 1000 stores the token and opens MainActivity; any other code opens BindPhoneActivity with both
 * ids. Phone login and registration open the same PhoneLoginActivity and differ only in the
 * "title" extra. Runtime permissions for phone state and storage are requested as the screen's
 * data is set up.
 */
package com.dramevo.papabear.module.home.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.PermissionLintener;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.home.bean.MessageEvent;
import com.dramevo.papabear.module.home.bean.RtnWXLogin;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;

import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends CommonActivity implements ResponseLintener {

    @BindView(R.id.title)
    TextView title;
    private IWXAPI mApi;
    @BindView(R.id.wxLoginBtn)
    Button wxLoginBtn;
    @BindView(R.id.phoneLoginBtn)
    Button phoneLoginBtn;
    @BindView(R.id.gotoRegisTv)
    TextView gotoRegisTv;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    private UserLoginAndRegisterModel model;
    private String openId;
    private String unionid;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        model = new UserLoginAndRegisterModel(this);
        model.addResponseListener(this);
        // Registering here is paired with unregistering in onDestroy; sticky MessageEvents already
        // posted are delivered at this point.
        EventBus.getDefault().register(this);
        // The SDK handle is created and registered with the same app id before any click can reach
        // wxLogin.
        mApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mApi.registerApp("WX_APP_ID_PLACEHOLDER");
        initPermission();
    }

    @OnClick({R.id.wxLoginRl, R.id.phoneLoginBtn, R.id.gotoRegisTv, R.id.servetTv, R.id.bottomLl})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.servetTv:
                IntentUtil.startX5WebActivity(this, "http://m.app-site.example/webapp/?#about/agreement", "服务协议");
                break;
            case R.id.wxLoginRl:
                wxLogin();
                break;
            case R.id.phoneLoginBtn:
                intent = new Intent(this, PhoneLoginActivity.class);
                intent.putExtra("title", "登录");
                startActivity(intent);
                break;
            case R.id.gotoRegisTv:
                intent = new Intent(this, PhoneLoginActivity.class);
                intent.putExtra("title", "注册");
                startActivity(intent);
                break;
            case R.id.bottomLl:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen and plays bottom_close as the exit animation, with no enter animation.
        finish();
        overridePendingTransition(0, R.anim.bottom_close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing sticky events keeps a stale MessageEvent from being handed again to the next
        // subscriber that registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * sticky = true delivers an event even if it was posted before this screen registered, and
     * MAIN runs the handler on the UI thread, where pd.show() must be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtil.e("EventBus 微信openid" + messageEvent.getWxopenId());
        LogUtil.e("EventBus 微信unionid" + messageEvent.getUnionid());
        if (messageEvent != null) {
            pd.show();
            LogUtil.e("EventBus 微信openid" + messageEvent.getWxopenId());
            LogUtil.e("EventBus 微信unionid" + messageEvent.getUnionid());
            openId = messageEvent.getWxopenId();
            unionid = messageEvent.getUnionid();
            postOpenId();
        }
    }

    private void wxLogin() {
        // Without an installed WeChat app no request is sent and the user only sees a toast.
        if (mApi != null && mApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; the state string is sent along with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mApi.sendReq(req);
        } else {
            ToastUtil.showViewToast(this, "请安装微信");
        }
    }

    /**
     * 使用微信openid登录
     */
    private void postOpenId() {
        // Arguments: openid, the literal "2", unionid, and the type tag "wxLogin/app".
        model.wxLoginPostOpenId(openId, "2", unionid, "wxLogin/app");
    }

    @Override
    public void onResponseSuccess(String type, Object tag) {
        pd.dismiss();
        // This screen sends one request type, so a non-null tag is cast straight to RtnWXLogin; a
        // null tag leads nowhere.
        if (tag != null) {
            RtnWXLogin rtnWXLogin = (RtnWXLogin) tag;
            // Code 1000 is the only value that logs in directly; every other code routes to
            // BindPhoneActivity.
            if (rtnWXLogin.getMeta().getCode() == 1000) {
                getAPP().getAppConfig().setString("token", rtnWXLogin.getData().toString());
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity receives "intent_type" set to "jpush".
                intent.putExtra("intent_type", "jpush");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("openid", openId);
                intent.putExtra("unionid", unionid);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }

    /**
     * 申请权限
     */
    private void initPermission() {
        // Phone-state, read-storage and write-storage permissions are requested together;
        // onGranted does nothing, and a denial only shows a toast.
        final String[] permissions = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestRuntimepermission(permissions, new PermissionLintener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showViewToast(LoginActivity.this, R.string.no_permission_storage);
            }
        });
    }
}
