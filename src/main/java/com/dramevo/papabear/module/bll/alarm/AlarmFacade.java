/*
 * Fills one Alarm through the nested Builder; setAlarmClock then gives it an id, writes it to
 * Realm in one transaction and hands it to its rule for scheduling. build wraps the Builder's
 * single instance, so calling build twice gives two facades sharing one alarm.
 */
package com.dramevo.papabear.module.bll.alarm;

import android.content.Context;

import com.dramevo.papabear.module.bll.alarm.bell.IBell;
import com.dramevo.papabear.module.bll.alarm.enums.BellMode;
import com.dramevo.papabear.module.bll.alarm.realm.RealmWrap;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;

import java.util.Date;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * 闹钟门面: 由 Builder 构造闹钟, 保存到 Realm 并交给规则设置系统闹钟
 */
public class AlarmFacade {
    private final Alarm alarm;

    private AlarmFacade(Alarm alarm) {
        this.alarm = alarm;
    }

    /**
     * 所有保存的闹钟
     */
    public static RealmResults<Alarm> getAllAlarm() {
        // Uses RealmWrap's realm and does not close it; the returned results read from that realm
        // and need it open.
        return RealmWrap.getRealm().where(Alarm.class).findAll();
    }

    /**
     * 保存闹钟并按规则设置
     */
    public void setAlarmClock(Context context) {
        Realm realm = RealmWrap.getRealm();
        // The id has to be in place before the copy because it is the primary key.
        alarm.setId(RealmWrap.autoIncrement(Alarm.class));
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The managed copy this returns is discarded; alarm stays an unmanaged object,
                // which is why it is still usable after realm.close below.
                realm.copyToRealmOrUpdate(alarm);
            }
        });
        realm.close();
        // Requires a rule set through the Builder: getRule() returns null otherwise and this call
        // throws.
        alarm.getRule().setAlarmClock(context, alarm.getTargetAction(), alarm);
    }

    public static class Builder {
        private final Alarm alarm = new Alarm();

        public Builder setTime(Date time) {
            alarm.setTime(time);
            return this;
        }

        public Builder setMode(int mode) {
            alarm.setMode(mode);
            return this;
        }

        public Builder setRule(IRule rule) {
            alarm.setRule(rule);
            return this;
        }

        /**
         * 到点时广播的 action
         */
        public Builder setTargetIntentAction(String action) {
            alarm.setTargetAction(action);
            return this;
        }

        public Builder setBell(IBell bell, String path) {
            // Only the bell's class is recorded: a PlayListBell gives PLAY_LIST, anything else,
            // null included, gives SYSTEM; the bell object itself is not kept.
            alarm.setBellMode(bell instanceof PlayListBell ? BellMode.PLAY_LIST : BellMode.SYSTEM);
            alarm.setBellPath(path);
            return this;
        }

        public AlarmFacade build() {
            return new AlarmFacade(alarm);
        }
    }
}
