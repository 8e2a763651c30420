/*
 * Screen for the sleep-time setting. It follows the same flow as the morning screen, but shows and
 * changes the sleep push flag. SettingModel loads the current settings, and the toggle shows
 * isPushSleep. A toggle or cancel change first refetches the settings, then sends the stored
 * morning flag together with the new sleep value. Saving sends the picked HH:mm time with the
 * colon removed. The local alarm helpers replace all stored Realm alarms with one for today at the
 * picked time and then log what is stored.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.KeyboardUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.PickerUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.ToggleButton;
import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.AlarmFacade;
import com.dramevo.papabear.module.bll.alarm.PlayListBell;
import com.dramevo.papabear.module.bll.alarm.realm.RealmWrap;
import com.dramevo.papabear.module.bll.alarm.rule.RuleFactory;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;
import com.dramevo.papabear.module.bll.keeplive.SettingUtils;
import com.dramevo.papabear.module.bll.model.SettingModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Response;

/**
 * 设置哄睡时间
 */
public class SettingSleepTimeActivity extends CommonActivity implements ResponseLintener {
    @BindView(R.id.nameEdit)
    TextView nameEdit;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    /**
     * Set by the toggle or the cancel button; the next user/customTime reply sends the pending
     * sleep change instead of only refreshing the toggle, and clears this flag.
     */
    private boolean click = false;
    private boolean checked = false;
    /**
     * Sleep push value waiting to be sent once the current settings arrive; the cancel button
     * forces it to false.
     */
    private boolean isCheck;
    /**
     * Created in initData; it makes every server call and holds the loaded settings, and this
     * activity receives its replies.
     */
    private SettingModel model;

    @BindView(R.id.cancleBtn)
    Button cancleBtn;
    @BindView(R.id.timeLl)
    LinearLayout timeLl;
    @BindView(R.id.toggleBtn)
    ToggleButton toggleBtn;
    RealmResults<Alarm> alarms;

    @Override
    protected int setLayout() {
        return R.layout.activity_setting_sleep_time;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("设置哄睡间");
        setRightText("使用建议");

        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userSuggest();
            }
        });
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
                click = true;
                model.gettintMorningTime("user/customTime");
            }
        });
    }

    @Override
    protected void initData() {
        // The progress dialog shown here is closed by onResponseSuccess or onResponseFailed.
        pd.show();
        model = new SettingModel(this);
        model.addResponseListener(this);
        model.gettintMorningTime("user/customTime");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.nameEdit, R.id.saveBtn,R.id.cancleBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nameEdit:
                chooseTime();
                // Tapping the time field opens the picker, so the soft keyboard is hidden.
                KeyboardUtil.hidenKeyboard(this, timeLl);
                break;
            case R.id.saveBtn:
                // Save shows no progress dialog here, yet the reply still dismisses pd. The time
                // goes out with its colons removed, so 22:15 becomes 2215.
                LogUtil.e("时间为 = "+nameEdit.getText().toString().trim());

                //调用接口，上报至服务器
                model.settintSleepTime(nameEdit.getText().toString().trim().replace(":", ""), "user/customTime");
                checked = true;
                break;
            case R.id.cancleBtn:
                pd.show();

                // The current settings are fetched first, so the response keeps the stored morning
                // push flag and turns sleep push off.
                isCheck = false;
                click = true;
                model.gettintMorningTime("user/customTime");

                break;
        }
    }

    @Override
    public void onResponseSuccess(String url, Object data) {
        // Replies that arrive after the activity has started finishing are dropped before they
        // touch any view.
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
        // A set reply only shows a toast; the toggle is not refreshed from it.
        if (url.equals("user/customTimeset")) {
            ToastUtil.showViewToast(this, "设置成功");
        }  else if (url.equals("user/customTime")) {
            if (click) {
                // The argument order is morning then sleep, so turning sleep off while morning
                // push is on sends (true, false). Clearing click makes the next reply a plain
                // refresh.
                model.cancleMorning_Sleep(model.getDataBean().isPushMorning(),isCheck, "user/customTime");
                click = false;
            }else {
                // Plain load: show the sleep flag held by the server.
                toggleBtn.setChecked(model.getDataBean().isPushSleep());
            }
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        if (isFinishing()) {
            return;
        }
        pd.dismiss();
    }


    /**
     * 设置闹钟时间
     */
    private void chooseTime() {
        // The picker writes its HH:mm text into nameEdit; nothing is sent until save.
        PickerUtil.showDateTimePicker(this, new PickerUtil.DateTimePickerLinstener() {
            @Override
            public void onPickerItemSelect(String pickedTime, View child) {
                nameEdit.setText(pickedTime);
            }
        }, "HH:mm", false, false, false, true, true, false).show();
    }

    /**
     * 设置闹钟
     */
    private void setAlarm() {
        // Every stored alarm is deleted first, so only the one built below remains.
        delete();

        // 按所选的时和分构造当天的Date实例
        String[] time = nameEdit.getText().toString().split(":");
        // nameEdit must hold H:mm text; 22:15 gives hour 22 and minute 15. Text without a colon
        // throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int hourOfDay = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        // Seconds and milliseconds keep the current moment's values, and the date stays today even
        // when that time has already passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        Date date = calendar.getTime();

        LogUtil.e("hourOfDay", hourOfDay);
        LogUtil.e("minute", minute);
        LogUtil.e("time", date);

        // 通过构造者构造一个闹钟
        new AlarmFacade.Builder()
                .setTime(date)// 设置日期
                .setMode(0)// 设置模式
                .setRule(createRule())// 设置规则
                .setTargetIntentAction("action.xbb.AlarmActivity")
                .setBell(new PlayListBell(), "Boy.pm3")// 设置响铃对象及资源
                .build()
                .setAlarmClock(this);// 设置成为闹钟

        // Reading back after setAlarmClock logs what is stored now, which is normally the single
        // new alarm.
        getAlram();
    }

    /**
     * 创建一个规则
     */
    private IRule createRule() {
        return RuleFactory.create(1, null);
    }

    /**
     * 获取当前所有闹钟
     */
    private void getAlram() {
         // Reads every stored alarm into the alarms field and logs how many there are and what
         // they hold.
         alarms = AlarmFacade.getAllAlarm();
        LogUtil.e("闹钟", "闹钟数量:" + alarms.size());
        LogUtil.e("闹钟", "闹钟数据:" + alarms.toString());
    }

    /**
     * 删除数据库中保持的闹钟
     */
    private void delete() {
        // 获取操作Realm的实例
        Realm mRealm = RealmWrap.getRealm();
        // The query runs before the transaction, and its results are deleted inside it on the same
        // Realm instance.
        final RealmResults<Alarm> user = mRealm.where(Alarm.class).findAll();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.deleteAllFromRealm();
            }
        });
    }

    /**
     * 使用建议，带弹窗，说明设置应用后台弹框和应用自启动，加入白名单
     */
    private void userSuggest() {
        // The positive button opens the system whitelist or autostart setting through
        // SettingUtils; the negative button only closes the dialog.
        DialogUtil.showDialog(this).setTitle("使用建议")
                .setMessage("为了您更好的使用哄睡提醒功能 \n请到手机设置或者手机管家中\n把 [熊爸爸为什么] 设置为 \n受保护应用,\t应用自启动(允许) \t或者 \t添加到白名单")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingUtils.enterWhiteListSetting(SettingSleepTimeActivity.this);
                    }
                }).setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }
}
