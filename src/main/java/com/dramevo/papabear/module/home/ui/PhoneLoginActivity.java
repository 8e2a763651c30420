/*
 * Drives a two-step phone login: the phone panel (loginLl) checks the number and asks the model
 * for the SMS sending address, and that reply swaps to the code panel (messageLl) and starts a
 * 60-second resend countdown that also requests a code. Submitting the code first checks
 * registration, then either opens RegisterActivity with the number and code or logs in and stores
 * the returned token. Each model reply comes back through onResponseSuccess, which picks a branch
 * by its tag string. The shared progress dialog pd is shown before requests and dismissed in those
 * callbacks.
 */
package com.dramevo.papabear.module.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.util.KeyBoardUtil;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.RegexUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.downtime.DownTimer;
import com.dramevo.papabear.module.bll.downtime.DownTimerListener;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;

import okhttp3.Response;

/**
 * 手机号码验证登录
 */
public class PhoneLoginActivity extends CommonActivity implements ResponseLintener, DownTimerListener {
    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.loginLl)
    LinearLayout loginLl;
    @BindView(R.id.SMSEdt)
    EditText SMSEdt;
    @BindView(R.id.countdownTv)
    TextView countdownTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.showMSMTv)
    TextView showMSMTv;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.valideLl)
    LinearLayout valideLl;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.soundSMSTv)
    TextView soundSMSTv;

    /**
     * Count of codes sent on this screen, SMS and voice together, shown in numberTv; it is never
     * reset, so a second send shows 2.
     */
    private int number = 0;
    private UserLoginAndRegisterModel model;
    /**
     * Read from app config in initData, with "" when absent; a successful login writes the new
     * value to config, not to this field.
     */
    private String token;
    /**
     * Current countdown; each send replaces it, and only the instance held here can be stopped.
     */
    private DownTimer downTimer;
    /**
     * Number the last SMS code was requested for; visibiliSMS compares it with the phone field so
     * returning to the code panel with the same number does not resend while a timer exists.
     */
    private String codePhone;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // The title comes from the launching intent's "title" extra and falls back to the login
        // label when none is passed.
        setCenterText(getIntent().getStringExtra("title") == null ? "登录" : getIntent().getStringExtra("title"));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initData() {
        model = new UserLoginAndRegisterModel(this);
        model.addResponseListener(this);
        token = getAPP().getAppConfig().getString("token", "");
    }

    @OnClick({R.id.countdownTv, R.id.nextBtn, R.id.loginLl, R.id.loginBtn, R.id.soundSMSTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                if (valide()) {
                    getSMSAddress();
                }
                break;
            case R.id.countdownTv:
                // Resend after the timer has finished: starts a fresh 60-second countdown and
                // requests another SMS code, and onTick keeps the label unclickable while it runs.
                countDown(model.getSmsAddress());
                break;
            case R.id.loginBtn:
                if (valideLogin()) {
                    // Registration is checked before logging in; its reply arrives in
                    // onResponseSuccess under "register/isReg".
                    valideIsRegister();
                } else {
                    return;
                }
                break;
            case R.id.loginLl:
                KeyBoardUtil.closeKeybord(phoneEdt, this);
                break;
            case R.id.soundSMSTv:
                // onResponseSuccess recognizes this reply by comparing its tag with the same
                // model.getVoiceAddress() value.
                getVoiceAddress(model.getVoiceAddress());

        }
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        if (tag.equals("register/isReg")) {
            // Unregistered number: the dialog is closed here and the entered number and code go to
            // RegisterActivity; a registered number keeps the dialog open through the login
            // request.
            if (!model.isRegister()) {
                pd.dismiss();
                ToastUtil.showViewToast(PhoneLoginActivity.this, R.string.complete_userinfo);
                Intent intent = new Intent();
                intent.setClass(PhoneLoginActivity.this, RegisterActivity.class);
                intent.putExtra("mobile", phoneEdt.getText().toString().trim());
                intent.putExtra("captcha", SMSEdt.getText().toString().trim());
                startActivity(intent);
            } else {
                login();
            }
        } else if (tag.equals("login/app")) {
            pd.dismiss();
            LogUtil.d("LOGIN_CODE");
            // The result's string form is saved as the token before MainActivity starts.
            getAPP().getAppConfig().setString("token", result.toString());
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("intent_type", "jpush");
            startActivity(intent);
        } else if (tag.equals("sms/allSendUrl")) {
            visibiliSMS(model.getSmsAddress());
        } else if (tag.equals(model.getVoiceAddress())) {
            pd.dismiss();
            // The running countdown is stopped before countDownByVoice starts a new one, which
            // sends no further SMS.
            if (downTimer != null) {
                downTimer.stopDown();
            }
            countDownByVoice();
        } else {
            LogUtil.d("获取验证码回调");
            pd.dismiss();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failed request only closes the dialog; the screen stays on its current panel and any
        // countdown keeps running.
        pd.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation steps back from the code panel to the phone panel and leaves the
            // screen only from the phone panel.
            if (messageLl.isShown()) {
                messageLl.setVisibility(View.GONE);
                loginLl.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same panel rule as the Up button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (messageLl.isShown()) {
                messageLl.setVisibility(View.GONE);
                loginLl.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still held when the screen goes away.
        if (downTimer != null) {
            downTimer.stopDown();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, e.g. 59400 ms shows "59s"; the label stays unclickable until
        // onFinish.
        countdownTv.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        countdownTv.setClickable(false);
    }

    @Override
    public void onFinish() {
        countdownTv.setText("点击重新获取验证码");
        countdownTv.setClickable(true);
    }

    /**
     * 验证手机号码
     */
    private boolean valide() {
        String phone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showViewToast(this, R.string.phone_notnull);
            return false;
        } else if (!RegexUtil.isMobileExact(phone)) {
            ToastUtil.showViewToast(this, R.string.phone_formaterror);
            return false;
        }
        return true;
    }

    private void getSMSAddress() {
        // Only fetches the SMS sending address; the code itself is requested once the
        // "sms/allSendUrl" reply reaches visibiliSMS.
        model.getSMSAssress("sms/allSendUrl");
    }

    private void visibiliSMS(String smsAddress) {
        messageLl.setVisibility(View.VISIBLE);
        loginLl.setVisibility(View.GONE);
        showMSMTv.setText(phoneEdt.getText().toString());
        // The first send for a number starts the countdown automatically. Later text sends come
        // from tapping the countdown label after it finishes.
        if (downTimer == null || !phoneEdt.getText().toString().trim().equals(codePhone)) {
            if (downTimer != null) {
                downTimer.stopDown();
            }
            countDown(smsAddress);
        }
    }

    /**
     * 验证验证码
     */
    private boolean valideLogin() {
        if (TextUtils.isEmpty(SMSEdt.getText().toString().trim())) {
            ToastUtil.showViewToast(this, R.string.valide_notnull);
            return false;
        } else {
            return true;
        }
    }

    private void countDown(String smsAddress) {
        // The 60,000 ms countdown starts before the request, so the resend label stays locked even
        // if the request fails.
        downTimer = new DownTimer();
        downTimer.setListener(this);
        downTimer.startDown(60 * 1000);
        number++;
        numberTv.setText(number + "");
        requestValideCode(smsAddress);
    }

    /**
     * 语音验证码发送后重新开始倒计时
     */
    private void countDownByVoice() {
        downTimer = new DownTimer();
        downTimer.setListener(this);
        downTimer.startDown(60 * 1000);
        number++;
        numberTv.setText(number + "");
    }

    /**
     * 请求验证码
     */
    private void requestValideCode(String smsAddress) {
        pd.show();
        // Records which number this code was sent to, for the comparison in visibiliSMS.
        codePhone = phoneEdt.getText().toString().trim();
        model.getValideCode(codePhone, smsAddress);
    }

    /**
     * 请求语音验证码
     */
    private void getVoiceAddress(String url) {
        pd.show();
        model.getVoiceSmsAssress(phoneEdt.getText().toString().trim(), url);
    }

    /**
     * 判断该手机号是否已经注册
     */
    private void valideIsRegister() {
        pd.show();
        model.isRegister(phoneEdt.getText().toString().trim(), "register/isReg");
    }

    private void login() {
        // Reached only after the registration check reports the number as registered; the reply is
        // tagged "login/app".
        model.login(phoneEdt.getText().toString().trim(), SMSEdt.getText().toString().trim(), "login/app");
    }
}
