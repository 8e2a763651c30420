/*
 * Repeating rule that fires at the alarm's hour and minute each day: setAlarmClock and onAlarmed
 * both compute the next such moment with nextTime, store it on the alarm and schedule it through
 * OnceAlarmControl. nextTime is package-visible and WeekRule reuses it.
 */
package com.dramevo.papabear.module.bll.alarm.rule;

import android.content.Context;

import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.control.OnceAlarmControl;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;

import java.util.Calendar;

import io.realm.RealmObject;

/**
 * 每天闹钟: 在设定的时分每天响, 响后设置第二天
 */
public class EverydayRule extends RealmObject implements IRule<Object> {

    @Override
    public void setRuleEnforce(Object o) {
    }

    @Override
    public boolean isEffectiveAlarm() {
        return true;
    }

    @Override
    public void onAlarmed(Context context, Alarm alarm) {
        // Rescheduling on every fire is what makes this rule repeat.
        setAlarmClock(context, alarm.getTargetAction(), alarm);
    }

    /**
     * 设置为下一次的时分: 今天已过则为明天
     */
    @Override
    public void setAlarmClock(Context context, String action, Alarm alarm) {
        Calendar next = nextTime(alarm, Calendar.getInstance());
        alarm.setTime(next.getTime());
        new OnceAlarmControl().setAlarmClock(context, action, alarm);
    }

    @Override
    public void cancelAlarmClock(Context context, String action, Alarm alarm) {
        new OnceAlarmControl().cancelAlarmClock(context, action, alarm);
    }

    /**
     * Copies only hour and minute from alarm.getTime(), which must be non-null; its date is
     * ignored. Alarm 07:00 with now 08:30 gives tomorrow 07:00, now 06:10 gives today 07:00, and
     * exactly 07:00:00.000 counts as past.
     */
    static Calendar nextTime(Alarm alarm, Calendar now) {
        Calendar set = Calendar.getInstance();
        set.setTime(alarm.getTime());
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, set.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, set.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next;
    }
}
