/*
 * Realm-stored record of one alarm: next fire time, mode, broadcast action, bell settings and a
 * repeat rule held in three typed fields. setRule and getRule put those three fields behind IRule,
 * so other code reads and writes one rule, and after setRule at most one field is non-null.
 */
package com.dramevo.papabear.module.bll.alarm;

import com.dramevo.papabear.module.bll.alarm.enums.AlarmMode;
import com.dramevo.papabear.module.bll.alarm.enums.BellMode;
import com.dramevo.papabear.module.bll.alarm.rule.EverydayRule;
import com.dramevo.papabear.module.bll.alarm.rule.OnceRule;
import com.dramevo.papabear.module.bll.alarm.rule.WeekRule;
import com.dramevo.papabear.module.bll.alarm.rule.abs.IRule;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 闹钟: 时间, 模式, 重复规则, 响铃, 到点时广播的 action
 */
public class Alarm extends RealmObject {
    /**
     * id is the primary key, so copyToRealmOrUpdate with an existing id overwrites that row
     * instead of adding one.
     */
    @PrimaryKey
    private int id;
    /**
     * 下一次响铃的时间
     */
    private Date time;
    @AlarmMode
    private int mode;
    private String targetAction;
    /**
     * Written by AlarmFacade.Builder.setBell from the bell's class, not passed in directly;
     * bellPath is the path given alongside.
     */
    @BellMode
    private int bellMode;
    private String bellPath;
    /**
     * 重复规则, 三者只有一个不为空
     */
    private OnceRule onceRule;
    private EverydayRule everydayRule;
    private WeekRule weekRule;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(@AlarmMode int mode) {
        this.mode = mode;
    }

    public String getTargetAction() {
        return targetAction;
    }

    public void setTargetAction(String targetAction) {
        this.targetAction = targetAction;
    }

    public int getBellMode() {
        return bellMode;
    }

    public void setBellMode(@BellMode int bellMode) {
        this.bellMode = bellMode;
    }

    public String getBellPath() {
        return bellPath;
    }

    public void setBellPath(String bellPath) {
        this.bellPath = bellPath;
    }

    /**
     * Checks week, then everyday, then once; if none is set it returns null.
     */
    public IRule getRule() {
        if (weekRule != null) {
            return weekRule;
        }
        if (everydayRule != null) {
            return everydayRule;
        }
        return onceRule;
    }

    /**
     * Each field takes the rule only if it is that exact type and becomes null otherwise, so one
     * call clears the other two; a null rule or another IRule leaves all three null.
     */
    public void setRule(IRule rule) {
        onceRule = rule instanceof OnceRule ? (OnceRule) rule : null;
        everydayRule = rule instanceof EverydayRule ? (EverydayRule) rule : null;
        weekRule = rule instanceof WeekRule ? (WeekRule) rule : null;
    }

    @Override
    public String toString() {
        return "Alarm{id=" + id + ", time=" + time + ", mode=" + mode + ", targetAction='" + targetAction
                + "', bellMode=" + bellMode + ", bellPath='" + bellPath + "', rule=" + getRule() + '}';
    }
}
