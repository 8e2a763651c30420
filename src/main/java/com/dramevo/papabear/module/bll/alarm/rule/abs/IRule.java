/*
 * Declares a rule contract, generic over its enforcement value, that is also an alarm control and
 * a Realm-storable model.
 */
package com.dramevo.papabear.module.bll.alarm.rule.abs;

import android.content.Context;

import com.dramevo.papabear.module.bll.alarm.Alarm;
import com.dramevo.papabear.module.bll.alarm.control.abs.IAlarmControl;

import io.realm.RealmModel;

public interface IRule<T> extends IAlarmControl, RealmModel {
    void setRuleEnforce(T t);
    boolean isEffectiveAlarm();
    void onAlarmed(Context context, Alarm alarm);
}
