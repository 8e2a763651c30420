/*
 * Non-repeating rule: setAlarmClock schedules the alarm at its stored time unchanged, and
 * onAlarmed does nothing, so this rule never schedules a second fire on its own.
 */
package com.dramevo.papabear.module.bll.alarm.rule;

import android.content.Context;

import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.control.OnceAlarmControl;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;

import io.realm.RealmObject;

/**
 * 单次闹钟: 在设定的时间响一次
 */
public class OnceRule extends RealmObject implements IRule<Object> {

    @Override
    public void setRuleEnforce(Object o) {
    }

    @Override
    public boolean isEffectiveAlarm() {
        return true;
    }

    @Override
    public void onAlarmed(Context context, Alarm alarm) {
        // 单次闹钟响过后不再设置
    }

    @Override
    public void setAlarmClock(Context context, String action, Alarm alarm) {
        // Unlike the repeating rules, the time is not adjusted first, so the alarm must already
        // hold the wanted moment.
        new OnceAlarmControl().setAlarmClock(context, action, alarm);
    }

    @Override
    public void cancelAlarmClock(Context context, String action, Alarm alarm) {
        new OnceAlarmControl().cancelAlarmClock(context, action, alarm);
    }
}
