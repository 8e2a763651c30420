/*
 * Receives WeChat callbacks for both login authorization and sharing in a practically invisible
 * activity. onCreate and onNewIntent pass each incoming intent to the WeChat API, which calls
 * onResp. A login response's code is stored and exchanged for a token on a background thread
 * through UserLoginAndRegisterModel, and this class, as its listener, gets the reply in
 * onResponseSuccess or onResponseFailed. Share responses show a toast whose wording depends on
 * PApp.SHARE_TYPE, report a share count and close.
 */
package com.dramevo.papabear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.AlbumsModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.home.bean.MessageEvent;
import com.dramevo.papabear.module.home.bean.ParWX;
import com.dramevo.papabear.module.home.bean.RtnWX;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, ResponseLintener {
   private final String TAG = getClass().getSimpleName();
    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 您的微信APP ID
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";// 您的微信密钥
    private IWXAPI mApi;
    private UserLoginAndRegisterModel model;
    private AlbumsModel albumsModel;
    /**
     * Authorization code from a successful login response; it is written on the main thread in
     * onResp and read by the thread started in getToken.
     */
    private String code;
    private ShareModel shareModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();

        // Anchors the window at the top-left and shrinks it to 1x1 pixel so the activity is
        // practically invisible while it handles the callback and finishes.
        window.setGravity(Gravity.LEFT | Gravity.TOP); // 窗体对齐方式
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.height = 1; // 高度 // -1 : 充满屏幕
        lp.width = 1; // 宽度

        window.setAttributes(lp);

        mApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mApi.handleIntent(getIntent(), this);
        model = new UserLoginAndRegisterModel(this);
        model.addResponseListener(this);
        shareModel = new ShareModel(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused instance sends the new WeChat intent through the same handler, but
        // getIntent() is not replaced.
        mApi.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法

    // 发送的响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        // 分享和登录都在这个类
        LogUtil.e("微信返回类型 == " + resp.getType());
        // Login responses take this branch; every other response type, such as a share result,
        // goes to the else branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {  // 微信登录验证的回调处理
            LogUtil.e("微信登录返回=",resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    LogUtil.e("DENIED");
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    LogUtil.e("CANCEL");
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // 用户同意
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    // On success the code is saved and getToken starts the exchange, but finish()
                    // after the switch still runs at once without waiting for the token reply.
                    if (sendResp != null) {
                        code = sendResp.code;
                        LogUtil.e("ERR_OK");
                        if (resp.getType() == 1) {
                            getToken();
                        }
                    }
                    break;
            }
            this.finish();
        } else {
            LogUtil.e("微信分享返回=",resp.errCode);
            // 微信分享的回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // When PApp.SHARETYPE is 2, an AlbumsModel is created with this class as
                    // listener; its replies on path album/ use the coupon branch of
                    // onResponseSuccess.
                    if (PApp.SHARETYPE == 2) {
                        albumsModel = new AlbumsModel(this);
                        albumsModel.addResponseListener(this);
                    }
                    // SHARE_TYPE 100 switches the toast wording from share to favorite, here and
                    // in the cancel and -6 branches.
                    if (PApp.SHARE_TYPE == 100) {
                        ToastUtil.showViewToast(this, "收藏成功");
                    } else {
                        ToastUtil.showViewToast(this, "分享成功");
                    }
                    shareModel = new ShareModel(this);
                    // Reports the successful share to the path my/flowers/share through a fresh
                    // ShareModel.
                    shareModel.addShareCount("my/flowers/share");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    LogUtil.e("拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    if (PApp.SHARE_TYPE == 100) {
                        ToastUtil.showViewToast(this, "取消收藏");
                    } else {
                        ToastUtil.showViewToast(this, "取消分享");
                    }
                    LogUtil.e("取消分享");
                    break;
                // Error code -6 gets the failure toast; any unlisted code just closes the
                // activity.
                case -6:
                    if (PApp.SHARE_TYPE == 100) {
                        ToastUtil.showViewToast(this, "收藏失败");
                    } else {
                        ToastUtil.showViewToast(this, "分享失败");
                    }
                    break;
            }
            this.finish();
        }

    }


    /**
     * 通过code获取access_token
     */

    private void getToken() {
        // The token request runs off the main thread, sending the stored code with grant_type
        // authorization_code and the app credentials.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ParWX parWX = new ParWX();
                parWX.setAppid("YOUR_WECHAT_APP_ID");
                parWX.setCode(code);
                parWX.setSecret("YOUR_WECHAT_APP_SECRET");
                parWX.setGrant_type("authorization_code");
                // model can still be null if onResp ran before onCreate assigned it.
                if (model == null) {
                    model = new UserLoginAndRegisterModel(WXEntryActivity.this);
                }
                model.addResponseListener(WXEntryActivity.this);
                model.getUserToken(parWX);
            }
        }).start();
    }

    @Override
    public void onReq(BaseReq req) {
    }


    @Override
    public void onResponseSuccess(String path, Object response) {
        // Only album/ is told apart; any other path is taken as the token reply and cast to RtnWX,
        // which throws ClassCastException for another type.
        if (path.equals("album/")) {
            ToastUtil.showViewToast(this, "领取卡券成功,请到【我的卡券】中查看");
        } else {
            RtnWX rtnWX = (RtnWX) response;
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setWxopenId(rtnWX.getOpenid());
            messageEvent.setUnionid(rtnWX.getUnionid());
            // A sticky post keeps the event in EventBus, so a subscriber that registers after this
            // activity finishes still gets the openid and unionid.
            EventBus.getDefault().postSticky(messageEvent);
        }

        this.finish();
    }

    @Override
    public void onResponseFailed(Response originalResponse, Exception ex) {
        ToastUtil.showViewToast(this, "请求失败");
        this.finish();
    }


}
