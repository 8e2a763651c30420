/*
 * Collects a phone number and a verification code, then either binds them to the social-login
 * identity passed in as the "openid" and "unionid" extras or hands them on to registration. The
 * code button first asks the model for an address ("sms/allSendUrl"). Its success response then
 * requests the actual code from that address and starts a 60-second countdown that keeps the
 * button unclickable. The next button validates both fields and asks "register/isReg". An
 * unregistered number opens RegisterActivity with all four values, while a registered one sends
 * the bind request, and that request's success stores the returned token and opens MainActivity.
 * Every reply comes back through onResponseSuccess, routed by the type string given when the
 * request was made, and the shared progress dialog pd is dismissed there or in onResponseFailed.
 */
package com.dramevo.papabear.module.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.KeyboardUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.downtime.DownTimer;
import com.dramevo.papabear.module.bll.downtime.DownTimerListener;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;

import okhttp3.Response;

public class BindPhoneActivity extends CommonActivity implements ResponseLintener, DownTimerListener {

    private UserLoginAndRegisterModel model;
    @BindView(R.id.inputPhoneEdt)
    EditText inputPhoneEdt;
    private DownTimer downTimer;
    @BindView(R.id.inputValideCodeEdt)
    EditText inputValideCodeEdt;
    @BindView(R.id.getViladeCodeTv)
    TextView getViladeCodeTv;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.layoutLl)
    LinearLayout layoutLl;
    @BindView(R.id.soundSMSTv)
    TextView soundSMSTv;
    /**
     * Both are read once from the launching intent in initData and forwarded unchanged; they stay
     * null if the extras are missing.
     */
    private String openId;
    private String uinId;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("绑定手机号");
    }

    @Override
    protected void initData() {
        // initData has to run before any click handler, because each one dereferences model.
        // Registering this activity as listener is what brings every reply into onResponseSuccess.
        model = new UserLoginAndRegisterModel(this);
        model.addResponseListener(this);
        openId = getIntent().getStringExtra("openid");
        uinId = getIntent().getStringExtra("unionid");
    }

    @OnClick({R.id.getViladeCodeTv, R.id.nextBtn, R.id.layoutLl, R.id.soundSMSTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getViladeCodeTv:
                // Only the phone number is needed to request a code; the code field is checked
                // later, in valide().
                if (!TextUtils.isEmpty(inputPhoneEdt.getText().toString().trim())) {
                    getSMSAddress();
                } else {
                    ToastUtil.showViewToast(this, R.string.phone_notnull);
                }
                break;
            case R.id.nextBtn:
                if (valide()) {
                    valideIsRegister();
                }
                break;
            case R.id.layoutLl:
                KeyboardUtil.hidenKeyboard(this, layoutLl);
                break;
            case R.id.soundSMSTv:
                // The voice path skips the address lookup and uses whatever address the model
                // already returns. That same string becomes the response type matched in
                // onResponseSuccess.
                getVoiceAddress(model.getVoiceAddress());
                break;
        }
    }

    @Override
    public void onResponseSuccess(String type, Object tag) {
        pd.dismiss();
        if (type.equals("register/isReg")) {
            // If the number is not registered, the user is sent to RegisterActivity, which
            // receives the phone, the typed code and both ids instead of binding here.
            if (!model.isRegister()) {
                ToastUtil.showViewToast(this, R.string.complete_userinfo);
                Intent intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                intent.putExtra("mobile", inputPhoneEdt.getText().toString().trim());
                intent.putExtra("captcha", inputValideCodeEdt.getText().toString().trim());
                intent.putExtra("openid", openId);
                intent.putExtra("unionid", uinId);
                startActivity(intent);
            } else {
                requestBindPhone();
            }
        } else if (type.equals("bindMobile/app")) {
            // The tag's string form is saved as "token" in the app config before MainActivity
            // starts.
            getAPP().getAppConfig().setString("token", tag.toString());
            LogUtil.e("绑定Token", getAPP().getAppConfig().getString("token", ""));
            startActivity(MainActivity.class);
        } else if (type.equals("sms/allSendUrl")) {
            // The address lookup chains straight into the real code request; nothing is sent to
            // the phone until this runs.
            requestValideCode(model.getSmsAddress());
        } else if (type.equals(model.getVoiceAddress())) {
            pd.dismiss();
            if (downTimer != null) {
                downTimer.stopDown();
            }
            countDown();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failure only closes the dialog; a countdown already running keeps going.
        pd.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer write to this screen's views after it is
        // destroyed.
        if (downTimer != null) {
            downTimer.stopDown();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59500 ms shows "59s". Keeping the label unclickable
        // blocks repeat requests during the countdown.
        getViladeCodeTv.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        getViladeCodeTv.setClickable(false);
    }

    @Override
    public void onFinish() {
        getViladeCodeTv.setText(R.string.tryagain_getcode);
        // Re-enables the label so the user can ask for a new code once the countdown ends.
        getViladeCodeTv.setClickable(true);
    }

    /**
     * Checks the trimmed texts in order and stops at the first empty one with its own toast, so
     * input of only spaces fails too.
     */
    private boolean valide() {
        String inputPhoneStr = inputPhoneEdt.getText().toString().trim();
        String valideStr = inputValideCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(inputPhoneStr)) {
            ToastUtil.showViewToast(this, R.string.phone_notnull);
            return false;
        }
        if (TextUtils.isEmpty(valideStr)) {
            ToastUtil.showViewToast(this, R.string.valide_notnull);
            return false;
        }
        return true;

    }

    private void getSMSAddress() {
        model.getSMSAssress("sms/allSendUrl");
    }

    private void getVoiceAddress(String address) {
        pd.show();
        model.getVoiceSmsAssress(inputPhoneEdt.getText().toString().trim(), address);
    }

    private void requestValideCode(String address) {
        pd.show();
        model.getValideCode(inputPhoneEdt.getText().toString().trim(), address);
        // The old timer is stopped before countDown replaces the field, so two timers never update
        // the label at once.
        if (downTimer != null) {
            downTimer.stopDown();
        }
        countDown();
    }

    /**
     * 验证手机号是否注册
     */
    private void valideIsRegister() {
        pd.show();
        model.isRegister(inputPhoneEdt.getText().toString().trim(), "register/isReg");
    }

    private void countDown() {
        // A new DownTimer is built for each countdown and runs for 60 * 1000 = 60000 ms, reporting
        // through onTick and onFinish.
        downTimer = new DownTimer();
        downTimer.setListener(this);
        downTimer.startDown(60 * 1000);
    }

    /**
     * 绑定手机号
     */
    private void requestBindPhone() {
        pd.show();
        // Arguments in order: phone, typed code, openid, the literal "2", unionid, and the type
        // tag "bindMobile/app" used for routing.
        model.bindPhone(inputPhoneEdt.getText().toString().trim(), inputValideCodeEdt.getText().toString().trim(), openId, "2", uinId, "bindMobile/app");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_phone;
    }
}
