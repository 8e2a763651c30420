/*
 * Receives WeChat payment results in a 1x1-pixel, practically invisible activity. Each intent from
 * onCreate or onNewIntent goes to the WeChat API, which calls onResp. On success, the order whose
 * number is in the static PApp.ORDERSN is updated through PayModel. This class, as that model's
 * listener, then opens the order list or closes. Other outcomes show a toast where the code is
 * known, then finish.
 */
package com.dramevo.papabear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.PayModel;
import com.dramevo.papabear.module.bll.ui.myorder.MyOrderListActivity;

import okhttp3.Response;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,ResponseLintener {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private String wxOrderId = "";
    private PayModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setGravity(Gravity.LEFT | Gravity.TOP); // 窗体对齐方式
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.height = 1; // 高度 // -1 : 充满屏幕
        lp.width = 1; // 宽度

        window.setAttributes(lp);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it, then handles it like the launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG,"支付完成 = "+resp.errCode);
        // Only responses of type 5 are treated as payment results; any other type just closes the
        // activity.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                // Success does not finish here. The activity stays open until the order update
                // replies, so onDestroy cannot clear PApp.ORDERSN before updateOrderStatus reads
                // it.
                case 0:
                    ToastUtil.showViewToast(this, "支付成功");
                    updateOrderStatus();
                    break;
                case -1:
                    ToastUtil.showViewToast(this, "支付功能异常，清理微信缓存后重试！");
                    finish();
                    break;
                case -2:
                    ToastUtil.showViewToast(this, "支付已取消");
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PApp.ORDERSN="";
    }

    private void updateOrderStatus() {
        model = new PayModel(this);
        wxOrderId = PApp.ORDERSN;
        model.addResponseListener(this);
        // Sends status 0 for the order to the path order/orderStatu; the reply comes back to
        // onResponseSuccess or onResponseFailed.
        model.updateOrders(wxOrderId, 0, "order/orderStatu");
    }

    @Override
    public void onResponseSuccess(String path, Object response) {
        // 更新成功回调到我的订单界面
        Intent intent=new Intent(this, MyOrderListActivity.class);
        // Forwards the static PApp.INTENT_TYPE to the order list as the intent_type extra.
        intent.putExtra("intent_type",PApp.INTENT_TYPE);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponseFailed(Response originalResponse, Exception ex) {
        finish();
    }
}
