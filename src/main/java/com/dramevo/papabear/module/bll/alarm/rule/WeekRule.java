/*
 * Rule for alarms that ring on chosen weekdays, held as a linked WeekFlags: setRuleEnforce stores
 * the flags, setAlarmClock finds the first flagged day after now and schedules it through
 * OnceAlarmControl, and onAlarmed repeats that search after each fire. The class implements the
 * Realm proxy interface itself, and all its field access goes through realmGet$week and
 * realmSet$week.
 */
package com.dramevo.papabear.module.bll.alarm.rule;

import android.content.Context;

import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.control.OnceAlarmControl;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;
import com.dramevo.papabear.module.bll.alarm.week.WeekFlags;

import java.util.Calendar;

import io.realm.RealmObject;
import io.realm.WeekRuleRealmProxyInterface;

/**
 * 按周重复的闹钟: 只在 WeekFlags 中的日子响
 */
public class WeekRule extends RealmObject implements IRule<WeekFlags>, WeekRuleRealmProxyInterface {
    private WeekFlags week;

    public WeekRule() {
    }

    @Override
    public void setRuleEnforce(WeekFlags weekFlags) {
        realmSet$week(weekFlags);
    }

    /**
     * 今天是否为响铃日
     */
    @Override
    public boolean isEffectiveAlarm() {
        WeekFlags flags = realmGet$week();
        // Compares today's Calendar.DAY_OF_WEEK with the flags; no flags gives false.
        return flags != null && flags.contains(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    @Override
    public void onAlarmed(Context context, Alarm alarm) {
        setAlarmClock(context, alarm.getTargetAction(), alarm);
    }

    /**
     * 设置为之后第一个响铃日的时分, 没有响铃日时不设置
     */
    @Override
    public void setAlarmClock(Context context, String action, Alarm alarm) {
        WeekFlags flags = realmGet$week();
        if (flags == null) {
            return;
        }
        // nextTime already returns the first matching hour and minute strictly after now, so seven
        // consecutive days cover each weekday once. Weekday flags, alarm 07:00, now Friday 09:00:
        // start Saturday 07:00, skip Saturday and Sunday, schedule Monday 07:00.
        Calendar next = EverydayRule.nextTime(alarm, Calendar.getInstance());
        // With flags that hold no day the loop ends without scheduling anything.
        for (int i = 0; i < 7; i++) {
            if (flags.contains(next.get(Calendar.DAY_OF_WEEK))) {
                alarm.setTime(next.getTime());
                new OnceAlarmControl().setAlarmClock(context, action, alarm);
                return;
            }
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public void cancelAlarmClock(Context context, String action, Alarm alarm) {
        new OnceAlarmControl().cancelAlarmClock(context, action, alarm);
    }

    @Override
    public WeekFlags realmGet$week() {
        return week;
    }

    @Override
    public void realmSet$week(WeekFlags weekFlags) {
        this.week = weekFlags;
    }
}
