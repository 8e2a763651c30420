/*
 * Shows the device settings screen: init binds views and hooks the two push toggles, then initData
 * creates the model and fires three requests whose replies come back through onResponseSuccess,
 * told apart by the same url tags. Those replies fill in the wake and sleep times, set the toggles
 * and text colours, and show or hide the administrator row. The haveWeekUp and haveSleep flags
 * mirror the toggles and decide whether tapping a time row opens the picker, whose choice is sent
 * back under the "device/customTime" tag. Unbinding sends an administrator to hand over the role;
 * anyone else confirms, requests the unbind and the screen closes on success.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.PickerUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.ToggleButton;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity;

/**
 * My equipment
 */
public class MyDevicesMoreActivity extends CommonActivity {

    @BindView(R.id.unBindLl)
    LinearLayout unBindLl;
    @BindView(R.id.morningLl)
    LinearLayout morningLl;
    @BindView(R.id.sleepLl)
    LinearLayout sleepLl;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.sleepTimeTv)
    TextView sleepTimeTv;
    @BindView(R.id.tobatManagerLl)
    LinearLayout tobatManagerLl;
    @BindView(R.id.cancleMorningTv)
    TextView cancleMorningTv;
    @BindView(R.id.cancleSleepTv)
    TextView cancleSleepTv;
    @BindView(R.id.moningServerTb)
    ToggleButton moningServerTb;
    @BindView(R.id.sleepServerTb)
    ToggleButton sleepServerTb;
    @BindView(R.id.tv_week_time)
    TextView tv_week_time;
    @BindView(R.id.tv_sleep_time)
    TextView tv_sleep_time;

    /**
     * Null until deviceStatus creates it; the toggle listeners and click handlers use it without a
     * null check, so deviceStatus must have run before any of them fires.
     */
    private UserJoinDeviceModel model;
    /**
     * Mirror the morning and sleep toggles; while a flag is false, tapping the matching time row
     * does nothing.
     */
    private boolean haveWeekUp;
    private boolean haveSleep;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_devices_more;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的设备");


        // Each toggle change sends its on/off state under the "device/customTime" tag, records it
        // in the gate flag and switches the row text between dark (0XFF333333) and grey
        // (0XFF999999), so a disabled time looks inactive.
        moningServerTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                model.cancleMorning(b, "device/customTime");
                haveWeekUp = b;
                if (b) {
                    timeTv.setTextColor(0XFF333333);
                    tv_week_time.setTextColor(0XFF333333);
                } else {
                    timeTv.setTextColor(0XFF999999);
                    tv_week_time.setTextColor(0XFF999999);
                }
            }
        });
        // Same handling as the morning toggle, applied to the sleep time, its label and haveSleep.
        sleepServerTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                model.cancleSleep(b, "device/customTime");
                haveSleep = b;
                if (b) {
                    sleepTimeTv.setTextColor(0XFF333333);
                    tv_sleep_time.setTextColor(0XFF333333);
                } else {
                    sleepTimeTv.setTextColor(0XFF999999);
                    tv_sleep_time.setTextColor(0XFF999999);
                }

            }
        });
    }

    @Override
    protected void initData() {
        deviceStatus();
    }

    /**
     * Every model reply arrives here tagged with the url string given when it was requested; the
     * progress dialog is dismissed first, whichever branch follows.
     */
    @Override
    public void onResponseSuccess(String url, Object responseObj) {
        super.onResponseSuccess(url, responseObj);
        pd.dismiss();
        // For the device-info reply only an offline device gives feedback, a toast; an online one
        // is silent.
        if ("my/deviceInfo".equals(url)) {
            if (!model.isLine()) {
                ToastUtil.showViewToast(this, "设备不在线");
            }
        } else if ("device/userUntieDevice".equals(url)) {
            // A successful unbind closes this screen, since there is no longer a device to show.
            ToastUtil.showViewToast(this, "解绑成功");
            finish();
        } else if (url.equals("device/customTime")) {//Get device scheduling time
            String morningTime = model.getMorningTime();
            String sleepTime = model.getSleepTime();
            if (!TextUtils.isEmpty(morningTime)) {
                // Times arrive as digits and get a colon after the second character, e.g. "0730"
                // becomes "07:30"; insert(2, ...) needs at least two characters. An empty or null
                // value leaves the previous label text as it was.
                StringBuilder wakeTime = new StringBuilder(morningTime);
                wakeTime.insert(2, ":");
                morningTime = wakeTime.toString();
                timeTv.setText(morningTime);
            }
            // The sleep time is formatted on its own, whether or not a wake time came back.
            if (!TextUtils.isEmpty(sleepTime)) {
                StringBuilder sleepTime2 = new StringBuilder(sleepTime);
                sleepTime2.insert(2, ":");
                sleepTime = sleepTime2.toString();
                sleepTimeTv.setText(sleepTime);
            }


            // When schedule data is present, the toggles, flags and colours are brought in line
            // with the stored push switches; without it they keep their current state.
            if (model.getDeviceTime() != null) {//Push switch states
                moningServerTb.setChecked(model.getDeviceTime().isPushMorning());
                sleepServerTb.setChecked(model.getDeviceTime().isPushSleep());
                haveWeekUp = model.getDeviceTime().isPushMorning();
                haveSleep = model.getDeviceTime().isPushSleep();
                if (model.getDeviceTime().isPushMorning()) {
                    timeTv.setTextColor(0XFF333333);
                    tv_week_time.setTextColor(0XFF333333);
                } else {
                    timeTv.setTextColor(0XFF999999);
                    tv_week_time.setTextColor(0XFF999999);
                }
                if (model.getDeviceTime().isPushSleep()) {
                    sleepTimeTv.setTextColor(0XFF333333);
                    tv_sleep_time.setTextColor(0XFF333333);
                } else {
                    sleepTimeTv.setTextColor(0XFF999999);
                    tv_sleep_time.setTextColor(0XFF999999);
                }
            }

        } else if (url.equals("device/customTimeset")) {
            ToastUtil.showViewToast(this, "设置成功");

        } else if (url.equals("device/isAdmin")) {
            // Only administrators see the device-administrator row.
            if (model.isAdmin()) {
                tobatManagerLl.setVisibility(View.VISIBLE);
            } else {
                tobatManagerLl.setVisibility(View.GONE);
            }
        } else if (url.equals("device/customTimecancle")) {
            // After a cancel succeeds, the schedule is fetched again so the screen shows the
            // device's current times.
            model.getDeviceTime("device/customTime");
        }

    }

    /**
     * Creates the model and registers this activity for its replies only on the first call, so
     * repeated calls add no second listener. It then requests device status, schedule times and
     * administrator rights, and each reply is matched by its tag in onResponseSuccess.
     */
    private void deviceStatus() {
        if (model == null) {
            model = new UserJoinDeviceModel(this);
            model.addResponseListener(this);
        }
        model.deviceStatus(9, "my/deviceInfo");
        model.getDeviceTime("device/customTime");
        model.isDeviceManager("device/isAdmin");
    }

    /**
     * Dispatches on the id of whichever bound row was tapped.
     */
    @OnClick({R.id.morningLl, R.id.sleepLl, R.id.tobatManagerLl, R.id.cancleMorningTv, R.id.cancleSleepTv, R.id.feedbackLl, R.id.unBINDTv, R.id.FAQLL, R.id.aboutBotLl, R.id.useInfoLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.morningLl://Set wake-up time
                // The picker opens only while the matching push switch is on.
                if (haveWeekUp) {
                    chooseTime(timeTv);
                }

                break;
            case R.id.sleepLl://Set the sleep time
                if (haveSleep) {
                    chooseTime(sleepTimeTv);
                }

                break;
            case R.id.tobatManagerLl://Equipment administrator
                startActivity(DeviceMnamgerListActivity.class);

                break;
            case R.id.feedbackLl://Feedback
                startActivity(FeedBackActivity.class);
                break;
            case R.id.unBINDTv://Unbind device
                // An administrator has to hand the role to someone else first, so instead of
                // unbinding they are sent to choose a new administrator.
                if (model.isAdmin()) {
                    ToastUtil.showViewToast(this, "请指定一个管理员");
                    startActivity(AssignManagerActivity.class);

                } else {
                    DialogUtil.showDialog(this)
                            .setMessage("确定解绑设备吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The progress dialog stays up until onResponseSuccess
                                    // dismisses it when the unbind reply arrives.
                                    pd.show();
                                    model.unBindDevice("device/userUntieDevice");
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }


                break;
            case R.id.useInfoLl://instructions for use
                IntentUtil.startAgentWebActivity(this, "http://m.vendor.example/webapp/?#robot/tutorial", getString(R.string.xbbbotuserinfo));
                break;
            case R.id.aboutBotLl://About the robot
                IntentUtil.startX5WebActivity(this, "http://m.vendor.example/webapp/?#xbbrobin/detail", getString(R.string.aboutbot));
                break;
            case R.id.FAQLL://Frequently asked questions
                IntentUtil.startX5WebActivity(this, "http://m.vendor.example/webapp/?#xbbrobin/help", getString(R.string.FAQ));
                break;
        }
    }

    /**
     * Select time
     */
    private void chooseTime(TextView tv) {
        // Opens an HH:mm picker and sends the chosen time without its colon, e.g. "07:30" as
        // "0730", in the wake or sleep slot depending on which label was passed, with the other
        // slot empty. The label is matched by identity and updated at once, before any reply
        // arrives.
        PickerUtil.showDateTimePicker(this, new PickerUtil.DateTimePickerLinstener() {
            @Override
            public void onPickerItemSelect(String selectedTime, View v) {
                if (tv == timeTv) {//Set the wake time
                    model.setDeviceTime(selectedTime.replace(":", ""), "", "device/customTime");

                } else {
                    model.setDeviceTime("", selectedTime.replace(":", ""), "device/customTime");

                }
                tv.setText(selectedTime);
            }
        }, "HH:mm", false, false, false, true, true, false).show();
    }
}
