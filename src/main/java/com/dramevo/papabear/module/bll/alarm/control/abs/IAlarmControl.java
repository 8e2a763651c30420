/*
 * Contract for setting and cancelling an alarm's system trigger, keyed by broadcast action.
 */
package com.dramevo.papabear.module.bll.alarm.control.abs;

import android.content.Context;

import com.dramevo.papabear.module.bll.alarm.Alarm;

/**
 * 闹钟控制接口
 */

public interface IAlarmControl {
    void setAlarmClock(Context context, String action, Alarm alarm);

    void cancelAlarmClock(Context context, String action, Alarm alarm);
}
