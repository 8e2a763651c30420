/*
 * Schedules a one-shot system alarm that fires a broadcast with the given action at the alarm's
 * stored time. The alarm id goes into the intent extras and is also the PendingIntent request
 * code. Scheduling the same alarm id again with the same action therefore reuses the pending
 * broadcast, and FLAG_UPDATE_CURRENT refreshes its extras.
 */
package com.dramevo.papabear.module.bll.alarm.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.control.abs.BaseAlarmControl;

import java.util.Calendar;
import java.util.Date;

/**
 * 单次闹钟实现
 */

public class OnceAlarmControl extends BaseAlarmControl {
    @Override
    public void setAlarmClock(Context context, String action, Alarm alarm) {
        Date time = alarm.getTime();
        // The Calendar only turns the Date into epoch milliseconds for the AlarmManager calls
        // below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(action);
        intent.putExtra("alarm_id", alarm.getId());
        // Passing BroadcastReceiver.class makes the factory take its getBroadcast branch.
        PendingIntent pendingIntent = PengingIntentFactory.create(context, intent, alarm.getId(), PendingIntent.FLAG_UPDATE_CURRENT, BroadcastReceiver.class);
        LogUtil.i("Z-AlarmControl", "setAlarmClock time:" + time);
        // From Lollipop, setAlarmClock gives an exact, user-visible alarm. On KitKat, set became
        // inexact, so setExact is needed; older releases use set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), null), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
}
