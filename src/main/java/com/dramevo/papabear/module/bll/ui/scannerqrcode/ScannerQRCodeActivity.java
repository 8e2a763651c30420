/*
 * Scans QR codes with the back camera and sends each decoded text down one of four routes, tested
 * in this order: an "answerVoice" link opens a playback screen, text with "=" binds a device, text
 * with "download" opens another screen, and anything else opens a web page. Binding is two chained
 * requests that share this activity as their listener and are told apart by tag: success on
 * "device/userJoinDevice" starts "my/deviceInfo", whose result picks the next screen. Decoding is
 * switched off while a bind is in flight and back on if a request fails. The camera runs only
 * between onResume and onPause.
 */
package com.dramevo.papabear.module.bll.ui.scannerqrcode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.ScannerCodeModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.askxbb.AskXBBActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.ConfigNetActivity;
import com.dramevo.papabear.module.bll.ui.mydevice.ConnectionSuccessActivity;
import com.dramevo.papabear.module.bll.ui.play.NotificPlayActivity;
import com.yanzhenjie.permission.Permission;

import okhttp3.Response;

public class ScannerQRCodeActivity extends CommonActivity implements QRCodeReaderView.OnQRCodeReadListener {
    @BindView(R.id.qrView)
    QRCodeReaderView qrView;
    @BindView(R.id.textScanPrompt)
    TextView textScanPrompt;
    @BindView(R.id.scannerOverlay)
    ImageView scannerOverlay;

    private UserJoinDeviceModel model;
    private ScannerCodeModel scannerCodeModel;
    private Dialog pd;

    private  String intentType;

    @Override
    protected void init() {
        ButterKnife.bind(this);

        initRequestPermission(Permission.Group.CAMERA);
        PApp.getInstance().addActivity(this);

        // One progress dialog is built here and reused; bindDevice shows it and both response
        // callbacks dismiss it.
        pd = DialogUtil.getRoundProgressBar(this, R.style.alert_dialog,
                R.layout.loading_layout, R.id.loading_tv, "正在识别……");

        //扫描二维码
        setCenterText("扫描二维码");
        qrView.setQRDecodingEnabled(true);//识别开启
        qrView.setAutofocusInterval(2000L);// 自动对焦间隔
        qrView.setBackCamera(); //后置摄像头
        qrView.setOnQRCodeReadListener(this);//返回的内容都在这监听
        // tapping the preview refocuses and restarts the camera
        qrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrView.forceAutoFocus();
                qrView.startCamera();
            }
        });


    }

    @Override
    protected void initData() {
        model = new UserJoinDeviceModel(this);
        scannerCodeModel = new ScannerCodeModel(this);
        scannerCodeModel.addResponseListener(this);
        model.addResponseListener(this);
        intentType = getIntent().getStringExtra("intent_type");
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        LogUtil.e("扫描结果 = ", text);
        // "answerVoice" is tested before "=", so a text holding both takes the playback route. If
        // the text lacks "answerVoice/", the split gives one piece and nothing happens, and
        // scanning goes on.
        if (text.contains("answerVoice")) {
            String[] str = text.split("answerVoice/");
            if (str.length > 1) {
                LogUtil.e("扫描结果== " + str[1]);
                Intent intent = new Intent(this, NotificPlayActivity.class);
                intent.putExtra("exarId", String.valueOf(str[1]));
                intent.putExtra("intent_type","scanner");
                startActivity(intent);
                finish();
            }

        } else if (text.contains("=")) {

            // str[1] is only the piece between the first and second "=", so "x=AB=C" binds "AB",
            // not "AB=C".
            String[] str = text.split("=");
            if (str.length > 1) {
                LogUtil.e("扫描结果== " + str[1]);
                // Decoding stays off while the bind request runs, so later frames of the same code
                // start no further requests. onResponseFailed turns it back on.
                qrView.setQRDecodingEnabled(false);
                bindDevice(str[1]);
            }

        } else if(text.contains("download")){
            startActivity(AskXBBActivity.class);
            finish();
        }else {
            // Every text that matches none of the earlier tests lands here.
            IntentUtil.startX5WebActivity(this, "http://m.sample-host.example/webapp/?#robin/detail", "熊爸爸为什么");
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        qrView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrView.stopCamera();
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);

        // The dialog is dismissed only while the activity is not finishing.
        if(!isFinishing()) pd.dismiss();

        switch (tag) {
            // A successful join does not end the flow. It asks for device status under the
            // "my/deviceInfo" tag, and that response is handled by the next case.
            case "device/userJoinDevice":
                model.deviceStatus(9, "my/deviceInfo");
                qrView.stopCamera();
                break;

            case "my/deviceInfo":
                // A null device after the status request counts as a failed bind. The toast is
                // shown, and the activity still finishes below.
                if (model.getMyDevice() != null) {
                    if (model.isLine()) {
                        Intent intent = new Intent(ScannerQRCodeActivity.this, ConnectionSuccessActivity.class);
                        intent.putExtra("intent_type", "onLine");
                        startActivity(intent);
                    } else {
                        startActivity(ConfigNetActivity.class);
                    }
                } else {
                    ToastUtil.showViewToast(ScannerQRCodeActivity.this, "绑定失败，请重试");
                }
                // All three outcomes of the status request close the scanner.
                finish();
                break;
        }
    }

    @Override
    public void onResponseFailed(Response failedBack, Exception e) {
        super.onResponseFailed(failedBack, e);
        // Once finishing, the dialog and camera view are left alone. Otherwise decoding is
        // re-enabled so the user can scan again.
        if (isFinishing()) return;
        pd.dismiss();
        qrView.setQRDecodingEnabled(true);
    }

    /**
     * The value passed in is the split piece from onQRCodeRead. It goes to the model unchanged.
     */
    private void bindDevice(String mac){
        if(!isFinishing()) pd.show();
        model.useBindDevice(mac, "device/userJoinDevice");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scanner_qrcode;
    }
}
