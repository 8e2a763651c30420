/*
 * Abstract base for alarm controls that supplies only the cancel step, leaving the rest of
 * IAlarmControl to subclasses.
 */
package com.dramevo.papabear.module.bll.alarm.control.abs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.control.PengingIntentFactory;

/**
 * 闹钟控制基类: 取消闹钟 (与设置时相同的 action, alarm_id 和请求码)
 */
public abstract class BaseAlarmControl implements IAlarmControl {

    @Override
    public void cancelAlarmClock(Context context, String action, Alarm alarm) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Intent matching ignores extras, so the action together with the alarm id used as request
        // code must equal what was used when the alarm was set, or cancel finds nothing.
        Intent intent = new Intent(action);
        intent.putExtra("alarm_id", alarm.getId());
        PendingIntent pendingIntent = PengingIntentFactory.create(context, intent, alarm.getId(), PendingIntent.FLAG_UPDATE_CURRENT, BroadcastReceiver.class);
        alarmManager.cancel(pendingIntent);
    }
}
